package com.dravodor.accounting.domain.ecsaleslist;

import java.math.BigDecimal;
import com.dravodor.framework.domain.company.ICompanyTax;
import com.dravodor.framework.domain.company.JurisdictionType;

public class ECSalesListHelper {

	public static boolean isMonthArrangement(ECSalesList arg0) {
		throw new UnsupportedOperationException("ECSalesListHelper.isMonthArrangement");
	}

	public static boolean isAvoidance(ECSalesList arg0) {
		throw new UnsupportedOperationException("ECSalesListHelper.isAvoidance");
	}

	public static ICompanyTax getEcCompanyTax(ECSalesList arg0) {
		throw new UnsupportedOperationException("ECSalesListHelper.getEcCompanyTax");
	}

	public static BigDecimal formatAmount(JurisdictionType arg0, Object arg1, Object arg2) {
		throw new UnsupportedOperationException("ECSalesListHelper.formatAmount");
	}

	public static BigDecimal formatAmount(JurisdictionType arg0, BigDecimal arg1, Object arg2) {
		throw new UnsupportedOperationException("ECSalesListHelper.formatAmount");
	}
}
