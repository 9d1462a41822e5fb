package com.dravodor.personnel.framework.mapper;

import java.math.BigDecimal;

public class PBigDecimalMapper {
	public static boolean isEqual(BigDecimal p0, BigDecimal p1) {
		throw new UnsupportedOperationException("PBigDecimalMapper.isEqual is not implemented");
	}

	public static boolean isZero(Object p0) {
		throw new UnsupportedOperationException("PBigDecimalMapper.isZero is not implemented");
	}
}
