package com.dravodor.serverbase.win.menu;

/**
 * Program codes of the menu entries that open the web application.
 */
public enum WinMenuCode {
	/**
	 * getProgramID gives the code; the constant names can change without changing the codes.
	 */
	PAYROLL("WINPY"),
	PY_PHONE_LIST("WINPY01"),
	PY_EVENT_LIST("WINPY02"),
	PY_STATISTICAL_ANALYSIS("WINPY03");

	private final String mProgramID;

	WinMenuCode(String programID) {
		mProgramID = programID;
	}

	public String getProgramID() {
		return mProgramID;
	}
}
