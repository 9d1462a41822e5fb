package com.dravodor.accounting.domain.refusalreason;


public class RefusalReasonExceptionMapper {

	public static Object makeMissingDescriptionForLanguageDomainException(String arg0) {
		throw new UnsupportedOperationException("RefusalReasonExceptionMapper.makeMissingDescriptionForLanguageDomainException");
	}
}
