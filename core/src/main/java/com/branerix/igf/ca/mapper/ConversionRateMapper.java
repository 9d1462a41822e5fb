package com.branerix.igf.ca.mapper;

import java.math.BigDecimal;

public class ConversionRateMapper {

	public static ConversionRateMapper getInstance() {
		throw new UnsupportedOperationException("ConversionRateMapper.getInstance");
	}

	public static Object toIDLOrEmpty(BigDecimal arg0) {
		throw new UnsupportedOperationException("ConversionRateMapper.toIDLOrEmpty");
	}

	public static BigDecimal toOptionalModelIfEmpty(Object arg0) {
		throw new UnsupportedOperationException("ConversionRateMapper.toOptionalModelIfEmpty");
	}
}
