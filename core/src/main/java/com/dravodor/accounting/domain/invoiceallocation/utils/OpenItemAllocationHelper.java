package com.dravodor.accounting.domain.invoiceallocation.utils;

import com.dravodor.accounting.domain.invoiceallocation.InvoiceAllocationRemainderOpenItemData;
import com.dravodor.accounting.domain.invoiceallocation.PersonalAccountAdjustmentTransaction;
import com.dravodor.accounting.domain.invoiceallocation.RemainderOpenItem;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.openitem.OpenItemData;
import com.dravodor.accounting.domain.openitem.OpenItemType;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import java.util.List;

public class OpenItemAllocationHelper {

	/** adds the adjustment transaction to the list unless it is null or already in it */
	public static void addToAdjustmentTransactions(List<PersonalAccountAdjustmentTransaction> list, PersonalAccountAdjustmentTransaction transaction) {
		// Null transactions and ones already in the list, as found by contains, are not added.
		// Insertion order is kept.
		if (transaction != null && !list.contains(transaction)) {
			list.add(transaction);
		}
	}

	/**
	 * A new remainder open item of the allocation: the amount the allocation leaves open, on the
	 * personal account, as a remainder invoice (debit items of customers, credit items of suppliers)
	 * or a remainder credit note. It is linked to the allocation as its {@link RemainderOpenItem}.
	 */
	public static OpenItem createRemainderOpenItem(InvoiceAllocationRemainderOpenItemData data) throws com.dravodor.base.exception.BusinessDomainException {
		// Without an allocation the company comes from the personal account.
		AccountingCompany company = data.getOpenItemAllocation() != null ? data.getOpenItemAllocation().getCompany()
				: data.getPersonalAccount().getAccountingCompany();
		// Example: a debit output-tax item and a credit input-tax item both give an invoice. A
		// debit input-tax item and a credit output-tax item give a credit note.
		boolean invoice = data.isDebit() != data.isInputTax();
		OpenItemData d = new OpenItemData();
		d.setCompany(company);
		d.setPersonalAccount(data.getPersonalAccount());
		d.setReferenceNumber(data.getReferenceNumber());
		d.setSequenceNumber(data.getSequenceNumber());
		d.setProcessID(data.getProcessId());
		d.setDocumentDate(data.getDocumentDate());
		d.setTransactionDate(data.getTransactionDate());
		d.setFinancialYear(data.getFinancialYear());
		d.setTaxDate(data.getTaxDate());
		d.setDueDate(data.getDueDate());
		d.setValueDate(data.getValueDate());
		d.setOpenItemType(invoice ? OpenItemType.REMAINDER_INVOICE : OpenItemType.REMAINDER_CREDITNOTE);
		d.setEnteredCurrency(data.getCurrency());
		d.setConversionRate(data.getConversionRate());
		// Original and open amounts are equal, so the new remainder is fully open, in the entered
		// and in the base currency.
		d.setOriginalAmount(data.getAmount());
		d.setOpenAmount(data.getAmount());
		d.setBaseOriginalAmount(data.getBaseAmount());
		d.setBaseOpenAmount(data.getBaseAmount());
		d.setPaymentType(data.getPaymentType());
		d.setBankAddress(data.getBankAddress());
		d.setTermOfPayment(data.getTermOfPayment());
		// Missing analysis codes become ten empty slots.
		d.setAnalysisCodes(data.getAnalysisCodes() == null ? new String[10] : data.getAnalysisCodes());
		d.setRemainderTaxCodeOID(data.getTaxCode() == null ? null : data.getTaxCode().getObjectid());
		d.setDebit(data.isDebit());
		d.setInputTax(data.isInputTax());
		OpenItem item = new OpenItem(null, company);
		item.setData(d);
		// The one-off address is set only when given.
		if (data.getOneOffAccountAddress() != null) {
			item.setOneOffAccountAddress(data.getOneOffAccountAddress());
		}
		if (data.getOpenItemAllocation() != null) {
			// The constructor links the item to the allocation; the reference is not kept here.
			// Without an allocation the item stays unlinked.
			new RemainderOpenItem(data.getOpenItemAllocation(), item);
		}
		return item;
	}
}
