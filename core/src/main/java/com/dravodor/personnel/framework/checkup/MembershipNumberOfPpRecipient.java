package com.dravodor.personnel.framework.checkup;

import com.dravodor.serverbase.mapper.StringMapper;

/**
 * Checks the membership number of an employee with a pension institution (Versorgungseinrichtung): the
 * institution's company number has 8 digits; the membership number has at most 20 characters (letters,
 * digits, blank, '-', '.', '/') and at least one digit. Findings are reported through {@link #getError()}
 * and {@link #getErrorMessage()}, not thrown.
 */
public class MembershipNumberOfPpRecipient {

	private static final int MAX_LENGTH = 20;

	private final String mStdCompanyNumber;
	private final String mMembershipNumber;
	private boolean mError;
	private String mErrorMessage;

	public MembershipNumberOfPpRecipient(String stdCompanyNumber, String membershipNumber) {
		mStdCompanyNumber = stdCompanyNumber;
		mMembershipNumber = membershipNumber;
	}

	public void checkMembershipNumber() {
		// This resets the finding so that a repeated check does not keep an old one.
		mErrorMessage = null;
		if (StringMapper.isNullString(mStdCompanyNumber) || !mStdCompanyNumber.trim().matches("\\d{8}")) {
			mErrorMessage = "Betriebsnummer der Versorgungseinrichtung fehlt oder ist nicht achtstellig numerisch (" + mStdCompanyNumber + ")";
		} else if (StringMapper.isNullString(mMembershipNumber)) {
			mErrorMessage = "Mitgliedsnummer fehlt";
		} else {
			String mnr = mMembershipNumber.trim();
			if (mnr.length() > MAX_LENGTH) {
				mErrorMessage = "Mitgliedsnummer " + mnr + " zu lang, max. " + MAX_LENGTH + " Zeichen erlaubt";
			} else if (!mnr.matches("[A-Za-z0-9 ./-]+")) {
				mErrorMessage = "Mitgliedsnummer " + mnr + " enthält unzulässige Zeichen";
			} else if (!mnr.matches(".*\\d.*")) {
				mErrorMessage = "Mitgliedsnummer " + mnr + " enthält keine Ziffer";
			}
		}
		// getError stays false until checkMembershipNumber has run.
		mError = mErrorMessage != null;
	}

	public boolean getError() {
		return mError;
	}

	/** the finding of the last check, null when it passed */
	public String getErrorMessage() {
		return mErrorMessage;
	}
}
