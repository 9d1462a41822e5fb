package com.dravodor.accounting.domain.personalaccountreport;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** The domain exceptions of the personal account reports. */
public class PersonalAccountReportExceptionMapper {

	private static final String DOMAIN = "PersonalAccountReport";

	/** the terms of payment "VR" needed for the EMG open item list are missing */
	public static BusinessDomainException makeEMG_TermOfPaymentMissingDomainException() {
		// Each factory uses its own number in this domain (1 here, 2 below); new ones need a
		// number not used yet.
		return ExceptionMapper.makeDomainException(DOMAIN, "PersonalAccountReportExceptionMapper.makeEMG_TermOfPaymentMissingDomainException",
				"VR", 1, "Terms of payment VR are missing");
	}

	/** no customer open item has the reference number of the supplier open item */
	public static BusinessDomainException makeEMG_CustomerOpenItemMissingDomainException(String referenceNumber) {
		// String.valueOf turns a null reference number into "null" instead of failing.
		return ExceptionMapper.makeDomainException(DOMAIN,
				"PersonalAccountReportExceptionMapper.makeEMG_CustomerOpenItemMissingDomainException", String.valueOf(referenceNumber), 2,
				"No customer open item with reference number " + referenceNumber);
	}
}
