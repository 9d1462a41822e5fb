package com.dravodor.personnel.domain.employee.paymentofcontributions.percentofhealthfund;

public class PercentOfHealthFundPersistencyManager {

	public static void delete(String pString0) {
		throw new UnsupportedOperationException("PercentOfHealthFundPersistencyManager.delete");
	}
}
