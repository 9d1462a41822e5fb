package com.dravodor.personnel.domain.global.healthfund.itsg;

public class AssessmentItsg {
	private HealthFundTPItsg mArg0_0;

	public AssessmentItsg(HealthFundTPItsg p0) {
		mArg0_0 = p0;
	}
}
