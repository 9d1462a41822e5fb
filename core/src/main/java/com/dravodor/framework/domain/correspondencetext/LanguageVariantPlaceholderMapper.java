package com.dravodor.framework.domain.correspondencetext;


/**
 * Fills the placeholders (e.g. "#3") of a language variant's texts: set the variant, replace
 * the placeholders one by one, then read the texts.
 */
public class LanguageVariantPlaceholderMapper {

	private String mSubject;
	private String mBodyText;
	private String mFooterText;
	private String mEmailText;

	public void setLanguageVariant(LanguageVariant languageVariant) {
		// languageVariant must not be null. This resets all four texts and discards earlier
		// replacements.
		mSubject = languageVariant.getSubject();
		mBodyText = languageVariant.getBodyText();
		mFooterText = languageVariant.getFooterText();
		mEmailText = languageVariant.getEmailText();
	}

	/** replaces every occurrence of the placeholder in subject, body, footer and mail text */
	public void replacePlaceholder(String placeholder, String value) {
		// A null value removes the placeholder instead of writing "null".
		String replacement = value == null ? "" : value;
		mSubject = replace(mSubject, placeholder, replacement);
		mBodyText = replace(mBodyText, placeholder, replacement);
		mFooterText = replace(mFooterText, placeholder, replacement);
		mEmailText = replace(mEmailText, placeholder, replacement);
	}

	private static String replace(String text, String placeholder, String value) {
		// Plain literal replacement, so replace longer placeholders first: replacing "#1" with "X"
		// before "#10" turns "#10" into "X0".
		return text == null ? null : text.replace(placeholder, value);
	}

	public String getSubject() {
		return mSubject;
	}

	public String getBodyText() {
		return mBodyText;
	}

	public String getFooterText() {
		return mFooterText;
	}

	public String getEmailText() {
		return mEmailText;
	}
}
