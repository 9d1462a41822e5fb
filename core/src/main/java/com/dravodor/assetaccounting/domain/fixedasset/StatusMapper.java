package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.assetaccounting.domain.EnumTexts;
import com.dravodor.assetaccounting.fixedasset.StatusEnum;
import com.dravodor.serverbase.domain.language.Language;

/** Display texts of {@link StatusEnum}. */
public class StatusMapper {

	/**
	 * Display text in the given language.
	 */
	public static String toString(Language language, StatusEnum value) {
		return EnumTexts.toString(language, value);
	}

	/**
	 * The language is left to EnumTexts.
	 */
	public static String toString(StatusEnum value) {
		return EnumTexts.toString(value);
	}

	/** the constant with the number (as written in import files) */
	public static StatusEnum toStatusType(int value) {
		return StatusEnum.from_int(value);
	}
}
