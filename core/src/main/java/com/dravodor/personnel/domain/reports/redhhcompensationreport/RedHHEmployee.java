package com.dravodor.personnel.domain.reports.redhhcompensationreport;

import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.reports.EmployeeForReport;
import com.dravodor.personnel.domain.reports.library.EmployeeForReportGenerator;

public class RedHHEmployee {
	public RedHHEmployee() {
	}

	public RedHHEmployee(EmployeeForReport employeeForReport, EmployeeForReportGenerator employeeForReportGenerator, boolean bValue) {
	}

	public Employee getEmployee() {
		return null;
	}

	public Object getAuszuKug() {
		return null;
	}

	public boolean getPauschalierteSV() {
		return false;
	}

	public boolean getPauschalierteSVWeiterb() {
		return false;
	}

	public Object getMaster() {
		return null;
	}

	public boolean hasQualification() {
		return false;
	}
}
