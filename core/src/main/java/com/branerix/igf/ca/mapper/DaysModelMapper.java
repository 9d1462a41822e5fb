package com.branerix.igf.ca.mapper;

import java.util.Optional;

public class DaysModelMapper {

	public static DaysModelMapper getInstance() {
		throw new UnsupportedOperationException("DaysModelMapper.getInstance");
	}

	public static Optional<Object> toOptionalDaysModel(Object arg0) {
		throw new UnsupportedOperationException("DaysModelMapper.toOptionalDaysModel");
	}
}
