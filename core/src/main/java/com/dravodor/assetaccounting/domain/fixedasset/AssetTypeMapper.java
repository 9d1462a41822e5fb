/*
 * Turns AssetTypeEnum constants into display texts through EnumTexts, for a given language or
 * without one, and maps a stored int back to its constant through from_int.
 */
package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.assetaccounting.domain.EnumTexts;
import com.dravodor.assetaccounting.fixedasset.AssetTypeEnum;
import com.dravodor.serverbase.domain.language.Language;

/** Display texts of {@link AssetTypeEnum}. */
public class AssetTypeMapper {

	public static String toString(Language language, AssetTypeEnum value) {
		return EnumTexts.toString(language, value);
	}

	public static String toString(AssetTypeEnum value) {
		return EnumTexts.toString(value);
	}

	public static AssetTypeEnum toAssetType(int value) {
		return AssetTypeEnum.from_int(value);
	}
}
