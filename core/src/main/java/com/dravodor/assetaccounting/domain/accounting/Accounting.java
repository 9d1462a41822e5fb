package com.dravodor.assetaccounting.domain.accounting;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.nominalledger.NominalLedgerAccount;
import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationArea;
import com.dravodor.assetaccounting.domain.fasingleposting.FASinglePostingPersistencyManager;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetData;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetTransaction;
import com.dravodor.assetaccounting.persistency.fasingleposting.FasinglepostingContainer;
import com.dravodor.base.session.SessionContext;

import java.math.BigDecimal;
import java.util.Date;

/**
 * The postings asset accounting hands to the nominal ledger: each is written as a single posting
 * (FASINGLEPOSTING_T) of the asset, which the nominal ledger transfer books; zero amounts are not
 * posted.
 */
public class Accounting {

	/**
	 * Posts the amount on the account against the contra account (a negative amount the other way
	 * round) for the asset in the depreciation area and financial year; the transaction, when given,
	 * is the asset transaction the posting belongs to.
	 */
	public static FasinglepostingContainer singlePosting(AccountingCompany company, DepreciationArea area, Date transactionDate,
			Date valueDate, Date documentDate, BigDecimal amount, NominalLedgerAccount account, NominalLedgerAccount contraAccount,
			String analysisCode, String postingText, FinancialYear financialYear, FixedAssetTransaction transaction,
			String referenceNumber, FixedAssetData fixedAsset, String[] analysisCodes, int postingType) {
		// A null or zero amount writes no row and returns null, so callers must allow a null
		// result.
		if (amount == null || amount.signum() == 0) {
			return null;
		}
		FasinglepostingContainer row = FASinglePostingPersistencyManager.newRow();
		// The company is required; every other reference may be null and is stored as a null
		// object id.
		row.oidcompany = company.getObjectid();
		row.oiddeprarea = area == null ? null : area.getObjectid();
		row.transactiondate = transactionDate;
		row.valuedate = valueDate;
		row.documentdate = documentDate;
		row.amount = amount;
		row.oidaccount = account == null ? null : account.getObjectid();
		row.oidcontraaccount = contraAccount == null ? null : contraAccount.getObjectid();
		row.analysiscode = analysisCode;
		row.postingtext = postingText;
		row.oidfinancialyear = financialYear == null ? null : financialYear.getObjectid();
		row.oidfatransaction = transaction == null ? null : transaction.getObjectid();
		row.referencenumber = referenceNumber;
		row.oidfixedasset = fixedAsset == null ? null : fixedAsset.getObjectid();
		// The codes are joined with "|": {"A", "B"} gives "A|B", and an empty array gives "".
		row.analysiscodes = analysisCodes == null ? null : String.join("|", analysisCodes);
		row.postingtype = postingType;
		// Inserted under the current session's user; the inserted row is returned.
		return FASinglePostingPersistencyManager.insert(SessionContext.getInstance().getSession().getUserCode(), row);
	}
}
