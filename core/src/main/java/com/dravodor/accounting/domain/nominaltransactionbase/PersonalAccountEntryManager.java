package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.cashtransaction.CashTransaction;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.openitem.BankStatementData;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.taxcode.TaxCode;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import java.math.BigDecimal;
import java.util.Date;

public class PersonalAccountEntryManager {

	public static PersonalAccountEntry createPersonalAccountEntry(CashTransaction cashTransaction, PersonalAccount personalAccount, CustSupAddress custSupAddress, Object object, BigDecimal bigDecimal, String string, ModeOfPayment modeOfPayment, BankStatementData bankStatementData, boolean bValue, TaxCode taxCode, BigDecimal bigDecimal10) {
		throw new UnsupportedOperationException("PersonalAccountEntryManager.createPersonalAccountEntry");
	}

	public static void fillPersonalAccountEntry(PersonalAccountEntry personalAccountEntry, PersonalAccount personalAccount, CustSupAddress custSupAddress, boolean bValue, BigDecimal bigDecimal, String string, String[] string6, boolean bValue7, Object object, Object object9, Object object10, Date date, FinancialYear financialYear, boolean bValue13) {
		throw new UnsupportedOperationException("PersonalAccountEntryManager.fillPersonalAccountEntry");
	}
}
