package com.dravodor.framework.domain.correspondencetext;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Restrictions;

/** Reads the language variants of correspondence texts (LANGUAGEVARIANT_T). */
public final class LanguageVariantPersistencyManager {

	private LanguageVariantPersistencyManager() {
	}

	/** the variant of the text in the language (object id), or null */
	public static LanguageVariant getLanguageVariant(CorrespondenceText text, String oidLanguage) {
		// text must not be null. With several matching rows the first is used; no order is given.
		LanguagevariantContainer[] rows = UtilitiesManager.getBean("languagevariantDao", ILanguagevariantDao.class)
				.getRows(null, Restrictions.and(Restrictions.eq("oidcorrespondencetext", text.getObjectid()),
						Restrictions.eq("oidlanguage", oidLanguage)));
		if (rows.length == 0) {
			return null;
		}
		LanguagevariantContainer c = rows[0];
		return new LanguageVariant(c.oidlanguage, c.subject, c.bodytext, c.footertext, c.emailtext);
	}
}
