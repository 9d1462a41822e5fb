/*
 * Turns an average-handling constant into its number as text, with null staying null; since
 * UNDEFINED is the only constant, the only non-null result is "0".
 */
package com.dravodor.personnel.domain.typeofvalue.basictypes.mapper;

import com.dravodor.personnel.domain.typeofvalue.basictypes.AverageHandlingEnum;

public class AverageHandlingEnumMapper {
	public static String toSpecialString(AverageHandlingEnum averageHandling) {
		return averageHandling == null ? null : String.valueOf(averageHandling.value());
	}
}
