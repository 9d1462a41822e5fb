package com.dravodor.accounting.domain.openitem;

import java.math.BigDecimal;

/** The open amounts of an open item as of a key date, in base, entered and the secondary currencies. */
public class OpenAmounts {
	private final BigDecimal mOpenBaseAmount;
	private final BigDecimal mOpenAmount;
	private final BigDecimal[] mOpenSeccurrAmounts;

	public OpenAmounts(BigDecimal openBaseAmount, BigDecimal openAmount, BigDecimal[] openSeccurrAmounts) {
		mOpenBaseAmount = openBaseAmount;
		mOpenAmount = openAmount;
		// Null gives four empty slots, so getOpenSeccurrAmount returns null instead of failing;
		// the array is cloned, so later changes to the caller's array do not show here.
		mOpenSeccurrAmounts = openSeccurrAmounts == null ? new BigDecimal[4] : openSeccurrAmounts.clone();
	}

	public BigDecimal getOpenBaseAmount() {
		return mOpenBaseAmount;
	}

	public BigDecimal getOpenAmount() {
		return mOpenAmount;
	}

	/** open amount in secondary currency 1..4 */
	public BigDecimal getOpenSeccurrAmount(int index) {
		// Index is 1-based: 1 reads slot 0; 0 throws ArrayIndexOutOfBoundsException.
		return mOpenSeccurrAmounts[index - 1];
	}
}
