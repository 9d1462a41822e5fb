/*
 * Applies an incoming employment struct to an employee's employment history and leaves the
 * resulting employee and employment in fields, which callers read through getEmployee and
 * getEmployment after a handle call. Each public handle method picks one of two paths from the
 * personnel numbers. The plain path loads the existing employee by objectid and turns the
 * insolvency check on. The number-change path creates the employee from the root objectid and
 * version with the new number, writes the old number onto the struct, turns special checks off and
 * audits the change of number. In both paths the employment is filled by the mapper, compared
 * against the stored employment and put into the employee's history.
 */
package com.dravodor.personnel.domain.employee.employment;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.domain.employee.employment.mapper.IEmploymentMapper;
import com.dravodor.personnel.framework.audit.IRequestAndAuditBc;
import com.dravodor.serverbase.mapper.DateMapper;

import java.util.Date;

public class EmploymentManager
{
	/**
	 * Holds the employee from the last handle call. handleSetEmployment and handleAddEmployment
	 * reset it to null first, and getEmployee returns it.
	 */
	Employee mEmployee = null;
	Employment mEmployment = null;
	/**
	 * Fixed at construction; when false, every handle method skips its IRequestAndAuditBc call.
	 * The no-argument constructor passes true.
	 */
	private final boolean mAudit;
	
	public EmploymentManager()
	{
		this(true);
	}
	
	public EmploymentManager(boolean audit)
	{
		mAudit = audit;
	}
	
	// ----------------------------------------------------------------------------------------------------
	// External API
	/**
	 * API method to set the employment.
	 */
	public void handleSetEmployment(int personnelnumberNew,
			EEEmploymentStruct struct) throws BusinessDomainException
	{
		mEmployee = null;
		mEmployment = null;
		// is this not a move of a personMaster with existing employee
		if (personnelnumberNew != 0 || personnelnumberNew == struct.root.personnelnumber)
		{
			// Routing example: personnelnumberNew 123 takes this path. 0 with a root number of
			// 4711 takes the else branch. 0 with a root number of 0 also lands here, because 0
			// equals 0. handleAddEmployment splits the same three cases the same way.
			handleSetEmploymentWithNewPersonnelNumber(personnelnumberNew,struct);
		}
		else 
		{
			mEmployee = getIEmployeePM().getEmployee(struct.root.oidTs.objectid);
			EmploymentHistoryStruct history = struct.history;
			mEmployment = getEmploymentPM().createEmployment(history.oidTs.objectid,history.oidTs.version,mEmployee);

			IEmploymentMapper mapper = getEmploymentMapper();
			mapper.fillEmployment(mEmployment, history);
			mEmployment.registerForFirstExecute();
			// Loaded after fillEmployment from the same objectid, so compareToOld and the audit
			// compare the mapped employment with the stored one.
			Employment employmentOld = getEmploymentPM().getEmployment(history.oidTs.objectid);
			mEmployment.compareToOld(employmentOld);
			mEmployment.setCheckInsolvency(true);
		
			Date effectiveFrom = DateMapper.toDate(history.timePeriod.effectiveFrom);
			// removeNew is passed as false, and the struct's effectiveFrom goes along as the third
			// argument.
			mEmployee.setEmploymentHistory(mEmployment,false,effectiveFrom);
			if (mAudit)
			{
				IRequestAndAuditBc.getInstance().audit(mEmployment, employmentOld);
			}
		}
	}

	public void handleSetEmploymentWithNewPersonnelNumber(int personnelnumberNew, EEEmploymentStruct struct) throws BusinessDomainException
	{
		// employee from old personnelnumber
		mEmployee = getIEmployeePM().createEmployee(struct.root.oidTs.objectid, struct.root.oidTs.version);
		mEmployee.setPersonnelnumber(personnelnumberNew);
		EmploymentHistoryStruct history = struct.history;
		// Writes the previous personnel number as text onto the caller's struct before
		// fillEmployment reads it, so the struct object is changed for the caller too.
		history.personnelnumberOld = Integer.toString(struct.root.personnelnumber);
		// employment from old oideeemployment
		mEmployment = getEmploymentPM().createEmployment(history.oidTs.objectid,history.oidTs.version,mEmployee);

		IEmploymentMapper mapper = getEmploymentMapper();
		mapper.fillEmployment(mEmployment, history);
		mEmployment.registerForFirstExecute();
		Employment employmentOld = getEmploymentPM().getEmployment(history.oidTs.objectid);
		mEmployment.compareToOld(employmentOld);
		// Unlike the plain path, this path turns special checks off instead of turning the
		// insolvency check on.
		mEmployment.setSpecialChecks(false);
		
		Date effectiveFrom = DateMapper.toDate(history.timePeriod.effectiveFrom);
		mEmployee.setEmploymentHistory(mEmployment,false,effectiveFrom);
		if (mAudit)
		{
			// Audits the pair of new and old numbers rather than a comparison with employmentOld.
			IRequestAndAuditBc.getInstance().auditChangePersonnelNumber(personnelnumberNew, struct.root.personnelnumber, mEmployment);
		}
	}
	
