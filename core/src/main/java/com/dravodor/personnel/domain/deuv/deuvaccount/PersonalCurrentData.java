package com.dravodor.personnel.domain.deuv.deuvaccount;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.deuv.deuvdban.DEUVDban;
import com.dravodor.personnel.domain.deuv.deuvdbgb.DEUVDbgb;
import com.dravodor.personnel.domain.deuv.deuvdbna.DEUVDbna;
import com.dravodor.personnel.domain.employee.Employee;
import java.util.Date;

public class PersonalCurrentData {
	public PersonalCurrentData() throws BusinessDomainException {
	}

	public PersonalCurrentData(Employee employee, Date date, Date date2) throws BusinessDomainException {
	}

	public PersonalCurrentData(Employee employee, Date date) throws BusinessDomainException {
	}

	public void fill(DEUVDban dEUVDban) throws BusinessDomainException {
	}

	public void fill(DEUVDbna dEUVDbna) {
	}

	public Object getEffectiveFrom() throws BusinessDomainException {
		return null;
	}

	public String getInsuranceNo() {
		return null;
	}

	public void fill(DEUVDbgb dEUVDbgb) {
	}

	public String getSurname() throws BusinessDomainException {
		return null;
	}

	public String getFirstname() {
		return null;
	}
}
