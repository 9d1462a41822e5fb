/*
 * Immutable pair of debit and credit totals. Jackson builds it through the annotated constructor
 * from the properties totalDebit and totalCredit. Values are stored as given, null included.
 */
package com.dravodor.accounting.domain.eaudit.export.common.context;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;

/** Debit and credit totals of an account over a span of time. */
public class AccountBalance {

	private final BigDecimal mTotalDebit;
	private final BigDecimal mTotalCredit;

	@JsonCreator
	public AccountBalance(@JsonProperty("totalDebit") BigDecimal totalDebit, @JsonProperty("totalCredit") BigDecimal totalCredit) {
		mTotalDebit = totalDebit;
		mTotalCredit = totalCredit;
	}

	public BigDecimal getTotalDebit() {
		return mTotalDebit;
	}

	public BigDecimal getTotalCredit() {
		return mTotalCredit;
	}
}
