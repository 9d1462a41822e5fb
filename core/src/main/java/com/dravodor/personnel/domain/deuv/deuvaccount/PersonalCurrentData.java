package com.dravodor.personnel.domain.deuv.deuvaccount;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.deuv.deuvdban.DEUVDban;
import com.dravodor.personnel.domain.deuv.deuvdbgb.DEUVDbgb;
import com.dravodor.personnel.domain.deuv.deuvdbna.DEUVDbna;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.insurance.Insurance;
import com.dravodor.personnel.domain.employee.master.Master;
import java.util.Date;

/**
 * The personal data of an employee (master data and insurance data) valid at a date, as the
 * DEUV/EEL/UV records report them.
 */
public class PersonalCurrentData {
	private Master mMaster;
	private Insurance mInsurance;

	/**
	 * Master and insurance stay null, so every getter returns null and the sex key is X.
	 */
	public PersonalCurrentData() throws BusinessDomainException {
	}

	public PersonalCurrentData(Employee employee, Date effective, Date valid) throws BusinessDomainException {
		// The effectiveness date picks the version of the data and the valid date picks the day in
		// it; the one-date constructor passes the same date for both.
		mMaster = employee.getMaster(effective, valid);
		mInsurance = employee.getInsurance(effective, valid);
	}

	/** the data valid at the date, in the current effectiveness */
	public PersonalCurrentData(Employee employee, Date date) throws BusinessDomainException {
		this(employee, date, date);
	}

	public Master getMaster() {
		return mMaster;
	}

	public Insurance getInsurance() {
		return mInsurance;
	}

	/**
	 * The record fills itself from this data; the caller gets back what the record's fill returns.
	 */
	public DEUVDban fill(DEUVDban dban) {
		return dban.fill(this);
	}

	public DEUVDbna fill(DEUVDbna dbna) {
		return dbna.fill(this);
	}

	public DEUVDbgb fill(DEUVDbgb dbgb) {
		return dbgb.fill(this);
	}

	/** the effective date of the master data used */
	public Date getEffectiveFrom() throws BusinessDomainException {
		return mMaster == null ? null : mMaster.getEffectiveFrom();
	}

	public String getInsuranceNo() {
		return mInsurance == null ? null : mInsurance.getInsuranceNo();
	}

	public String getSurname() throws BusinessDomainException {
		return mMaster == null ? null : mMaster.getSurname();
	}

	public String getFirstname() {
		return mMaster == null ? null : mMaster.getFirstname();
	}

	public Date getDateOfBirth() {
		return mMaster == null ? null : mMaster.getDateOfBirth();
	}

	/** The DEUV sex key: M, W, D, or X when not known. */
	public String getSexString() {
		// A missing master or sex gives X, the same as an unknown sex number.
		if (mMaster == null || mMaster.getSex() == null) {
			return "X";
		}
		// The stored sex numbers map as 1 M, 2 W, 3 D; any other number gives X.
		switch (mMaster.getSex().value()) {
			case 1:
				return "M";
			case 2:
				return "W";
			case 3:
				return "D";
			default:
				return "X";
		}
	}
}
