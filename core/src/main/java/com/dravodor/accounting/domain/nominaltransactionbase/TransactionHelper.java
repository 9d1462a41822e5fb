package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.taxcode.TaxRate;
import java.math.BigDecimal;
import java.util.Date;

public class TransactionHelper {

	public static boolean getIsDebit(PersonalAccountEntry personalAccountEntry) {
		throw new UnsupportedOperationException("TransactionHelper.getIsDebit");
	}

	public static boolean isEqual(BigDecimal bigDecimal, BigDecimal bigDecimal1) {
		throw new UnsupportedOperationException("TransactionHelper.isEqual");
	}

	public static boolean isValueDateCorrect(Date date, AccountingCompany accountingCompany) {
		throw new UnsupportedOperationException("TransactionHelper.isValueDateCorrect");
	}

	public static boolean postNonDeductibleInputTax(boolean bValue, TaxRate taxRate) {
		throw new UnsupportedOperationException("TransactionHelper.postNonDeductibleInputTax");
	}

	public static boolean transactionDateBefore(Date date, FinancialYear financialYear, Date date2, FinancialYear financialYear3) {
		throw new UnsupportedOperationException("TransactionHelper.transactionDateBefore");
	}
}
