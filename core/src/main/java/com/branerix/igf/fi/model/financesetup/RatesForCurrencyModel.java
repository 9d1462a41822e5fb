package com.branerix.igf.fi.model.financesetup;

import com.branerix.igf.ca.model.currency.CurrencyModel;

public class RatesForCurrencyModel {

	public Object setRatesForBankCashTransactions(Object arg0) {
		throw new UnsupportedOperationException("RatesForCurrencyModel.setRatesForBankCashTransactions");
	}

	public Object setRatesForGLTransactions(CurrencyModel arg0) {
		throw new UnsupportedOperationException("RatesForCurrencyModel.setRatesForGLTransactions");
	}

	public Object setRatesForPurchaseInvoices(Object arg0) {
		throw new UnsupportedOperationException("RatesForCurrencyModel.setRatesForPurchaseInvoices");
	}

	public Object setRatesForSalesInvoices(CurrencyModel arg0) {
		throw new UnsupportedOperationException("RatesForCurrencyModel.setRatesForSalesInvoices");
	}
}
