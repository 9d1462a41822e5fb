package com.dravodor.personnel.domain.rvbea.dxeb.field;

import java.math.BigDecimal;

/**
 * One value of a month of an earnings certificate: its field key (e.g. the kind of pay) and the
 * amount.
 */
public class DxebField {
	private final String mKey;
	private final BigDecimal mValue;

	public DxebField(String key, BigDecimal value) {
		mKey = key;
		mValue = value;
	}

	public String getKey() {
		return mKey;
	}

	public BigDecimal getValue() {
		return mValue;
	}

	/** The amount as written into the transfer record: in cents, without separators ("123456"). */
	public String getPerfidiaValue() {
		// Rounds half up to two decimals first, so movePointRight leaves no fraction. 12.345
		// becomes 12.35 and then "1235", and 12.5 gives "1250".
		return mValue.setScale(2, java.math.RoundingMode.HALF_UP).movePointRight(2).toPlainString();
	}
}
