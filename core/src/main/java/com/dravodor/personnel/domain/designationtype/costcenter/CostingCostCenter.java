package com.dravodor.personnel.domain.designationtype.costcenter;

import java.util.Date;

public class CostingCostCenter {
	private String mArg0_0;
	private String mArg0_1;
	private String mArg0_2;
	private Date mArg0_3;
	private Object mArg0_4;
	private String mArg0_5;
	private String mArg0_6;

	public CostingCostCenter(String p0, String p1, String p2, Date p3, Object p4, String p5, String p6) {
		mArg0_0 = p0;
		mArg0_1 = p1;
		mArg0_2 = p2;
		mArg0_3 = p3;
		mArg0_4 = p4;
		mArg0_5 = p5;
		mArg0_6 = p6;
	}
}
