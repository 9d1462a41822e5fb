package com.dravodor.personnel.domain.assignments.pcompanyhealthfund.mapper;

import com.dravodor.personnel.domain.assignments.pcompanyhealthfund.TypeOfRefundEnum;

public class TypeOfRefundEnumMapper {
	public static Object toInt(TypeOfRefundEnum p0) {
		throw new UnsupportedOperationException("TypeOfRefundEnumMapper.toInt is not implemented");
	}
}
