/*
 * A pay rate increase whose time-bounded periods are read lazily through
 * IncreaseInPayRatesPersistencyManager and kept in the inherited history. getIncreaseInPayRatesTP
 * looks up the period for an effective and a valid time point, and getItem may throw a
 * BusinessDomainException.
 */
package com.dravodor.personnel.domain.payscale.increaseinpayrates;

import com.dravodor.base.exception.BusinessDomainException;
import java.util.Date;

import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelHistory;

public class IncreaseInPayRates extends PersonnelPersistenceObject<IncreaseInPayRatesTP> {
	/**
	 * Goes through getHistory, so the first call reads the periods.
	 */
	public IncreaseInPayRatesTP getIncreaseInPayRatesTP(Date effectiveTimePoint, Date validTimePoint) throws BusinessDomainException {
		return getHistory().getItem(effectiveTimePoint, validTimePoint);
	}

	public IncreaseInPayRates() {
		super(1);
	}

	protected IncreaseInPayRates(boolean readOnly) {
		super(1, readOnly);
	}

	/** the stored periods of this object; a new object starts with an empty history */
	@Override
	public PersonnelHistory<IncreaseInPayRatesTP> getHistory() {
		requireLoaded();
		// The periods are read once and then cached in mHistory, so later calls do not see rows
		// changed in the meantime. A new object gets an empty history and no query is made.
		if (mHistory == null) {
			mHistory = new PersonnelHistory<IncreaseInPayRatesTP>(
					isNew() ? new IncreaseInPayRatesTP[0] : IncreaseInPayRatesPersistencyManager.getPeriods(this));
		}
		return mHistory;
	}
}
