/*
 * One dated period of a credit model, carrying a short description. PM reads its rows through the
 * "creditmodeltpDao" bean and creates each object as read-only. createNew starts a new period that
 * can be edited, taking over the dates and description.
 */
package com.dravodor.personnel.domain.global.creditmodel;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.dravodor.personnel.persistency.global.creditmodel.CreditmodeltpContainer;

public class CreditModelTP extends PersonnelTimedPersistenceObject {
	/** the stored periods (CREDITMODELTP_T), read-only */
	static final DomainPersistencyManager<CreditModelTP, CreditmodeltpContainer> PM =
			new DomainPersistencyManager<>("creditmodeltpDao", () -> new CreditModelTP(true));

	private String mShortDescription;

	public String getShortDescription() {
		requireLoaded();
		return mShortDescription;
	}

	public CreditModelTP() {
		super(1);
	}

	protected CreditModelTP(boolean readOnly) {
		super(1, readOnly);
	}

	@Override
	protected CreditModelTP createNew() {
		// false makes the copy writable even when this period came in read-only through PM.
		CreditModelTP copy = new CreditModelTP(false);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mShortDescription = mShortDescription;
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		// Only the period dates are checked.
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		// Each period is its own root, answering with its own domain key.
		return getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "Credit Model TP";
	}
}
