package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.nominalledger.NominalLedgerAccount;
import com.dravodor.accounting.domain.nominalledger.NominalLedgerTaxAccounts;
import com.dravodor.accounting.domain.taxcode.TaxCode;
import com.dravodor.accounting.domain.taxcode.TaxRate;
import com.dravodor.base.exception.BusinessDomainException;
import java.math.BigDecimal;
import java.util.Date;

/** Creates the nominal ledger entries of generated transactions. */
public class NominalLedgerEntryManager {

	/**
	 * The entries of one posting line of a generated transaction: one entry on the account for the
	 * amount (gross when the amount includes the tax, taxed at the rate of the tax code on the tax
	 * date, discountable as asked) and, for a tax code, its tax entry on the input or output tax
	 * account of the rate, on the same side, for the tax of the amount.
	 *
	 * @param object the account (NLAccountCompanySetting), object7 whether the line is on the debit side (Boolean)
	 * @throws BusinessDomainException when the tax rate has no tax account of the side
	 */
	public static NLAccountSplit createNLEntries(NominalTransactionBase nominalTransactionBase, TaxCode taxCode, Date date, boolean bValue, boolean bValue4, String string, Object object, Object object7, BigDecimal bigDecimal, boolean bValue9, boolean bValue10, boolean bValue11, boolean bValue12, Object object13, Object object14, Object object15, boolean bValue16) throws BusinessDomainException {
		NominalTransactionBase t = nominalTransactionBase;
		// Only Boolean.TRUE makes a debit line; null or any non-Boolean object gives credit.
		boolean isDebit = Boolean.TRUE.equals(object7);
		// The rate in force on the given date. Without a tax code no tax entry is made and rates
		// stays empty.
		TaxRate rate = taxCode == null ? null : taxCode.getTaxRate(date);
		TaxRate[] rates = rate == null ? new TaxRate[0] : new TaxRate[] { rate };

		NominalLedgerEntry entry = new NominalLedgerEntry(t);
		entry.setAccount((NLAccountCompanySetting) object);
		entry.setIsDebit(isDebit);
		// Gross only when there is a rate to take the tax out of; without a tax code the flag is
		// ignored.
		entry.setIsGross(bValue && rate != null);
		entry.setTaxRate(rates);
		entry.setEnteredAmount(bigDecimal);
		entry.setDescription(string);
		entry.setAnalysisCodes(new String[0]);
		entry.setIsDiscountable(bValue9);

		NominalTaxEntry[] taxEntries = new NominalTaxEntry[0];
		if (rate != null) {
			NominalLedgerTaxAccounts taxAccounts = t.getFinanceSetup().getNominalLedger().getTaxAccounts(rate);
			NominalLedgerAccount taxAccount = taxAccounts == null ? null
					: bValue4 ? taxAccounts.getInputTaxAccount() : taxAccounts.getOutputTaxAccount();
			if (taxAccount == null) {
				throw TransactionExceptionMapper.makeNLAccountMissingDomainException();
			}
			NominalTaxEntry taxEntry = new NominalTaxEntry(t);
			taxEntry.setAccount(taxAccount.getNLAccountCompanySetting(t.getCompany()));
			taxEntry.setIsDebit(isDebit);
			taxEntry.setIsInputTax(bValue4);
			taxEntry.setTaxRate(rates);
			// Tax is computed with bValue itself, not the gross flag set above; the two agree here
			// because the rate is non-null.
			taxEntry.setEnteredAmount(entry.calculateTax(bigDecimal, bValue, t.getEnteredCurrency(), rates).getTaxAmount());
			taxEntry.setDescription(rate.getDescription(t.getReportLanguage()));
			taxEntry.setAnalysisCodes(new String[0]);
			taxEntries = new NominalTaxEntry[] { taxEntry };
		}
		// Split number 0 and a null base total. The total is the line's entered amount, without
		// the tax entry.
		return new NLAccountSplit(new NLAccountSplitHeader(0, bigDecimal, null, bValue4, false, t.getProcessId()),
				new NominalLedgerEntry[] { entry }, taxEntries);
	}

	/**
	 * The entry posting the non-deductible part of the input tax of an entry: on the non-deductible
	 * account of the tax accounts (on the entry's own account when there is none), on the entry's
	 * side, with the entry's related company and analysis codes. With withCosting the entry's costing
	 * is taken over, its splits sharing the amount (for a cost account).
	 */
	public static NominalLedgerEntry createNonDeductibleEntry(NominalTransactionBase transaction, BigDecimal amount,
			com.dravodor.accounting.domain.nominalledger.NominalLedgerTaxAccounts taxAccounts, NominalLedgerEntry entry,
			boolean withCosting) throws com.dravodor.base.exception.BusinessDomainException {
		NominalLedgerEntry result = new NominalLedgerEntry(transaction);
		com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting account = entry.getAccount();
		// Falls back to the entry's own account when there is no non-deductible account or it has
		// no setting for the company.
		if (taxAccounts != null && taxAccounts.getNonDeductibleAccount() != null) {
			com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting setting =
					taxAccounts.getNonDeductibleAccount().getNLAccountCompanySetting(transaction.getCompany());
			if (setting != null) {
				account = setting;
			}
		}
		result.setAccount(account);
		result.setIsDebit(entry.getIsDebit());
		result.setEnteredAmount(amount);
		result.setIsNonDeductibleInputTax(true);
		result.setDescription(TransactionTranslatableResourceUtils.getNonDeductibleTaxDescription(transaction.getReportLanguage()));
		result.setAnalysisCodes(entry.getAnalysisCodes());
		if (entry.getRelatedCompany() != null) {
			result.setRelatedCompany(entry.getRelatedCompany());
		}
		if (withCosting && entry.getCosting() != null) {
			// The costing is spread over the new amount in the entered currency, only when asked
			// for and when the entry has costing.
			result.setCosting(new com.dravodor.costing.base.domain.actcostingdata.ActCosting(entry.getCosting(), amount,
					transaction.getEnteredCurrency()));
		}
		return result;
	}
}
