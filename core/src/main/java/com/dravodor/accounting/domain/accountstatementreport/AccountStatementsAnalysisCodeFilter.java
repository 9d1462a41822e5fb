package com.dravodor.accounting.domain.accountstatementreport;

import com.dravodor.serverbase.extendedquery.AttributeOperationEnum;

/**
 * One analysis code condition on the transactions of a provisional account statement: the analysis code attribute
 * (with its three-character prefix, e.g. "NL_AC1"), the comparison and the value.
 */
public class AccountStatementsAnalysisCodeFilter {

	private final String mAttributeCode;
	private final AttributeOperationEnum mOperation;
	private final String mStringValue;

	/**
	 * Holds the values as given. Nothing is checked, so a null code, operation or value is kept as
	 * it is.
	 */
	public AccountStatementsAnalysisCodeFilter(String attributeCode, AttributeOperationEnum operation, String stringValue) {
		mAttributeCode = attributeCode;
		mOperation = operation;
		mStringValue = stringValue;
	}

	public String getAttributeCode() {
		return mAttributeCode;
	}

	public AttributeOperationEnum getOperation() {
		return mOperation;
	}

	public String getStringValue() {
		return mStringValue;
	}
}
