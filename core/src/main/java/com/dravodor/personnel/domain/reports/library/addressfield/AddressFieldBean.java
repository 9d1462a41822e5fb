package com.dravodor.personnel.domain.reports.library.addressfield;

import java.util.List;

/**
 * The address block of a report for a window envelope: the sender line and up to six address
 * lines, and whether the personnel number changed (printed as a hint).
 */
public class AddressFieldBean {
	private final String mSenderLine;
	private final List<String> mLines;
	/**
	 * The constructor does not set this, so it stays false until setIsPersonnalNumberChange is
	 * called.
	 */
	private boolean mIsPersonnalNumberChange;

	public AddressFieldBean(String senderLine, List<String> lines) {
		mSenderLine = senderLine;
		mLines = lines;
	}

	public String getSenderLine() {
		return mSenderLine;
	}

	/**
	 * Indexes past the end of the list give an empty string. A block with fewer than six lines
	 * therefore prints blank rows instead of failing.
	 */
	private String line(int index) {
		return index < mLines.size() ? mLines.get(index) : "";
	}

	public String getLine1() {
		return line(0);
	}

	public String getLine2() {
		return line(1);
	}

	public String getLine3() {
		return line(2);
	}

	public String getLine4() {
		return line(3);
	}

	public String getLine5() {
		return line(4);
	}

	public String getLine6() {
		return line(5);
	}

	public boolean getIsPersonnalNumberChange() {
		return mIsPersonnalNumberChange;
	}

	public void setIsPersonnalNumberChange(boolean isPersonnalNumberChange) {
		mIsPersonnalNumberChange = isPersonnalNumberChange;
	}
}
