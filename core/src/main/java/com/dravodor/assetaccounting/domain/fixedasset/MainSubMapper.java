/*
 * Turns MainSubEnum values into display texts through EnumTexts, with or without a language. It
 * also turns a stored number back into its constant through MainSubEnum.from_int.
 */
package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.assetaccounting.domain.EnumTexts;
import com.dravodor.assetaccounting.fixedasset.MainSubEnum;
import com.dravodor.serverbase.domain.language.Language;

/** Display texts of {@link MainSubEnum}. */
public class MainSubMapper {

	public static String toString(Language language, MainSubEnum value) {
		return EnumTexts.toString(language, value);
	}

	public static String toString(MainSubEnum value) {
		return EnumTexts.toString(value);
	}

	public static MainSubEnum toMainSubType(int value) {
		return MainSubEnum.from_int(value);
	}
}
