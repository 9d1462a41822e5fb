package com.dravodor.accounting.domain.bankaccount;

/** A company bank account of accounting. */
public interface IBankAccount extends com.dravodor.interfaces.IBankAccount {

	/**
	 * Adds the BACS receiver reference and the deviating owner to the base bank account interface.
	 */
	String getReferenceReceiverBACS();

	String getDeviatingOwner();
}
