package com.dravodor.personnel.domain.global.healthfund;

import com.dravodor.personnel.domain.global.healthfund.HealthFundFilterStructPackage.optAdministrateByUser;
import com.dravodor.personnel.domain.global.healthfund.HealthFundFilterStructPackage.optAnswerBack;
import com.dravodor.personnel.domain.global.healthfund.HealthFundFilterStructPackage.optTypeOfHealthFund;

public class HealthFundFilterStruct {
	private optTypeOfHealthFund mArg0_0;
	private optAnswerBack mArg0_1;
	private String mArg0_2;
	private String mArg0_3;
	private String mArg0_4;
	private String mArg0_5;
	private String mArg0_6;
	private String mArg0_7;
	private optAdministrateByUser mArg0_8;

	public HealthFundFilterStruct(optTypeOfHealthFund p0, optAnswerBack p1, String p2, String p3, String p4, String p5, String p6, String p7, optAdministrateByUser p8) {
		mArg0_0 = p0;
		mArg0_1 = p1;
		mArg0_2 = p2;
		mArg0_3 = p3;
		mArg0_4 = p4;
		mArg0_5 = p5;
		mArg0_6 = p6;
		mArg0_7 = p7;
		mArg0_8 = p8;
	}
}
