/*
 * Converts between CashTransactionStruct and CashTransaction in both directions.
 * fillCashTransaction sets the header fields, then builds one entry object per struct line
 * according to its entry type. A personal account line also gets a single open item when the
 * struct gives an open item type of 0 or more. toIdl goes the other way, leaving base difference
 * lines out. Running toIdl, then setObjectidToNull, then fillCashTransaction on a new transaction
 * yields the copy the class comment describes.
 */
package com.dravodor.accounting.domain.cashtransaction;

import com.dravodor.accounting.cashtransaction.CashTransactionStruct;
import com.dravodor.accounting.domain.bankaccount.BankAccountPersistencyManager;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddressPersistencyManagerBase;
import com.dravodor.accounting.domain.financialyear.FinancialYearPersistencyManager;
import com.dravodor.accounting.domain.nominalledger.NLItemCompanySettingPersistencyManager;
import com.dravodor.accounting.domain.nominaltransactionbase.BankAccountEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.EntryTypeEnum;
import com.dravodor.accounting.domain.nominaltransactionbase.EntryTypeMapper;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntryMapper;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTaxEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTaxEntryMapper;
import com.dravodor.accounting.domain.nominaltransactionbase.PersonalAccountEntry;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.openitem.OpenItemType;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountPersistencyManager;
import com.dravodor.accounting.domain.taxcode.TaxCode;
import com.dravodor.accounting.domain.taxcode.TaxCodePersistencyManager;
import com.dravodor.accounting.nominaltransactionbase.LedgerTypeEnum;
import com.dravodor.accounting.nominaltransactionbase.NominalLedgerEntryStruct;
import com.dravodor.base.exception.BusinessDomainException;
import com.branerix.igf.core.util.PersistableEnumUtils;
import com.dravodor.framework.domain.currency.ConversionRate;
import com.dravodor.framework.domain.currency.CurrencyPersistencyManager;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;

/**
 * A cash transaction to and from its struct: header, and every entry (bank, personal account with
 * its open item, nominal, tax). Filling a new transaction from the struct of another one (with the
 * object ids cleared) makes a copy of it with entries and open items of its own.
 */
public class CashTransactionMapper {

	/** builds the header and the entries of the transaction from the struct */
	public static void fillCashTransaction(CashTransactionStruct cashTransactionStruct, CashTransaction cashTransaction)
			throws BusinessDomainException {
		CashTransactionStruct s = cashTransactionStruct;
		CashTransaction t = cashTransaction;
		t.setIsPayment(s.isPayment);
		t.setFinancialYear(FinancialYearPersistencyManager.getFinancialYear(s.oidFinancialYear));
		t.setTransactionDate(s.transactionDate);
		t.setDocumentDate(s.documentDate);
		// Currency and rate are each looked up only when the struct has them; otherwise null is
		// passed.
		t.setForeignCurrencyRateWithoutCheck(null, s.oidEnteredCurrency == null ? null : CurrencyPersistencyManager.getCurrency(s.oidEnteredCurrency),
				s.conversionRate == null ? null : new ConversionRate(s.conversionRate, s.isInverseRate));
		t.setReferenceNumber(s.referenceNumber);
		t.setNote(s.note);
		t.setProcessId(s.processId);
		t.setTotal(s.total);
		t.setLedgerType(LedgerTypeEnum.from_int(s.ledgerType));
		t.setChequeNumber(s.chequeNumber);
		// Lines are appended in struct order, which is the order getAllEnteredEntries later
		// returns them in.
		for (NominalLedgerEntryStruct e : s.entries) {
			// Any entry type other than the three named ones becomes a plain nominal ledger entry.
			switch (EntryTypeMapper.toEntryType(e.entryType)) {
			case ETE_PERSONALACCOUNTENTRY:
				// Goes through addPersonalAccountEntry so that the several-accounts flag and the
				// cached first entry are kept current.
				t.addPersonalAccountEntry(personalAccountEntry(t, e));
				break;
			case ETE_BANKACCOUNTENTRY:
				BankAccountEntry bankEntry = new BankAccountEntry(t);
				bankEntry.setBankAccount(BankAccountPersistencyManager.getBankAccount(e.oidBankAccount));
				NominalLedgerEntryMapper.fillNominalLedgerEntry(bankEntry, e, t.getIsUnfinished());
				t.addEntry(bankEntry);
				break;
			case ETE_TAXENTRY:
				NominalTaxEntry taxEntry = new NominalTaxEntry(t);
				NominalTaxEntryMapper.fillNominalTaxEntry(taxEntry, e, t.getIsUnfinished());
				t.addEntry(taxEntry);
				break;
			default:
				NominalLedgerEntry entry = new NominalLedgerEntry(t);
				NominalLedgerEntryMapper.fillNominalLedgerEntry(entry, e, t.getIsUnfinished());
				t.addEntry(entry);
			}
		}
	}

