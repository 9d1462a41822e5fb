/*
 * Holds one time period of an ERA model with its settings: flags, a month number, BigDecimal
 * amounts and factors, and references to value types, pay scale groups, a pay scale and nine extra
 * payments. Every getter calls requireLoaded before reading its field. Only nine values have
 * setters, all package-private, so code outside the package reads a period through its getters.
 * createNew copies the whole state into a new writable instance, and checkAttributes checks only
 * the period dates.
 */
package com.dravodor.personnel.domain.global.eramodel;

import com.dravodor.personnel.domain.payscale.payscalegroup.PayScaleGroup;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.payscale.PayScale;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import java.math.BigDecimal;

import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;

public class ERAModelTP extends PersonnelTimedPersistenceObject {
	/**
	 * Until set, the booleans are false, the int is 0 and the object fields are null, and the
	 * getters return these unchanged. Callers therefore need to handle null for the BigDecimal and
	 * reference values.
	 */
	private boolean mRegulation54;
	private boolean mIncreaseOfExcess;
	private int mMonthForUndercut;
	private BigDecimal mAmountForUnderCut;
	private ValueType mValueType4;
	private ValueType mValueType5;
	private ValueType mValueType2;
	private ValueType mValueType3;
	private ValueType mValueType7;
	/**
	 * Nine numbered extra-payment slots; each holds one ERAExtraPayment naming the value type it
	 * is paid with, or null when not set.
	 */
	private ERAExtraPayment mExtraPayment1;
	private ERAExtraPayment mExtraPayment2;
	private ERAExtraPayment mExtraPayment3;
	private ERAExtraPayment mExtraPayment4;
	private ERAExtraPayment mExtraPayment5;
	private ERAExtraPayment mExtraPayment6;
	private ERAExtraPayment mExtraPayment7;
	private ERAExtraPayment mExtraPayment8;
	private ERAExtraPayment mExtraPayment9;
	private ValueType mValueType1;
	/**
	 * Only groups 1, 3 and 4 exist; there is no field for a second pay scale group.
	 */
	private PayScaleGroup mPayScaleGroup1;
	private PayScaleGroup mPayScaleGroup3;
	private PayScaleGroup mPayScaleGroup4;
	private BigDecimal mCorrectionFactor1;
	private BigDecimal mCorrectionFactor2;
	private BigDecimal mCorrectionFactor3;
	private BigDecimal mCorrectionFactor4;
	private boolean mUseForPayment;
	private boolean mUseForBonus;
	private BigDecimal mBasicHours;
	private BigDecimal mCashCoefficient;
	private ValueType mValueType6;
	private PayScale mPayScale;

	public ERAExtraPayment getExtraPayment1() {
		requireLoaded();
		return mExtraPayment1;
	}

	public ERAExtraPayment getExtraPayment2() {
		requireLoaded();
		return mExtraPayment2;
	}

	public ERAExtraPayment getExtraPayment3() {
		requireLoaded();
		return mExtraPayment3;
	}

	public ERAExtraPayment getExtraPayment4() {
		requireLoaded();
		return mExtraPayment4;
	}

	public ERAExtraPayment getExtraPayment5() {
		requireLoaded();
		return mExtraPayment5;
	}

	public ERAExtraPayment getExtraPayment6() {
		requireLoaded();
		return mExtraPayment6;
	}

	public ERAExtraPayment getExtraPayment7() {
		requireLoaded();
		return mExtraPayment7;
	}

	public ERAExtraPayment getExtraPayment8() {
		requireLoaded();
		return mExtraPayment8;
	}

	public ERAExtraPayment getExtraPayment9() {
		requireLoaded();
		return mExtraPayment9;
	}

	public ValueType getValueType1() {
		requireLoaded();
		return mValueType1;
	}

	public PayScaleGroup getPayScaleGroup1() {
		requireLoaded();
		return mPayScaleGroup1;
	}

	public PayScaleGroup getPayScaleGroup3() {
		requireLoaded();
		return mPayScaleGroup3;
	}

	public PayScaleGroup getPayScaleGroup4() {
		requireLoaded();
		return mPayScaleGroup4;
	}

