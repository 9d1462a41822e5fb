package com.dravodor.personnel.domain.eubp;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.insurance.Insurance;
import com.dravodor.personnel.domain.eubp.account.EubpAccount;
import com.dravodor.personnel.domain.eubp.dsan.EubpDsan;
import com.dravodor.personnel.framework.Periods;

/** An employee of an euBP run with the periods he belongs to the client in; fills his DSAN record. */
public class EubpEmployee {
	private EubpAccount mEubpAccount;
	private Employee mEmployee;
	private Periods mPeriods;

	/**
	 * Leaves every field null; fillDsan then throws NullPointerException.
	 */
	public EubpEmployee() {
	}

	public EubpEmployee(EubpAccount eubpAccount, Employee employee, Periods periods) {
		mEubpAccount = eubpAccount;
		mEmployee = employee;
		mPeriods = periods;
	}

	/**
	 * The DSAN of the employee: file number (personnel number) and insurance number of the last month, one part
	 * per month of his periods whose data differs from the month before.
	 */
	public void fillDsan(EubpDsan eubpDsan) throws BusinessDomainException {
		// init runs first so values from an earlier use of the same record are cleared.
		eubpDsan.init();
		eubpDsan.setAccount(mEubpAccount);
		eubpDsan.setEmployee(mEmployee);
		eubpDsan.setAzvu(Integer.toString(mEmployee.getPersonnelnumber()));
		Insurance lastInsurance = null;
		for (com.dravodor.personnel.framework.Period month : mPeriods.getMonths()) {
			// Every month's data is taken on the month's last day, used as both start and end of
			// the lookup.
			Insurance insurance = mEmployee.getInsurance(month.until, month.until);
			eubpDsan.fillPartDsan(mEmployee.getMaster(month.until, month.until), mEmployee.getEmployment(month.until, month.until),
					insurance, month.until);
			lastInsurance = insurance;
		}
		// Uses only the last month's insurance. No months, or no insurance in that month, gives
		// "".
		eubpDsan.setVsnr(lastInsurance == null ? "" : lastInsurance.getInsuranceNo());
	}
}
