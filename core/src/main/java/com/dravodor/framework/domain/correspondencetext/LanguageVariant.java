package com.dravodor.framework.domain.correspondencetext;


public class LanguageVariant {

	public String getSubject() {
		throw new UnsupportedOperationException("LanguageVariant.getSubject");
	}

	public String getBodyText() {
		throw new UnsupportedOperationException("LanguageVariant.getBodyText");
	}

	public String getFooterText() {
		throw new UnsupportedOperationException("LanguageVariant.getFooterText");
	}

	public String getEmailText() {
		throw new UnsupportedOperationException("LanguageVariant.getEmailText");
	}
}
