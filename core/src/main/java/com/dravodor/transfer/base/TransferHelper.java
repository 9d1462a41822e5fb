package com.dravodor.transfer.base;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.transfer.domain.accounting.invoicetransaction.TransferInvoice;

public class TransferHelper {

	public static AccountingCompany getCompany(Object object) {
		throw new UnsupportedOperationException("TransferHelper.getCompany");
	}

	public static FinancialYear getFinancialYear(TransferInvoice transferInvoice) {
		throw new UnsupportedOperationException("TransferHelper.getFinancialYear");
	}

	public static PersonalAccount getPersonalAccount(AccountingCompany accountingCompany, Object object, Object object2, Object object3) {
		throw new UnsupportedOperationException("TransferHelper.getPersonalAccount");
	}

	public static String[] replaceAsteriskWithPreset(Object object, Object object1) {
		throw new UnsupportedOperationException("TransferHelper.replaceAsteriskWithPreset");
	}

	public static Object toInt(String string) {
		throw new UnsupportedOperationException("TransferHelper.toInt");
	}
}
