/*
 * Keeps one Optional conversion table per transaction kind for a single secondary currency, and
 * getRates picks one by ConversionTableType; FinanceSetupModel.getRatesForOtherCurrency calls it
 * after resolving the currency's slot. Every table starts as Optional.empty(), so an unset kind
 * reads as empty, though a setter given null stores null.
 */
package com.branerix.igf.fi.model.financesetup;

import com.branerix.igf.ca.model.currency.ConversionTableModel;
import com.dravodor.accounting.domain.financesetup.ConversionTableType;

import java.util.Optional;

/** The four rate tables of one secondary currency of a finance setup. */
public class RatesForCurrencyModel {

	private Optional<ConversionTableModel> mRatesForBankCashTransactions = Optional.empty();
	private Optional<ConversionTableModel> mRatesForGLTransactions = Optional.empty();
	private Optional<ConversionTableModel> mRatesForPurchaseInvoices = Optional.empty();
	private Optional<ConversionTableModel> mRatesForSalesInvoices = Optional.empty();

	public Optional<ConversionTableModel> getRatesForBankCashTransactions() {
		return mRatesForBankCashTransactions;
	}

	public void setRatesForBankCashTransactions(Optional<ConversionTableModel> value) {
		mRatesForBankCashTransactions = value;
	}

	public Optional<ConversionTableModel> getRatesForGLTransactions() {
		return mRatesForGLTransactions;
	}

	public void setRatesForGLTransactions(Optional<ConversionTableModel> value) {
		mRatesForGLTransactions = value;
	}

	public Optional<ConversionTableModel> getRatesForPurchaseInvoices() {
		return mRatesForPurchaseInvoices;
	}

	public void setRatesForPurchaseInvoices(Optional<ConversionTableModel> value) {
		mRatesForPurchaseInvoices = value;
	}

	public Optional<ConversionTableModel> getRatesForSalesInvoices() {
		return mRatesForSalesInvoices;
	}

	public void setRatesForSalesInvoices(Optional<ConversionTableModel> value) {
		mRatesForSalesInvoices = value;
	}

	/** the table for the kind of transaction */
	public Optional<ConversionTableModel> getRates(ConversionTableType type) {
		// BANKTRANSACTION maps to the bank and cash table and NLTRANSACTION to the GL table. Any
		// other constant returns empty through default, and a null type throws
		// NullPointerException when the switch runs.
		switch (type) {
		case BANKTRANSACTION:
			return mRatesForBankCashTransactions;
		case NLTRANSACTION:
			return mRatesForGLTransactions;
		case PURCHASEINVOICE:
			return mRatesForPurchaseInvoices;
		case SALESINVOICE:
			return mRatesForSalesInvoices;
		default:
			return Optional.empty();
		}
	}
}
