package com.dravodor.personnel.domain.global.accidentinsurancefund;

import com.dravodor.serverbase.basictypes.VDate;
import java.util.Date;

import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelHistory;

/**
 * An accident insurance fund with its key. Its periods (AccidentInsuranceFundTP) form the history.
 */
public class AccidentInsuranceFund extends PersonnelPersistenceObject<AccidentInsuranceFundTP> {
	private String mAccidentInsuranceFundKey;

	public static final String BBNR_NOT_ALLOWED_FOR_LB_OR_AS = "bbnr_not_allowed_for_lb_or_as";

	public static final String BBNR_A08 = "bbnr_a08";

	public static final String BBNR_A09 = "bbnr_a09";

	public AccidentInsuranceFundTP getActiveAccidentInsuranceFundTP() {
		// Effective at the maximum date and valid at the current time. Gives null, not an
		// exception, when no period covers these points.
		return getHistory().getItemOrNull(VDate.getDateMax(), new Date());
	}

	/**
	 * No master-data query (DSAS) is sent for a wage office number (BBNR-LB) that may not stand as
	 * wage office or employer of a UV assignment: one of the lists BBNR_NOT_ALLOWED_FOR_LB_OR_AS,
	 * BBNR_A08 and BBNR_A09, the same lists the assignment period checks.
	 */
	public boolean isNotValidForDsas(String bbnrLB) {
		// A null or blank number is never excluded. Surrounding blanks are trimmed before the
		// lists are consulted.
		if (bbnrLB == null || bbnrLB.trim().isEmpty()) {
			return false;
		}
		String bbnr = bbnrLB.trim();
		return BBNR_NOT_ALLOWED_FOR_LB_OR_AS.contains(bbnr) || BBNR_A08.contains(bbnr) || BBNR_A09.contains(bbnr);
	}

	public static AccidentInsuranceFund getAccidentInsuranceFund(String objectid) {
		return AccidentInsuranceFundPersistencyManager.getAccidentInsuranceFund(objectid);
	}

	public AccidentInsuranceFundTP getAccidentInsuranceFundTP(Date effectiveTimePoint, Date validTimePoint) {
		return getHistory().getItemOrNull(effectiveTimePoint, validTimePoint);
	}

	public String getAccidentInsuranceFundKey() {
		requireLoaded();
		return mAccidentInsuranceFundKey;
	}

	public AccidentInsuranceFund() {
		super(1);
	}

	protected AccidentInsuranceFund(boolean readOnly) {
		super(1, readOnly);
	}

	/** the stored periods of this object; a new object starts with an empty history */
	@Override
	public PersonnelHistory<AccidentInsuranceFundTP> getHistory() {
		requireLoaded();
		// Created on first access, so a new fund never returns a null history. setPeriods replaces
		// it when the fund is loaded.
		if (mHistory == null) {
			mHistory = new PersonnelHistory<AccidentInsuranceFundTP>(new AccidentInsuranceFundTP[0]);
		}
		return mHistory;
	}

	void setAccidentInsuranceFundKey(String value) {
		mAccidentInsuranceFundKey = value;
	}

	public AccidentInsuranceFund(String objectid) {
		super(1, objectid);
	}

	AccidentInsuranceFund(String objectid, int version) {
		super(1, objectid, version);
	}

	@Override
	protected void load() {
		AccidentInsuranceFundPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		AccidentInsuranceFundPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		AccidentInsuranceFundPersistencyManager.delete(this);
	}

	void setData(String accidentInsuranceFundKey) {
		mAccidentInsuranceFundKey = accidentInsuranceFundKey;
	}

	void setPeriods(AccidentInsuranceFundTP[] periods) {
		mHistory = new PersonnelHistory<AccidentInsuranceFundTP>(periods);
	}
}
