package com.dravodor.personnel.domain.assignments.pcompanyaccidentinsurancefund;

import com.dravodor.personnel.domain.assignments.pcompanyaccidentinsurancefund.assignmentcontact.AssignmentPCompanyAccidentInsuranceFundContact;
import com.dravodor.personnel.domain.global.accidentinsurancefund.AccidentInsuranceFund;
import com.dravodor.personnel.domain.plant.Plant;
import java.util.Date;

public class AssignmentPCompanyAccidentInsuranceFund {
	private Plant mPlant;
	private String mDomainKey;
	private Object mHistory;
	private String mObjectid;

	public static AccidentInsuranceFund getAccidentInsuranceFund() {
		throw new UnsupportedOperationException("AssignmentPCompanyAccidentInsuranceFund.getAccidentInsuranceFund is not implemented");
	}

	public Plant getPlant() {
		return (Plant) mPlant;
	}

	public AssignmentPCompanyAccidentInsuranceFundTP getAssignmentPCompanyAccidentInsuranceFundTP(Date p0, Date p1) {
		throw new UnsupportedOperationException("AssignmentPCompanyAccidentInsuranceFund.getAssignmentPCompanyAccidentInsuranceFundTP is not implemented");
	}

	public String getDomainKey() {
		return (String) mDomainKey;
	}

	public static void checkAttributes() {
		throw new UnsupportedOperationException("AssignmentPCompanyAccidentInsuranceFund.checkAttributes is not implemented");
	}

	public static AssignmentPCompanyAccidentInsuranceFundContact getAssignmentPCompanyAccidentInsuranceFundContact() {
		throw new UnsupportedOperationException("AssignmentPCompanyAccidentInsuranceFund.getAssignmentPCompanyAccidentInsuranceFundContact is not implemented");
	}

	public static Object getPCompany() {
		throw new UnsupportedOperationException("AssignmentPCompanyAccidentInsuranceFund.getPCompany is not implemented");
	}

	public static boolean isNew() {
		throw new UnsupportedOperationException("AssignmentPCompanyAccidentInsuranceFund.isNew is not implemented");
	}

	public Object getHistory() {
		return (Object) mHistory;
	}

	public String getObjectid() {
		return (String) mObjectid;
	}

	public static void clearHistory() {
		throw new UnsupportedOperationException("AssignmentPCompanyAccidentInsuranceFund.clearHistory is not implemented");
	}

	public static void addHistory(AssignmentPCompanyAccidentInsuranceFundTP p0, boolean p1) {
		throw new UnsupportedOperationException("AssignmentPCompanyAccidentInsuranceFund.addHistory is not implemented");
	}
}
