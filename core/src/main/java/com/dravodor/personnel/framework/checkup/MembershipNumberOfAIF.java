package com.dravodor.personnel.framework.checkup;

import java.util.Date;

public class MembershipNumberOfAIF {
	private boolean mArg0_0;
	private String mArg0_1;
	private Date mArg0_2;

	public static String checkUNRS(String p0) {
		throw new UnsupportedOperationException("MembershipNumberOfAIF.checkUNRS is not implemented");
	}

	public MembershipNumberOfAIF(boolean p0, String p1, Date p2) {
		mArg0_0 = p0;
		mArg0_1 = p1;
		mArg0_2 = p2;
	}

	public static String checkMembershipNumber(boolean p0, String p1) {
		throw new UnsupportedOperationException("MembershipNumberOfAIF.checkMembershipNumber is not implemented");
	}
}
