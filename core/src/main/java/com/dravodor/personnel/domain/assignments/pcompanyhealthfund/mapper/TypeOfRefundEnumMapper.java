package com.dravodor.personnel.domain.assignments.pcompanyhealthfund.mapper;

import com.dravodor.personnel.domain.assignments.pcompanyhealthfund.TypeOfRefundEnum;

/** Maps the kind of refund to the key of the AAG refund application (1 = transfer, 2 = set-off against the dues). */
public class TypeOfRefundEnumMapper {
	public static int toInt(TypeOfRefundEnum typeOfRefund) {
		// Anything other than set-off maps to 1 (transfer), and that includes null.
		return typeOfRefund == TypeOfRefundEnum.TORE_VERECHNUNG ? 2 : 1;
	}
}
