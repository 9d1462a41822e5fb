package com.dravodor.personnel.framework.checkrun;

import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.employee.master.Master;
import com.dravodor.personnel.domain.pcompany.PCompany;

import java.util.Date;

/**
 * One message of a check run: the area checked, error or hint, the company, the employee with its
 * master and employment data (none for company-wide messages), the day the checked data is valid
 * from and the text.
 */
public class ResultMessageBean {
	private final ModuleOfMessageEnum mModule;
	private final TypeOfMessageEnum mType;
	private final PCompany mPCompany;
	/**
	 * This is null for company-wide messages.
	 */
	private final Employee mEmployee;
	private final Master mMaster;
	private final Employment mEmployment;
	private final Date mValidFrom;
	private final String mMessage;

	public ResultMessageBean(ModuleOfMessageEnum module, TypeOfMessageEnum type, PCompany pCompany, Employee employee, Master master,
			Employment employment, Date validFrom, String message) {
		mModule = module;
		mType = type;
		mPCompany = pCompany;
		mEmployee = employee;
		mMaster = master;
		mEmployment = employment;
		mValidFrom = validFrom;
		mMessage = message;
	}

	/** a message not tied to an employee's data (the employee-side arguments are null or not of those types) */
	public ResultMessageBean(ModuleOfMessageEnum module, TypeOfMessageEnum type, PCompany pCompany, Object employee, Object master,
			Object employment, Date validFrom, String message) {
		// With literal null arguments Java picks the more specific typed constructor. This one is
		// reached when the static types are Object, and arguments of another type become null
		// instead of being rejected.
		this(module, type, pCompany, employee instanceof Employee ? (Employee) employee : null,
				master instanceof Master ? (Master) master : null, employment instanceof Employment ? (Employment) employment : null,
				validFrom, message);
	}

	public ModuleOfMessageEnum getModule() {
		return mModule;
	}

	public TypeOfMessageEnum getType() {
		return mType;
	}

	public PCompany getPCompany() {
		return mPCompany;
	}

	public Employee getEmployee() {
		return mEmployee;
	}

	public Master getMaster() {
		return mMaster;
	}

	public Employment getEmployment() {
		return mEmployment;
	}

	public Date getValidFrom() {
		return mValidFrom;
	}

	public String getMessage() {
		return mMessage;
	}
}
