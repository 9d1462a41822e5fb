package com.dravodor.personnel.domain.assignments.pcompanyhealthfund;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum PaymentModeEnum {
	// numbered as StatementOfContributionPaidReportDataSource prints them: 0 Überweisung,
	// 1 Scheck, 2 Bar, 3 Bankeinzug
	PME_UEBERWEISUNG,
	PME_SCHECK,
	PME_BARZAHLUNG,
	PME_BANKEINZUG;

	public int value() {
		return ordinal();
	}

	public static PaymentModeEnum from_int(int value) {
		// Only 0 to 3 map back, and any other number throws ArrayIndexOutOfBoundsException. The
		// stored number is the ordinal, so reordering the constants changes it.
		return values()[value];
	}
}
