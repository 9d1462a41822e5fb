/*
 * Holds the values of one part class of risk: the funds, a numeric percentage, a text percentage
 * and the class-of-risk key. The class has getters only, and nothing in it sets the fields.
 */
package com.dravodor.personnel.domain.employee.accidentinsurancefund.partclassofrisk;

import com.dravodor.personnel.domain.global.accidentinsurancefund.AccidentInsuranceFund;
import java.math.BigDecimal;

public class PartClassOfRisk {

	private BigDecimal mAIFPercent;
	private AccidentInsuranceFund mAccidentInsuranceFund;
	/** the key (Gefahrtarifstelle) of the class of risk */
	private String mClassOfRisk;
	private AccidentInsuranceFund mDifferentAccidentInsuranceFund;
	/**
	 * Kept as text, next to the numeric fund percentage.
	 */
	private String mPercentage;

	public BigDecimal getAIFPercent() {
		return mAIFPercent;
	}

	public AccidentInsuranceFund getAccidentInsuranceFund() {
		return mAccidentInsuranceFund;
	}

	public String getClassOfRisk() {
		return mClassOfRisk;
	}

	public AccidentInsuranceFund getDifferentAccidentInsuranceFund() {
		return mDifferentAccidentInsuranceFund;
	}

	public String getPercentage() {
		return mPercentage;
	}
}
