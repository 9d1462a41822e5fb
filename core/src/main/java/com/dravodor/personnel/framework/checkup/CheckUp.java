package com.dravodor.personnel.framework.checkup;

import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.insurance.Insurance;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import java.util.Date;

public class CheckUp {
	public static void checkLongDescription(String p0, String p1) {
		throw new UnsupportedOperationException("CheckUp.checkLongDescription is not implemented");
	}

	public static void stdCompanyNumberCheckup(String p0) {
		throw new UnsupportedOperationException("CheckUp.stdCompanyNumberCheckup is not implemented");
	}

	public static void socialInsuranceNumberCheckup(Insurance p0) {
		throw new UnsupportedOperationException("CheckUp.socialInsuranceNumberCheckup is not implemented");
	}

	public static void ProcessNoCheckup(Insurance p0) {
		throw new UnsupportedOperationException("CheckUp.ProcessNoCheckup is not implemented");
	}

	public static boolean checkRecipientAssignment(Employee p0, Object p1, Date p2, Date p3) {
		throw new UnsupportedOperationException("CheckUp.checkRecipientAssignment is not implemented");
	}

	public static boolean checkHealthFundAssignmentToPlant(Employee p0, HealthFund p1, Date p2, Date p3) {
		throw new UnsupportedOperationException("CheckUp.checkHealthFundAssignmentToPlant is not implemented");
	}

	public static boolean checkHealthFundAssignment(Employee p0, HealthFund p1, Date p2, Date p3) {
		throw new UnsupportedOperationException("CheckUp.checkHealthFundAssignment is not implemented");
	}

	public static void checkPersonGroup(int p0, Date p1) {
		throw new UnsupportedOperationException("CheckUp.checkPersonGroup is not implemented");
	}

	public static Object checkDuesGroup(Date p0, Date p1, int p2, int p3, int p4, int p5) {
		throw new UnsupportedOperationException("CheckUp.checkDuesGroup is not implemented");
	}
}
