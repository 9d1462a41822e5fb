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

	Object getCorrectionToDocument();

	String getFixTaxCode();

	boolean getIsInputTax();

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
