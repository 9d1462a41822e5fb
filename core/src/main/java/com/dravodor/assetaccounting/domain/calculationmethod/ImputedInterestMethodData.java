/*
 * Holds the settings of an imputed interest calculation method: base, code, end of calculation,
 * percentage and periods in months and years. Each accessor calls requireLoaded from CalcMethod
 * before it reads or writes its field. The base is stored as an int and converted through
 * BaseCalcEnum on every get and set, while the end of calculation is kept as the enum itself.
 */
package com.dravodor.assetaccounting.domain.calculationmethod;

import com.dravodor.assetaccounting.calculationmethod.BaseCalcEnum;
import com.dravodor.assetaccounting.calculationmethod.EndOfCalcEnum;
import java.math.BigDecimal;

public class ImputedInterestMethodData extends CalcMethod {

	private int mBaseForCalc;
	private String mCode;
	private EndOfCalcEnum mEndOfCalc;
	private BigDecimal mPercentage;
	private int mPeriodInMonth;
	private int mPeriodInYears;

	public ImputedInterestMethodData() {
		super();
	}

	public ImputedInterestMethodData(String objectid) {
		super(objectid);
	}

	public ImputedInterestMethodData(boolean readOnly) {
		super(readOnly);
	}

	public BaseCalcEnum getBaseForCalc() {
		requireLoaded();
		// Converts the stored int back to the enum each time, so the field itself never holds an
		// enum instance.
		return BaseCalcEnum.from_int(mBaseForCalc);
	}

	public void setBaseForCalc(BaseCalcEnum value) {
		requireLoaded();
		// A null value throws a NullPointerException here, because the enum's value is read before
		// it is stored.
		mBaseForCalc = value.value();
	}

	public String getCode() {
		requireLoaded();
		return mCode;
	}

	public void setCode(String value) {
		requireLoaded();
		mCode = value;
	}

	public EndOfCalcEnum getEndOfCalc() {
		requireLoaded();
		return mEndOfCalc;
	}

	public void setEndOfCalc(EndOfCalcEnum value) {
		requireLoaded();
		mEndOfCalc = value;
	}

	public BigDecimal getPercentage() {
		requireLoaded();
		return mPercentage;
	}

	public void setPercentage(BigDecimal value) {
		requireLoaded();
		mPercentage = value;
	}

	public int getPeriodInMonth() {
		requireLoaded();
		return mPeriodInMonth;
	}

	public void setPeriodInMonth(int value) {
		requireLoaded();
		mPeriodInMonth = value;
	}

	public int getPeriodInYears() {
		requireLoaded();
		return mPeriodInYears;
	}

	public void setPeriodInYears(int value) {
		requireLoaded();
		mPeriodInYears = value;
	}

}
