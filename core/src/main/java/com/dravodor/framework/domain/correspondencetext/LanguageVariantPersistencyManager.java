package com.dravodor.framework.domain.correspondencetext;


public class LanguageVariantPersistencyManager {

	public static LanguageVariant getLanguageVariant(CorrespondenceText arg0, String arg1) {
		throw new UnsupportedOperationException("LanguageVariantPersistencyManager.getLanguageVariant");
	}
}
