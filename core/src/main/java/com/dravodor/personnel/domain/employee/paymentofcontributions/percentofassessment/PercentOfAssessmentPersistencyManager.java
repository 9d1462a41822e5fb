package com.dravodor.personnel.domain.employee.paymentofcontributions.percentofassessment;

public class PercentOfAssessmentPersistencyManager {

	public static void delete(String pString0) {
		throw new UnsupportedOperationException("PercentOfAssessmentPersistencyManager.delete");
	}
}
