/*
 * Builds the business domain exceptions for company accident insurance fund assignments through
 * ExceptionMapper.makeDomainException. Each one is tagged with CLASS_GENERAL, its own method name,
 * the parameter text, a number from 1 to 3 and a fixed message.
 */
package com.dravodor.personnel.domain.assignments.pcompanyaccidentinsurancefund.mapper;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.ExceptionMapper;

public class AssignmentPCompanyAccidentInsuranceFundExceptionMapper {
	private static final String CLASS_GENERAL = "PYAssignmentPCompanyAccidentInsuranceFund";

	public static BusinessDomainException makeBbnrAsAndLbNotAllowedDomainException(String bbnr) {
		// String.valueOf turns a null bbnr into the text "null" instead of failing.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeBbnrAsAndLbNotAllowedDomainException", String.valueOf(bbnr), 1, "Bbnr As And Lb Not Allowed");
	}

	public static BusinessDomainException makeErrorInPinDomainException(String reason) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeErrorInPinDomainException", String.valueOf(reason), 2, "Error In Pin");
	}

	public static BusinessDomainException makeChangeBbnrAsLbNotAllowedDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeChangeBbnrAsLbNotAllowedDomainException", "", 3, "Change Bbnr As Lb Not Allowed");
	}
}
