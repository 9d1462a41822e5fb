/*
 * Gives an allocation amount a read view of the item it allocates: its identity and numbers, its
 * type, its entered currency, its open amounts, its account and its posting entry. Two mutators
 * let the caller cancel the item and drop a placeholder allocation amount.
 */
package com.dravodor.accounting.domain.openitembase;

import com.dravodor.accounting.domain.invoiceallocation.AllocationAmount;
import com.dravodor.accounting.domain.nominaltransactionbase.PersonalAccountEntry;
import com.dravodor.accounting.domain.openitem.OpenItemType;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.interfaces.ICurrency;
import java.math.BigDecimal;

/** What an allocation amount sees of the item it allocates (an open item of a personal account). */
public interface IOpenItemBase {

	String getObjectid();

	String getDomainKey();

	String getAllocationNumber();

	String getReferenceNumber();

	OpenItemType getOpenItemType();

	ICurrency getEnteredCurrency();

	/**
	 * Open amount in the entered currency. The next method gives the same amount in base currency.
	 */
	BigDecimal getOpenAmount();

	BigDecimal getBaseOpenAmount();

	PersonalAccount getPersonalAccount();

	PersonalAccountEntry getPersonalAccountEntry();

	boolean isPaymentReceipt();

	void removePlaceholderAllocationAmount(AllocationAmount allocationAmount);

	void setIsCancelled(boolean isCancelled);
}
