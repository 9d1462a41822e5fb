package com.dravodor.accounting.domain.nominaltransactionbase.exchangerate;

import com.dravodor.accounting.domain.financesetup.ConversionTableType;
import com.dravodor.accounting.domain.financesetup.FinanceSetup;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBase;
import com.dravodor.interfaces.ICurrency;

public class CurrencyToleranceChecker {

	public CurrencyToleranceChecker(FinanceSetup financeSetup, ICurrency iCurrency) {
		throw new UnsupportedOperationException("CurrencyToleranceChecker.<init>");
	}

	public void checkTolerance(NominalTransactionBase nominalTransactionBase, ConversionTableType conversionTableType) {
		throw new UnsupportedOperationException("CurrencyToleranceChecker.checkTolerance");
	}
}
