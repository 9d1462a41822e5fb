package com.dravodor.accounting.domain.accountstatementreport;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import java.util.Date;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.accountstatements.ForeignCurrencyTotalsEnum;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.framework.basictypes.PaperFormatEnum;
import com.dravodor.accounting.personalaccountreport.PersonalAccountReportTypeEnum;
import com.dravodor.accounting.personalaccount.PersonalAccountTypeEnum;

public class AccountStatementsReportPresetData {

	public AccountingCompany getCompany() {
		throw new UnsupportedOperationException("AccountStatementsReportPresetData.getCompany");
	}

	public FinancialYear getFinancialYear() {
		throw new UnsupportedOperationException("AccountStatementsReportPresetData.getFinancialYear");
	}

	public Date getPeriodFrom() {
		throw new UnsupportedOperationException("AccountStatementsReportPresetData.getPeriodFrom");
	}

	public Date getPeriodUntil() {
		throw new UnsupportedOperationException("AccountStatementsReportPresetData.getPeriodUntil");
	}

	public ICurrency getCurrency() {
		throw new UnsupportedOperationException("AccountStatementsReportPresetData.getCurrency");
	}

	public PersonalAccountReportTypeEnum getReportType() {
		throw new UnsupportedOperationException("AccountStatementsReportPresetData.getReportType");
	}

	public boolean getWithInvoiceAllocation() {
		throw new UnsupportedOperationException("AccountStatementsReportPresetData.getWithInvoiceAllocation");
	}

	public Object getPersonalAccounts() {
		throw new UnsupportedOperationException("AccountStatementsReportPresetData.getPersonalAccounts");
	}

	public Object getNLAccounts() {
		throw new UnsupportedOperationException("AccountStatementsReportPresetData.getNLAccounts");
	}

	public Object getRepresentatives() {
		throw new UnsupportedOperationException("AccountStatementsReportPresetData.getRepresentatives");
	}

	public Object getAdvisors() {
		throw new UnsupportedOperationException("AccountStatementsReportPresetData.getAdvisors");
	}

	public Object getCountries() {
		throw new UnsupportedOperationException("AccountStatementsReportPresetData.getCountries");
	}

	public Object getTaxCodesAccount() {
		throw new UnsupportedOperationException("AccountStatementsReportPresetData.getTaxCodesAccount");
	}

	public PersonalAccountTypeEnum getAccountType() {
		throw new UnsupportedOperationException("AccountStatementsReportPresetData.getAccountType");
	}

	public Object getPrintAccountNotes() {
		throw new UnsupportedOperationException("AccountStatementsReportPresetData.getPrintAccountNotes");
	}

	public boolean getWithPeriod() {
		throw new UnsupportedOperationException("AccountStatementsReportPresetData.getWithPeriod");
	}

	public Object getReadingLines() {
		throw new UnsupportedOperationException("AccountStatementsReportPresetData.getReadingLines");
	}

	public boolean getReversePostingsInDetail() {
		throw new UnsupportedOperationException("AccountStatementsReportPresetData.getReversePostingsInDetail");
	}

	public boolean getControlAccInReversePosting() {
		throw new UnsupportedOperationException("AccountStatementsReportPresetData.getControlAccInReversePosting");
	}

	public boolean getPeriodTotals() {
		throw new UnsupportedOperationException("AccountStatementsReportPresetData.getPeriodTotals");
	}

	public boolean getWithForeignCurrency() {
		throw new UnsupportedOperationException("AccountStatementsReportPresetData.getWithForeignCurrency");
	}

	public ForeignCurrencyTotalsEnum getForeignCurrencyTotals() {
		throw new UnsupportedOperationException("AccountStatementsReportPresetData.getForeignCurrencyTotals");
	}

	public boolean getWithCostingSplit() {
		throw new UnsupportedOperationException("AccountStatementsReportPresetData.getWithCostingSplit");
	}

	public boolean getWithAnalysisCodes() {
		throw new UnsupportedOperationException("AccountStatementsReportPresetData.getWithAnalysisCodes");
	}

	public boolean getWithQuantities() {
		throw new UnsupportedOperationException("AccountStatementsReportPresetData.getWithQuantities");
	}

	public Object getPrintCessionNotes() {
		throw new UnsupportedOperationException("AccountStatementsReportPresetData.getPrintCessionNotes");
	}

	public String getPrintAuditTrailText() {
		throw new UnsupportedOperationException("AccountStatementsReportPresetData.getPrintAuditTrailText");
	}

	public Object getPrintControlPagination() {
		throw new UnsupportedOperationException("AccountStatementsReportPresetData.getPrintControlPagination");
	}

	public Object[] getTransactionTypesOnly() {
		throw new UnsupportedOperationException("AccountStatementsReportPresetData.getTransactionTypesOnly");
	}

	public Object getAnalysisCodesTrans() {
		throw new UnsupportedOperationException("AccountStatementsReportPresetData.getAnalysisCodesTrans");
	}

	public boolean getWithoutClosingEntries() {
		throw new UnsupportedOperationException("AccountStatementsReportPresetData.getWithoutClosingEntries");
	}

	public boolean getPrintPostingsNewControlAcc() {
		throw new UnsupportedOperationException("AccountStatementsReportPresetData.getPrintPostingsNewControlAcc");
	}

	public PaperFormatEnum getPaperFormat() {
		throw new UnsupportedOperationException("AccountStatementsReportPresetData.getPaperFormat");
	}
}
