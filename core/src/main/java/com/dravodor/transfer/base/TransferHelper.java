package com.dravodor.transfer.base;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.transfer.domain.accounting.invoicetransaction.TransferInvoice;

public class TransferHelper {

	public static AccountingCompany getCompany(String companyCode) {
		// the company of the import is named by its code
		AccountingCompany company = com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager
				.getAccountingCompanyByCodeWithCache(companyCode);
		if (company == null) {
			// An unknown code is an application error, never a null result.
			throw com.dravodor.serverbase.mapper.ExceptionMapper.makeApplicationException("Unknown company " + companyCode);
		}
		return company;
	}

	public static FinancialYear getFinancialYear(TransferInvoice transferInvoice) {
		// the financial year of the company holding the transaction date of the import
		AccountingCompany company = getCompany(transferInvoice.getCompanyID());
		FinancialYear year = com.dravodor.accounting.domain.financialyear.FinancialYearPersistencyManager
				.getFinancialYearByDate(company, transferInvoice.getTransactionDate());
		// A transaction date outside every financial year of the company is an error.
		if (year == null) {
			throw com.dravodor.serverbase.mapper.ExceptionMapper.makeApplicationException("No financial year for "
					+ transferInvoice.getTransactionDate());
		}
		return year;
	}

	public static PersonalAccount getPersonalAccount(AccountingCompany company, String personalAccountCode, boolean isCustomer, String controlAccountCode) {
		// the customer or supplier account of the company with the code; an unknown code is an error
		PersonalAccount account = com.dravodor.accounting.domain.personalaccount.PersonalAccountPersistencyManager
				.getTypedPersonalAccountByCode(company, isCustomer, personalAccountCode);
		if (account == null) {
			throw com.dravodor.serverbase.mapper.ExceptionMapper.makeApplicationException(
					(isCustomer ? "Unknown customer " : "Unknown supplier ") + personalAccountCode
							+ (controlAccountCode == null ? "" : " (control account " + controlAccountCode + ")"));
		}
		return account;
	}

	public static String[] replaceAsteriskWithPreset(String[] presets, String[] codes) {
		// an analysis code "*" of the import takes the preset of the account at the same position
		String[] result = new String[10];
		for (int i = 0; i < result.length; i++) {
			String code = codes != null && i < codes.length ? codes[i] : null;
			// Surrounding blanks are ignored, so " * " also takes the preset; other codes are kept
			// untrimmed.
			if ("*".equals(code == null ? null : code.trim())) {
				// Example: codes {"A", "*"} with presets {"x", "y"} give "A", "y" and then eight
				// nulls. A "*" with no preset at its position becomes null.
				code = presets != null && i < presets.length ? presets[i] : null;
			}
			result[i] = code;
		}
		return result;
	}

	public static int toInt(String string) {
		// a blank field counts as 0
		return string == null || string.trim().isEmpty() ? 0 : Integer.parseInt(string.trim());
	}
}
