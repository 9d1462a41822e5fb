/*
 * Maps a stored category number to its constant by ordinal.
 */
package com.dravodor.personnel.domain.typeofvalue.basictypes.mapper;

import com.dravodor.personnel.domain.typeofvalue.basictypes.CategoryEnum;

public class CategoryEnumMapper {

	/**
	 * Numbers outside 0 to 26 throw ArrayIndexOutOfBoundsException.
	 */
	public static CategoryEnum toCategoryEnum(int value) {
		return CategoryEnum.from_int(value);
	}
}
