/*
 * Holds one carried-forward part per class of risk: the accident insurance fund, the resolved
 * class of risk, a different fund, and the hours and payment for accident insurance. All values
 * are set once in the constructor and only read afterwards, since the class has no setters.
 */
package com.dravodor.personnel.domain.employee.carriedforward.system.socialinsurance.partclassofrisk;

import com.dravodor.personnel.domain.global.accidentinsurancefund.AccidentInsuranceFund;
import com.dravodor.personnel.domain.global.accidentinsurancefund.classofrisk.ClassOfRisk;
import java.math.BigDecimal;

public class CFPartClassOfRisk {

	private BigDecimal mAIHours;
	private BigDecimal mAIPayment;
	private AccidentInsuranceFund mAccidentInsuranceFund;
	/**
	 * Kept as the whole ClassOfRisk object, but only its key is exposed through getClassOfRisk.
	 */
	private ClassOfRisk mClassOfRisk;
	private AccidentInsuranceFund mDifferentAccidentInsuranceFund;

	public CFPartClassOfRisk(AccidentInsuranceFund accidentInsuranceFund, ClassOfRisk classOfRisk,
			AccidentInsuranceFund differentAccidentInsuranceFund, BigDecimal aiHours, BigDecimal aiPayment) {
		mAccidentInsuranceFund = accidentInsuranceFund;
		mClassOfRisk = classOfRisk;
		mDifferentAccidentInsuranceFund = differentAccidentInsuranceFund;
		mAIHours = aiHours;
		mAIPayment = aiPayment;
	}

	public BigDecimal getAIHours() {
		return mAIHours;
	}

	public BigDecimal getAIPayment() {
		return mAIPayment;
	}

	public AccidentInsuranceFund getAccidentInsuranceFund() {
		return mAccidentInsuranceFund;
	}

	/** The key (Gefahrtarifstelle) of the class of risk, or null. */
	public String getClassOfRisk() {
		// A part built without a class of risk yields null here rather than an exception.
		return mClassOfRisk == null ? null : mClassOfRisk.getClassOfRisk();
	}

	public AccidentInsuranceFund getDifferentAccidentInsuranceFund() {
		return mDifferentAccidentInsuranceFund;
	}
}
