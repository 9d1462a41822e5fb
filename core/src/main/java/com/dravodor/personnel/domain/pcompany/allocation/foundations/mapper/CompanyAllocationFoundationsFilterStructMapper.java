package com.dravodor.personnel.domain.pcompany.allocation.foundations.mapper;

public class CompanyAllocationFoundationsFilterStructMapper {
	public static Object toFilter(Object p0, String p1, String p2, String p3, String p4) {
		throw new UnsupportedOperationException("CompanyAllocationFoundationsFilterStructMapper.toFilter is not implemented");
	}
}
