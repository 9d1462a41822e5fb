package com.dravodor.personnel.domain.calculation;

import com.dravodor.personnel.domain.employee.Employee;
import java.util.Date;

public class CalculationBasic {
	private boolean mValidFrom;
	private Date mEffectiveFrom;
	private Employee mArg0_0;
	private Date mArg0_1;
	private Date mArg0_2;
	private String mArg0_3;

	public boolean getValidFrom() {
		return (boolean) mValidFrom;
	}

	public void makeReadOnly() {
		throw new UnsupportedOperationException("CalculationBasic.makeReadOnly is not implemented");
	}

	public Date getEffectiveFrom() {
		return (Date) mEffectiveFrom;
	}

	public CalculationBasic(Employee p0, Date p1, Date p2, String p3) {
		mArg0_0 = p0;
		mArg0_1 = p1;
		mArg0_2 = p2;
		mArg0_3 = p3;
	}
}
