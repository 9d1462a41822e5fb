package com.dravodor.framework.domain.correspondencetext;

import com.dravodor.serverbase.domain.language.Language;

public class CorrespondenceText {

	public LanguageVariant getLanguageVariant(Language arg0) {
		throw new UnsupportedOperationException("CorrespondenceText.getLanguageVariant");
	}
}
