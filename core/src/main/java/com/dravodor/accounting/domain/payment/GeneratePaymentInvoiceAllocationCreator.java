/*
 * Builds an invoice allocation for a generated payment that has a cash transaction and
 * remittances. The first open item of the transaction's personal account entry becomes the payment
 * receipt, and each remittance's open item gets an allocation amount of its settlement less
 * discount. The allocation is reworked once it is complete, and create returns the cash
 * transaction in every case, also when nothing is allocated.
 */
package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.domain.cashtransaction.CashTransaction;
import com.dravodor.accounting.domain.invoiceallocation.AllocationAmount;
import com.dravodor.accounting.domain.invoiceallocation.AllocationAmountManager;
import com.dravodor.accounting.domain.invoiceallocation.InvoiceAllocationType;
import com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocation;
import com.dravodor.accounting.domain.nominaltransactionbase.PersonalAccountEntry;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.base.exception.BusinessDomainException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Allocates a posted generated payment: the open item of its cash transaction (the payment
 * receipt) against the open items of its remittances, each with its settled and discount amount.
 */
public class GeneratePaymentInvoiceAllocationCreator {

	private final GeneratePayment mPayment;

	public GeneratePaymentInvoiceAllocationCreator(GeneratePayment payment) {
		mPayment = payment;
	}

	public CashTransaction create() throws BusinessDomainException {
		CashTransaction transaction = mPayment.getCashTransaction();
		GeneratePaymentRemittance[] remittances = mPayment.getGeneratePaymentRemittances();
		// Without a cash transaction or without remittances nothing is allocated, and the
		// transaction, possibly null, is returned as is.
		if (transaction == null || remittances.length == 0) {
			return transaction;
		}
		// Null when no personal account entry with an open item is found; the allocation then gets
		// no payment receipt and no conversion rates from it.
		OpenItem receipt = getReceiptOpenItem(transaction);

		OpenItemAllocation allocation = new OpenItemAllocation(mPayment.getFinancePaymentSession().getAccountingCompany(),
				mPayment.getFinancialYear(), mPayment.getTransactionDate(), mPayment.getPersonalAccountAssociation(),
				mPayment.getPersonalAccount(), mPayment.getWithSubAccounts());
		allocation.setAllocationType(InvoiceAllocationType.DONE);
		if (receipt != null) {
			allocation.setSeccurrConversionRates(receipt);
		}

		List<AllocationAmount> amounts = new ArrayList<>();
		if (receipt != null) {
			// the receipt is the payment receipt of the allocation, not one of its allocation amounts
			AllocationAmount receiptAmount = AllocationAmountManager.createAllocationAmount(receipt, allocation,
					receipt.getOpenAmount().abs(), null, receipt.getConversionRate(), null);
			allocation.setPaymentReceipt(receiptAmount);
		}
		for (GeneratePaymentRemittance remittance : remittances) {
			OpenItem openItem = remittance.getOpenItem();
			// the remittance's settlement includes the discount; the allocation settles the rest (the amount paid)
			BigDecimal discount = remittance.getDiscountAmount() == null ? BigDecimal.ZERO : remittance.getDiscountAmount().abs();
			// Amounts are made positive before the discount is taken off, while the discount is
			// passed with its own sign: settlement -100 and discount -2 give 100 - 2 = 98 settled
			// and -2 as discount. Every remittance uses the payment's conversion rate, not the
			// rate of its open item.
			amounts.add(AllocationAmountManager.createAllocationAmount(openItem, allocation,
					remittance.getSettlementAmount().abs().subtract(discount), remittance.getDiscountAmount(),
					mPayment.getConversionRate(), null));
		}
		allocation.setAllocationAmounts(amounts);
		// Runs only after the receipt and all amounts are set, so it works on the complete
		// allocation.
		allocation.rework();
		return transaction;
	}

	/**
	 * Prefers the transaction's single personal account entry and falls back to the first of its
	 * entries; returns that entry's first open item, or null when there is none.
	 */
	private static OpenItem getReceiptOpenItem(CashTransaction transaction) {
		PersonalAccountEntry entry = transaction.getPersonalAccountEntry();
		if (entry == null && transaction.getPersonalAccountEntries() != null
				&& transaction.getPersonalAccountEntries().length > 0) {
			entry = transaction.getPersonalAccountEntries()[0];
		}
		if (entry == null || entry.getOpenItems() == null || entry.getOpenItems().length == 0) {
			return null;
		}
		return entry.getOpenItems()[0];
	}
}
