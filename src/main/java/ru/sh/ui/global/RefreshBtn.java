/*
 * Reloads the global scores on release. It then calls onOut rather than onUp, so its look is
 * restored without the click sound.
 */
package ru.sh.ui.global;

import ru.sh.info.GlobalScoresInfo;
import ru.sh.ui.SHClickBtn;

public class RefreshBtn extends SHClickBtn {
	public RefreshBtn(GlobalScoresInfo object, float x, float y) {
		super(object, x, y);
	}

	@Override
	protected void onUp() {
		((GlobalScoresInfo) object).loadGlobalScoresInfo();
		super.onOut();
	}

	@Override
	protected String getPresentationName() {
		return "refreshBtn";
	}
}
