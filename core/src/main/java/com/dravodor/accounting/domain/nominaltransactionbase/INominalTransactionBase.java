package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.batch.Batch;
import com.dravodor.accounting.domain.documenttype.DocumentCategoryType;
import com.dravodor.accounting.domain.documenttype.DocumentType;
import com.dravodor.accounting.domain.financesetup.FinanceSetup;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.sequenceno.SequenceNo;
import com.dravodor.accounting.domain.taxcode.TaxCode;
import com.dravodor.framework.domain.currency.ConversionRate;
import com.dravodor.serverbase.domain.language.Language;

public interface INominalTransactionBase {

	INominalTransactionBase getCorrectionToDocument();

	String getReferenceNumber();

	com.dravodor.interfaces.ICurrency getEnteredCurrency();

	com.dravodor.interfaces.ICurrency getBaseCurrency();

	/** the fixed tax code of the transaction; none unless a kind of transaction defines one */
	default com.dravodor.accounting.domain.taxcode.ITaxCode getFixTaxCode() {
		return null;
	}

	boolean getIsInputTax();

	/**
	 * The one tax rate all tax lines of the transaction use, null when it has no tax line or the lines
	 * use different rates (then an open item cannot take its tax data from the transaction).
	 */
	default com.dravodor.accounting.domain.taxcode.TaxRate getFixTaxRate() {
		com.dravodor.accounting.domain.taxcode.TaxRate result = null;
		// With no tax entries the loop never runs and result stays null, so a transaction without
		// tax lines yields null.
		for (NominalTaxEntry entry : getTaxEntries()) {
			com.dravodor.accounting.domain.taxcode.TaxRate rate = entry.getTaxRate();
			// A single tax line without a rate already makes the shared rate unknown.
			if (rate == null) {
				return null;
			}
			if (result == null) {
				result = rate;
			} else if (!java.util.Objects.equals(result.getObjectid(), rate.getObjectid())) {
				return null;
			}
		}
		return result;
	}

	/**
	 * Imported tax lines carry their tax amount only. Each gets as entered base net amount the sum
	 * of the base amounts of the transaction's nominal lines with the same tax rate, the net amount
	 * an entered tax line has, so tax reports see imported and entered invoices alike.
	 */
	default void convertForImportTaxEntries() {
		for (NominalTaxEntry taxEntry : getTaxEntries()) {
			com.dravodor.accounting.domain.taxcode.TaxRate rate = taxEntry.getTaxRate();
			// A tax line without a rate keeps its entered base net amount unchanged.
			if (rate == null) {
				continue;
			}
			java.math.BigDecimal net = java.math.BigDecimal.ZERO;
			for (NominalLedgerEntry entry : getNominalEntries()) {
				// Tax entries are skipped so a tax line's own amount never adds to the net, and
				// lines without a base amount add nothing. Example: nominal lines of 100 and 50 at
				// rate A give every tax line at A a net of 150.
				if (!(entry instanceof NominalTaxEntry) && entry.getTaxRate() != null
						&& java.util.Objects.equals(entry.getTaxRate().getObjectid(), rate.getObjectid())
						&& entry.getBaseAmount() != null) {
					net = net.add(entry.getBaseAmount());
				}
			}
			// Overwritten on each call, so running it twice gives the same result; with no
			// matching nominal line the net is zero.
			taxEntry.setEnteredBaseNetAmount(net);
		}
	}

	DocumentCategoryType makeDocumentCategory();

	NominalLedgerEntry[] getAllEnteredEntries();

	PersonalAccountEntry[] getAllPersonalAccountEntries();

	BankAccountEntry[] getBankAccountEntries();

	Batch getBatch();

	AccountingCompany getCompany();

	ConversionRate getConversionRate();

	DocumentType getDocumentType();

	FinanceSetup getFinanceSetup();

	FinancialYear getFinancialYear();

	TaxCode getFixedTaxCode();

	TaxCode[] getFixedTaxCodes();

	ForeignCurrencyRate getForeignCurrencyRate();

	NominalLedgerEntry[] getNominalEntries();

	OpenItem getOriginalOpenItem();

	Language getReportLanguage();

	NominalTransactionBase getReverseTransactionBase();

	NominalLedgerEntry[] getSortedAllEnteredEntries();

	NominalLedgerEntry[] getSortedNominalEntries();

	NominalTaxEntry[] getSortedTaxEntries();

	NominalTaxEntry[] getTaxEntries();

	ConversionRate getTaxOfficeRate();

	SequenceNo getTaxRegister();

	boolean isInvoiceTransaction();
}
