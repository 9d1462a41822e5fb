package com.dravodor.accounting.domain.eaudit;

import com.dravodor.framework.domain.company.Company;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import com.dravodor.accounting.domain.nlaccountreport.BalanceSheetType;

/** The settings of an e-audit export (sender, receiver, audited company); as JSON an {@link EAuditSession}. */
@JsonDeserialize(as = EAuditSession.class)
public interface IEAuditSession {

	/**
	 * Jackson builds an EAuditSession for this interface, so a getter added here also needs a
	 * setter there to be read from JSON.
	 */
	String getSenderNumber();

	String getReceiverNumber();

	String getAuditedCompanyNumber();

	Company getAccountingCompany();

	BalanceSheetType getBalanceSheetType();

	boolean isTestMode();

	String getNote();

	String getSenderName();
}
