package com.dravodor.framework.domain.reports;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.correspondencetext.CorrespondenceText;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Checks made before a letter is printed for an account. */
public class ReportPreconditions {

	/**
	 * The letter text must exist in the account's correspondence language (or, without one, in
	 * the global language).
	 *
	 * @throws BusinessDomainException naming the account and the language when the text lacks it
	 */
	public void checkUsedLanguages(Language correspondenceLanguage, CorrespondenceText text, String accountCode,
			Language globalLanguage) throws BusinessDomainException {
		// Without a text there is nothing to check.
		if (text == null) {
			return;
		}
		// The account's language comes first, the global language second. With neither, no check
		// is made.
		Language language = correspondenceLanguage != null ? correspondenceLanguage : globalLanguage;
		if (language != null && text.getLanguageVariant(language) == null) {
			// The message names the text code, the language and the account, so the missing
			// variant can be added.
			throw ExceptionMapper.makeDomainException("Report", "ReportPreconditions.checkUsedLanguages",
					accountCode + ", " + language.getName(), 1,
					"The text " + text.getCode() + " has no variant in the language " + language.getName()
							+ " of the account " + accountCode + ".");
		}
	}
}
