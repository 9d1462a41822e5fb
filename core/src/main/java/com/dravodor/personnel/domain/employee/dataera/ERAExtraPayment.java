package com.dravodor.personnel.domain.employee.dataera;

import java.math.BigDecimal;

/** One of the nine ERA extra payments of an employee: the amount paid with the value type of the model. */
public class ERAExtraPayment {

	private final BigDecimal mAmount;

	/**
	 * The amount is kept as given. The persistency manager only wraps non-null amounts.
	 */
	public ERAExtraPayment(BigDecimal amount) {
		mAmount = amount;
	}

	public BigDecimal getAmount() {
		return mAmount;
	}
}
