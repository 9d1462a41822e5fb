package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.InvoiceTransaction;
import com.dravodor.accounting.domain.taxcode.TaxRate;
import com.dravodor.accounting.invoiceorcreditnotetransaction.DownPaymentDataStruct;
import com.dravodor.base.exception.BusinessDomainException;
import java.math.BigDecimal;
import java.util.Date;

public class DownPaymentHelper {

	/** called only by the invoice transfer import (ACC4, InvoiceTransactionCreator), not by the posting jobs */
	public static DownPaymentDataStruct[] createDownPaymentData(String[] string, BigDecimal bigDecimal, Date date, FinancialYear financialYear) {
		throw new UnsupportedOperationException("DownPaymentHelper.createDownPaymentData");
	}

	/**
	 * The tax a final invoice takes back for each down payment it settles: each tax entry of a
	 * prepaid tax (one, or two for a down payment with two tax rates) gets the tax of its nominal
	 * entry (net, or contained in a gross amount) at the nominal entry's tax rates, on the nominal
	 * entry's side. Runs before the tax entries of the invoice are processed.
	 */
	public static void setPrepaidTaxAmounts(InvoiceTransaction invoiceTransaction) throws BusinessDomainException {
		for (PrepaidTax prepaidTax : invoiceTransaction.getPrepaidTaxes()) {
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
		if (rates.length == 0) {
			return;
		}
		taxEntry.setIsDebit(nominalEntry.getIsDebit());
		taxEntry.setTaxRate(rates);
		taxEntry.setEnteredAmount(nominalEntry.calculateTax(nominalEntry.getEnteredAmount(), nominalEntry.getIsGross(),
				invoice.getEnteredCurrency(), rates).getTaxAmount());
	}
}
