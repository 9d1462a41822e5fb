package com.dravodor.personnel.domain.global.accidentinsurancefund;

import java.util.Date;

import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelHistory;

public class AccidentInsuranceFund extends PersonnelPersistenceObject<AccidentInsuranceFundTP> {
	private Object mActiveAccidentInsuranceFundTP;

	public static final String BBNR_NOT_ALLOWED_FOR_LB_OR_AS = "bbnr_not_allowed_for_lb_or_as";

	public static final String BBNR_A08 = "bbnr_a08";

	public static final String BBNR_A09 = "bbnr_a09";

	public Object getActiveAccidentInsuranceFundTP() {
		requireLoaded();
		return (Object) mActiveAccidentInsuranceFundTP;
	}

	public boolean isNotValidForDsas(String p0) {
		throw new UnsupportedOperationException("AccidentInsuranceFund.isNotValidForDsas is not implemented");
	}

	public static AccidentInsuranceFund getAccidentInsuranceFund(String p0) {
		throw new UnsupportedOperationException("AccidentInsuranceFund.getAccidentInsuranceFund is not implemented");
	}

	public AccidentInsuranceFundTP getAccidentInsuranceFundTP(Date p0, Date p1) {
		throw new UnsupportedOperationException("AccidentInsuranceFund.getAccidentInsuranceFundTP is not implemented");
	}

	public static String getAccidentInsuranceFundKey() {
		throw new UnsupportedOperationException("AccidentInsuranceFund.getAccidentInsuranceFundKey is not implemented");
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
		if (mHistory == null) {
			mHistory = new PersonnelHistory<AccidentInsuranceFundTP>(new AccidentInsuranceFundTP[0]);
		}
		return mHistory;
	}
}
