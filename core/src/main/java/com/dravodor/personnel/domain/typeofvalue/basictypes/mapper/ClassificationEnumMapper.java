package com.dravodor.personnel.domain.typeofvalue.basictypes.mapper;

import com.dravodor.personnel.domain.typeofvalue.basictypes.ClassificationEnum;

/**
 * Stored code (column forclassification of CONSEQUENCEVT_T) to enum and back.
 */
public class ClassificationEnumMapper {
	public static ClassificationEnum toClassificationEnum(int code) {
		return ClassificationEnum.from_int(code);
	}

	public static int toInt(ClassificationEnum value) {
		// A null classification is written as 0, the same code as the constant numbered 0.
		return value == null ? 0 : value.value();
	}
}
