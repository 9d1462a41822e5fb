/*
 * Turns a stored integer into its TreatmentNegativeEnum constant by number, e.g. 1 gives
 * TN_OPPOSITE_SIDE.
 */
package com.dravodor.personnel.domain.pcompany.allocation.foundations.mapper;

import com.dravodor.personnel.domain.pcompany.allocation.foundations.TreatmentNegativeEnum;

public class TreatmentNegativeEnumMapper {

	public static TreatmentNegativeEnum toTreatmentNegativeEnum(int value) {
		return TreatmentNegativeEnum.from_int(value);
	}
}
