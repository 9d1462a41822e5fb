/*
 * Immutable holder of the subject, body, footer and mail texts of one correspondence text in one
 * language. LanguageVariantPersistencyManager builds it from a table row.
 * LanguageVariantPlaceholderMapper copies the texts out before replacing placeholders, so the
 * variant itself stays unchanged.
 */
package com.dravodor.framework.domain.correspondencetext;


/** the texts of a correspondence text in one language */
public class LanguageVariant {

	private final String mOidLanguage;
	private final String mSubject;
	private final String mBodyText;
	private final String mFooterText;
	private final String mEmailText;

	public LanguageVariant(String oidLanguage, String subject, String bodyText, String footerText, String emailText) {
		mOidLanguage = oidLanguage;
		mSubject = subject;
		mBodyText = bodyText;
		mFooterText = footerText;
		mEmailText = emailText;
	}

	public String getOidLanguage() {
		return mOidLanguage;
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
