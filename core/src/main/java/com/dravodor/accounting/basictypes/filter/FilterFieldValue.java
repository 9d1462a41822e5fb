package com.dravodor.accounting.basictypes.filter;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;

/** A search value together with the column it is searched in. */
public class FilterFieldValue {

	private final String mField;

	private final String mValue;

	public FilterFieldValue(String field, String value) {
		mField = field;
		mValue = value;
	}

	public String getField() {
		return mField;
	}

	public String getValue() {
		return mValue;
	}

	/** the column matches the value; "*" and "?" of the user are wildcards */
	public Criterion wildcard() {
		// Same rule as CriteriaUtils.addWildcardIfPresent: "K*" becomes LIKE "K%". A null value
		// throws NullPointerException here, and ge and le compare as text.
		if (mValue.indexOf('*') < 0 && mValue.indexOf('?') < 0 && mValue.indexOf('%') < 0 && mValue.indexOf('_') < 0) {
			return Restrictions.eq(mField, mValue);
		}
		return Restrictions.like(mField, mValue.replace('*', '%').replace('?', '_'));
	}

	/** the column is at least the value */
	public Criterion ge() {
		return Restrictions.ge(mField, mValue);
	}

	/** the column is at most the value */
	public Criterion le() {
		return Restrictions.le(mField, mValue);
	}
}
