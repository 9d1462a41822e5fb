package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.termsofpayment.IInstalmentPaymentCondition;

public class PersonalAccountEntryOpenItemMapper {

	public void fillInvoiceOrCreditNote(OpenItem openItem, IInstalmentPaymentCondition iInstalmentPaymentCondition, Object object, OpenItem openItem3, boolean bValue) {
		throw new UnsupportedOperationException("PersonalAccountEntryOpenItemMapper.fillInvoiceOrCreditNote");
	}
}
