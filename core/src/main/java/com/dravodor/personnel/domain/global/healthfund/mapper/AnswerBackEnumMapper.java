package com.dravodor.personnel.domain.global.healthfund.mapper;

import com.dravodor.personnel.domain.global.healthfund.AnswerBackEnum;

/** The answer-back kind as stored: its number as text ("0" health fund, "1" data acceptance office). */
public class AnswerBackEnumMapper {

	public static String toString(AnswerBackEnum value) {
		return value == null ? null : String.valueOf(value.value());
	}

	public static AnswerBackEnum toEnum(String value) {
		// Null or blank text gives null; other non-numeric text throws NumberFormatException from
		// parseInt.
		return value == null || value.trim().isEmpty() ? null : AnswerBackEnum.from_int(Integer.parseInt(value.trim()));
	}
}
