package com.dravodor.personnel.domain.payscale.payscalegroup;

import com.dravodor.personnel.domain.typeofvalue.ValueType;
import java.math.BigDecimal;

/** One level (Stufe) of a pay scale group period: its number, the amount, the value type it is paid with, and its duration. */
public class PayScaleLevel {
	/**
	 * All fields are final, so a level never changes after it is built from its row and can be
	 * shared between periods.
	 */
	private final PayScaleGroupTP mPayScaleGroupTP;
	private final int mPayScaleLevel;
	private final String mShortDescription;
	private final int mDurationInMonth;
	private final ValueType mValueType;
	private final BigDecimal mPayScaleValue;

	public PayScaleLevel(PayScaleGroupTP payScaleGroupTP, int payScaleLevel, String shortDescription, int durationInMonth,
			ValueType valueType, BigDecimal payScaleValue) {
		mPayScaleGroupTP = payScaleGroupTP;
		mPayScaleLevel = payScaleLevel;
		mShortDescription = shortDescription;
		mDurationInMonth = durationInMonth;
		mValueType = valueType;
		mPayScaleValue = payScaleValue;
	}

	public int getDurationInMonth() {
		return mDurationInMonth;
	}

	public ValueType getValueType() {
		return mValueType;
	}

	public BigDecimal getPayScaleValue() {
		return mPayScaleValue;
	}

	public PayScaleGroupTP getPayScaleGroupTP() {
		return mPayScaleGroupTP;
	}

	/** the number of the level */
	public int getPayScaleLevel() {
		return mPayScaleLevel;
	}

	public String getShortDescription() {
		return mShortDescription;
	}
}
