package com.dravodor.personnel.domain.global.eramodel;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.payscale.PayScale;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import java.math.BigDecimal;

import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;

public class ERAModelTP extends PersonnelTimedPersistenceObject {
	private Object mExtraPayment1;
	private Object mExtraPayment2;
	private Object mExtraPayment3;
	private Object mExtraPayment4;
	private Object mExtraPayment5;
	private Object mExtraPayment6;
	private Object mExtraPayment7;
	private Object mExtraPayment8;
	private Object mExtraPayment9;
	private ValueType mValueType1;
	private Object mPayScaleGroup1;
	private Object mPayScaleGroup3;
	private Object mPayScaleGroup4;
	private Object mCorrectionFactor1;
	private Object mCorrectionFactor2;
	private Object mCorrectionFactor3;
	private Object mCorrectionFactor4;
	private boolean mUseForPayment;
	private boolean mUseForBonus;
	private BigDecimal mBasicHours;
	private Object mCashCoefficient;
	private ValueType mValueType6;
	private PayScale mPayScale;

	public Object getExtraPayment1() {
		requireLoaded();
		return (Object) mExtraPayment1;
	}

	public Object getExtraPayment2() {
		requireLoaded();
		return (Object) mExtraPayment2;
	}

	public Object getExtraPayment3() {
		requireLoaded();
		return (Object) mExtraPayment3;
	}

	public Object getExtraPayment4() {
		requireLoaded();
		return (Object) mExtraPayment4;
	}

	public Object getExtraPayment5() {
		requireLoaded();
		return (Object) mExtraPayment5;
	}

	public Object getExtraPayment6() {
		requireLoaded();
		return (Object) mExtraPayment6;
	}

	public Object getExtraPayment7() {
		requireLoaded();
		return (Object) mExtraPayment7;
	}

	public Object getExtraPayment8() {
		requireLoaded();
		return (Object) mExtraPayment8;
	}

	public Object getExtraPayment9() {
		requireLoaded();
		return (Object) mExtraPayment9;
	}

	public ValueType getValueType1() {
		requireLoaded();
		return (ValueType) mValueType1;
	}

	public Object getPayScaleGroup1() {
		requireLoaded();
		return (Object) mPayScaleGroup1;
	}

	public Object getPayScaleGroup3() {
		requireLoaded();
		return (Object) mPayScaleGroup3;
	}

	public Object getPayScaleGroup4() {
		requireLoaded();
		return (Object) mPayScaleGroup4;
	}

	public Object getCorrectionFactor1() {
		requireLoaded();
		return (Object) mCorrectionFactor1;
	}

	public Object getCorrectionFactor2() {
		requireLoaded();
		return (Object) mCorrectionFactor2;
	}

	public Object getCorrectionFactor3() {
		requireLoaded();
		return (Object) mCorrectionFactor3;
	}

	public Object getCorrectionFactor4() {
		requireLoaded();
		return (Object) mCorrectionFactor4;
	}

	public boolean isUseForPayment() {
		requireLoaded();
		return (boolean) mUseForPayment;
	}

	public boolean isUseForBonus() {
		requireLoaded();
		return (boolean) mUseForBonus;
	}

	public BigDecimal getBasicHours() {
		requireLoaded();
		return (BigDecimal) mBasicHours;
	}

	public Object getCashCoefficient() {
		requireLoaded();
		return (Object) mCashCoefficient;
	}

	public ValueType getValueType6() {
		requireLoaded();
		return (ValueType) mValueType6;
	}

	public static boolean isRegulation54() {
		throw new UnsupportedOperationException("ERAModelTP.isRegulation54 is not implemented");
	}

	public static boolean getIncreaseOfExcess() {
		throw new UnsupportedOperationException("ERAModelTP.getIncreaseOfExcess is not implemented");
	}

	public static int getMonthForUndercut() {
		throw new UnsupportedOperationException("ERAModelTP.getMonthForUndercut is not implemented");
	}

	public PayScale getPayScale() {
		requireLoaded();
		return (PayScale) mPayScale;
	}

	public static BigDecimal getAmountForUnderCut() {
		throw new UnsupportedOperationException("ERAModelTP.getAmountForUnderCut is not implemented");
	}

	public static ValueType getValueType4() {
		throw new UnsupportedOperationException("ERAModelTP.getValueType4 is not implemented");
	}

	public static ValueType getValueType5() {
		throw new UnsupportedOperationException("ERAModelTP.getValueType5 is not implemented");
	}

	public static ValueType getValueType2() {
		throw new UnsupportedOperationException("ERAModelTP.getValueType2 is not implemented");
	}

	public static ValueType getValueType3() {
		throw new UnsupportedOperationException("ERAModelTP.getValueType3 is not implemented");
	}

	public static ValueType getValueType7() {
		throw new UnsupportedOperationException("ERAModelTP.getValueType7 is not implemented");
	}

	public ERAModelTP() {
		super(1);
	}

	protected ERAModelTP(boolean readOnly) {
		super(1, readOnly);
	}

	@Override
	protected ERAModelTP createNew() {
		ERAModelTP copy = new ERAModelTP(false);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mExtraPayment1 = mExtraPayment1;
		copy.mExtraPayment2 = mExtraPayment2;
		copy.mExtraPayment3 = mExtraPayment3;
		copy.mExtraPayment4 = mExtraPayment4;
		copy.mExtraPayment5 = mExtraPayment5;
		copy.mExtraPayment6 = mExtraPayment6;
		copy.mExtraPayment7 = mExtraPayment7;
		copy.mExtraPayment8 = mExtraPayment8;
		copy.mExtraPayment9 = mExtraPayment9;
		copy.mValueType1 = mValueType1;
		copy.mPayScaleGroup1 = mPayScaleGroup1;
		copy.mPayScaleGroup3 = mPayScaleGroup3;
		copy.mPayScaleGroup4 = mPayScaleGroup4;
		copy.mCorrectionFactor1 = mCorrectionFactor1;
		copy.mCorrectionFactor2 = mCorrectionFactor2;
		copy.mCorrectionFactor3 = mCorrectionFactor3;
		copy.mCorrectionFactor4 = mCorrectionFactor4;
		copy.mUseForPayment = mUseForPayment;
		copy.mUseForBonus = mUseForBonus;
		copy.mBasicHours = mBasicHours;
		copy.mCashCoefficient = mCashCoefficient;
		copy.mValueType6 = mValueType6;
		copy.mPayScale = mPayScale;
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
		return "ERAModel TP";
	}
}
