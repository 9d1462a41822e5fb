package com.dravodor.personnel.domain.employee.accidentinsurancefund.partclassofrisk;

import com.dravodor.personnel.domain.global.accidentinsurancefund.AccidentInsuranceFund;
import com.dravodor.personnel.domain.global.accidentinsurancefund.classofrisk.ClassOfRisk;
import java.math.BigDecimal;

public class PartClassOfRisk {

	private BigDecimal mAIFPercent;
	private AccidentInsuranceFund mAccidentInsuranceFund;
	private ClassOfRisk mClassOfRisk;
	private String mDifferentAccidentInsuranceFund;
	private String mPercentage;

	public BigDecimal getAIFPercent() {
		return mAIFPercent;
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

	public String getPercentage() {
		return mPercentage;
	}
}
