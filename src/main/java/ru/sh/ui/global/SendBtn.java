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

/**
 * Shows a dialog for sending the last local score to the global table.
 */
public class SendBtn extends SHClickBtn {
	private Dialog sendScoresDialog;

	public SendBtn(GlobalScoresInfo object, float x, float y) {
		super(object, x, y);
	}
	
	@Override
	protected void onUp() {
		// The dialog is built once and reused; its contents are refreshed on every open.
		if (sendScoresDialog == null) {
			createSendScoresDialog();
		}
		updateSendScoresDialog();
		sendScoresDialog.show();
		super.onUp();
	}

	private void updateSendScoresDialog() {
		((TextView) sendScoresDialog.findViewById(R.id.sendDialogYourScoers)).setText(getScoresText());
		// The send button is shown only when canAdd returns 0. That covers scores not loaded yet
		// or too low to enter.
		if (((GlobalScoresInfo) object).canAdd(LocalScoresInfo.getInstance().getLastAddedScores()) != 0) {
			sendScoresDialog.findViewById(R.id.sendDialogSendBtn).setVisibility(View.INVISIBLE);
		} else {
			sendScoresDialog.findViewById(R.id.sendDialogSendBtn).setVisibility(View.VISIBLE);
		}
		// Replaces the previous listener on each open, so a click always sends the current last
		// score with the typed name.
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
		
		// canAdd: -2 not loaded, -1 too little, 0 can be added
		switch (((GlobalScoresInfo) object).canAdd(lastAddedScores)) {
		case -2:
			result.append("\nHighscores info not loaded.");
			break;
		case -1:
			result.append("\nScores are too little. Try again!");
			break;
		case 0:
			break;
		default:
			// Any other code only logs an error, and the text shows just the score.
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
