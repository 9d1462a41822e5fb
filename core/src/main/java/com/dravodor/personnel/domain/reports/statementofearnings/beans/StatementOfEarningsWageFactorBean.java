package com.dravodor.personnel.domain.reports.statementofearnings.beans;

/** One pay factor of the employee printed on the statement of earnings. */
public class StatementOfEarningsWageFactorBean {
	private final String mWageFactorKey;
	private final String mDescription;
	private final String mDues;
	private final String mValidFrom;

	/**
	 * All four values are kept exactly as passed, as strings. The fields are final, so a bean
	 * cannot change after construction and can be shared between report rows.
	 */
	public StatementOfEarningsWageFactorBean(String wageFactorKey, String description, String dues, String validFrom) {
		mWageFactorKey = wageFactorKey;
		mDescription = description;
		mDues = dues;
		mValidFrom = validFrom;
	}

	/** key of the pay factor */
	public String getWageFactorKey() {
		return mWageFactorKey;
	}

	/** long description */
	public String getDescription() {
		return mDescription;
	}

	/** amount, formatted with the factor's decimal places */
	public String getDues() {
		return mDues;
	}

	/** valid from */
	public String getValidFrom() {
		return mValidFrom;
	}
}
