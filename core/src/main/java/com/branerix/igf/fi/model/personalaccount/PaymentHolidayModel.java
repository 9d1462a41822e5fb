/*
 * Describes a recurring payment holiday by a from bound and a to bound, each a DayMonthModel
 * without a year, plus an optional terms-of-payment model.
 */
package com.branerix.igf.fi.model.personalaccount;

import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import java.util.Optional;

public class PaymentHolidayModel {

	private ObjectIdentifierModel mObjectIdentifier;

	/**
	 * Because the bounds carry no year, a span such as 15 December to 15 January can be stored;
	 * nothing here checks that the from bound comes before the to bound.
	 */
	private DayMonthModel mToDayMonth;

	private DayMonthModel mFromDayMonth;

	private Optional<com.branerix.igf.fi.model.termsofpayment.TermsOfPaymentModel> mTermsOfPayment;

	public void setTermsOfPayment(Optional<com.branerix.igf.fi.model.termsofpayment.TermsOfPaymentModel> termsOfPayment) {
		mTermsOfPayment = termsOfPayment;
	}

	public DayMonthModel getFromDayMonth() {
		return mFromDayMonth;
	}

	public DayMonthModel getToDayMonth() {
		return mToDayMonth;
	}

	public Optional<com.branerix.igf.fi.model.termsofpayment.TermsOfPaymentModel> getTermsOfPayment() {
		return mTermsOfPayment;
	}

	public ObjectIdentifierModel getObjectIdentifier() {
		return mObjectIdentifier;
	}

	public void setObjectIdentifier(ObjectIdentifierModel objectIdentifier) {
		mObjectIdentifier = objectIdentifier;
	}

	public void setFromDayMonth(DayMonthModel fromDayMonth) {
		mFromDayMonth = fromDayMonth;
	}

	public void setToDayMonth(DayMonthModel toDayMonth) {
		mToDayMonth = toDayMonth;
	}
}
