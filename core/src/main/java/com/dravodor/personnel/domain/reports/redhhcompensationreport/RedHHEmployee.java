package com.dravodor.personnel.domain.reports.redhhcompensationreport;

import java.math.BigDecimal;

import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.reports.EmployeeForReport;
import com.dravodor.personnel.domain.reports.library.EmployeeForReportGenerator;

public class RedHHEmployee {
	private Object mMaster;
	private boolean mPauschalierteSVWeiterb;
	private BigDecimal mAuszuKug;
	private Employee mEmployee;
	private EmployeeForReport mEach;
	private EmployeeForReportGenerator mGenerator;
	private boolean mPauschalierteSV;
	public RedHHEmployee() {
	}

	public RedHHEmployee(EmployeeForReport p0, EmployeeForReportGenerator p1, boolean p2) {
		mEach = p0;
		mGenerator = p1;
		mPauschalierteSV = p2;
	}

	public Employee getEmployee() {
		return mEmployee;
	}

	public BigDecimal getAuszuKug() {
		return mAuszuKug;
	}

	public boolean getPauschalierteSV() {
		return mPauschalierteSV;
	}

	public boolean getPauschalierteSVWeiterb() {
		return mPauschalierteSVWeiterb;
	}

	public Object getMaster() {
		return mMaster;
	}

	public boolean hasQualification() {
		return false;
	}

	public EmployeeForReport getEach() {
		return mEach;
	}

	public EmployeeForReportGenerator getGenerator() {
		return mGenerator;
	}
}
