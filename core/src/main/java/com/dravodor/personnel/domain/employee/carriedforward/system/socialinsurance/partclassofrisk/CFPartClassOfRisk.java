package com.dravodor.personnel.domain.employee.carriedforward.system.socialinsurance.partclassofrisk;

import com.dravodor.personnel.domain.global.accidentinsurancefund.AccidentInsuranceFund;
import com.dravodor.personnel.domain.global.accidentinsurancefund.classofrisk.ClassOfRisk;
import java.math.BigDecimal;

public class CFPartClassOfRisk {

	private BigDecimal mAIHours;
	private String mAIPayment;
	private AccidentInsuranceFund mAccidentInsuranceFund;
	private ClassOfRisk mClassOfRisk;
	private String mDifferentAccidentInsuranceFund;

	public BigDecimal getAIHours() {
		return mAIHours;
	}

	public String getAIPayment() {
		return mAIPayment;
	}

	public AccidentInsuranceFund getAccidentInsuranceFund() {
		return mAccidentInsuranceFund;
	}

	public ClassOfRisk getClassOfRisk() {
		return mClassOfRisk;
	}

	public String getDifferentAccidentInsuranceFund() {
		return mDifferentAccidentInsuranceFund;
	}
}
