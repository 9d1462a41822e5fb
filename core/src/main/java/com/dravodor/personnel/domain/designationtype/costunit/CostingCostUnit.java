package com.dravodor.personnel.domain.designationtype.costunit;

import java.util.Date;

/** Selects costing's cost units for payroll (see PCompany.comparisonCostUnitWithCosting): the costing company and the date. */
public class CostingCostUnit {
	/**
	 * All fields are set once in the constructor.
	 */
	private String mObjectid;
	/** the costing company asked for */
	private String mOidCompany;
	private String mCode;
	/** the date from which the objects are asked for */
	private Date mValidFrom;
	private Object mValidUntil;
	private String mShortDescription;
	private String mLongDescription;

	public CostingCostUnit(String objectid, String oidCompany, String code, Date validFrom, Object validUntil, String shortDescription, String longDescription) {
		mObjectid = objectid;
		mOidCompany = oidCompany;
		mCode = code;
		mValidFrom = validFrom;
		mValidUntil = validUntil;
		mShortDescription = shortDescription;
		mLongDescription = longDescription;
	}

	public String getOidCompany() {
		return mOidCompany;
	}

	/**
	 * The Date is returned by reference, so a change by the caller alters this selection.
	 */
	public Date getValidFrom() {
		return mValidFrom;
	}
}
