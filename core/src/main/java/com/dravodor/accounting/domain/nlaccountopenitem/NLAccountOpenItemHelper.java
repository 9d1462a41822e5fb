/*
 * Copies a nominal ledger entry and its transaction into an open item so that the item starts out
 * wholly open. The transaction supplies the header values and the rates, and the entry supplies
 * the account, the side and the amounts. Every amount passes through abs, so the item holds only
 * magnitudes and the side is carried by the debit flag alone.
 */
package com.dravodor.accounting.domain.nlaccountopenitem;

import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBase;
import com.dravodor.framework.domain.currency.ConversionRate;
import java.math.BigDecimal;

public class NLAccountOpenItemHelper {

	/**
	 * Takes the data of the entry and its transaction into the item: account, numbers, dates, side
	 * and amounts (entered, base, secondary currencies, as positive amounts); the whole amount is open.
	 */
	public static void fillDataFromEntry(NLAccountOpenItem item, NominalLedgerEntry entry) {
		NominalTransactionBase transaction = entry.getTransaction();
		// The four secondary rates are kept by position. A missing ConversionRate leaves null in
		// its slot rather than shifting the later slots, and only the rate factor is taken, not
		// the inverse flag.
		ConversionRate[] rates = { transaction.getSeccurr1ConversionRate(), transaction.getSeccurr2ConversionRate(),
				transaction.getSeccurr3ConversionRate(), transaction.getSeccurr4ConversionRate() };
		BigDecimal[] seccurrRates = new BigDecimal[4];
		for (int i = 0; i < 4; i++) {
			seccurrRates[i] = rates[i] == null ? null : rates[i].rate;
		}
		// This one array serves as both the original and the open secondary amounts below, so the
		// two start equal.
		BigDecimal[] seccurrAmounts = { abs(entry.getSeccurr1Amount()), abs(entry.getSeccurr2Amount()), abs(entry.getSeccurr3Amount()),
				abs(entry.getSeccurr4Amount()) };
		// A missing company or document type is passed as a null oid, and a missing document
		// category is passed as 0.
		item.setEntryData(transaction.getObjectid(), transaction.getCompany() == null ? null : transaction.getCompany().getObjectid(),
				entry.getAccount(), transaction.getFinancialYear(), transaction.getReferenceNumber(), transaction.getSequenceNumber(),
				transaction.getProcessId(), transaction.getDocumentDate(), transaction.getTransactionDate(),
				transaction.getDocumentType() == null ? null : transaction.getDocumentType().getObjectid(),
				transaction.getDocumentCategory() == null ? 0 : transaction.getDocumentCategory().persistentValue(), entry.getIsDebit(),
				transaction.getEnteredCurrency(), transaction.getConversionRate(), abs(entry.getEnteredAmount()),
				abs(entry.getBaseAmount()), seccurrAmounts, seccurrRates);
		// Open equals original at creation: an entry of -150.00 gives an original amount of 150.00
		// and an open amount of 150.00.
		item.setOpenAmount(abs(entry.getEnteredAmount()));
		item.setBaseOpenAmount(abs(entry.getBaseAmount()), new com.dravodor.accounting.domain.openitembase.OpenItemSecondaryCurrencyAmounts(
				seccurrAmounts[0], seccurrAmounts[1], seccurrAmounts[2], seccurrAmounts[3]));
	}

	/**
	 * Passes null through unchanged, so an entry without a secondary amount keeps null rather than
	 * zero.
	 */
	private static BigDecimal abs(BigDecimal value) {
		return value == null ? null : value.abs();
	}
}
