package com.dravodor.personnel.domain.global.lumpsumitax;

import com.dravodor.base.exception.BusinessDomainException;
import java.math.BigDecimal;

import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;

/**
 * Stores one period of a lump-sum taxation with its limit amount and percentage. getPeriods in the
 * persistency manager builds it read-only, and createNew makes a writable copy.
 */
public class LumpSumIncomeTaxTP extends PersonnelTimedPersistenceObject {
	private BigDecimal mAmount;
	private BigDecimal mPercentage;

	public BigDecimal getAmount() {
		// requireLoaded runs before each read of a value.
		requireLoaded();
		return mAmount;
	}

	public BigDecimal getPercentage() {
		requireLoaded();
		return mPercentage;
	}

	public LumpSumIncomeTaxTP() {
		super(1);
	}

	void setData(BigDecimal amount, BigDecimal percentage) {
		mAmount = amount;
		mPercentage = percentage;
	}

	protected LumpSumIncomeTaxTP(boolean readOnly) {
		super(1, readOnly);
	}

	@Override
	protected LumpSumIncomeTaxTP createNew() {
		// The copy takes the dates and values but not the id, version, user or timestamp.
		LumpSumIncomeTaxTP copy = new LumpSumIncomeTaxTP(false);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mAmount = mAmount;
		copy.mPercentage = mPercentage;
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		// Only the period dates are checked; amount and percentage are not.
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		return getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "Lump Sum Income Tax TP";
	}
}
