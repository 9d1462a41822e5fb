package com.dravodor.personnel.domain.zahls;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.insurance.Insurance;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;

import java.util.Date;

/**
 * A pension payment that must be reported: one insurance period of an employee with a ZAHLS reference
 * (AZVU) — the regular pension or the capital payment, each with its own reference.
 */
public class ZahlsAdviceable {
	/**
	 * The flag given at construction alone picks which of the insurance's two ZAHLS references and
	 * KVNRs are reported. Regular pension and capital payment never share one.
	 */
	private final Employee mEmployee;
	private final Insurance mInsurance;
	private final boolean mCapitalPayment;

	public ZahlsAdviceable(Employee employee, Insurance insurance, boolean capitalPayment) {
		mEmployee = employee;
		mInsurance = insurance;
		mCapitalPayment = capitalPayment;
	}

	public Employee getEmployee() {
		return mEmployee;
	}

	public boolean isCapitalPayment() {
		return mCapitalPayment;
	}

	/** Aktenzeichen des Versorgungsempfängers */
	public String getAzVu() {
		return mCapitalPayment ? mInsurance.getReferenceNumberZahlsCapitalPayment() : mInsurance.getReferenceNumberZahls();
	}

	/** Krankenversichertennummer at the health fund */
	public String getKvnr() {
		return mCapitalPayment ? mInsurance.getReferenceNumberHealthFundCapitalPayment() : mInsurance.getReferenceNumberHealthFund();
	}

	public HealthFund getHealthFund() {
		return mInsurance.getHealthFund();
	}

	/** first day of the month the insurance period starts in */
	public Date getValidFrom() throws BusinessDomainException {
		return DateHelper.getFirstDayOfMonth(mInsurance.getValidFrom());
	}

	public Date getValidUntil() {
		return mInsurance.getValidUntil();
	}

	/** first day of the month after the last journalized month (the start month if nothing is journalized) */
	public Date getAfterJournalized() {
		Date journalized = mEmployee.getJournalizedUntil();
		// Nothing journalized yet: the period is reported from its start month, the same as
		// getValidFrom.
		if (journalized == null) {
			return DateHelper.getFirstDayOfMonth(mInsurance.getValidFrom());
		}
		// Example: journalized up to the 15th of March gives the 1st of April.
		return DateHelper.addMonths(DateHelper.getFirstDayOfMonth(journalized), 1);
	}
}
