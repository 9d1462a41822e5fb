package com.dravodor.personnel.domain.calculation.mapper;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import java.util.Date;

public class CalculationExceptionMapper {
	private static final String CLASS_GENERAL = "PYCalculation";

	public static BusinessDomainException makeStartCalculationCaseAfterCalculationUntilDomainException(Date p0) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeStartCalculationCaseAfterCalculationUntilDomainException", String.valueOf(p0), 1, "Start Calculation Case After Calculation Until");
	}

	public static BusinessDomainException makeNoSocialInsuranceDataForCalculationExistDomainException(Date p0) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeNoSocialInsuranceDataForCalculationExistDomainException", String.valueOf(p0), 2, "No Social Insurance Data For Calculation Exist");
	}

	public static BusinessDomainException makeNoTaxDataForCalculationExistDomainException(Date p0) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeNoTaxDataForCalculationExistDomainException", String.valueOf(p0), 3, "No Tax Data For Calculation Exist");
	}

	public static BusinessDomainException makeNegativeContributoryPaymentLfdDomainException(Date p0) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeNegativeContributoryPaymentLfdDomainException", String.valueOf(p0), 4, "Negative Contributory Payment Lfd");
	}

	public static BusinessDomainException makeNegativeContributoryPaymentEGADomainException(Date p0) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeNegativeContributoryPaymentEGADomainException", String.valueOf(p0), 5, "Negative Contributory Payment EGA");
	}

	public static BusinessDomainException makeBeginnAltersTeilZeitNichtDefiniert() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeBeginnAltersTeilZeitNichtDefiniert", "", 6, "Beginn Alters Teil Zeit Nicht Definiert");
	}

	public static BusinessDomainException makeCategoryNotAllowedDomainException(Date p0, int p1) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeCategoryNotAllowedDomainException", String.valueOf(p0) + ", " + String.valueOf(p1), 7, "Category Not Allowed");
	}
}
