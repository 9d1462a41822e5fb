package com.dravodor.accounting.domain.personalaccountreport;

import com.dravodor.accounting.domain.accountreport.ReportPeriod;

import java.math.BigDecimal;
import java.util.Date;

/**
 * The open amount of one open item spread over the (at most seven) aging columns: the whole amount lies in the
 * column whose period holds the item's aging date, all other columns are zero. Base currency (BC) and the
 * item's own currency (OC).
 */
public class PersonalAccountOpenItemAgingAmounts {

	/**
	 * Only seven columns exist; a period index past 6 is dropped.
	 */
	private final BigDecimal[] mBC = new BigDecimal[7];
	private final BigDecimal[] mOC = new BigDecimal[7];

	public PersonalAccountOpenItemAgingAmounts(ReportPeriod[] periods, Date agingDate, BigDecimal openBaseAmount,
			BigDecimal openForeignAmount) {
		// Zero-filled, so no getter ever returns null.
		java.util.Arrays.fill(mBC, BigDecimal.ZERO);
		java.util.Arrays.fill(mOC, BigDecimal.ZERO);
		int column = ReportPeriod.indexOf(periods, agingDate);
		// An index outside 0..6 leaves every column zero.
		if (column >= 0 && column < 7) {
			// A null amount keeps the column at zero.
			mBC[column] = openBaseAmount == null ? BigDecimal.ZERO : openBaseAmount;
			mOC[column] = openForeignAmount == null ? BigDecimal.ZERO : openForeignAmount;
		}
	}

	public BigDecimal getAmount1BC() { return mBC[0]; }
	public BigDecimal getAmount2BC() { return mBC[1]; }
	public BigDecimal getAmount3BC() { return mBC[2]; }
	public BigDecimal getAmount4BC() { return mBC[3]; }
	public BigDecimal getAmount5BC() { return mBC[4]; }
	public BigDecimal getAmount6BC() { return mBC[5]; }
	public BigDecimal getAmount7BC() { return mBC[6]; }
	public BigDecimal getAmount1OC() { return mOC[0]; }
	public BigDecimal getAmount2OC() { return mOC[1]; }
	public BigDecimal getAmount3OC() { return mOC[2]; }
	public BigDecimal getAmount4OC() { return mOC[3]; }
	public BigDecimal getAmount5OC() { return mOC[4]; }
	public BigDecimal getAmount6OC() { return mOC[5]; }
	public BigDecimal getAmount7OC() { return mOC[6]; }
}
