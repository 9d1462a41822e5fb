package com.dravodor.personnel.domain.assignments.pcompanyhealthfund;

public class AssignmentPCompanyHealthFundFilterStruct {
	private String mArg0_0;
	private String mArg0_1;
	private String mArg0_2;

	public AssignmentPCompanyHealthFundFilterStruct(String p0, String p1, String p2) {
		mArg0_0 = p0;
		mArg0_1 = p1;
		mArg0_2 = p2;
	}
}
