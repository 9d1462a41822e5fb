package com.dravodor.personnel.domain.assignments.pcompanyzvk;

import java.math.BigDecimal;

import com.dravodor.personnel.domain.global.recipient.Recipient;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.plant.Plant;
import java.util.Date;

public class AssignmentPCompanyZVKTP {
	private boolean mValidUntil;
	private String mClassName;
	private boolean mCalculateAssessmZvk;
	private boolean mCalculateAddContZvk;
	private BigDecimal mMonthlyrecapitalisationAmount;

	public static AssignmentPCompanyZVKTP getAssignmentZVKTP(Recipient p0, PCompany p1, Plant p2, Date p3, Date p4) {
		throw new UnsupportedOperationException("AssignmentPCompanyZVKTP.getAssignmentZVKTP is not implemented");
	}

	public boolean getValidUntil() {
		return (boolean) mValidUntil;
	}

	public String getClassName() {
		return (String) mClassName;
	}

	public boolean getCalculateAssessmZvk() {
		return (boolean) mCalculateAssessmZvk;
	}

	public boolean getCalculateAddContZvk() {
		return (boolean) mCalculateAddContZvk;
	}

	public BigDecimal getMonthlyrecapitalisationAmount() {
		return (BigDecimal) mMonthlyrecapitalisationAmount;
	}
}
