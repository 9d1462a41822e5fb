package com.dravodor.accounting.domain.bankstatementposting.matching;

import java.util.List;

/**
 * One condition of an open item search built from a bank statement entry: a column, an operation
 * and the value(s) taken from the entry. {@link #getValue()} is the first value.
 */
public class BankStatementFilterElement {

	private String mAttribute;

	private BankStatementFilterOperationEnum mOperation;

	private List<String> mValues;

	/**
	 * The value list is kept as given, not copied, and may be null.
	 */
	public BankStatementFilterElement(String attribute, BankStatementFilterOperationEnum operation, List<String> values) {
		mAttribute = attribute;
		mOperation = operation;
		mValues = values;
	}

	public String getAttribute() {
		return mAttribute;
	}

	public BankStatementFilterOperationEnum getOperation() {
		return mOperation;
	}

	/**
	 * Gives null both for a null list and for an empty one.
	 */
	public String getValue() {
		return mValues == null || mValues.isEmpty() ? null : mValues.get(0);
	}

	public List<String> getValues() {
		return mValues;
	}
}
