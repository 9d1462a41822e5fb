/*
 * Maps a stored integer to its RefundSIEREnum constant through the enum's from_int.
 */
package com.dravodor.personnel.domain.global.healthfund.mapper;

import com.dravodor.personnel.domain.global.healthfund.RefundSIEREnum;

public class RefundSIEREnumMapper {
	public static RefundSIEREnum toRefundSIEREnum(int value) {
		return RefundSIEREnum.from_int(value);
	}
}
