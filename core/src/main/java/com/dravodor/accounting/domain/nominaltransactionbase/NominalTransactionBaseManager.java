package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.documenttype.DocumentCategoryType;
import com.dravodor.accounting.domain.documenttype.DocumentType;
import com.dravodor.accounting.domain.financesetup.CurrencyType;
import com.dravodor.accounting.domain.sequenceno.SequenceNo;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.accounting.domain.financesetup.FinanceSetup;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.taxcode.TaxCode;
import com.dravodor.framework.domain.currency.ConversionRate;
import com.dravodor.interfaces.ICurrency;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Helpers on the header of nominal transactions.
 */
public class NominalTransactionBaseManager {

	/**
	 * Fills the header of a new transaction: dates, reference, finance setup and year, total,
	 * entered currency with its rate (without a currency the one of the currency type), the tax side,
	 * the document category and process id. With withFixedTaxCode a given tax code becomes the fixed
	 * tax code of the transaction; a document type and a tax register (SequenceNo) are set when given.
	 *
	 * @param isInputTaxCode the side the fixed tax code is used on (the same side as isInputTax for
	 *            the callers; kept for the signature)
	 */
	public static void fillTransactionBase(NominalTransactionBase nominalTransactionBase, Date date, Date date2, Date date3, String string, FinanceSetup financeSetup, FinancialYear financialYear, BigDecimal bigDecimal, ICurrency iCurrency, ConversionRate conversionRate, boolean bValue, boolean isInputTaxCode, boolean withFixedTaxCode, TaxCode taxCode, Object object, Object object15, DocumentCategoryType documentCategoryType, String string17, Object object18) throws BusinessDomainException {
		NominalTransactionBase t = nominalTransactionBase;
		t.setFinanceSetup(financeSetup);
		t.setFinancialYear(financialYear);
		t.setTransactionDate(date);
		t.setDocumentDate(date2);
		t.setTaxDate(date3);
		t.setReferenceNumber(string);
		t.setTotal(bigDecimal);
		// Anything but a CurrencyType, null included, counts as base currency.
		CurrencyType currencyType = object18 instanceof CurrencyType ? (CurrencyType) object18 : CurrencyType.BASE_CURRENCY;
		// Without a currency no rate is set and conversionRate is ignored.
		t.setForeignCurrencyRate(iCurrency == null ? null : new ForeignCurrencyRate(iCurrency, conversionRate), currencyType);
		t.setIsInputTax(bValue);
		// A fixed tax code is set only when asked for and given; otherwise the transaction's fixed
		// tax code is left as it is.
		if (withFixedTaxCode && taxCode != null) {
			t.setFixedTaxCode(new TaxCode[] { taxCode });
		}
		// A value of another type, or null, leaves the document type as it is; the tax register
		// below is handled the same way.
		if (object instanceof DocumentType) {
			t.setDocumentType((DocumentType) object);
		}
		if (object15 instanceof SequenceNo) {
			t.setTaxRegister((SequenceNo) object15);
		}
		t.setDocumentCategory(documentCategoryType);
		t.setProcessId(string17);
	}

	/** The transaction a stored entry belongs to (posted entries only: persistency type 0). */
	public static NominalTransactionBase getTransactionByEntry(NominalLedgerEntry entry, int transactionPersistencyType) {
		// A new entry has no row and so no transaction.
		if (entry.isNew()) {
			return null;
		}
		// Only persistency type 0 lives in NLENTRY_T; any other type throws.
		if (transactionPersistencyType != 0) {
			throw com.dravodor.serverbase.mapper.ExceptionMapper.makeApplicationException(
					"Entries of persistency type " + transactionPersistencyType + " are not stored in NLENTRY_T");
		}
		String oidTransaction = NominalLedgerEntryPersistencyManager.getTransactionOid(entry);
		// Null when the row is gone or names no transaction.
		return oidTransaction == null ? null : NominalTransactionBase.getNominalTransactionBase(oidTransaction, transactionPersistencyType);
	}
}
