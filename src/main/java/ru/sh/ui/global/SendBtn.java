/*
 * Opens a dialog for submitting the last local score to the global table. Each release refreshes
 * the dialog's score text, send-button visibility and click handler from GlobalScoresInfo.canAdd
 * before showing it.
 */
package ru.sh.ui.global;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import framework.Game;

import ru.sh.R;
import ru.sh.info.GlobalScoresInfo;
import ru.sh.info.common.LocalScoresInfo;
import ru.sh.ui.SHClickBtn;

public class SendBtn extends SHClickBtn {
	private Dialog sendScoresDialog;

	public SendBtn(GlobalScoresInfo object, float x, float y) {
		super(object, x, y);
	}
	
	@Override
	protected void onUp() {
		// The dialog is built on the first release rather than in the constructor and is reused
		// afterwards, so Game.getContext() is read at that moment.
		if (sendScoresDialog == null) {
			createSendScoresDialog();
		}
		updateSendScoresDialog();
		sendScoresDialog.show();
		super.onUp();
	}

	private void updateSendScoresDialog() {
		((TextView) sendScoresDialog.findViewById(R.id.sendDialogYourScoers)).setText(getScoresText());
		// The send button is shown only when canAdd returns CAN_ADD. That covers scores not loaded
		// yet or too low to enter.
		if (((GlobalScoresInfo) object).canAdd(LocalScoresInfo.getInstance().getLastAddedScores()) != GlobalScoresInfo.CAN_ADD) {
			sendScoresDialog.findViewById(R.id.sendDialogSendBtn).setVisibility(View.INVISIBLE);
		} else {
			sendScoresDialog.findViewById(R.id.sendDialogSendBtn).setVisibility(View.VISIBLE);
		}
		// A new listener replaces the previous one on every update. It submits the score read at
		// click time, with the name typed in the EditText, and then cancels the dialog.
		sendScoresDialog.findViewById(R.id.sendDialogSendBtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((GlobalScoresInfo) object).addGlobalScores(LocalScoresInfo.getInstance().getLastAddedScores(),
						((EditText) sendScoresDialog.findViewById(R.id.sendDialogEditText)).getText().toString());
				sendScoresDialog.cancel();
			}
		});
	}

	private void createSendScoresDialog() {
		sendScoresDialog = new Dialog(Game.getContext());
		sendScoresDialog.setContentView(R.layout.send_dialog);
	}

	private String getScoresText() {
		StringBuilder result = new StringBuilder("Your last scores are: ");
		int lastAddedScores = LocalScoresInfo.getInstance().getLastAddedScores();
		result.append(lastAddedScores);
		
		// canAdd is called again here, so the message and the button visibility come from two
		// separate calls. An unknown code only logs an error and adds no extra line.
		switch (((GlobalScoresInfo) object).canAdd(lastAddedScores)) {
		case GlobalScoresInfo.SCORES_INFO_NOT_LOADED:
			result.append("\nHighscores info not loaded.");
			break;
		case GlobalScoresInfo.SCORES_ARE_TOO_LITTLE:
			result.append("\nScores are too little. Try again!");
			break;
		case GlobalScoresInfo.CAN_ADD:
			break;
		default:
			Log.e("sh", "Illegal respone for can add scores.");
			break;
		}
		return result.toString();
	}
	
	@Override
	protected String getPresentationName() {
		return "sendBtn";
	}
}
