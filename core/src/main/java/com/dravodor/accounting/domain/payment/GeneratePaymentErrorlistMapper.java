/*
 * Turns an account, an association, a payment association or an open item of a payment run into an
 * error list entry holding the error, a kind label, the object's id, a code and a text; the
 * payment association case reuses the association one, so its entry is labelled ASSOCIATION and
 * carries the underlying association's id.
 */
package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountAssociation;
import com.dravodor.accounting.payment.GeneratePaymentErrorlistStruct;
import com.dravodor.accounting.payment.GeneratePaymentErrormessageEnum;

/** Builds the error list entries of a payment proposal run. */
public class GeneratePaymentErrorlistMapper {

	public static GeneratePaymentErrorlistStruct toErrorStruct(PersonalAccount account, GeneratePaymentErrormessageEnum error) {
		return new GeneratePaymentErrorlistStruct(error, "PERSONALACCOUNT", account.getObjectid(), nvl(account.getCode()), nvl(account.getShortAddress()));
	}

	public static GeneratePaymentErrorlistStruct toErrorStruct(PersonalAccountAssociation association, GeneratePaymentErrormessageEnum error) {
		return new GeneratePaymentErrorlistStruct(error, "ASSOCIATION", association.getObjectid(), nvl(association.getCode()), nvl(association.getName()));
	}

	public static GeneratePaymentErrorlistStruct toErrorStruct(PaymentAssociation association, GeneratePaymentErrormessageEnum error) {
		return toErrorStruct(association.getAssociation(), error);
	}

	public static GeneratePaymentErrorlistStruct toErrorStruct(OpenItem openItem, GeneratePaymentErrormessageEnum error) {
		// An open item without personal account gets an empty account text; a null reference
		// number or account code is emptied by nvl.
		String account = openItem.getPersonalAccount() != null ? openItem.getPersonalAccount().getCode() : "";
		return new GeneratePaymentErrorlistStruct(error, "OPENITEM", openItem.getObjectid(), nvl(openItem.getReferenceNumber()), nvl(account));
	}

	/**
	 * Maps null to the empty string, so the code and text of an entry are empty rather than null.
	 */
	private static String nvl(String value) {
		return value == null ? "" : value;
	}
}
