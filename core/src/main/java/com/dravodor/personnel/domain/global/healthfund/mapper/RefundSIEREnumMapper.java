package com.dravodor.personnel.domain.global.healthfund.mapper;

import com.dravodor.personnel.domain.global.healthfund.RefundSIEREnum;

public class RefundSIEREnumMapper {
	public static RefundSIEREnum toRefundSIEREnum(int p0) {
		return RefundSIEREnum.from_int(p0);
	}
}
