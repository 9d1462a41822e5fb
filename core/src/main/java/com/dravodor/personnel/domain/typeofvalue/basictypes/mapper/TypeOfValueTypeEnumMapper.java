/*
 * Maps a stored number to how a value type enters the result.
 */
package com.dravodor.personnel.domain.typeofvalue.basictypes.mapper;

import com.dravodor.personnel.domain.typeofvalue.basictypes.TypeOfValueTypeEnum;

public class TypeOfValueTypeEnumMapper {

	/**
	 * Only 0, 1 and 2 are accepted; others throw ArrayIndexOutOfBoundsException.
	 */
	public static TypeOfValueTypeEnum toTypeOfValueTypeEnum(int value) {
		return TypeOfValueTypeEnum.from_int(value);
	}
}
