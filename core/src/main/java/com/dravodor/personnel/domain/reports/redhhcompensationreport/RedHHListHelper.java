package com.dravodor.personnel.domain.reports.redhhcompensationreport;

import com.dravodor.personnel.domain.pcompany.PCompany;
import java.util.Date;

import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.domain.reports.library.EmployeeForReportGenerator;

public class RedHHListHelper {
	public RedHHListHelper() {
	}

	public RedHHListHelper(String string, Employee employee, EmployeeForReportGenerator employeeForReportGenerator, boolean bValue) {
	}

	public Object getGeneralEmploymentOffice() {
		return null;
	}

	public Object getStammnummer() {
		return null;
	}

	public PCompany getPCompany() {
		return null;
	}

	public Date getForEffectiveDate() {
		return null;
	}

	public Date getForValidDate() {
		return null;
	}

	public Plant getPlant() {
		return null;
	}

	public Object getAbleitungsnummer() {
		return null;
	}
}
