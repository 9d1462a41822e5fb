package com.dravodor.accounting.domain.invoiceallocation.adjustment.association;

import com.dravodor.accounting.domain.invoiceallocation.AllocationAmount;
import com.dravodor.accounting.domain.invoiceallocation.PersonalAccountAdjustmentTransaction;
import com.dravodor.accounting.domain.nominaltransactionbase.PersonalAccountEntry;
import com.dravodor.interfaces.ICurrency;
import java.math.BigDecimal;

/**
 * Entered-currency sum of the association adjustments of an allocation, as seen from the
 * payment/receipt's personal account: what those adjustments move onto (debit, +) or off (credit, -)
 * the receipt's account. Only adjustments in the receipt's currency count when it is not the base
 * currency.
 */
public class AssociationAdjustmentBalance {
	private final AllocationAmount mPaymentReceipt;
	private final ICurrency mBaseCurrency;
	private BigDecimal mForeignBalance = BigDecimal.ZERO;

	public AssociationAdjustmentBalance(AllocationAmount paymentReceipt, ICurrency baseCurrency) {
		mPaymentReceipt = paymentReceipt;
		mBaseCurrency = baseCurrency;
	}

	public void addToBalance(PersonalAccountAdjustmentTransaction adjustment) {
		if (adjustment == null || mPaymentReceipt == null) {
			return;
		}
		ICurrency receiptCurrency = mPaymentReceipt.getOpenItem().getEnteredCurrency();
		if (!receiptCurrency.equals(mBaseCurrency) && !receiptCurrency.equals(adjustment.getEnteredCurrency())) {
			return;
		}
		String receiptAccount = mPaymentReceipt.getOpenItem().getPersonalAccount().getObjectid();
		for (com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntry line : adjustment.getAllEnteredEntries()) {
			if (!(line instanceof PersonalAccountEntry)) {
				continue;
			}
			PersonalAccountEntry entry = (PersonalAccountEntry) line;
			if (entry.getPersonalAccount() == null
					|| !receiptAccount.equals(entry.getPersonalAccount().getObjectid())) {
				continue;
			}
			BigDecimal amount = entry.getAmount() == null ? BigDecimal.ZERO : entry.getAmount();
			mForeignBalance = mForeignBalance.add(entry.getIsDebit() ? amount : amount.negate());
		}
	}

	public ICurrency getBaseCurrency() {
		return mBaseCurrency;
	}

	public BigDecimal getForeignBalance() {
		return mForeignBalance;
	}
}
