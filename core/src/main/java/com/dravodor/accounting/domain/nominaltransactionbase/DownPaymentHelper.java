package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.InvoiceTransaction;
import com.dravodor.accounting.domain.taxcode.TaxRate;
import com.dravodor.accounting.invoiceorcreditnotetransaction.DownPaymentDataStruct;
import com.dravodor.base.exception.BusinessDomainException;
import java.math.BigDecimal;
import com.dravodor.accounting.nominaltransactionbase.NominalLedgerEntryStruct;
import com.dravodor.interfaces.ICurrency;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DownPaymentHelper {

	/**
	 * The down payments a final invoice takes over (invoice transfer import, ACC4): for each down
	 * payment open item the entries of its own transaction turned round. The personal account
	 * entry takes the down payment's amount off the same account and control account on the other
	 * side (with an open item of its own, a credit note, that settles against the final invoice),
	 * names the process of the down payment and its tax code; the nominal entries (one or two) and
	 * the tax entries of the down payment's transaction come back on the other side with their
	 * amounts, so that the final invoice takes the down payment's revenue and tax back. Base
	 * amounts are the entered amounts at the rate of the final invoice (bigDecimal).
	 */
	public static DownPaymentDataStruct[] createDownPaymentData(String[] string, BigDecimal bigDecimal, Date date, FinancialYear financialYear) {
		// When no rate is given, rate 1 is used, so base amounts equal entered amounts.
		BigDecimal rate = bigDecimal == null ? BigDecimal.ONE : bigDecimal;
		DownPaymentDataStruct[] result = new DownPaymentDataStruct[string.length];
		for (int i = 0; i < string.length; i++) {
			// Each id must name a stored open item that has a personal account entry; these are
			// read without null checks.
			com.dravodor.accounting.domain.openitem.OpenItem downPayment = com.dravodor.accounting.domain.openitem.OpenItemPersistencyManager.getOpenItem(string[i]);
			PersonalAccountEntry downPaymentEntry = downPayment.getPersonalAccountEntry();
			NominalTransactionBase transaction = downPaymentEntry.getTransaction();
			ICurrency base = transaction.getBaseCurrency();
			DownPaymentDataStruct s = new DownPaymentDataStruct();
			s.personalAccountEntry = turned(downPaymentEntry, rate, base);
			// The amount comes from the open item's original amount, not from the entry, and is
			// made positive. Example: -500 at rate 1.1 gives an entered amount of 500 and a base
			// amount of 550.
			s.personalAccountEntry.enteredAmount = downPayment.getOriginalAmount().abs();
			s.personalAccountEntry.baseAmount = base.round(s.personalAccountEntry.enteredAmount.multiply(rate));
			s.personalAccountEntry.isDownPayment = true;
			s.personalAccountEntry.downPaymentProcessId = downPayment.getProcessID();
			s.personalAccountEntry.processId = downPayment.getProcessID();
			s.personalAccountEntry.openItemType = com.branerix.igf.core.util.PersistableEnumUtils.toPersistentValue(
					com.dravodor.accounting.domain.openitem.OpenItemType.CREDITNOTE);
			s.personalAccountEntry.modeOfPayment = -1;
			s.personalAccountEntry.openItemNote = downPayment.getReferenceNumber();
			List<NominalLedgerEntryStruct> nominal = new ArrayList<>();
			List<NominalLedgerEntryStruct> tax = new ArrayList<>();
			for (NominalLedgerEntry entry : transaction.getAllEnteredEntries()) {
				if (entry instanceof NominalTaxEntry) {
					tax.add(turned(entry, rate, base));
				} else if (!(entry instanceof PersonalAccountEntry) && !(entry instanceof BankAccountEntry) && !entry.isBaseDifferenceEntry()) {
					nominal.add(turned(entry, rate, base));
				}
			}
			s.nominalEntries = nominal.toArray(new NominalLedgerEntryStruct[0]);
			s.taxEntries = tax.toArray(new NominalLedgerEntryStruct[0]);
			result[i] = s;
		}
		return result;
	}

	/** the struct of the entry on the other side, as a new entry, its base amount at the rate */
	private static NominalLedgerEntryStruct turned(NominalLedgerEntry entry, BigDecimal rate, ICurrency base) {
		NominalLedgerEntryStruct s = NominalLedgerEntryMapper.toIdl(entry);
		// Clearing id and version makes the struct a new entry rather than an update of the down
		// payment's entry.
		s.objectid = null;
		s.version = 0;
		s.isDebit = !s.isDebit;
		// The base amount is recomputed at the final invoice's rate and is always positive, since
		// the side is held in isDebit. Example: entered -100 at rate 1.2 gives 120.
		s.baseAmount = s.enteredAmount == null ? null : base.round(s.enteredAmount.abs().multiply(rate));
		return s;
	}

	/**
	 * The tax a final invoice takes back for each down payment it settles: each tax entry of a
	 * prepaid tax (one, or two for a down payment with two tax rates) gets the tax of its nominal
	 * entry's base amount (net, or contained in a gross amount) at the nominal entry's tax rates,
	 * in base currency, on the nominal entry's side. Runs before the tax entries of the invoice
	 * are processed.
	 */
	public static void setPrepaidTaxAmounts(InvoiceTransaction invoiceTransaction) throws BusinessDomainException {
		for (PrepaidTax prepaidTax : invoiceTransaction.getPrepaidTaxes()) {
			// The additional pair is null for a down payment with one tax rate, and setTaxAmount
			// then returns at once.
			setTaxAmount(invoiceTransaction, prepaidTax.getNominalEntry(), prepaidTax.getTaxEntry());
			setTaxAmount(invoiceTransaction, prepaidTax.getAdditionalNominalEntry(), prepaidTax.getAdditionalTaxEntry());
		}
	}

	private static void setTaxAmount(InvoiceTransaction invoice, NominalLedgerEntry nominalEntry, NominalTaxEntry taxEntry)
			throws BusinessDomainException {
		if (nominalEntry == null || taxEntry == null || nominalEntry.getEnteredAmount() == null) {
			return;
		}
		TaxRate[] rates = nominalEntry.getTaxRates();
		// A nominal entry without tax rates leaves its tax entry unchanged.
		if (rates.length == 0) {
			return;
		}
		// The tax entry takes the same side as its nominal entry.
		taxEntry.setIsDebit(nominalEntry.getIsDebit());
		taxEntry.setTaxRate(rates);
		// prepaid tax is kept in base currency (its entered amount is the base amount, see NominalLedgerEntry.setEnteredAmount)
		BigDecimal base = nominalEntry.getBaseAmount() != null ? nominalEntry.getBaseAmount() : nominalEntry.getEnteredAmount();
		BigDecimal tax = nominalEntry.calculateTax(base, nominalEntry.getIsGross(), invoice.getBaseCurrency(), rates).getTaxAmount();
		// Entered and base amount are the same because the tax is already in base currency.
		taxEntry.setEnteredAmount(tax, tax);
	}
}
