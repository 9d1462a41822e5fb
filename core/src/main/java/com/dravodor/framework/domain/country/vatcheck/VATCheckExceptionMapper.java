/*
 * Keeps the error list of the VAT check under the class name VATCheck. It builds the domain
 * exception for a company without an EU VAT number, using the list's default text for that error.
 */
package com.dravodor.framework.domain.country.vatcheck;

import com.dravodor.base.error.ErrorList;
import com.dravodor.base.error.ErrorMessage;
import com.dravodor.base.error.Errors;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.i18n.Translatable;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Builds the BusinessDomainExceptions of the qualified VAT check. */
public class VATCheckExceptionMapper {

	private static final String CLASS_GENERAL = "VATCheck";

	/**
	 * Error number within the VATCheck list; the ErrorMessage and the exception use the same
	 * number, so the exception's text matches the list entry.
	 */
	private static final int EU_VAT_NUMBER_OF_COMPANY_MISSING = 1;

	@Translatable(type = Translatable.Type.ERRORLIST)
	@Errors
	private static final ErrorList mErrorList = new ErrorList(CLASS_GENERAL,
		new ErrorMessage[] {
			new ErrorMessage(EU_VAT_NUMBER_OF_COMPANY_MISSING, "The EU VAT registration number of the company is missing; the qualified VAT check cannot be made.")
		}
	);

	public static BusinessDomainException makeEuVatNumberOfCompanyMissingDomainException() {
		// Returns a new exception instead of throwing it, so the caller decides when to throw.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "", "", EU_VAT_NUMBER_OF_COMPANY_MISSING, mErrorList.getDefaultString(EU_VAT_NUMBER_OF_COMPANY_MISSING));
	}
}
