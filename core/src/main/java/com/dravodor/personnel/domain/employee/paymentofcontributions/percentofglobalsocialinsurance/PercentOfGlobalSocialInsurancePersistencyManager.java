package com.dravodor.personnel.domain.employee.paymentofcontributions.percentofglobalsocialinsurance;

public class PercentOfGlobalSocialInsurancePersistencyManager {

	public static void delete(String pString0) {
		throw new UnsupportedOperationException("PercentOfGlobalSocialInsurancePersistencyManager.delete");
	}
}
