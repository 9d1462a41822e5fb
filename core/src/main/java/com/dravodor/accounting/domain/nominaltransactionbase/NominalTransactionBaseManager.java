package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.documenttype.DocumentCategoryType;
import com.dravodor.accounting.domain.financesetup.FinanceSetup;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.taxcode.TaxCode;
import com.dravodor.framework.domain.currency.ConversionRate;
import com.dravodor.interfaces.ICurrency;
import java.math.BigDecimal;
import java.util.Date;

public class NominalTransactionBaseManager {

	public static void fillTransactionBase(NominalTransactionBase nominalTransactionBase, Date date, Date date2, Date date3, String string, FinanceSetup financeSetup, FinancialYear financialYear, BigDecimal bigDecimal, ICurrency iCurrency, ConversionRate conversionRate, boolean bValue, boolean bValue11, boolean bValue12, TaxCode taxCode, Object object, Object object15, DocumentCategoryType documentCategoryType, String string17, Object object18) {
		throw new UnsupportedOperationException("NominalTransactionBaseManager.fillTransactionBase");
	}

	/** The transaction a stored entry belongs to (posted entries only: persistency type 0). */
	public static NominalTransactionBase getTransactionByEntry(NominalLedgerEntry entry, int transactionPersistencyType) {
		if (entry.isNew()) {
			return null;
		}
		if (transactionPersistencyType != 0) {
			throw com.dravodor.serverbase.mapper.ExceptionMapper.makeApplicationException(
					"Entries of persistency type " + transactionPersistencyType + " are not stored in NLENTRY_T");
		}
		String oidTransaction = NominalLedgerEntryPersistencyManager.getTransactionOid(entry);
		return oidTransaction == null ? null : NominalTransactionBase.getNominalTransactionBase(oidTransaction, transactionPersistencyType);
	}
}
