package com.dravodor.transfer.domain.assetaccounting.fafileimport;

public class FAFileImportHelper {

	public static String fillWithSpace(String string) {
		throw new UnsupportedOperationException("FAFileImportHelper.fillWithSpace");
	}
}
