package com.dravodor.transfer.domain.accounting.transaction;

import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.InvoiceTransaction;
import com.dravodor.base.exception.BusinessDomainException;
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
 * numbers, the total (the amount of the personal account line) and the application the record
 * comes from.
 */
public class NLTransactionBaseMapper {

	public static void fillNominalTransactionBase(TransferInvoice transferInvoice, InvoiceTransaction invoiceTransaction)
			throws BusinessDomainException {
		invoiceTransaction.setFinancialYear(TransferHelper.getFinancialYear(transferInvoice));
		invoiceTransaction.setTransactionDate(transferInvoice.getTransactionDate());
		Date documentDate = transferInvoice.getDocumentDate() != null ? transferInvoice.getDocumentDate()
				: transferInvoice.getTransactionDate();
		invoiceTransaction.setDocumentDate(documentDate);
		invoiceTransaction.setTaxDate(transferInvoice.getTaxDate() != null ? transferInvoice.getTaxDate() : documentDate);
		invoiceTransaction.setReferenceNumber(transferInvoice.getReferenceNumber());
		if (!StringMapper.isNullString(transferInvoice.getSequenceNumber())) {
			invoiceTransaction.setSequenceNumber(transferInvoice.getSequenceNumber());
		}
		// the invoice total is the amount of its personal account line (in the entered currency)
		TransferPersonalAccountEntry entry = transferInvoice.getPersonalAccountEntry();
		if (entry != null) {
			BigDecimal total = BigDecimalMapper.isZeroOrNull(entry.getForeignAmount()) ? entry.getBaseAmount() : entry.getForeignAmount();
			invoiceTransaction.setTotal(total == null ? null : total.abs());
		}
		invoiceTransaction.setImportApplication(transferInvoice.getSession().getImportApplication());
	}
}
