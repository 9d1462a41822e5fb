package com.dravodor.personnel.domain.employee.carriedforward.system.accidentinsurancefund;

import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import java.util.Date;

/**
 * A carried-forward accident insurance (UV) period of an insured person from before the system start;
 * the person may have no employee record here, so the name is kept with the entry.
 */
public class EECarriedForwardSystemAI {

	private String mFirstname;
	private String mSurname;
	private String mInsuranceNo;
	private String mOidPCompany;
	private String mOidEmployee;
	private Date mValidFrom;
	private Date mValidUntil;

	/**
	 * Package-private: instances are built by this package's persistency manager, which passes the
	 * stored row values unchanged.
	 */
	EECarriedForwardSystemAI(String oidEmployee, String oidPCompany, String insuranceNo, String surname, String firstname,
			Date validFrom, Date validUntil) {
		mOidEmployee = oidEmployee;
		mOidPCompany = oidPCompany;
		mInsuranceNo = insuranceNo;
		mSurname = surname;
		mFirstname = firstname;
		mValidFrom = validFrom;
		mValidUntil = validUntil;
	}

	/** The latest entry (highest valid-from) of the insurance number, or null if there is none. */
	public static EECarriedForwardSystemAI getEECarriedForwardSystemAIByInsuranceNo(String insuranceNo) {
		// If several entries share the same valid-from date, the DAO's order among them decides
		// which one is returned.
		EECarriedForwardSystemAI[] found = EECarriedForwardSystemAIPersistencyManager.query(
				new Order[] { Order.desc("validfrom") }, Restrictions.eq("insuranceno", insuranceNo));
		// An unknown insurance number yields null rather than an exception.
		return found.length == 0 ? null : found[0];
	}

	public String getFirstname() {
		return mFirstname;
	}

	public String getSurname() {
		return mSurname;
	}

	public String getInsuranceNo() {
		return mInsuranceNo;
	}

	public String getOidPCompany() {
		return mOidPCompany;
	}

	public String getOidEmployee() {
		return mOidEmployee;
	}

	public Date getValidFrom() {
		return mValidFrom;
	}

	public Date getValidUntil() {
		return mValidUntil;
	}
}
