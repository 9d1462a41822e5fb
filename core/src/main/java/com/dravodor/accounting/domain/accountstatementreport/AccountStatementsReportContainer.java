package com.dravodor.accounting.domain.accountstatementreport;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import java.math.BigDecimal;
import com.dravodor.serverbase.mapper.BigDecimalFormatter;
import com.dravodor.base.persistency.criterion.Criterion;
import com.branerix.igf.ca.model.currency.CurrencyModel;
import java.util.Date;
import com.dravodor.accounting.domain.financialyear.FinancialPeriod;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.base.persistency.PersistencySession;
import com.dravodor.serverbase.basictypes.RegionalSettings;
import com.dravodor.framework.basictypes.ReportMediaType;
import java.util.Set;
import com.dravodor.serverbase.basictypes.SimplePeriod;
import com.dravodor.base.service.TransactionStatusHolder;

public class AccountStatementsReportContainer {

	public AccountStatementsReportContainer(PersistencySession arg0, TransactionStatusHolder arg1, AccountingCompany arg2, AccountStatementsReportPresetData arg3, AccountStatementsReportSortContainer arg4, FinancialYear arg5, SimplePeriod arg6, Language arg7, Language arg8, RegionalSettings arg9, BigDecimalFormatter arg10, ICurrency arg11, Date arg12, Set<String> arg13, boolean arg14, FinancialPeriod arg15, Criterion arg16, ReportMediaType arg17, boolean arg18, boolean arg19) {
	}

	public Object getTransactionsDataSource() {
		throw new UnsupportedOperationException("AccountStatementsReportContainer.getTransactionsDataSource");
	}

	public boolean isPrintAllowed() {
		throw new UnsupportedOperationException("AccountStatementsReportContainer.isPrintAllowed");
	}

	public Object getOIDAccount() {
		throw new UnsupportedOperationException("AccountStatementsReportContainer.getOIDAccount");
	}

	public CurrencyModel getCurrency() {
		throw new UnsupportedOperationException("AccountStatementsReportContainer.getCurrency");
	}

	public Object getAccountCode() {
		throw new UnsupportedOperationException("AccountStatementsReportContainer.getAccountCode");
	}

	public Object getCodeControlAcc() {
		throw new UnsupportedOperationException("AccountStatementsReportContainer.getCodeControlAcc");
	}

	public Object getAccountName() {
		throw new UnsupportedOperationException("AccountStatementsReportContainer.getAccountName");
	}

	public Object getAccountNote() {
		throw new UnsupportedOperationException("AccountStatementsReportContainer.getAccountNote");
	}

	public Object getCessionOrFactoringText() {
		throw new UnsupportedOperationException("AccountStatementsReportContainer.getCessionOrFactoringText");
	}

	public Object getCarryForwardPrintNumber() {
		throw new UnsupportedOperationException("AccountStatementsReportContainer.getCarryForwardPrintNumber");
	}

	public BigDecimal getNewAmountDebit() {
		throw new UnsupportedOperationException("AccountStatementsReportContainer.getNewAmountDebit");
	}

	public BigDecimal getNewSec1AmountDebit() {
		throw new UnsupportedOperationException("AccountStatementsReportContainer.getNewSec1AmountDebit");
	}

	public BigDecimal getNewSec2AmountDebit() {
		throw new UnsupportedOperationException("AccountStatementsReportContainer.getNewSec2AmountDebit");
	}

	public BigDecimal getNewSec3AmountDebit() {
		throw new UnsupportedOperationException("AccountStatementsReportContainer.getNewSec3AmountDebit");
	}

	public BigDecimal getNewSec4AmountDebit() {
		throw new UnsupportedOperationException("AccountStatementsReportContainer.getNewSec4AmountDebit");
	}

	public BigDecimal getNewAmountCredit() {
		throw new UnsupportedOperationException("AccountStatementsReportContainer.getNewAmountCredit");
	}

	public BigDecimal getNewSec1AmountCredit() {
		throw new UnsupportedOperationException("AccountStatementsReportContainer.getNewSec1AmountCredit");
	}

	public BigDecimal getNewSec2AmountCredit() {
		throw new UnsupportedOperationException("AccountStatementsReportContainer.getNewSec2AmountCredit");
	}

	public BigDecimal getNewSec3AmountCredit() {
		throw new UnsupportedOperationException("AccountStatementsReportContainer.getNewSec3AmountCredit");
	}

	public BigDecimal getNewSec4AmountCredit() {
		throw new UnsupportedOperationException("AccountStatementsReportContainer.getNewSec4AmountCredit");
	}

	public Object getNewBalance() {
		throw new UnsupportedOperationException("AccountStatementsReportContainer.getNewBalance");
	}

	public Object getNewBalanceOC() {
		throw new UnsupportedOperationException("AccountStatementsReportContainer.getNewBalanceOC");
	}

	public BigDecimal getNewOpeningBalance() {
		throw new UnsupportedOperationException("AccountStatementsReportContainer.getNewOpeningBalance");
	}

