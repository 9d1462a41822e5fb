package com.dravodor.personnel.domain.deuv;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVAdvice;
import com.dravodor.personnel.domain.employee.Employee;

public class DbkvEmployee {
	public DbkvEmployee() {
	}

	public DbkvEmployee(DEUVAdvice dEUVAdvice, Employee employee) {
	}

	public void createAccounts() {
	}

	public void makeResults() {
	}

	public Object getResult() throws BusinessDomainException {
		return null;
	}
}
