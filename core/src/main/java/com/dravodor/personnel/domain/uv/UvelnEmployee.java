package com.dravodor.personnel.domain.uv;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.deuv.COR;
import com.dravodor.personnel.domain.employee.Employee;
import java.util.Date;
import java.util.List;

public class UvelnEmployee {
	public UvelnEmployee() {
	}

	public UvelnEmployee(Employee employee, UvelnCreate uvelnCreate) {
	}

	public boolean isUvDuty() {
		return false;
	}

	public Employee getEmployee() throws BusinessDomainException {
		return null;
	}

	public boolean isInEmploymentNoAifData() {
		return false;
	}

	public Object getPersonnelnumber() {
		return null;
	}

	public Object getInsuranceNo() {
		return null;
	}

	public String getName() throws NoSuchMethodException {
		return null;
	}

	public Object getOccupationLongDescription(Date date) {
		return null;
	}

	public Object getJournalizedUntil() throws BusinessDomainException {
		return null;
	}

	public boolean isValid(Object aobject, Object aobject2) {
		return false;
	}

	public List<COR> createCors(Object aobject, Object aobject2) {
		return null;
	}

	public boolean isKVdR(Object aobject, Object aobject2) {
		return false;
	}
}
