package com.branerix.igf.ca.mapper;

import java.math.BigDecimal;

import com.dravodor.framework.basictypes.AmountMapper;

/** Conversion rates between IDL decimal text ("" = none) and the client model. */
public class ConversionRateMapper {

	private static final ConversionRateMapper INSTANCE = new ConversionRateMapper();

	public static ConversionRateMapper getInstance() {
		return INSTANCE;
	}

	public String toIDLOrEmpty(BigDecimal rate) {
		// No rate is sent as "".
		return rate == null ? "" : AmountMapper.toIdl(rate);
	}

	/** "" gives null. */
	public BigDecimal toOptionalModelIfEmpty(String rate) {
		// Whitespace-only text also means no rate; anything else goes to AmountMapper.fromIdl.
		return rate == null || rate.trim().isEmpty() ? null : AmountMapper.fromIdl(rate);
	}
}
