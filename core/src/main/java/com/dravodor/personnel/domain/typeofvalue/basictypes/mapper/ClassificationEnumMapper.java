package com.dravodor.personnel.domain.typeofvalue.basictypes.mapper;

import com.dravodor.personnel.domain.typeofvalue.basictypes.ClassificationEnum;

public class ClassificationEnumMapper {
	public static ClassificationEnum toClassificationEnum(String p0) {
		return p0 == null || p0.trim().isEmpty() ? null : ClassificationEnum.from_int(Integer.parseInt(p0.trim()));
	}

	public static void toInt(Object p0) {
		throw new UnsupportedOperationException("ClassificationEnumMapper.toInt is not implemented");
	}
}
