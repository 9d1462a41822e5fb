package com.dravodor.personnel.framework.checkup;

import com.dravodor.base.exception.BusinessDomainException;

public class MembershipNumberOfPpRecipient {
	private Object mError;
	private BusinessDomainException mErrorMessage;

	public void checkMembershipNumber() {
		throw new UnsupportedOperationException("MembershipNumberOfPpRecipient.checkMembershipNumber is not implemented");
	}

	public Object getError() {
		return (Object) mError;
	}

	public BusinessDomainException getErrorMessage() {
		return (BusinessDomainException) mErrorMessage;
	}
}
