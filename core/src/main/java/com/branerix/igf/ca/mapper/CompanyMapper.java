package com.branerix.igf.ca.mapper;

import com.branerix.igf.ca.model.company.CompanyShortModel;

public class CompanyMapper {

	public static CompanyMapper getInstance() {
		throw new UnsupportedOperationException("CompanyMapper.getInstance");
	}

	public static Object toShortIDL(CompanyShortModel arg0) {
		throw new UnsupportedOperationException("CompanyMapper.toShortIDL");
	}
}
