package com.dravodor.personnel.domain.global.ageparttimemodel;

import com.dravodor.base.exception.BusinessDomainException;
import java.math.BigDecimal;

import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;

public class AgePartTimeModelTP extends PersonnelTimedPersistenceObject {
	private boolean mLimitationOfDues;
	private Object mPIincreaseByPayScale;

	public boolean isLimitationOfDues() {
		requireLoaded();
		return (boolean) mLimitationOfDues;
	}

	public static BigDecimal getLimitedDuesInPercent() {
		throw new UnsupportedOperationException("AgePartTimeModelTP.getLimitedDuesInPercent is not implemented");
	}

	public static boolean getERPIIncreaseInAbsentTime() {
		throw new UnsupportedOperationException("AgePartTimeModelTP.getERPIIncreaseInAbsentTime is not implemented");
	}

	public static boolean getPapIGMetall() {
		throw new UnsupportedOperationException("AgePartTimeModelTP.getPapIGMetall is not implemented");
	}

	public static ContractEnum getTypeOfContract() {
		throw new UnsupportedOperationException("AgePartTimeModelTP.getTypeOfContract is not implemented");
	}

	public static BigDecimal getGuaranteedMinimumNetWage() {
		throw new UnsupportedOperationException("AgePartTimeModelTP.getGuaranteedMinimumNetWage is not implemented");
	}

	public static BigDecimal getMinimumIncrease() {
		throw new UnsupportedOperationException("AgePartTimeModelTP.getMinimumIncrease is not implemented");
	}

	public static BigDecimal getIncreasePensionInsurance() {
		throw new UnsupportedOperationException("AgePartTimeModelTP.getIncreasePensionInsurance is not implemented");
	}

	public static boolean isOnlyAgePartTimeGrossWage() {
		throw new UnsupportedOperationException("AgePartTimeModelTP.isOnlyAgePartTimeGrossWage is not implemented");
	}

	public Object getPIincreaseByPayScale() {
		requireLoaded();
		return (Object) mPIincreaseByPayScale;
	}

	public AgePartTimeModelTP() {
		super(1);
	}

	protected AgePartTimeModelTP(boolean readOnly) {
		super(1, readOnly);
	}

	@Override
	protected AgePartTimeModelTP createNew() {
		AgePartTimeModelTP copy = new AgePartTimeModelTP(false);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mLimitationOfDues = mLimitationOfDues;
		copy.mPIincreaseByPayScale = mPIincreaseByPayScale;
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		return getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "Age Part Time Model TP";
	}
}
