package com.dravodor.personnel.domain.deuv;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVAccount;
import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVAdvice;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.carriedforward.system.accidentinsurancefund.EECarriedForwardSystemAI;

public class DbuvEmployee {
	public DbuvEmployee() {
	}

	public DbuvEmployee(DEUVAdvice dEUVAdvice, Employee employee) {
	}

	public void createAccounts() {
	}

	public void makeResults() {
	}

	public Object getResult() throws BusinessDomainException {
		return null;
	}

	public static DEUVAccount createReason92(EECarriedForwardSystemAI eECarriedForwardSystemAI, DEUVAdvice dEUVAdvice) {
		return null;
	}

	public static boolean checkCfForErrors(DEUVAccount dEUVAccount, EECarriedForwardSystemAI eECarriedForwardSystemAI) {
		return false;
	}

	public static int compareAccountsWithInsNo(DEUVAccount dEUVAccount, DEUVAccount dEUVAccount2) {
		return 0;
	}

	public static DEUVAccount makeCancellation(DEUVAccount dEUVAccount, DEUVAdvice dEUVAdvice) {
		return null;
	}
}
