package com.dravodor.personnel.domain.elo2;

/**
 * The employee a protocol entry of the ELStAM procedure belongs to: plant and company key,
 * personnel number, name, date of birth and tax id.
 */
public class ProtocolContentEmployeeData {
	/**
	 * All fields are final and set only in the constructor. None is checked, so the strings may be
	 * null.
	 */
	private final String mPlantKey;
	private final String mCompanyKey;
	private final int mPersonnelNumber;
	private final String mSurname;
	private final String mFirstname;
	/**
	 * The date of birth is kept as text, in whatever format the caller passes.
	 */
	private final String mDateOfBirth;
	private final String mTaxId;

	public ProtocolContentEmployeeData(String plantKey, String companyKey, int personnelNumber, String surname,
			String firstname, String dateOfBirth, String taxId) {
		mPlantKey = plantKey;
		mCompanyKey = companyKey;
		mPersonnelNumber = personnelNumber;
		mSurname = surname;
		mFirstname = firstname;
		mDateOfBirth = dateOfBirth;
		mTaxId = taxId;
	}

	public String getPlantKey() {
		return mPlantKey;
	}

	public String getCompanyKey() {
		return mCompanyKey;
	}

	public int getPersonnelNumber() {
		return mPersonnelNumber;
	}

	public String getSurname() {
		return mSurname;
	}

	public String getFirstname() {
		return mFirstname;
	}

	public String getDateOfBirth() {
		return mDateOfBirth;
	}

	public String getTaxId() {
		return mTaxId;
	}
}
