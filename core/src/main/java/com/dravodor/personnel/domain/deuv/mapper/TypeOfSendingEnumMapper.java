package com.dravodor.personnel.domain.deuv.mapper;

import com.dravodor.personnel.domain.deuv.deuvsending.TypeOfSendingEnum;

/**
 * Turns a sending type into the text stored in DEUVSENDING_T.TYPEOFSENDING and back.
 */
public class TypeOfSendingEnumMapper {
	public static String toString(TypeOfSendingEnum typeOfSending) {
		return String.valueOf(TypeOfSendingEnum.toInt(typeOfSending));
	}

	public static TypeOfSendingEnum toEnum(String value) {
		// Surrounding blanks are trimmed. Null throws NullPointerException and non-numeric text
		// throws NumberFormatException.
		return TypeOfSendingEnum.from_int(Integer.parseInt(value.trim()));
	}
}
