/*
 * Copies entry values between a NominalLedgerEntry and a NominalLedgerEntryStruct.
 * fillNominalLedgerEntry resolves the struct's object ids into account and tax rate objects and
 * passes them through the entry's setters. toIdl reads an entry back into a new struct, adding
 * fields only for tax, bank account and personal account entries.
 */
package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.nominalledger.NLItemCompanySettingPersistencyManager;
import com.dravodor.accounting.domain.taxcode.TaxRate;
import com.dravodor.accounting.domain.taxcode.TaxRatePersistencyManager;
import com.dravodor.accounting.nominaltransactionbase.NominalLedgerEntryStruct;
import com.dravodor.base.exception.BusinessDomainException;

/** An entry to and from its struct (the entry values shared by all kinds of entries). */
public class NominalLedgerEntryMapper {

	/**
	 * Fills the entry from the struct: account, side, tax rates (checked unless the transaction is
	 * unfinished), gross, amounts, description, analysis codes, discountable, down payment.
	 */
	public static void fillNominalLedgerEntry(NominalLedgerEntry nominalLedgerEntry, NominalLedgerEntryStruct nominalLedgerEntryStruct, boolean bValue)
			throws BusinessDomainException {
		NominalLedgerEntry entry = nominalLedgerEntry;
		NominalLedgerEntryStruct s = nominalLedgerEntryStruct;
		entry.setAccount(NLItemCompanySettingPersistencyManager.getNLAccountCompanySetting(s.oidAccount));
		entry.setIsDebit(s.isDebit);
		// A null id list gives zero rates. Each id is resolved in order, so the rate array matches
		// oidTaxRates slot for slot.
		TaxRate[] rates = new TaxRate[s.oidTaxRates == null ? 0 : s.oidTaxRates.length];
		for (int i = 0; i < rates.length; i++) {
			rates[i] = TaxRatePersistencyManager.getTaxRate(s.oidTaxRates[i]);
		}
		// Rates are set before the gross flag, because gross is only kept when at least one rate
		// exists. The second argument is the negation of bValue.
		entry.setTaxRate(rates, !bValue);
		entry.setIsGross(s.isGross && rates.length > 0);
		// The base amount is passed along with the entered amount and, when present, set again on
		// its own.
		entry.setEnteredAmount(s.enteredAmount, s.baseAmount);
		if (s.baseAmount != null) {
			entry.setBaseAmount(s.baseAmount);
		}
		entry.setDescription(s.description);
		// Null codes become an empty array, which setAnalysisCodes pads to ten null slots.
		entry.setAnalysisCodes(s.analysisCodes == null ? new String[0] : s.analysisCodes);
		entry.setIsDiscountable(s.isDiscountable);
		// The down-payment flag is only ever turned on here; a false in the struct leaves whatever
		// the entry already had.
		if (s.isDownPayment) {
			entry.setIsDownPayment(true);
		}
	}

	/** the struct of the entry (with the data of a personal account entry's first open item, of a bank account entry's bank account) */
	public static NominalLedgerEntryStruct toIdl(NominalLedgerEntry entry) {
		NominalLedgerEntryStruct s = new NominalLedgerEntryStruct();
		s.objectid = entry.getObjectid();
		s.version = entry.getVersion();
		s.entryType = EntryTypeMapper.toEntryType(entry).value();
		s.oidAccount = entry.getAccount() == null ? null : entry.getAccount().getObjectid();
		s.isDebit = entry.getIsDebit();
		s.enteredAmount = entry.getEnteredAmount();
		s.baseAmount = entry.getBaseAmount();
		s.isGross = entry.getIsGross();
		s.isDiscountable = entry.getIsDiscountable();
		s.isDownPayment = entry.getIsDownPayment();
		TaxRate[] rates = entry.getTaxRates();
		// Rates are written back as object ids in the entry's order, mirroring the lookup in
		// fillNominalLedgerEntry.
		s.oidTaxRates = new String[rates.length];
		for (int i = 0; i < rates.length; i++) {
			s.oidTaxRates[i] = rates[i].getObjectid();
		}
		s.description = entry.getDescription();
		s.analysisCodes = entry.getAnalysisCodes();
		if (entry instanceof NominalTaxEntry) {
			s.isInputTax = ((NominalTaxEntry) entry).getIsInputTax();
		}
		if (entry instanceof BankAccountEntry && ((BankAccountEntry) entry).getBankAccount() != null) {
			s.oidBankAccount = ((BankAccountEntry) entry).getBankAccount().getObjectid();
		}
		if (entry instanceof PersonalAccountEntry) {
			PersonalAccountEntry pa = (PersonalAccountEntry) entry;
			s.oidPersonalAccount = pa.getPersonalAccount() == null ? null : pa.getPersonalAccount().getObjectid();
			s.oidOneOffAddress = pa.getOneOffAccountAddress() == null ? null : pa.getOneOffAccountAddress().getObjectid();
			s.processId = pa.getProcessId();
			s.downPaymentProcessId = pa.getDownPaymentProcessId();
			s.oidDownPaymentTaxCode = pa.getDownPaymentTaxCode() == null ? null : pa.getDownPaymentTaxCode().getObjectid();
			s.downPaymentDiscountAmount = pa.getDownPaymentDiscountAmount();
			// Only the first open item is mapped, and a missing type or payment type is written as
			// -1. With no open items these struct fields are not set.
			if (pa.getOpenItems().length > 0) {
				com.dravodor.accounting.domain.openitem.OpenItem item = pa.getOpenItems()[0];
				s.openItemType = item.getOpenItemType() == null ? -1
						: com.branerix.igf.core.util.PersistableEnumUtils.toPersistentValue(item.getOpenItemType());
				s.modeOfPayment = item.getPaymentType() == null ? -1 : item.getPaymentType().value();
				s.openItemNote = item.getNote();
			}
		}
		return s;
	}
}
