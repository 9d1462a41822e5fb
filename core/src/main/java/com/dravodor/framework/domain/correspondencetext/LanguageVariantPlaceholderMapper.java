package com.dravodor.framework.domain.correspondencetext;


public class LanguageVariantPlaceholderMapper {

	private LanguageVariant mLanguageVariant;

	public String getSubject() {
		throw new UnsupportedOperationException("LanguageVariantPlaceholderMapper.getSubject");
	}

	public String getBodyText() {
		throw new UnsupportedOperationException("LanguageVariantPlaceholderMapper.getBodyText");
	}

	public String getFooterText() {
		throw new UnsupportedOperationException("LanguageVariantPlaceholderMapper.getFooterText");
	}

	public void setLanguageVariant(LanguageVariant arg0) {
		mLanguageVariant = arg0;
	}

	public String getEmailText() {
		throw new UnsupportedOperationException("LanguageVariantPlaceholderMapper.getEmailText");
	}

	public void replacePlaceholder(String arg0, String arg1) {
		throw new UnsupportedOperationException("LanguageVariantPlaceholderMapper.replacePlaceholder");
	}
}
