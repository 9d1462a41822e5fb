package com.dravodor.accounting.domain.eaudit;

import com.dravodor.framework.domain.company.Company;

import com.dravodor.accounting.domain.nlaccountreport.BalanceSheetType;

public interface IEAuditSession {

	String getSenderNumber();

	String getReceiverNumber();

	String getAuditedCompanyNumber();

	Company getAccountingCompany();

	BalanceSheetType getBalanceSheetType();

	boolean isTestMode();

	String getNote();

	String getSenderName();
}