	public BigDecimal getNewOpeningBalanceOC() {
		throw new UnsupportedOperationException("AccountStatementsReportContainer.getNewOpeningBalanceOC");
	}

	public Object getCarryForwardOpeningBalance() {
		throw new UnsupportedOperationException("AccountStatementsReportContainer.getCarryForwardOpeningBalance");
	}

	public Object getCarryForwardDebit() {
		throw new UnsupportedOperationException("AccountStatementsReportContainer.getCarryForwardDebit");
	}

	public Object getSec1CarryForwardDebit() {
		throw new UnsupportedOperationException("AccountStatementsReportContainer.getSec1CarryForwardDebit");
	}

	public Object getSec2CarryForwardDebit() {
		throw new UnsupportedOperationException("AccountStatementsReportContainer.getSec2CarryForwardDebit");
	}

	public Object getSec3CarryForwardDebit() {
		throw new UnsupportedOperationException("AccountStatementsReportContainer.getSec3CarryForwardDebit");
	}

	public Object getSec4CarryForwardDebit() {
		throw new UnsupportedOperationException("AccountStatementsReportContainer.getSec4CarryForwardDebit");
	}

	public Object getCarryForwardCredit() {
		throw new UnsupportedOperationException("AccountStatementsReportContainer.getCarryForwardCredit");
	}

	public Object getSec1CarryForwardCredit() {
		throw new UnsupportedOperationException("AccountStatementsReportContainer.getSec1CarryForwardCredit");
	}

	public Object getSec2CarryForwardCredit() {
		throw new UnsupportedOperationException("AccountStatementsReportContainer.getSec2CarryForwardCredit");
	}

	public Object getSec3CarryForwardCredit() {
		throw new UnsupportedOperationException("AccountStatementsReportContainer.getSec3CarryForwardCredit");
	}

	public Object getSec4CarryForwardCredit() {
		throw new UnsupportedOperationException("AccountStatementsReportContainer.getSec4CarryForwardCredit");
	}

	public Object getCarryForwardBalance() {
		throw new UnsupportedOperationException("AccountStatementsReportContainer.getCarryForwardBalance");
	}

	public Object getCarryForwardOpeningBalanceOC() {
		throw new UnsupportedOperationException("AccountStatementsReportContainer.getCarryForwardOpeningBalanceOC");
	}

	public Object getCarryForwardBalanceOC() {
		throw new UnsupportedOperationException("AccountStatementsReportContainer.getCarryForwardBalanceOC");
	}

	public Object getCarryForwardDebitOC() {
		throw new UnsupportedOperationException("AccountStatementsReportContainer.getCarryForwardDebitOC");
	}

	public Object getCarryForwardCreditOC() {
		throw new UnsupportedOperationException("AccountStatementsReportContainer.getCarryForwardCreditOC");
	}

	public Object getForeignCurrSumDataSource() {
		throw new UnsupportedOperationException("AccountStatementsReportContainer.getForeignCurrSumDataSource");
	}

	public Date getPrintDateFrom() {
		throw new UnsupportedOperationException("AccountStatementsReportContainer.getPrintDateFrom");
	}

	public Date getPrintDateUntil() {
		throw new UnsupportedOperationException("AccountStatementsReportContainer.getPrintDateUntil");
	}

	public Object getIsAccountInForeignCurrency() {
		throw new UnsupportedOperationException("AccountStatementsReportContainer.getIsAccountInForeignCurrency");
	}

	public Object getNLItemCompSet() {
		throw new UnsupportedOperationException("AccountStatementsReportContainer.getNLItemCompSet");
	}

	public boolean isSaveAllowed() {
		throw new UnsupportedOperationException("AccountStatementsReportContainer.isSaveAllowed");
	}

	public Object getPersAccount() {
		throw new UnsupportedOperationException("AccountStatementsReportContainer.getPersAccount");
	}

	public BigDecimal getNewSec1OpeningBalance() {
		throw new UnsupportedOperationException("AccountStatementsReportContainer.getNewSec1OpeningBalance");
	}

	public BigDecimal getNewSec2OpeningBalance() {
		throw new UnsupportedOperationException("AccountStatementsReportContainer.getNewSec2OpeningBalance");
	}

	public BigDecimal getNewSec3OpeningBalance() {
		throw new UnsupportedOperationException("AccountStatementsReportContainer.getNewSec3OpeningBalance");
	}

	public BigDecimal getNewSec4OpeningBalance() {
		throw new UnsupportedOperationException("AccountStatementsReportContainer.getNewSec4OpeningBalance");
	}

	public BigDecimal getNewAmountDebitOC() {
		throw new UnsupportedOperationException("AccountStatementsReportContainer.getNewAmountDebitOC");
	}

	public BigDecimal getNewAmountCreditOC() {
		throw new UnsupportedOperationException("AccountStatementsReportContainer.getNewAmountCreditOC");
	}
}
