package com.dravodor.personnel.domain.assignments.pcompanyhealthfund;

import com.dravodor.personnel.domain.assignments.pcompanyhealthfund.assignmentcontact.AssignmentPCompanyHealthFundContact;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.plant.Plant;
import java.util.Date;

public class AssignmentPCompanyHealthFund {
	private String mDomainKey;
	private Object mHistory;

	public AssignmentPCompanyHealthFundTP getAssignmentPCompanyHealthFundTP(Date p0, Date p1) {
		throw new UnsupportedOperationException("AssignmentPCompanyHealthFund.getAssignmentPCompanyHealthFundTP is not implemented");
	}

	public static HealthFund getHealthFund() {
		throw new UnsupportedOperationException("AssignmentPCompanyHealthFund.getHealthFund is not implemented");
	}

	public String getDomainKey() {
		return (String) mDomainKey;
	}

	public static void checkAttributes() {
		throw new UnsupportedOperationException("AssignmentPCompanyHealthFund.checkAttributes is not implemented");
	}

	public AssignmentPCompanyHealthFundContact[] getAssignmentPCompanyHealthFundContact() {
		throw new UnsupportedOperationException("AssignmentPCompanyHealthFund.getAssignmentPCompanyHealthFundContact is not implemented");
	}

	public static Plant getPlant() {
		throw new UnsupportedOperationException("AssignmentPCompanyHealthFund.getPlant is not implemented");
	}

	public static PCompany getPCompany() {
		throw new UnsupportedOperationException("AssignmentPCompanyHealthFund.getPCompany is not implemented");
	}

	public static boolean isNew() {
		throw new UnsupportedOperationException("AssignmentPCompanyHealthFund.isNew is not implemented");
	}

	public static AssignmentPCompanyHealthFund[] getAssignmentPCompanyHealthFund(PCompany p0, HealthFund p1) {
		throw new UnsupportedOperationException("AssignmentPCompanyHealthFund.getAssignmentPCompanyHealthFund is not implemented");
	}

	public Object getHistory() {
		return (Object) mHistory;
	}

	public static boolean existsHFminersGuild(PCompany p0, Plant p1, Date p2, Date p3) {
		throw new UnsupportedOperationException("AssignmentPCompanyHealthFund.existsHFminersGuild is not implemented");
	}

	public static AssignmentPCompanyHealthFund[] getAssignmentPCompanyHealthFunds(AssignmentPCompanyHealthFundFilterStruct[] p0, Object p1, Date p2, Date p3) {
		throw new UnsupportedOperationException("AssignmentPCompanyHealthFund.getAssignmentPCompanyHealthFunds is not implemented");
	}
}
