package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.openitem.OpenItemType;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.taxcode.TaxCodePersistencyManager;
import com.dravodor.accounting.invoiceorcreditnotetransaction.DownPaymentDataStruct;
import com.dravodor.base.exception.BusinessDomainException;

/** Personal account entries from their structs. */
public class PersonalAccountEntryMapper {

	/**
	 * The entry of a final invoice that takes a down payment over (see
	 * DownPaymentHelper.createDownPaymentData): on the personal account, with the side, account,
	 * amounts, process and down payment data of the struct, and its open item.
	 */
	public static void fillPrepaidPaEntry(PersonalAccountEntry personalAccountEntry, DownPaymentDataStruct downPaymentDataStruct, PersonalAccount personalAccount)
			throws BusinessDomainException {
		// The struct's personalAccountEntry supplies the side, amounts, process data and open item
		// data used below.
		com.dravodor.accounting.nominaltransactionbase.NominalLedgerEntryStruct s = downPaymentDataStruct.personalAccountEntry;
		PersonalAccountEntry entry = personalAccountEntry;
		entry.setPersonalAccount(personalAccount, s.isDebit);
		// The transaction's unfinished flag is passed through to the shared nominal entry mapping.
		NominalLedgerEntryMapper.fillNominalLedgerEntry(entry, s, entry.getTransaction().getIsUnfinished());
		entry.setIsDownPayment(true);
		entry.setProcessId(s.processId);
		entry.setDownPaymentData(s.downPaymentProcessId, s.isInputTax, s.downPaymentDiscountAmount);
		// With no tax code oid, the tax code is cleared to null and no lookup is made.
		entry.setDownPaymentTaxCode(s.oidDownPaymentTaxCode == null ? null : TaxCodePersistencyManager.getTaxCode(s.oidDownPaymentTaxCode));
		// A negative openItemType means no open item. Otherwise it is the persisted value of an
		// OpenItemType, turned back into the enum.
		if (s.openItemType >= 0) {
			OpenItem openItem = new OpenItem(entry, personalAccount.getAccountingCompany());
			openItem.setOpenItemType(com.branerix.igf.core.util.PersistableEnumUtils.toEnum(OpenItemType.class, s.openItemType), s.isDebit);
			openItem.setNote(s.openItemNote);
			// The open item takes the same process id as its entry.
			openItem.setProcessID(s.processId);
			entry.setOpenItems(new OpenItem[] { openItem });
		}
	}
}
