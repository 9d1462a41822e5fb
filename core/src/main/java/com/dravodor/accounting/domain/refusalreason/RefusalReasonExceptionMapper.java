package com.dravodor.accounting.domain.refusalreason;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Domain errors of the refusal reasons. */
public final class RefusalReasonExceptionMapper {

	public static final String DOMAIN = "RefusalReason";
	public static final int MISSING_DESCRIPTION_FOR_LANGUAGE = 1;

	private RefusalReasonExceptionMapper() {
	}

	public static BusinessDomainException makeMissingDescriptionForLanguageDomainException(String language) {
		return ExceptionMapper.makeDomainException(DOMAIN, "RefusalReason.check", language,
				MISSING_DESCRIPTION_FOR_LANGUAGE, "The refusal reason has no description in the language " + language);
	}
}
