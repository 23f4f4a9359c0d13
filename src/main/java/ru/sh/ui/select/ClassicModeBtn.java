/*
 * Button that opens a dialog for choosing the classic mode hearts-quantity difficulty. The dialog
 * is built on the first release, kept in fields, and refreshed from DifficultyInfo before every
 * showing. A seek bar from 0 to 200 maps to a stored fraction; saving writes that fraction and
 * restarts the game, while cancel just closes the dialog.
 */
package ru.sh.ui.select;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import framework.Game;

import ru.sh.R;
import ru.sh.SHGame;
import ru.sh.info.common.DifficultyInfo;
import ru.sh.ui.SHClickBtn;

public class ClassicModeBtn extends SHClickBtn {

    /**
     * Both the seek bar maximum and the divisor: stored 0.5 shows as progress 100, and progress
     * 100 saves as 0.5.
     */
    private static final int MAX_SEEK_BAR_VALUE = 200;

    private Dialog heartsQuantDialog;
    private SeekBar seekBar;
    private TextView valueView;

    public ClassicModeBtn(float x, float y) {
        super(null, x, y);
    }

    private void createDialogAndInitFields() {
        heartsQuantDialog = new Dialog(Game.getContext());
        heartsQuantDialog.setContentView(R.layout.hearts_quant_dialog);
        heartsQuantDialog.findViewById(R.id.heartsQuantCancelBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                heartsQuantDialog.cancel();
            }
        });
        heartsQuantDialog.findViewById(R.id.heartsQuantSaveBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Progress over 200 gives the stored value, e.g. 150 becomes 0.75; the float cast
                // avoids integer division, which would give 0 for anything below 200.
                DifficultyInfo.getInstance().setHeartsQuantDifficulty((((float) seekBar.getProgress()) / MAX_SEEK_BAR_VALUE));
                heartsQuantDialog.cancel();
                ((SHGame) Game.getInstance()).restart();
            }
        });
        seekBar = heartsQuantDialog.findViewById(R.id.heartsQuantSeekBar);
        seekBar.setMax(MAX_SEEK_BAR_VALUE);
        valueView = heartsQuantDialog.findViewById(R.id.heartsQuantValueView);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Label prints the raw progress, 0 to 200, followed by a percent sign.
                valueView.setText("Difficulty: " + progress + "%");
            }
        });
    }

    private void updateHeartsQuantDialog() {
        // Turns the stored fraction back into progress, truncating: 0.333 gives 66.
        seekBar.setProgress((int) (MAX_SEEK_BAR_VALUE * DifficultyInfo.getInstance().getHeartsQuantDifficulty()));
        valueView.setText("Difficulty: " + seekBar.getProgress() + "%");
    }

    @Override
    protected void onUp() {
        // The null check builds the dialog and its listeners once, then reuses them on later
        // presses.
        if (heartsQuantDialog == null) {
            createDialogAndInitFields();
        }
        updateHeartsQuantDialog();
        heartsQuantDialog.show();
        super.onUp();
    }

    @Override
    protected String getPresentationName() {
        return "classicModeBtn";
    }

}
