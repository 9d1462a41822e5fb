package com.branerix.igf.ca.mapper;

import java.math.BigDecimal;
import java.util.Optional;

public class AmountMapper {

	public static AmountMapper getInstance() {
		throw new UnsupportedOperationException("AmountMapper.getInstance");
	}

	public static Object toOptionalIDL(Optional arg0) {
		throw new UnsupportedOperationException("AmountMapper.toOptionalIDL");
	}

	public static Object toOptionalIDL(BigDecimal arg0) {
		throw new UnsupportedOperationException("AmountMapper.toOptionalIDL");
	}

	public static Optional<BigDecimal> toOptionalBigDecimal(Object arg0) {
		throw new UnsupportedOperationException("AmountMapper.toOptionalBigDecimal");
	}
}
