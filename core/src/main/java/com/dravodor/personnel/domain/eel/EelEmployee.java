package com.dravodor.personnel.domain.eel;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.eel.eeldban.EelDban;
import com.dravodor.personnel.domain.eel.eeldbna.EelDbna;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTimeTP;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.employee.insurance.Insurance;
import java.math.BigDecimal;
import java.util.Date;

public class EelEmployee {
	public EelEmployee() {
	}

	public EelEmployee(Employee employee, EEAbsentTimeTP eEAbsentTimeTP) {
	}

	public Employee getEmployee() throws BusinessDomainException {
		return null;
	}

	public EEAbsentTimeTP getEEAbsentTimeTP() {
		return null;
	}

	public Object getPersonalData() {
		return null;
	}

	public EelDbna fillDbna(EelDbna eelDbna) {
		return null;
	}

	public EelDban fillDban(EelDban eelDban) {
		return null;
	}

	public Object getEffectiveTimePoint() {
		return null;
	}

	public Object getEffectiveTimePointForCalculation() {
		return null;
	}

	public BigDecimal getDailyWorkingTime(Date date) {
		return null;
	}

	public Insurance getInsurance(Date date) throws BusinessDomainException {
		return null;
	}

	public Employment getEmployment(Date date, Date date2) throws BusinessDomainException {
		return null;
	}

	public Employment getEmployment(Object aobject, Date date) throws BusinessDomainException {
		return null;
	}

	public Insurance getInsurance(Object aobject, Date date) throws BusinessDomainException {
		return null;
	}
}
