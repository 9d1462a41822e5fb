package com.dravodor.personnel.domain.pcompany.foundations.mapper;

import com.dravodor.personnel.domain.pcompany.foundations.CCompanyFoundationsFilterStruct;
import java.util.Date;

public class CompanyFoundationsFilterStructMapper {
	public static Object toFilter(CCompanyFoundationsFilterStruct[] p0) {
		throw new UnsupportedOperationException("CompanyFoundationsFilterStructMapper.toFilter is not implemented");
	}

	public static Object toFilter(CCompanyFoundationsFilterStruct[] p0, Date p1, Date p2) {
		throw new UnsupportedOperationException("CompanyFoundationsFilterStructMapper.toFilter is not implemented");
	}
}
