package com.dravodor.accounting.domain.invoiceorcreditnotetransaction;

import com.dravodor.accounting.domain.nominaltransactionbase.CancelData;
import com.dravodor.accounting.domain.nominaltransactionbase.cancellation.CancellationContext;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.base.exception.BusinessDomainException;
import java.math.BigDecimal;

public interface IInvoiceTransaction {

	void convertForImportTaxEntries();

	CancellationContext getCancellationContext();

	/** the cancellation context of the transaction as cancel data (the older name of the same thing) */
	default CancelData getCancelData() {
		return CancelData.of(getCancellationContext());
	}

	BigDecimal getFixTaxRate();

	boolean getIsCancelTransaction();

	PersonalAccount getPersonalAccount();

	void reverse(CancelData cancelData) throws BusinessDomainException;
}
