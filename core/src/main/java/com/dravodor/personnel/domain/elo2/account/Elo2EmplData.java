package com.dravodor.personnel.domain.elo2.account;

import com.dravodor.personnel.domain.employee.Employee;
import java.util.Date;

/**
 * What an ELStAM account of an employee is built from: the employee, the advice run it belongs
 * to, the date it is built for (null: today) and whether it is built manually or without protocol.
 */
public class Elo2EmplData {
	private final Employee mEmployee;
	private final Elo2Advice mAdvice;
	private final Date mValidFrom;
	private final boolean mForManual;
	private final boolean mWithoutProtocolling;

	/**
	 * Only keeps references. Elo2Advice.createAccount always passes withoutProtocolling false, so
	 * its accounts write their protocol into the advice given here.
	 */
	public Elo2EmplData(Employee employee, Elo2Advice advice, Date validFrom, boolean forManual,
			boolean withoutProtocolling) {
		mEmployee = employee;
		mAdvice = advice;
		mValidFrom = validFrom;
		mForManual = forManual;
		mWithoutProtocolling = withoutProtocolling;
	}

	public Employee getEmployee() {
		return mEmployee;
	}

	public Elo2Advice getAdvice() {
		return mAdvice;
	}

	public Date getValidFrom() {
		return mValidFrom;
	}

	public boolean isForManual() {
		return mForManual;
	}

	public boolean isWithoutProtocolling() {
		return mWithoutProtocolling;
	}
}
