package com.dravodor.personnel.domain.typeofvalue.basictypes;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Rounding rule of a value type: the kind of rounding and the number of decimal places.
 */
public class Truncation {
	private final TruncationEnum mTruncation;
	private final TruncationScaleEnum mScale;

	public Truncation(TruncationEnum truncation, TruncationScaleEnum scale) {
		mTruncation = truncation;
		mScale = scale;
	}

	public TruncationEnum getTruncation() {
		return mTruncation;
	}

	public TruncationScaleEnum getScale() {
		return mScale;
	}

	/** the value rounded by this rule; null stays null */
	public BigDecimal round(BigDecimal value) {
		if (value == null) {
			return null;
		}
		RoundingMode mode;
		// A null kind or scale fails here with a NullPointerException, so both must be set before
		// round is called.
		switch (mTruncation) {
			case BTE_roundUp:
				mode = RoundingMode.UP;
				break;
			case BTE_roundDown:
				mode = RoundingMode.DOWN;
				break;
			// Any other kind, that is commercial rounding, rounds half up: 2.345 at 2 places gives
			// 2.35.
			default:
				mode = RoundingMode.HALF_UP;
				break;
		}
		// UP and DOWN act on the magnitude: at 2 places, 2.341 gives 2.35 with UP and 2.34 with
		// DOWN.
		return value.setScale(mScale.getDecimalPlaces(), mode);
	}
}
