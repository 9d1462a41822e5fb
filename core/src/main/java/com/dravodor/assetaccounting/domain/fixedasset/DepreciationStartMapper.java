package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.assetaccounting.domain.EnumTexts;
import com.dravodor.assetaccounting.fixedasset.DepreciationStartEnum;
import com.dravodor.serverbase.domain.language.Language;

/** Display texts of {@link DepreciationStartEnum}. */
public class DepreciationStartMapper {

	/**
	 * The texts come from EnumTexts. The overload without a language leaves the choice of language
	 * to EnumTexts.
	 */
	public static String toString(Language language, DepreciationStartEnum value) {
		return EnumTexts.toString(language, value);
	}

	public static String toString(DepreciationStartEnum value) {
		return EnumTexts.toString(value);
	}

	/** the constant with the number (as written in import files) */
	public static DepreciationStartEnum toDeprStartType(int value) {
		// Numbers without a constant are handled by DepreciationStartEnum.from_int, not here.
		return DepreciationStartEnum.from_int(value);
	}
}