	/**
	 * API method to add new employment.
	 */
	public void handleAddEmployment(int personnelnumberNew,
			EEEmploymentStruct struct, boolean removeNew) throws BusinessDomainException
	{
		mEmployee = null;
		mEmployment = null;
		// is this not a move of a personMaster with existing employee
		if (personnelnumberNew == 0 && personnelnumberNew != struct.root.personnelnumber)
		{
			mEmployee = getIEmployeePM().getEmployee(struct.root.oidTs.objectid);
			// No objectid or version is passed here, unlike the set path, and
			// registerForFirstExecute is not called on this path.
			mEmployment = getEmploymentPM().createEmployment(mEmployee);
			IEmploymentMapper mapper = getEmploymentMapper();
			EmploymentHistoryStruct history = struct.history;
			mapper.fillEmployment(mEmployment, history);
			Employment employmentOld = getEmploymentPM().getEmployment(struct.history.oidTs.objectid);
			mEmployment.compareToOld(employmentOld);
			mEmployment.setCheckInsolvency(true);
			// The caller's removeNew flag is forwarded unchanged.
			mEmployee.addEmploymentHistory(mEmployment,removeNew);
			if (mAudit)
			{
				IRequestAndAuditBc.getInstance().audit(mEmployment, employmentOld);
			}
		}
		else
		{
			handleAddEmploymentWithNewPersonnelNumber(personnelnumberNew,struct);
		}
	}
	
	/**
	 * Works on the employee's currently active employment instead of creating a new one.
	 * employmentOld is loaded separately, so compareToOld compares against the stored state.
	 */
	public void handleAddEmploymentWithNewPersonnelNumber(int personnelnumberNew, EEEmploymentStruct struct) throws BusinessDomainException
	{
		// employee from old oideeemployee
		mEmployee = getIEmployeePM().createEmployee(struct.root.oidTs.objectid, struct.root.oidTs.version);
		mEmployee.setPersonnelnumber(personnelnumberNew);

		EmploymentHistoryStruct history = struct.history;
		history.personnelnumberOld = Integer.toString(struct.root.personnelnumber);
		mEmployment = mEmployee.getActiveEmployment();
		Employment employmentOld = getEmploymentPM().getEmployment(history.oidTs.objectid);
		// Replaces the incoming struct's validFrom with the active employment's validFrom, so the
		// value fillEmployment reads matches the active employment.
		history.timePeriod.tps.validFrom = DateMapper.toString(mEmployment.getValidFrom());
		IEmploymentMapper mapper = getEmploymentMapper();
		mapper.fillEmployment(mEmployment, history );
		mEmployment.registerForFirstExecute();
		mEmployment.compareToOld(employmentOld);
		mEmployment.setSpecialChecks(false);
		
		Date effectiveFrom = DateMapper.toDate(history.timePeriod.effectiveFrom);
		mEmployee.setEmploymentHistory(mEmployment,false,effectiveFrom);
		if (mAudit)
		{
			IRequestAndAuditBc.getInstance().auditChangePersonnelNumber(personnelnumberNew, struct.root.personnelnumber, mEmployment);
		}
	}
	

	
	// ----------------------------------------------------------------------------------------------------
	public Employee getEmployee()
	{
		return mEmployee;
	}
	/**
	 * Returns the mEmployment.
	 * 
	 * @return Employment
	 */
	public Employment getEmployment()
	{
		return mEmployment;
	}

	// ----------------------------------------------------------------------------------------------------
	// Manager access
	
	private IEmployeePersistencyManager getIEmployeePM()
	{
		// Each call looks the bean up by name again; this class keeps no reference to it.
		return UtilitiesManager.getBean("employeePersistencyManager",
				IEmployeePersistencyManager.class);
	}
	
	private IEmploymentPersistencyManager getEmploymentPM() 
	{
		// Uses the generic accessor, while the other two lookups use the static getBean.
		return com.dravodor.base.UtilitiesManager.getGenericAccessor().getBean("employmentPersistencyManager", IEmploymentPersistencyManager.class);
	}
	
	private IEmploymentMapper getEmploymentMapper() 
	{
		return UtilitiesManager.getBean("employmentIdlMapper", IEmploymentMapper.class);
	}
}
