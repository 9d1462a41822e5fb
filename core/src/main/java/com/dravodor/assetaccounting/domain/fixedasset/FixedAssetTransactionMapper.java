package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.assetaccounting.domain.calculationmethod.CalcMethodPersistencyManager;
import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationAreaPersistencyManager;
import com.dravodor.assetaccounting.fixedasset.FixedAssetTransactionStruct;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;

/** Fills asset transactions from their IDL structs. */
public class FixedAssetTransactionMapper {

	/**
	 * Sets the struct's values on the (new) transaction of the asset: type, area, processing and
	 * transaction date, amounts, analysis codes, life increase, flags, new asset group, depreciation
	 * method and transfer target; a new transaction also gets the asset's company, the next sequence
	 * number of the company, the processing date as document date and the asset financial year of
	 * the processing date (none if the company has no year for it).
	 */
	public static void fillFixedAssetTransaction(FixedAssetTransaction t, FixedAssetTransactionStruct s, FixedAssetData fa) {
		// The asset is set on every fill, new or existing.
		t.setFixedAsset(fa);
		// Company, sequence number, document date and financial year are set only at creation.
		// Refilling an existing transaction keeps them, so it never takes a second number from the
		// sequence.
		if (t.isNew()) {
			com.dravodor.accounting.domain.financialyear.AccountingCompany company = fa.getAccountCompany();
			t.setAccountingCompany(company);
			t.setOidCompany(company.getObjectid());
			t.setTransactionSeqNumber(FATransactionSequenceNoPersistencyManager.getNextNumber(company));
			t.setDocumentDate(DateMapper.toDate(s.processingDate));
			// A processing date outside every asset financial year leaves the year null here
			// rather than failing.
			t.setFinancialYear(com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialYear
					.getFAFinancialYearOrNullForDate(company, DateMapper.toDate(s.processingDate), null));
		}
		t.setTransactionEnum(s.transactionType);
		// References are set only when the struct carries them. An absent one keeps the
		// transaction's previous value, so a fill cannot clear an area, group, method or transfer
		// target.
		if (s.area != null && s.area.oidTs != null) {
			t.setDeprArea(DepreciationAreaPersistencyManager.getDepreciationArea(s.area.oidTs.objectid));
		}
		t.setProcessingDate(DateMapper.toDate(s.processingDate));
		// The struct's processing date serves as both processing and transaction date, and also as
		// document date for a new transaction.
		t.setTransactionDate(DateMapper.toDate(s.processingDate));
		t.setAmount(BigDecimalMapper.toBigDecimalZero(s.amount));
		t.setSalesAmount(BigDecimalMapper.toBigDecimalZero(s.salesAmount));
		// Null analysis codes become an empty array, so the transaction never holds null here.
		t.setAnalysisCodes(s.analcodes == null ? new String[0] : s.analcodes);
		t.setIncreasePeriodInMonth(s.increasePeriodInMonths);
		t.setIsCanceled(s.isCanceled);
		t.setIsCancelation(s.isCancellation);
		if (s.oidAssetGroupNew != null && s.oidAssetGroupNew.discriminator()) {
			t.setAssetGroupNew(FixedAssetPersistencyManager.getFixedAssetGroupData(s.oidAssetGroupNew.objectId()));
		}
		if (s.oidDepreciationMethod != null && s.oidDepreciationMethod.discriminator()) {
			t.setCalcMethod(CalcMethodPersistencyManager.getCalcMethod(s.oidDepreciationMethod.objectId()));
		}
		if (s.oidFixedAsset_TransferTo != null && s.oidFixedAsset_TransferTo.discriminator()) {
			t.setFixedAssetTransferTo(FixedAssetPersistencyManager.getFixedAssetData(s.oidFixedAsset_TransferTo.objectId()));
		}
	}

	/** fills each transaction from the struct at the same position */
	public static void fillFixedAssetTransaction(FixedAssetTransactionStruct[] structs, FixedAssetTransaction[] transactions, FixedAssetData fa) {
		// Pairs by index: transactions must be at least as long as structs, or the loop throws
		// ArrayIndexOutOfBoundsException; extra transactions stay untouched.
		for (int i = 0; i < structs.length; i++) {
			fillFixedAssetTransaction(transactions[i], structs[i], fa);
		}
	}
}
