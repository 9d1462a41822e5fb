package com.dravodor.personnel.domain.pueg.mapper;

import com.dravodor.base.exception.BusinessDomainException;

public class PuegExceptionMapper {
	public BusinessDomainException makeNoDeleteOrCancellationAllowedDomainException(String string) {
		return null;
	}

	public static BusinessDomainException makeNoMessagesForTransferDomainException() {
		return null;
	}
}
