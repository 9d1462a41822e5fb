package com.dravodor.personnel.domain.designationtype.costcenter;

import java.util.Date;

/** Selects costing's cost centres for payroll (see PCompany.comparisonCostCenterWithCosting): the costing company and the date. */
public class CostingCostCenter {
	private String mArg0_0;
	/** the costing company asked for */
	private String mOidCompany;
	private String mArg0_2;
	/** the date from which the objects are asked for */
	private Date mValidFrom;
	private Object mArg0_4;
	private String mArg0_5;
	private String mArg0_6;

	public CostingCostCenter(String p0, String p1, String p2, Date p3, Object p4, String p5, String p6) {
		mArg0_0 = p0;
		mOidCompany = p1;
		mArg0_2 = p2;
		mValidFrom = p3;
		mArg0_4 = p4;
		mArg0_5 = p5;
		mArg0_6 = p6;
	}

	public String getOidCompany() {
		return mOidCompany;
	}

	public Date getValidFrom() {
		return mValidFrom;
	}
}
