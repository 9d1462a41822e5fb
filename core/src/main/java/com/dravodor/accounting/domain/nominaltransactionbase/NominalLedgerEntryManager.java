package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.taxcode.TaxCode;
import java.math.BigDecimal;
import java.util.Date;

public class NominalLedgerEntryManager {

	public static NLAccountSplit createNLEntries(NominalTransactionBase nominalTransactionBase, TaxCode taxCode, Date date, boolean bValue, boolean bValue4, String string, Object object, Object object7, BigDecimal bigDecimal, boolean bValue9, boolean bValue10, boolean bValue11, boolean bValue12, Object object13, Object object14, Object object15, boolean bValue16) {
		throw new UnsupportedOperationException("NominalLedgerEntryManager.createNLEntries");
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
			result.setCosting(new com.dravodor.costing.base.domain.actcostingdata.ActCosting(entry.getCosting(), amount,
					transaction.getEnteredCurrency()));
		}
		return result;
	}
}
