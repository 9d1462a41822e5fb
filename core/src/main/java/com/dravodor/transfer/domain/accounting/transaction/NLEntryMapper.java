package com.dravodor.transfer.domain.accounting.transaction;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.nominalledger.NominalLedgerAccount;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBase;
import com.dravodor.accounting.domain.nominaltransactionbase.PersonalAccountEntry;
import com.dravodor.accounting.domain.taxcode.TaxCode;
import com.dravodor.accounting.domain.taxcode.TaxRate;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.fileimport.FileImportExceptionMapper;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;

/**
 * Fills a nominal ledger entry of an imported transaction from a line of the transfer record:
 * account (by its code; a personal account entry keeps its control account), side, tax rate of
 * the tax code (import code), gross flag, amounts and text.
 */
public class NLEntryMapper {

	public static void fillNominalLedgerEntry(NominalLedgerEntry entry, TransferNLEntry line, String description)
			throws BusinessDomainException {
		NominalTransactionBase transaction = entry.getTransaction();
		// A personal account entry keeps the account it has; only other entries are looked up by
		// the line's account code.
		if (!(entry instanceof PersonalAccountEntry)) {
			entry.setAccount(getAccount(transaction.getCompany(), line.getAccountID()));
		}
		entry.setIsDebit(line.isDebit());
		// Without a tax code, neither the tax rate nor the gross flag is set.
		if (!StringMapper.isNullString(line.getTaxcodeID())) {
			TaxCode taxCode = TaxCode.getTaxCodeByImportCode(line.getTaxcodeID(), transaction.getCompany().getJurisdictionType());
			if (taxCode == null) {
				throw FileImportExceptionMapper.makeTaxCodeNotFoundDomainException(line.getTaxcodeID());
			}
			// The rate valid at the transaction's tax date is used; if none is valid, the tax rate
			// is cleared.
			TaxRate taxRate = taxCode.getTaxRate(transaction.getTaxDate());
			entry.setTaxRate(taxRate == null ? null : new TaxRate[] { taxRate });
			entry.setIsGross(line.isGross());
		}
		// the amount in the currency of the transaction: the foreign amount when one is given
		BigDecimal amount = BigDecimalMapper.isZeroOrNull(line.getForeignAmount()) ? line.getBaseAmount() : line.getForeignAmount();
		// The entered amount is always positive, and the side comes from isDebit. For example, a
		// base amount of -119.00 with no foreign amount gives 119.00.
		entry.setEnteredAmount(amount == null ? null : amount.abs());
		// The base amount is set only alongside a non-zero foreign amount; otherwise only the
		// entered amount is set.
		if (!BigDecimalMapper.isZeroOrNull(line.getForeignAmount()) && line.getBaseAmount() != null) {
			entry.setBaseAmount(line.getBaseAmount().abs());
		}
		// Empty line text falls back to the description passed in.
		entry.setDescription(StringMapper.isNullString(line.getDescription()) ? description : line.getDescription());
		if (line.getAnalysisCodes() != null) {
			entry.setAnalysisCodes(line.getAnalysisCodes());
		}
	}

	/** the nominal account of the company with the code; an unknown code is an error */
	static NLAccountCompanySetting getAccount(AccountingCompany company, String code) {
		// An empty code, an unknown code, or an account without a setting for the company all
		// fail.
		NominalLedgerAccount account = StringMapper.isNullString(code) ? null
				: NominalLedgerAccount.getNominalLedgerAccountByCode(company.getFinanceSetup().getNominalLedger(), code);
		NLAccountCompanySetting setting = account == null ? null : account.getNLAccountCompanySetting(company);
		if (setting == null) {
			throw ExceptionMapper.makeApplicationException("Unknown nominal account " + code);
		}
		return setting;
	}
}
