package com.dravodor.personnel.domain.deuv.mapper;

public class ReasonOfDeliveryStringMapper {
	public static String getReasonOfDeliverString(String string) {
		return null;
	}
}
