package com.dravodor.personnel.domain.payscale.payscalegroup;

import com.dravodor.personnel.domain.typeofvalue.ValueType;
import java.math.BigDecimal;

public class PayScaleLevel {
	private int mDurationInMonth;
	private ValueType mValueType;
	private BigDecimal mPayScaleValue;
	private PayScaleGroupTP mPayScaleGroupTP;
	private PayScaleLevel mPayScaleLevel;
	private String mShortDescription;

	public int getDurationInMonth() {
		return (int) mDurationInMonth;
	}

	public ValueType getValueType() {
		return (ValueType) mValueType;
	}

	public BigDecimal getPayScaleValue() {
		return (BigDecimal) mPayScaleValue;
	}

	public PayScaleGroupTP getPayScaleGroupTP() {
		return (PayScaleGroupTP) mPayScaleGroupTP;
	}

	public PayScaleLevel getPayScaleLevel() {
		return (PayScaleLevel) mPayScaleLevel;
	}

	public String getShortDescription() {
		return (String) mShortDescription;
	}
}
