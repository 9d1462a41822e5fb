package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.taxcode.TaxRate;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Static checks used when posting transactions.
 */
public class TransactionHelper {

	public static boolean getIsDebit(PersonalAccountEntry personalAccountEntry) {
		return personalAccountEntry.getIsDebit();
	}

	/**
	 * Compares by value, so 1.0 and 1.00 are equal. Two nulls are equal; a null and a value are
	 * not.
	 */
	public static boolean isEqual(BigDecimal bigDecimal, BigDecimal bigDecimal1) {
		if (bigDecimal == null || bigDecimal1 == null) {
			return bigDecimal == bigDecimal1;
		}
		return bigDecimal.compareTo(bigDecimal1) == 0;
	}

	public static boolean isValueDateCorrect(Date date, AccountingCompany accountingCompany) {
		// the value date must lie in a financial year of the company
		return accountingCompany.getFinancialYear(date) != null;
	}

	public static boolean postNonDeductibleInputTax(boolean bValue, TaxRate taxRate) {
		// only input tax of a rate that is partly not deductible
		return bValue && taxRate != null && taxRate.getNonDeductiblePercent() != null && taxRate.getNonDeductiblePercent().signum() > 0;
	}

	public static boolean transactionDateBefore(Date date, FinancialYear financialYear, Date date2, FinancialYear financialYear3) {
		// years are compared first: a date of a later year is never before, one of an earlier year always
		if (financialYear != null && financialYear3 != null && !java.util.Objects.equals(financialYear.getObjectid(), financialYear3.getObjectid())
				&& financialYear.getValidFrom() != null && financialYear3.getValidFrom() != null) {
			return financialYear.getValidFrom().before(financialYear3.getValidFrom());
		}
		// When the years are the same, or a year or its start is unknown, the dates decide. An
		// unknown date is never before.
		return date != null && date2 != null && com.dravodor.base.types.date.DateHelper.before(date, date2);
	}
}
