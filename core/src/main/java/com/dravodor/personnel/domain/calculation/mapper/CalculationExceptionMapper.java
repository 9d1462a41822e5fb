/*
 * Builds the business domain exceptions of the calculation: every method calls
 * ExceptionMapper.makeDomainException with the class key PYCalculation, its own method name, its
 * arguments as text, a distinct number from 1 to 7 and a short English message. The methods only
 * create the exception; callers throw it.
 */
package com.dravodor.personnel.domain.calculation.mapper;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import java.util.Date;

public class CalculationExceptionMapper {
	private static final String CLASS_GENERAL = "PYCalculation";

	public static BusinessDomainException makeStartCalculationCaseAfterCalculationUntilDomainException(Date validFrom) {
		// String.valueOf writes "null" for a missing date instead of throwing, so each factory
		// accepts a null validFrom.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeStartCalculationCaseAfterCalculationUntilDomainException", String.valueOf(validFrom), 1, "Start Calculation Case After Calculation Until");
	}

	public static BusinessDomainException makeNoSocialInsuranceDataForCalculationExistDomainException(Date validFrom) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeNoSocialInsuranceDataForCalculationExistDomainException", String.valueOf(validFrom), 2, "No Social Insurance Data For Calculation Exist");
	}

	public static BusinessDomainException makeNoTaxDataForCalculationExistDomainException(Date validFrom) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeNoTaxDataForCalculationExistDomainException", String.valueOf(validFrom), 3, "No Tax Data For Calculation Exist");
	}

	public static BusinessDomainException makeNegativeContributoryPaymentLfdDomainException(Date validFrom) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeNegativeContributoryPaymentLfdDomainException", String.valueOf(validFrom), 4, "Negative Contributory Payment Lfd");
	}

	public static BusinessDomainException makeNegativeContributoryPaymentEGADomainException(Date validFrom) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeNegativeContributoryPaymentEGADomainException", String.valueOf(validFrom), 5, "Negative Contributory Payment EGA");
	}

	public static BusinessDomainException makeBeginnAltersTeilZeitNichtDefiniert() {
		// Takes no argument, so no date or key text is passed with this one.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeBeginnAltersTeilZeitNichtDefiniert", "", 6, "Beginn Alters Teil Zeit Nicht Definiert");
	}

	public static BusinessDomainException makeCategoryNotAllowedDomainException(Date validFrom, int valueTypeKey) {
		// Both arguments go into one text as date, comma and key; with a null date and key 42 the
		// text reads "null, 42".
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeCategoryNotAllowedDomainException", String.valueOf(validFrom) + ", " + String.valueOf(valueTypeKey), 7, "Category Not Allowed");
	}
}
