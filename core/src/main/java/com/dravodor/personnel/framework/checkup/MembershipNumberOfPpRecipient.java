package com.dravodor.personnel.framework.checkup;

import com.dravodor.base.exception.BusinessDomainException;

public class MembershipNumberOfPpRecipient {
	private boolean mError;
	private BusinessDomainException mErrorMessage;

	public void checkMembershipNumber() {
		throw new UnsupportedOperationException("MembershipNumberOfPpRecipient.checkMembershipNumber is not implemented");
	}

	public boolean getError() {
		return (boolean) mError;
	}

	public BusinessDomainException getErrorMessage() {
		return (BusinessDomainException) mErrorMessage;
	}
}
