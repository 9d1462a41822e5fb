/*
 * A single time-bounded period of a pay rate increase that carries a percentage. The manager fills
 * it through package-private setters when reading. createNew copies the dates and the percentage
 * into a writable object without id or version. checkAttributes checks only the inherited date
 * bounds.
 */
package com.dravodor.personnel.domain.payscale.increaseinpayrates;

import com.dravodor.base.exception.BusinessDomainException;
import java.math.BigDecimal;

import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;

public class IncreaseInPayRatesTP extends PersonnelTimedPersistenceObject {
	private BigDecimal mPercentOfIncrease;
	public BigDecimal getPercentOfIncrease() {
		requireLoaded();
		return mPercentOfIncrease;
	}

	public IncreaseInPayRatesTP() {
		super(1);
	}

	protected IncreaseInPayRatesTP(boolean readOnly) {
		super(1, readOnly);
	}

	@Override
	protected IncreaseInPayRatesTP createNew() {
		IncreaseInPayRatesTP copy = new IncreaseInPayRatesTP(false);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mPercentOfIncrease = mPercentOfIncrease;
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		return getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "Increase In Pay Rates TP";
	}

	/**
	 * Package-private, so the percentage can be set only inside this package, for example by the
	 * manager.
	 */
	void setPercentOfIncrease(BigDecimal value) {
		mPercentOfIncrease = value;
	}

}
