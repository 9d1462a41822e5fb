package com.dravodor.accounting.domain.personalaccountreport;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One movement in the history of an open item (an allocation, payment or the item itself) as the open item list
 * shows it under the item: its document date, reference, side and original amount in base currency.
 */
public class PersonalAccountOpenItemHistoryContainer {

	public final Date mDocumentDate;
	public final String mReferenceNumber;
	public final boolean mIsDebit;
	public final BigDecimal mOriginalBaseAmount;

	/**
	 * The four values are fixed here and read directly by the history data source.
	 */
	public PersonalAccountOpenItemHistoryContainer(Date documentDate, String referenceNumber, boolean isDebit, BigDecimal originalBaseAmount) {
		mDocumentDate = documentDate;
		mReferenceNumber = referenceNumber;
		mIsDebit = isDebit;
		mOriginalBaseAmount = originalBaseAmount;
	}
}
