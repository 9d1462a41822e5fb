package com.dravodor.assetaccounting.servantimpl;

/**
 * The rights of the asset accounting module. A right is named by its string; the token grants it per
 * company.
 */
public class AssetaccountingRightList {

	/**
	 * These strings are the names checked against the token's rights, so changing one changes
	 * which grant is needed.
	 */
	public static String getGetFixedAssetRight() {
		return "FAGetFixedAsset";
	}

	public static String getAddFixedAssetRight() {
		return "FAAddFixedAsset";
	}

	public static String getGetFixedAssetGroupRight() {
		return "FAGetFixedAssetGroup";
	}

	public static String getAddFixedAssetGroupRight() {
		return "FAAddFixedAssetGroup";
	}
}
