package com.dravodor.assetaccounting.domain.indexseries;

import java.math.BigDecimal;
import java.util.Date;

/** One value of an index series, valid from its date on (series by date) or for its year (series by years). */
public class IndexValue {

	private final Date mValidFrom;
	private final BigDecimal mIndexValue;

	/**
	 * Either part may be null: no date in a series by years, no value when stored empty.
	 */
	public IndexValue(Date validFrom, BigDecimal indexValue) {
		mValidFrom = validFrom;
		mIndexValue = indexValue;
	}

	public Date getValidFrom() {
		return mValidFrom;
	}

	public BigDecimal getIndexValue() {
		return mIndexValue;
	}
}
