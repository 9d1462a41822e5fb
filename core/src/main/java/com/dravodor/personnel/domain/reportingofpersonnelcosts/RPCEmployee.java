/*
 * Gathers every section version of one employee and splits the employee's history into periods.
 * Callers add versions and their valid-from dates, then call sortValidFroms; only after that do
 * getSortedValidFroms and getSortedValidUntils reflect the boundaries, since both read the
 * snapshot array. For each period a caller can ask each section getter for the version covering a
 * date, and the getter yields null when that section has none. Equality rests on the employee id
 * alone.
 */
package com.dravodor.personnel.domain.reportingofpersonnelcosts;

import com.dravodor.base.types.date.DateHelper;
import com.dravodor.serverbase.basictypes.VDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.TreeSet;

/**
 * All time-dependent sections of one employee. Every section version adds its valid-from as a
 * period boundary of the employee; at each boundary a section contributes the version that covers
 * that day.
 */
class RPCEmployee {
	private final String mOidEmployee;
	/**
	 * Duplicate dates collapse and the set stays ascending, so two sections starting on the same
	 * day yield a single boundary.
	 */
	private final TreeSet<Date> mValidFroms = new TreeSet<>();
	/**
	 * Empty until sortValidFroms runs; dates added later stay invisible here until it runs again.
	 */
	private Date[] mSortedValidFroms = new Date[0];
	private final List<RPCMaster> mMasters = new ArrayList<>();
	private final List<RPCEmployment> mEmployments = new ArrayList<>();
	private final List<RPCEEAccidentInsuranceFund> mAccidentInsuranceFunds = new ArrayList<>();
	private final List<RPCTax> mTaxes = new ArrayList<>();
	private final List<RPCInsurance> mInsurances = new ArrayList<>();
	private final List<RPCEEWork> mWorks = new ArrayList<>();
	private final List<RPCEEAnalyseCode> mAnalyseCodes = new ArrayList<>();
	private final List<RPCEEVblu> mVblus = new ArrayList<>();

	public RPCEmployee(String oidEmployee) {
		mOidEmployee = oidEmployee;
	}

	public String getOidEmployee() {
		return mOidEmployee;
	}

	public void addValidFrom(Date validFrom) {
		mValidFroms.add(validFrom);
	}

	public void sortValidFroms() {
		mSortedValidFroms = mValidFroms.toArray(new Date[0]);
	}

	/**
	 * Returns the internal array itself, so changes made by the caller alter this employee's
	 * boundaries.
	 */
	public Date[] getSortedValidFroms() {
		return mSortedValidFroms;
	}

	/**
	 * A period ends the day before the next boundary; the last one ends with the latest valid-until
	 * of all section versions (open end when none is set).
	 */
	public Date[] getSortedValidUntils() {
		// Example: boundaries 1 Jan and 1 Mar give the day before 1 Mar for the first period and
		// latestValidUntil() for the last; no boundaries give an empty array.
		Date[] untils = new Date[mSortedValidFroms.length];
		for (int i = 0; i < untils.length; i++) {
			untils[i] = i + 1 < untils.length ? DateHelper.yesterday(mSortedValidFroms[i + 1]) : latestValidUntil();
		}
		return untils;
	}

	private Date latestValidUntil() {
		Date max = null;
		for (List<? extends RPCPeriod> section : List.of(mMasters, mEmployments, mAccidentInsuranceFunds, mTaxes, mInsurances, mWorks, mAnalyseCodes, mVblus)) {
			for (RPCPeriod p : section) {
				// An open valid-until counts as VDate.getDateMax(), so a single open version makes
				// the last period open as well.
				Date until = p.mValidUntil == null ? VDate.getDateMax() : p.mValidUntil;
				if (max == null || until.after(max)) {
					max = until;
				}
			}
		}
		return max == null ? VDate.getDateMax() : max;
	}

	/**
	 * Scans in insertion order and returns the first version that covers the date, so when
	 * versions overlap the one added first wins.
	 */
	private static <T extends RPCPeriod> T find(List<T> section, Date date) {
		for (T p : section) {
			if (p.covers(date)) {
				return p;
			}
		}
		return null;
	}

	public void addRPCmaster(RPCMaster master) {
		mMasters.add(master);
	}

	public RPCMaster getRPCMaster(Date date) {
		return find(mMasters, date);
	}

	public void addRPCEmployment(RPCEmployment employment) {
		mEmployments.add(employment);
	}

	public RPCEmployment getRPCEmployment(Date date) {
		return find(mEmployments, date);
	}

	public void addRPCEEAccidentInsuranceFund(RPCEEAccidentInsuranceFund fund) {
		mAccidentInsuranceFunds.add(fund);
	}

	public RPCEEAccidentInsuranceFund getRPCEEAccidentInsuranceFund(Date date) {
		return find(mAccidentInsuranceFunds, date);
	}

	public void addRPCTax(RPCTax tax) {
		mTaxes.add(tax);
	}

	public RPCTax getRPCTax(Date date) {
		return find(mTaxes, date);
	}

	public void addRPCInsurance(RPCInsurance insurance) {
		mInsurances.add(insurance);
	}

	public RPCInsurance getRPCInsurance(Date date) {
		return find(mInsurances, date);
	}

	public void addRPCEEWork(RPCEEWork work) {
		mWorks.add(work);
	}

	public RPCEEWork getRPCEEWork(Date date) {
		return find(mWorks, date);
	}

	public void addRPCEEAnalyseCode(RPCEEAnalyseCode analyseCode) {
		mAnalyseCodes.add(analyseCode);
	}

	public RPCEEAnalyseCode getRPCEEAnalyseCode(Date date) {
		return find(mAnalyseCodes, date);
	}

	public void addRPCEEVblu(RPCEEVblu vblu) {
		mVblus.add(vblu);
	}

	public RPCEEVblu getRPCEEVblu(Date date) {
		return find(mVblus, date);
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof RPCEmployee && Objects.equals(mOidEmployee, ((RPCEmployee) other).mOidEmployee);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(mOidEmployee);
	}
}
