/*
 * Fills one tax entry per call, in a fixed order. The tax code is looked up among the import codes
 * of the company's jurisdiction, its rate at the transaction's tax date is taken, and that rate
 * picks the tax accounts in the company's nominal ledger. Each of these lookups throws when it
 * finds nothing, and all of them run before the entry is first changed, so a failed tax line
 * leaves the entry as it was.
 */
package com.dravodor.transfer.domain.accounting.transaction;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.nominalledger.NominalLedgerAccount;
import com.dravodor.accounting.domain.nominalledger.NominalLedgerTaxAccounts;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTaxEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBase;
import com.dravodor.accounting.domain.taxcode.TaxCode;
import com.dravodor.accounting.domain.taxcode.TaxRate;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.fileimport.FileImportExceptionMapper;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;

import java.math.BigDecimal;

/**
 * Fills a tax entry of an imported transaction from a tax line of the transfer record: the rate of
 * the tax code at the tax date, its input or output tax account (input tax on purchase
 * transactions), the side and the tax amount.
 */
public class NLTaxEntryMapper {

	public static void fillNominalTaxEntry(NominalTaxEntry taxEntry, TransferTax tax) throws BusinessDomainException {
		NominalTransactionBase transaction = taxEntry.getTransaction();
		AccountingCompany company = transaction.getCompany();
		TaxCode taxCode = TaxCode.getTaxCodeByImportCode(tax.getTaxCodeID(), company.getJurisdictionType());
		if (taxCode == null) {
			throw FileImportExceptionMapper.makeTaxCodeNotFoundDomainException(tax.getTaxCodeID());
		}
		// The rate must exist at the tax date because the tax accounts are looked up per rate, and
		// its description becomes the entry text.
		TaxRate taxRate = taxCode.getTaxRate(transaction.getTaxDate());
		if (taxRate == null) {
			throw ExceptionMapper.makeApplicationException("No rate of tax code " + tax.getTaxCodeID() + " at the tax date");
		}
		NominalLedgerTaxAccounts accounts = company.getFinanceSetup().getNominalLedger().getTaxAccounts(taxRate);
		NominalLedgerAccount account = accounts == null ? null
				: transaction.getIsInputTax() ? accounts.getInputTaxAccount() : accounts.getOutputTaxAccount();
		if (account == null) {
			throw ExceptionMapper.makeApplicationException("No tax account for tax code " + tax.getTaxCodeID());
		}
		taxEntry.setAccount(account.getNLAccountCompanySetting(company));
		taxEntry.setIsInputTax(transaction.getIsInputTax());
		taxEntry.setIsDebit(tax.isDebit());
		taxEntry.setTaxRate(new TaxRate[] { taxRate });
		// The foreign amount is used when it is non-zero, else the base amount, and signs are
		// dropped because isDebit gives the side. Foreign -20.00 with base -19.00 gives entered
		// 20.00 and base 19.00. Foreign 0 with base -19.00 gives entered 19.00 and no base amount.
		// Both null give entered zero.
		BigDecimal amount = BigDecimalMapper.isZeroOrNull(tax.getForeignAmount()) ? tax.getBaseAmount() : tax.getForeignAmount();
		taxEntry.setEnteredAmount(amount == null ? BigDecimal.ZERO : amount.abs());
		if (!BigDecimalMapper.isZeroOrNull(tax.getForeignAmount()) && tax.getBaseAmount() != null) {
			taxEntry.setBaseAmount(tax.getBaseAmount().abs());
		}
		taxEntry.setDescription(taxRate.getDescription(transaction.getReportLanguage()));
	}
}
