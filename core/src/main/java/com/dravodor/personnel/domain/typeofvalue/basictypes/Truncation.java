package com.dravodor.personnel.domain.typeofvalue.basictypes;

import java.math.BigDecimal;

public class Truncation {
	private TruncationEnum mArg0_0;
	private TruncationScaleEnum mArg0_1;

	public Truncation(TruncationEnum p0, TruncationScaleEnum p1) {
		mArg0_0 = p0;
		mArg0_1 = p1;
	}

	public static Object round(BigDecimal p0) {
		throw new UnsupportedOperationException("Truncation.round is not implemented");
	}
}
