/*
 * Holds one element of a user-defined filter as a mutable bean, which ExtendedQueryMapper fills
 * from the IDL struct. The operation and join keep their IDL enum types unchanged.
 */
package com.branerix.igf.ca.model.extendedquery;

import com.dravodor.serverbase.extendedquery.AttributeOperationEnum;
import com.dravodor.serverbase.extendedquery.ExtendedFilterJoinEnum;

/** One element of a user-defined filter: attribute, comparison, value, bracket and join to the next. */
public class ExtendedFilterModel {

	private String mAttributeCode;
	private AttributeOperationEnum mOperation;
	/**
	 * The value stays text whatever the attribute's type, because it is copied from the struct's
	 * string value.
	 */
	private String mValue;
	/**
	 * Copied as is from the struct's bracket flag; false until set.
	 */
	private boolean mBracket;
	private ExtendedFilterJoinEnum mJoin;

	public String getAttributeCode() {
		return mAttributeCode;
	}

	public void setAttributeCode(String value) {
		mAttributeCode = value;
	}

	public AttributeOperationEnum getOperation() {
		return mOperation;
	}

	public void setOperation(AttributeOperationEnum value) {
		mOperation = value;
	}

	public String getValue() {
		return mValue;
	}

	public void setValue(String value) {
		mValue = value;
	}

	public boolean isBracket() {
		return mBracket;
	}

	public void setBracket(boolean value) {
		mBracket = value;
	}

	public ExtendedFilterJoinEnum getJoin() {
		return mJoin;
	}

	public void setJoin(ExtendedFilterJoinEnum value) {
		mJoin = value;
	}
}
