package com.dravodor.personnel.domain.global.healthfund;

import com.dravodor.personnel.domain.global.socialinsurance.SocialInsuranceTP;
import java.math.BigDecimal;

public class DuesHI {
	private SocialInsuranceTP mArg0_0;
	private BigDecimal mArg0_1;
	private BigDecimal mArg0_2;
	private Object mDuesVHI;
	private Object mDuesVHIGrant;
	private BigDecimal mPercentage;
	private Object mPercentageEE;
	private Object mPercentageER;

	public DuesHI(SocialInsuranceTP p0, BigDecimal p1, BigDecimal p2) {
		mArg0_0 = p0;
		mArg0_1 = p1;
		mArg0_2 = p2;
	}

	public Object getDuesVHI() {
		return (Object) mDuesVHI;
	}

	public Object getDuesVHIGrant() {
		return (Object) mDuesVHIGrant;
	}

	public void setPercentage(BigDecimal p0) {
		mPercentage = (BigDecimal) p0;
	}

	public Object getPercentageEE() {
		return (Object) mPercentageEE;
	}

	public Object getPercentageER() {
		return (Object) mPercentageER;
	}
}
