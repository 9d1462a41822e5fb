package com.dravodor.personnel.domain.global.accidentinsurancefund.classofrisk;

import java.math.BigDecimal;

/** A class of risk of an accident insurance fund: key, serial number, corporate sector and percentage. */
public class ClassOfRisk {
	/**
	 * All fields are final and set once, so an instance never changes after construction.
	 */
	private final String mClassOfRisk;
	private final String mSerialNumber;
	private final String mCorporateSector;
	private final BigDecimal mPercentage;

	public ClassOfRisk(String classOfRisk, String serialNumber, String corporateSector, BigDecimal percentage) {
		mClassOfRisk = classOfRisk;
		mSerialNumber = serialNumber;
		mCorporateSector = corporateSector;
		mPercentage = percentage;
	}

	public String getClassOfRisk() {
		return mClassOfRisk;
	}

	public String getSerialNumber() {
		return mSerialNumber;
	}

	public String getCorporateSector() {
		return mCorporateSector;
	}

	public BigDecimal getPercentage() {
		return mPercentage;
	}

	/** the class has the key and, when one is given, the serial number */
	public boolean matches(String classOfRisk, String serialNumber) {
		// A null or blank serial number in the query matches any serial of the same key, and a
		// class without a key never matches. Example: class ("A", "1") matches ("A", null), ("A",
		// " ") and ("A", "1"), but not ("A", "2") or ("A", "1 ").
		return mClassOfRisk != null && mClassOfRisk.equals(classOfRisk)
				&& (serialNumber == null || serialNumber.trim().isEmpty() || serialNumber.equals(mSerialNumber));
	}
}
