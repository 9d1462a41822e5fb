package com.dravodor.personnel.domain.deuv;

import java.util.Collection;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVAccount;
import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVAdvice;
import com.dravodor.personnel.domain.employee.Employee;

/** The health-insurance (DBKV) accounts of an employee; building them is not written yet and says so. */
public class DbkvEmployee {
	private final DEUVAdvice mDeuvAdvice;
	private final Employee mEmployee;

	public DbkvEmployee(DEUVAdvice deuvAdvice, Employee employee) {
		mDeuvAdvice = deuvAdvice;
		mEmployee = employee;
	}

	public void createAccounts() {
		throw new UnsupportedOperationException("DbkvEmployee.createAccounts (DBKV accounts) is not written yet, employee "
				+ mEmployee.getObjectid() + " of advice " + mDeuvAdvice.getCreatedOn());
	}

	public void makeResults() {
		throw new UnsupportedOperationException("DbkvEmployee.makeResults is not written yet");
	}

	public Collection<DEUVAccount> getResult() throws BusinessDomainException {
		throw new UnsupportedOperationException("DbkvEmployee.getResult is not written yet");
	}
}
