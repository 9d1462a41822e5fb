package com.dravodor.accounting.domain.termsofpayment;

import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;

public class TermOfPaymentPersistencyManager {

	/** the stored terms of payment with this object id (loaded on first access); null for null */
	public static ITermOfPayment getTermOfPayment(String objectid) {
		// Nothing is read here; whether the id exists shows only when a getter loads it.
		return objectid == null ? null : new TermOfPayment(objectid);
	}

	public static ITermOfPayment[] getTermsOfPayment(String oidCompany) {
		// Only the company's terms, sorted by code.
		return TermOfPayment.PM.query(new Order[] {Order.asc("code")}, Restrictions.eq("oidcompany", oidCompany),
				new TermOfPayment[0]);
	}
}