	public BigDecimal getCorrectionFactor1() {
		requireLoaded();
		return mCorrectionFactor1;
	}

	public BigDecimal getCorrectionFactor2() {
		requireLoaded();
		return mCorrectionFactor2;
	}

	public BigDecimal getCorrectionFactor3() {
		requireLoaded();
		return mCorrectionFactor3;
	}

	public BigDecimal getCorrectionFactor4() {
		requireLoaded();
		return mCorrectionFactor4;
	}

	public boolean isUseForPayment() {
		requireLoaded();
		return mUseForPayment;
	}

	public boolean isUseForBonus() {
		requireLoaded();
		return mUseForBonus;
	}

	public BigDecimal getBasicHours() {
		requireLoaded();
		return mBasicHours;
	}

	public BigDecimal getCashCoefficient() {
		requireLoaded();
		return mCashCoefficient;
	}

	public ValueType getValueType6() {
		requireLoaded();
		return mValueType6;
	}

	public boolean isRegulation54() {
		requireLoaded();
		return mRegulation54;
	}

	public boolean getIncreaseOfExcess() {
		requireLoaded();
		return mIncreaseOfExcess;
	}

	public int getMonthForUndercut() {
		requireLoaded();
		return mMonthForUndercut;
	}

	public PayScale getPayScale() {
		requireLoaded();
		return mPayScale;
	}

	public BigDecimal getAmountForUnderCut() {
		requireLoaded();
		return mAmountForUnderCut;
	}

	public ValueType getValueType4() {
		requireLoaded();
		return mValueType4;
	}

	public ValueType getValueType5() {
		requireLoaded();
		return mValueType5;
	}

	public ValueType getValueType2() {
		requireLoaded();
		return mValueType2;
	}

	public ValueType getValueType3() {
		requireLoaded();
		return mValueType3;
	}

	public ValueType getValueType7() {
		requireLoaded();
		return mValueType7;
	}

	public ERAModelTP() {
		super(1);
	}

	protected ERAModelTP(boolean readOnly) {
		super(1, readOnly);
	}

	@Override
	protected ERAModelTP createNew() {
		// The copy is created with readOnly set to false, whatever this instance was created with.
		// The four period dates and all 32 data fields are copied, but object id and version are
		// not.
		ERAModelTP copy = new ERAModelTP(false);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		// References are shared, not cloned, so the copy and this period point to the same
		// ValueType, PayScaleGroup, PayScale and ERAExtraPayment objects.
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
		copy.mRegulation54 = mRegulation54;
		copy.mIncreaseOfExcess = mIncreaseOfExcess;
		copy.mMonthForUndercut = mMonthForUndercut;
		copy.mAmountForUnderCut = mAmountForUnderCut;
		copy.mValueType2 = mValueType2;
		copy.mValueType3 = mValueType3;
		copy.mValueType4 = mValueType4;
		copy.mValueType5 = mValueType5;
		copy.mValueType7 = mValueType7;
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		// Checks only the period dates; none of the ERA settings is checked, so a period with null
		// factors or value types passes.
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		// A period reports its own domain key as its root key.
		return getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "ERAModel TP";
	}

	/**
	 * These nine package-private setters are the only way to change a value after construction,
	 * and only code in the eramodel package can call them.
	 */
	void setRegulation54(boolean value) {
		mRegulation54 = value;
	}

	void setIncreaseOfExcess(boolean value) {
		mIncreaseOfExcess = value;
	}

	/**
	 * No range check is made here, and checkAttributes does not check the month either.
	 */
	void setMonthForUndercut(int value) {
		mMonthForUndercut = value;
	}

	void setAmountForUnderCut(BigDecimal value) {
		mAmountForUnderCut = value;
	}

	void setValueType4(ValueType value) {
		mValueType4 = value;
	}

	void setValueType5(ValueType value) {
		mValueType5 = value;
	}

	void setValueType2(ValueType value) {
		mValueType2 = value;
	}

	void setValueType3(ValueType value) {
		mValueType3 = value;
	}

	void setValueType7(ValueType value) {
		mValueType7 = value;
	}

}
