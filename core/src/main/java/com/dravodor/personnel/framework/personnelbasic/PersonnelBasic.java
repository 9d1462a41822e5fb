package com.dravodor.personnel.framework.personnelbasic;

import java.util.Date;

public class PersonnelBasic {
	private Date mSystemStart;
	private String mEmployeeSelfServiceAdmin;
	private boolean mLimitRetroactiveCalculation;
	private boolean mCancelRetroactiveCalculation;

	public static PersonnelBasic getPersonnelBasic() {
		throw new UnsupportedOperationException("PersonnelBasic.getPersonnelBasic is not implemented");
	}

	public Date getSystemStart() {
		return mSystemStart;
	}

	public Date getCalculationUntil(Date p0) {
		throw new UnsupportedOperationException("PersonnelBasic.getCalculationUntil is not implemented");
	}

	public String getEmployeeSelfServiceAdmin() {
		return (String) mEmployeeSelfServiceAdmin;
	}

	public boolean getLimitRetroactiveCalculation() {
		return (boolean) mLimitRetroactiveCalculation;
	}

	public boolean getCancelRetroactiveCalculation() {
		return (boolean) mCancelRetroactiveCalculation;
	}

	public static Date getSchedulerTimeOfHealthFund() {
		throw new UnsupportedOperationException("PersonnelBasic.getSchedulerTimeOfHealthFund is not implemented");
	}
}
