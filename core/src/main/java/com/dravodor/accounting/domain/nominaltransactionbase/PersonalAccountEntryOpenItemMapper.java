package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.termsofpayment.IInstalmentPaymentCondition;

/**
 * The only method always throws UnsupportedOperationException, with the class and method name as
 * the message.
 */
public class PersonalAccountEntryOpenItemMapper {

	/**
	 * Not reached: its only caller (PAEntryMapper, instalment term) calls it per instalment condition after
	 * the first, and no instalment conditions are stored (TermOfPayment has none; the condition interface
	 * names no member), so nothing says what a condition gives the open item.
	 */
	public void fillInvoiceOrCreditNote(OpenItem openItem, IInstalmentPaymentCondition iInstalmentPaymentCondition, Object object, OpenItem openItem3, boolean bValue) {
		throw new UnsupportedOperationException("PersonalAccountEntryOpenItemMapper.fillInvoiceOrCreditNote");
	}
}
