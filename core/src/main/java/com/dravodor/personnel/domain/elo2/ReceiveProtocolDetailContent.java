package com.dravodor.personnel.domain.elo2;

import com.dravodor.personnel.domain.elo2.transfer.Elo2Verfahrenshinweis;

/**
 * A protocol entry about an employee: his data, the record it refers to (registration, ELStAM data,
 * ...), the kind of entry and whether an account is to be created or changed for it.
 */
public class ReceiveProtocolDetailContent extends BaseProtocolContent {
	private final ProtocolContentEmployeeData mEmployeeData;
	private final DetailMarker mDetails;
	/** an entry creates or sets an account until a notice or a check of the receipt says no */
	private boolean mCreateOrSetAccount = true;
	/**
	 * False until it is set.
	 */
	private boolean mMarkerToRemember;
	private String mProtocolContentType;
	private String mDateOfBirthAsString;
	private String mSurName;
	private String mFirstName;

	public ReceiveProtocolDetailContent(ProtocolContentEmployeeData employeeData, DetailMarker details,
			Elo2Verfahrenshinweis verfahrensHinweis) {
		super(verfahrensHinweis);
		mEmployeeData = employeeData;
		mDetails = details;
		// Without employee data, the names and birth date stay null until set. getCompanyKey and
		// getTaxID then return null, and getPersNrAsString returns an empty string.
		if (employeeData != null) {
			// The names and birth date are copied, so their setters can override them while the
			// employee data itself cannot change.
			mSurName = employeeData.getSurname();
			mFirstName = employeeData.getFirstname();
			mDateOfBirthAsString = employeeData.getDateOfBirth();
		}
	}

	public DetailMarker getDetails() {
		return mDetails;
	}

	public String getCompanyKey() {
		return mEmployeeData == null ? null : mEmployeeData.getCompanyKey();
	}

	public String getPersNrAsString() {
		// A personnel number of 7 gives "7", without leading zeros.
		return mEmployeeData == null ? "" : Integer.toString(mEmployeeData.getPersonnelNumber());
	}

	public String getTaxID() {
		return mEmployeeData == null ? null : mEmployeeData.getTaxId();
	}

	public boolean isCreateOrSetAccount() {
		return mCreateOrSetAccount;
	}

	public void setCreateOrSetAccount(boolean value) {
		mCreateOrSetAccount = value;
	}

	public boolean getMarkerToRemember() {
		return mMarkerToRemember;
	}

	public void setMarkerToRemember(boolean value) {
		mMarkerToRemember = value;
	}

	public String getProtocolContentType() {
		return mProtocolContentType;
	}

	public void setProtocolContentType(String value) {
		mProtocolContentType = value;
	}

	public String getDateOfBirthAsString() {
		return mDateOfBirthAsString;
	}

	public void setDateOfBirthAsString(String value) {
		mDateOfBirthAsString = value;
	}

	public String getSurName() {
		return mSurName;
	}

	public void setSurName(String value) {
		mSurName = value;
	}

	public String getFirstName() {
		return mFirstName;
	}

	public void setFirstName(String value) {
		mFirstName = value;
	}
}