	private static PersonalAccountEntry personalAccountEntry(CashTransaction t, NominalLedgerEntryStruct e) throws BusinessDomainException {
		// Fetched first because the entry, the one-off address lookup and the open item all use
		// it.
		PersonalAccount personalAccount = PersonalAccountPersistencyManager.getPersonalAccount(e.oidPersonalAccount);
		PersonalAccountEntry entry = new PersonalAccountEntry(t);
		entry.setPersonalAccount(personalAccount, e.isDebit);
		NominalLedgerEntryMapper.fillNominalLedgerEntry(entry, e, t.getIsUnfinished());
		// The one-off address is looked up within the account's company and set on both the entry
		// and its open item.
		CustSupAddress oneOffAddress = e.oidOneOffAddress == null ? null
				: CustSupAddressPersistencyManagerBase.getCustSupAddress(personalAccount.getAccountingCompanyOid(), e.oidOneOffAddress);
		if (oneOffAddress != null) {
			entry.setOneOffAccountAddress(oneOffAddress, false);
		}
		entry.setProcessId(e.processId);
		// Looked up once and shared by the entry and its open item.
		TaxCode taxCode = e.oidDownPaymentTaxCode == null ? null : TaxCodePersistencyManager.getTaxCode(e.oidDownPaymentTaxCode);
		entry.setDownPaymentTaxCode(taxCode);
		entry.setDownPaymentDiscountAmount(e.downPaymentDiscountAmount);
		// A negative openItemType means the line has no open item; 0 or more builds exactly one.
		if (e.openItemType >= 0) {
			OpenItem openItem = new OpenItem(entry, personalAccount.getAccountingCompany());
			openItem.setOpenItemType(PersistableEnumUtils.toEnum(OpenItemType.class, e.openItemType), e.isDebit);
			// A negative mode of payment leaves the payment type null.
			openItem.setPaymentType(e.modeOfPayment < 0 ? null : ModeOfPayment.from_int(e.modeOfPayment));
			openItem.setOneOffAccountAddress(oneOffAddress);
			openItem.setNote(e.openItemNote);
			openItem.setIsDownPayment(e.isDownPayment);
			openItem.setDownPaymentTaxCode(taxCode);
			openItem.setDownPaymentDiscountAmount(e.downPaymentDiscountAmount);
			entry.setOpenItems(new OpenItem[] { openItem });
			// Called last, after the item is attached to the entry and all its own fields are set.
			openItem.copyDataFromTransaction();
		}
		return entry;
	}

	/** clears the object ids (and versions) of the struct and its entries, so that filling makes new objects */
	public static void setObjectidToNull(CashTransactionStruct cashTransactionStruct) {
		// Versions are reset to 0 along with the ids, on the header and on every line.
		cashTransactionStruct.objectid = null;
		cashTransactionStruct.version = 0;
		for (NominalLedgerEntryStruct e : cashTransactionStruct.entries) {
			e.objectid = null;
			e.version = 0;
		}
	}

	/** the struct of the transaction and all its entries (object is not used) */
	public static CashTransactionStruct toIdl(CashTransaction cashTransaction, Object object) {
		CashTransaction t = cashTransaction;
		CashTransactionStruct s = new CashTransactionStruct();
		s.objectid = t.getObjectid();
		s.version = t.getVersion();
		// A missing batch or financial year gives a null id rather than an exception.
		s.oidBatch = t.getBatch() == null ? null : t.getBatch().getObjectid();
		s.oidFinancialYear = t.getFinancialYear() == null ? null : t.getFinancialYear().getObjectid();
		s.transactionDate = t.getTransactionDate();
		s.documentDate = t.getDocumentDate();
		s.referenceNumber = t.getReferenceNumber();
		s.note = t.getNote();
		s.processId = t.getProcessId();
		s.isPayment = t.getIsPayment();
		s.total = t.getTotal();
		// A null ledger type is written as 0.
		s.ledgerType = t.getLedgerType() == null ? 0 : t.getLedgerType().value();
		s.chequeNumber = t.getChequeNumber();
		s.oidEnteredCurrency = t.getEnteredCurrency() == null ? null : t.getEnteredCurrency().getObjectid();
		ConversionRate rate = t.getConversionRate();
		s.conversionRate = rate == null ? null : rate.rate;
		// Without a rate, the inverse flag is false.
		s.isInverseRate = rate != null && rate.isInverseRate;
		NominalLedgerEntry[] entries = t.getAllEnteredEntries();
		java.util.List<NominalLedgerEntryStruct> result = new java.util.ArrayList<>();
		for (NominalLedgerEntry entry : entries) {
			if (entry.isBaseDifferenceEntry()) {
				continue; // made again by the rework of the copy
			}
			result.add(NominalLedgerEntryMapper.toIdl(entry));
		}
		s.entries = result.toArray(new NominalLedgerEntryStruct[0]);
		return s;
	}
}
