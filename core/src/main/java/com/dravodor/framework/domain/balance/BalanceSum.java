/*
 * Immutable pair of debit and credit totals; null inputs become zero, and add returns a new sum of
 * both sides.
 */
package com.dravodor.framework.domain.balance;

import java.math.BigDecimal;

/** Debit and credit totals of a balance; the balance is debit minus credit. */
public class BalanceSum {

	private final BigDecimal mDebit;
	private final BigDecimal mCredit;

	public BalanceSum(BigDecimal debit, BigDecimal credit) {
		mDebit = debit == null ? BigDecimal.ZERO : debit;
		mCredit = credit == null ? BigDecimal.ZERO : credit;
	}

	public BigDecimal getDebit() {
		return mDebit;
	}

	public BigDecimal getCredit() {
		return mCredit;
	}

	public BigDecimal getBalance() {
		// For example, debit 100 and credit 30 give 70; when credit is larger, the balance is
		// negative.
		return mDebit.subtract(mCredit);
	}

	public BalanceSum add(BalanceSum other) {
		return new BalanceSum(mDebit.add(other.mDebit), mCredit.add(other.mCredit));
	}
}
