package com.dravodor.personnel.domain.employee.vblu;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeeReferenced;
import com.dravodor.personnel.domain.global.recipient.Recipient;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import java.math.BigDecimal;
import java.util.Date;

public class EEVBLU extends PersonnelTimedPersistenceObject implements IEmployeeReferenced {

	private static final int PRIORITY = 40;

	private Date mDateOfEntry;
	private Date mDateOfWithdrawal;

	private Employee mEmployee;

	public EEVBLU(Employee employee) {
		super(PRIORITY);
		mEmployee = employee;
	}

	public EEVBLU(String objectid) {
		super(PRIORITY, objectid);
	}

	protected EEVBLU(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/** A new period with the dates and values of this one, for the same employee. */
	@Override
	public EEVBLU createNew() {
		requireLoaded();
		EEVBLU copy = new EEVBLU(mEmployee);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mDateOfEntry = mDateOfEntry;
		copy.mDateOfWithdrawal = mDateOfWithdrawal;
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		return mEmployee == null ? null : mEmployee.getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "EEVBLU";
	}

	public Employee getEmployee() {
		requireLoaded();
		return mEmployee;
	}

	public static BigDecimal getCarriedForward() {
		throw new UnsupportedOperationException("EEVBLU.getCarriedForward");
	}

	public static int getCarriedForwardYear() {
		throw new UnsupportedOperationException("EEVBLU.getCarriedForwardYear");
	}

	public static BigDecimal getContPercEE() {
		throw new UnsupportedOperationException("EEVBLU.getContPercEE");
	}

	public static BigDecimal getContPercER() {
		throw new UnsupportedOperationException("EEVBLU.getContPercER");
	}

	public Date getDateOfEntry() {
		requireLoaded();
		return mDateOfEntry;
	}

	public Date getDateOfWithdrawal() {
		requireLoaded();
		return mDateOfWithdrawal;
	}

	public static VbluImplementationPathEnum getImplementationPath() {
		throw new UnsupportedOperationException("EEVBLU.getImplementationPath");
	}

	public static Recipient getVBLU() {
		throw new UnsupportedOperationException("EEVBLU.getVBLU");
	}

	public static boolean isConsumptionExemtionLimit() {
		throw new UnsupportedOperationException("EEVBLU.isConsumptionExemtionLimit");
	}

	public static boolean isToShiftLumpsumCTax() {
		throw new UnsupportedOperationException("EEVBLU.isToShiftLumpsumCTax");
	}

	public static boolean isToShiftLumpsumITax() {
		throw new UnsupportedOperationException("EEVBLU.isToShiftLumpsumITax");
	}

	public static boolean isToShiftLumpsumSTax() {
		throw new UnsupportedOperationException("EEVBLU.isToShiftLumpsumSTax");
	}

	public static boolean isTruncationOfContribution() {
		throw new UnsupportedOperationException("EEVBLU.isTruncationOfContribution");
	}
}
