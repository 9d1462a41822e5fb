package com.dravodor.personnel.domain.employee.credit;

import java.math.BigDecimal;
import java.util.Date;

/** One month of a value credit: the balance it starts with, entries, withdrawals and the balance it ends with. */
public class BalanceMonth {

	private BigDecimal mEntryAmount = BigDecimal.ZERO;
	private BigDecimal mEntryHours = BigDecimal.ZERO;
	private BigDecimal mNewAmount = BigDecimal.ZERO;
	private BigDecimal mNewHours = BigDecimal.ZERO;
	private BigDecimal mOldAmount = BigDecimal.ZERO;
	private BigDecimal mOldHours = BigDecimal.ZERO;
	private Date mValidFrom;
	private BigDecimal mWithdrawalAmount = BigDecimal.ZERO;
	private BigDecimal mWithdrawalHours = BigDecimal.ZERO;

	/**
	 * All totals start at zero; the opening and closing balances are meaningful only after close.
	 */
	BalanceMonth(Date validFrom) {
		mValidFrom = validFrom;
	}

	/** Counts a movement: a positive amount is an entry, a negative one a withdrawal (its hours go the same way). */
	void add(BigDecimal amount, BigDecimal hours) {
		BigDecimal a = amount == null ? BigDecimal.ZERO : amount;
		// Hours take their sign from the amount, not from the hours value. Amount -200 with 10 or
		// -10 hours gives a withdrawal of 200 and 10 hours. A zero or null amount counts as an
		// entry.
		BigDecimal h = hours == null ? BigDecimal.ZERO : hours.abs();
		if (a.signum() < 0) {
			mWithdrawalAmount = mWithdrawalAmount.add(a.negate());
			mWithdrawalHours = mWithdrawalHours.add(h);
		} else {
			mEntryAmount = mEntryAmount.add(a);
			mEntryHours = mEntryHours.add(h);
		}
	}

	/** Sets the opening balance and works out the closing one. */
	void close(BigDecimal oldAmount, BigDecimal oldHours) {
		mOldAmount = oldAmount;
		mOldHours = oldHours;
		// Opening 1000, entries 300 and withdrawals 200 give a closing balance of 1100; hours are
		// worked out the same way.
		mNewAmount = oldAmount.add(mEntryAmount).subtract(mWithdrawalAmount);
		mNewHours = oldHours.add(mEntryHours).subtract(mWithdrawalHours);
	}

	public BigDecimal getEntryAmount() {
		return mEntryAmount;
	}

	public BigDecimal getEntryHours() {
		return mEntryHours;
	}

	public BigDecimal getNewAmount() {
		return mNewAmount;
	}

	public BigDecimal getNewHours() {
		return mNewHours;
	}

	public BigDecimal getOldAmount() {
		return mOldAmount;
	}

	public BigDecimal getOldHours() {
		return mOldHours;
	}

	public Date getValidFrom() {
		return mValidFrom;
	}

	public BigDecimal getWithdrawalAmount() {
		return mWithdrawalAmount;
	}

	public BigDecimal getWithdrawalHours() {
		return mWithdrawalHours;
	}
}
