package com.dravodor.personnel.domain.employee.paymentofcontributions.percentoftax;

public class PercentOfTaxPersistencyManager {

	public static void delete(String pString0) {
		throw new UnsupportedOperationException("PercentOfTaxPersistencyManager.delete");
	}
}
