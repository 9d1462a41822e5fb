/*
 * Its build() yields CancelData rather than a plain CancellationContext, so callers of the older
 * type get it straight from the builder.
 */
package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.nominaltransactionbase.cancellation.CancellationContextBuilder;
import java.util.Date;

/** Builds {@link CancelData}; the same options as {@link CancellationContextBuilder}. */
public class CancelDataBuilder extends CancellationContextBuilder {

	public CancelDataBuilder(FinancialYear financialYear, Date transactionDate) {
		super(financialYear, transactionDate);
	}

	/**
	 * Overridden only to return CancelDataBuilder, so chained calls keep this type and reach the
	 * CancelData build().
	 */
	@Override
	public CancelDataBuilder withMustUseOriginalSequenceNumber(boolean value) {
		super.withMustUseOriginalSequenceNumber(value);
		return this;
	}

	@Override
	public CancelData build() {
		return new CancelData(this);
	}
}
