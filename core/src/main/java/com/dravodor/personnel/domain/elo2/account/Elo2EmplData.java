package com.dravodor.personnel.domain.elo2.account;

import com.dravodor.personnel.domain.employee.Employee;

public class Elo2EmplData {
	public Employee getEmployee() {
		return null;
	}

	public Elo2Advice getAdvice() {
		return null;
	}

	public boolean isWithoutProtocolling() {
		return false;
	}

	public boolean isForManual() {
		return false;
	}

	public boolean getValidFrom() {
		return false;
	}
}
