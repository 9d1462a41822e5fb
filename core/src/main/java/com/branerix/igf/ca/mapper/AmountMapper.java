package com.branerix.igf.ca.mapper;

import java.math.BigDecimal;
import java.util.Optional;

import com.dravodor.framework.basictypes.OptAmountMapper;
import com.dravodor.framework.basictypes.optAmount;

/** Optional amounts between the IDL union optAmount and the client model. */
public class AmountMapper {

	private static final AmountMapper INSTANCE = new AmountMapper();

	public static AmountMapper getInstance() {
		return INSTANCE;
	}

	/** An amount or an Optional of one; absent gives the empty union. */
	public optAmount toOptionalIDL(Object amount) {
		// Whatever unwrap returns must be a BigDecimal or null, else the cast throws
		// ClassCastException.
		return OptAmountMapper.toIdl((BigDecimal) SimpleMapper.unwrap(amount));
	}

	public Optional<BigDecimal> toOptionalBigDecimal(optAmount amount) {
		// A null union and a union fromIdl reads as null both give an empty Optional.
		return amount == null ? Optional.empty() : Optional.ofNullable(OptAmountMapper.fromIdl(amount));
	}
}
