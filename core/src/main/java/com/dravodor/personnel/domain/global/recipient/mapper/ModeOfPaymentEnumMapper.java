package com.dravodor.personnel.domain.global.recipient.mapper;

import com.dravodor.personnel.domain.global.recipient.ModeOfPaymentEnum;

public class ModeOfPaymentEnumMapper {
	public static ModeOfPaymentEnum toModeOfPaymentEnum(int p0) {
		return ModeOfPaymentEnum.from_int(p0);
	}
}
