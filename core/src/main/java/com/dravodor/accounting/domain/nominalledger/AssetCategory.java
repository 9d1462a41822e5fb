package com.dravodor.accounting.domain.nominalledger;

public class AssetCategory {
	public static final AssetCategory FIXEDASSET = new AssetCategory();
	public static final AssetCategory FIXEDASSET_EARNEDPREPAYMENT = new AssetCategory();
}
