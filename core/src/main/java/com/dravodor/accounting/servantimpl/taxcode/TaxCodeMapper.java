package com.dravodor.accounting.servantimpl.taxcode;

public class TaxCodeMapper {

	public static Object getInstance() {
		throw new UnsupportedOperationException("TaxCodeMapper.getInstance");
	}
}
