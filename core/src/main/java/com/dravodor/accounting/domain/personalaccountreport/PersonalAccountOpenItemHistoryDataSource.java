/*
 * Hands the history movements of one open item to JasperReports row by row, in the order of the
 * given array. next moves the cursor and getFieldValue reads the row under it, so getFieldValue is
 * only valid after next has returned true.
 */
package com.dravodor.accounting.domain.personalaccountreport;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

/**
 * The history of one open item for the history sub report; fields Field_DocumentDate, Field_ReferenceNumber,
 * Field_IsDebit, Field_OriginalBaseAmount.
 */
public class PersonalAccountOpenItemHistoryDataSource implements JRDataSource {

	private final PersonalAccountOpenItemHistoryContainer[] mContainers;
	private int mRow = -1;

	public PersonalAccountOpenItemHistoryDataSource(PersonalAccountOpenItemHistoryContainer[] containers) {
		mContainers = containers;
	}

	public PersonalAccountOpenItemHistoryContainer[] getContainers() {
		return mContainers;
	}

	@Override
	public boolean next() {
		// A null array gives no rows; because of the short-circuit, the cursor only moves when the
		// array exists.
		return mContainers != null && ++mRow < mContainers.length;
	}

	@Override
	public Object getFieldValue(JRField field) {
		// Before the first next the cursor is -1, so this read would fail with an index error.
		PersonalAccountOpenItemHistoryContainer row = mContainers[mRow];
		switch (field.getName()) {
		case "Field_DocumentDate":
			return row.mDocumentDate;
		case "Field_ReferenceNumber":
			return row.mReferenceNumber;
		case "Field_IsDebit":
			// The flag is returned boxed as a Boolean.
			return row.mIsDebit;
		case "Field_OriginalBaseAmount":
			return row.mOriginalBaseAmount;
		default:
			return null;
		}
	}
}
