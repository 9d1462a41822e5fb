package com.dravodor.personnel.domain.reports.export;


/**
 * A value type booked on an allocation: key, description, whether it gets a subtotal and whether it
 * is transferred to accounting.
 */
public class ValueTypeBean {
	private final String mOidValueType;
	private final String mValueTypeKey;
	private final String mValueTypeDescription;
	private final boolean mSubtotal;
	private final boolean mAccounting;

	/**
	 * There are no setters; a changed value type needs a new bean.
	 */
	public ValueTypeBean(String oidValueType, String valueTypeKey, String valueTypeDescription, boolean subtotal, boolean accounting) {
		mOidValueType = oidValueType;
		mValueTypeKey = valueTypeKey;
		mValueTypeDescription = valueTypeDescription;
		mSubtotal = subtotal;
		mAccounting = accounting;
	}

	public String getOidValueType() {
		return mOidValueType;
	}

	public String getValueTypeKey() {
		return mValueTypeKey;
	}

	public String getValueTypeDescription() {
		return mValueTypeDescription;
	}

	public boolean getSubtotal() {
		return mSubtotal;
	}

	public boolean getAccounting() {
		return mAccounting;
	}
}
