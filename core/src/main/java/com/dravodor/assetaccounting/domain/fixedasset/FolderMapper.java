/*
 * Two wrappers that hand a FolderEnum value to EnumTexts for its display text, either in a given
 * language or, in the one-argument form, with no language passed.
 */
package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.assetaccounting.domain.EnumTexts;
import com.dravodor.assetaccounting.fixedasset.FolderEnum;
import com.dravodor.serverbase.domain.language.Language;

/** Display texts of {@link FolderEnum}. */
public class FolderMapper {

	public static String toString(Language language, FolderEnum value) {
		return EnumTexts.toString(language, value);
	}

	public static String toString(FolderEnum value) {
		return EnumTexts.toString(value);
	}
}
