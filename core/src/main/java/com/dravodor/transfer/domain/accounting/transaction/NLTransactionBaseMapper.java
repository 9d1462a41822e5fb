package com.dravodor.transfer.domain.accounting.transaction;

import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.InvoiceTransaction;
import com.dravodor.accounting.domain.nominaltransactionbase.ForeignCurrencyRate;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.currency.ConversionRate;
import com.dravodor.framework.domain.currency.Currency;
import com.dravodor.framework.domain.currency.CurrencyPersistencyManager;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.transfer.base.TransferHelper;
import com.dravodor.transfer.domain.accounting.invoicetransaction.TransferInvoice;

import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.transfer.domain.accounting.invoicetransaction.TransferPersonalAccountEntry;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Fills the head of an imported invoice from the transfer record: financial year of the
 * transaction date, transaction, document and tax date (each defaulting to the one before), the
 * numbers, the total (the amount of the personal account line), the application the record
 * comes from and, for a record in a foreign currency, that currency with the record's rate (the
 * creator reads it right after this, for the tax office rate and the exchange-rate strategy).
 */
public class NLTransactionBaseMapper {

	/**
	 * The record's dates must be set before the tax lines are mapped, because the tax rate is
	 * chosen by the tax date.
	 */
	public static void fillNominalTransactionBase(TransferInvoice transferInvoice, InvoiceTransaction invoiceTransaction)
			throws BusinessDomainException {
		invoiceTransaction.setFinancialYear(TransferHelper.getFinancialYear(transferInvoice));
		invoiceTransaction.setTransactionDate(transferInvoice.getTransactionDate());
		// The dates default down a chain: the document date falls back to the transaction date,
		// and the tax date falls back to the document date. With only a transaction date given,
		// all three end up equal.
		Date documentDate = transferInvoice.getDocumentDate() != null ? transferInvoice.getDocumentDate()
				: transferInvoice.getTransactionDate();
		invoiceTransaction.setDocumentDate(documentDate);
		invoiceTransaction.setTaxDate(transferInvoice.getTaxDate() != null ? transferInvoice.getTaxDate() : documentDate);
		invoiceTransaction.setReferenceNumber(transferInvoice.getReferenceNumber());
		// The currency is set before the total, so the total below is in the currency the invoice
		// is entered in.
		setForeignCurrencyRate(transferInvoice, invoiceTransaction);
		// An empty sequence number in the record keeps whatever the invoice already has.
		if (!StringMapper.isNullString(transferInvoice.getSequenceNumber())) {
			invoiceTransaction.setSequenceNumber(transferInvoice.getSequenceNumber());
		}
		// the invoice total is the amount of its personal account line (in the entered currency)
		TransferPersonalAccountEntry entry = transferInvoice.getPersonalAccountEntry();
		if (entry != null) {
			// This uses the same rule as the tax lines: the foreign amount if it is non-zero, else
			// the base amount, taken as an absolute value. Without a personal account line the
			// total is left untouched.
			BigDecimal total = BigDecimalMapper.isZeroOrNull(entry.getForeignAmount()) ? entry.getBaseAmount() : entry.getForeignAmount();
			invoiceTransaction.setTotal(total == null ? null : total.abs());
		}
		invoiceTransaction.setImportApplication(transferInvoice.getSession().getImportApplication());
	}

	/**
	 * A record whose currency is not the base currency enters the invoice in that currency at the
	 * record's rate (base = foreign × rate); a missing rate is refused later by the invoice's own
	 * rate check. An unknown currency code is an error.
	 */
	private static void setForeignCurrencyRate(TransferInvoice transferInvoice, InvoiceTransaction invoiceTransaction)
			throws BusinessDomainException {
		// No currency code means the invoice stays in the base currency and no rate is set.
		if (StringMapper.isNullString(transferInvoice.getCurrencyID())) {
			return;
		}
		Currency currency = CurrencyPersistencyManager.getCurrencyByCode(transferInvoice.getCurrencyID());
		if (currency == null) {
			throw ExceptionMapper.makeApplicationException("Unknown currency " + transferInvoice.getCurrencyID());
		}
		// A record that names the base currency itself gets no foreign rate, so its conversion
		// rate is ignored.
		if (!currency.equals(invoiceTransaction.getBaseCurrency())) {
			invoiceTransaction.setForeignCurrencyRate(new ForeignCurrencyRate(currency,
					new ConversionRate(transferInvoice.getConversionRate(), false)));
		}
	}
}
