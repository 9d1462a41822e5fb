package com.dravodor.accounting.domain.invoiceorcreditnotetransaction;

import com.dravodor.accounting.domain.nominaltransactionbase.CancelData;
import com.dravodor.accounting.domain.nominaltransactionbase.cancellation.CancellationContext;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.base.exception.BusinessDomainException;
import java.math.BigDecimal;

public interface IInvoiceTransaction {

	/**
	 * The default methods below delegate to this and the other abstract methods, so the older
	 * names always give the same result as the newer ones.
	 */
	CancellationContext getCancellationContext();

	/** the cancellation context of the transaction as cancel data (the older name of the same thing) */
	default CancelData getCancelData() {
		return CancelData.of(getCancellationContext());
	}

	boolean isCancellation();

	/** true when this transaction is the reversal of another (the older name of isCancellation) */
	default boolean getIsCancelTransaction() {
		return isCancellation();
	}

	PersonalAccount getPersonalAccount();

	void cancelTransaction(CancellationContext context) throws BusinessDomainException;

	/** reverses the transaction: the cancellation of the base with the given data */
	default void reverse(CancelData cancelData) throws BusinessDomainException {
		// CancelData is passed as a CancellationContext, which it must be assignable to, so
		// reverse and cancelTransaction run the same cancellation.
		cancelTransaction(cancelData);
	}
}
