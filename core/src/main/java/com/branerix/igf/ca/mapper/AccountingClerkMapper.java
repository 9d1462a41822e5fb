package com.branerix.igf.ca.mapper;

import java.util.Optional;

public class AccountingClerkMapper {

	public static AccountingClerkMapper getInstance() {
		throw new UnsupportedOperationException("AccountingClerkMapper.getInstance");
	}

	public static Object toOptIDLFromOptional(Optional<Object> arg0) {
		throw new UnsupportedOperationException("AccountingClerkMapper.toOptIDLFromOptional");
	}

	public static Object toOptModel(Object arg0) {
		throw new UnsupportedOperationException("AccountingClerkMapper.toOptModel");
	}

	public static Object toShortModel(Object arg0) {
		throw new UnsupportedOperationException("AccountingClerkMapper.toShortModel");
	}
}
