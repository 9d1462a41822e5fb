package com.branerix.igf.ca.mapper;

import com.branerix.igf.ca.model.currency.CurrencyModel;

public class ExtendedQueryMapper {

	public static ExtendedQueryMapper getInstance() {
		throw new UnsupportedOperationException("ExtendedQueryMapper.getInstance");
	}

	public static CurrencyModel toModel(Object arg0) {
		throw new UnsupportedOperationException("ExtendedQueryMapper.toModel");
	}
}
