/*
 * Pairs an employee with one absence period and derives each list column on demand from those two
 * objects, with nothing cached. With the no-argument constructor both stay null, and every getter
 * besides the two object accessors then throws NullPointerException.
 */
package com.dravodor.personnel.domain.eel;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTimeTP;
import com.dravodor.personnel.domain.employee.master.Master;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import java.util.Date;

/** One row of the EEL absence list: an employee with an absence of at least 30 days. */
public class EelAbsentTime {
	private Employee mEmployee;
	private EEAbsentTimeTP mEEAbsentTimeTP;

	public EelAbsentTime() {
	}

	public EelAbsentTime(Employee employee, EEAbsentTimeTP eEAbsentTimeTP) {
		mEmployee = employee;
		mEEAbsentTimeTP = eEAbsentTimeTP;
	}

	public Employee getEmployee() {
		return mEmployee;
	}

	public EEAbsentTimeTP getEEAbsentTimeTP() {
		return mEEAbsentTimeTP;
	}

	public int getPersonnelNumber() {
		return mEmployee.getPersonnelnumber();
	}

	/** "surname, first name" of the active master data */
	public String getName() {
		try {
			Master master = mEmployee.getActiveMaster();
			// A null first name drops the comma too: surname S alone yields "S", not "S, null".
			return master.getSurname() + (master.getFirstname() == null ? "" : ", " + master.getFirstname());
		} catch (BusinessDomainException e) {
			// The checked domain exception becomes an application exception, so this getter, and
			// sorting by name, need not declare it.
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	public Date getValidFrom() {
		return mEEAbsentTimeTP.getValidFrom();
	}

	public Date getValidUntil() {
		return mEEAbsentTimeTP.getValidUntil();
	}

	public String getAbsentTimeKey() {
		return mEEAbsentTimeTP.getEEAbsentTime().getAbsentTime().getDEUVAbsentTimeKey();
	}
}
