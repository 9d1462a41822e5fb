package com.dravodor.personnel.domain.calculation;

import com.dravodor.personnel.domain.employee.Employee;
import java.util.Date;

public class EmployeeCalculate {
	private Employee mArg0_0;
	private Date mArg0_1;
	private String mArg0_2;
	private Date mArg0_3;
	private boolean mDeselectionIsAllowed;

	public EmployeeCalculate(Employee p0, Date p1, String p2, Date p3) {
		mArg0_0 = p0;
		mArg0_1 = p1;
		mArg0_2 = p2;
		mArg0_3 = p3;
	}

	public void setDeselectionIsAllowed(boolean p0) {
		mDeselectionIsAllowed = (boolean) p0;
	}
}
