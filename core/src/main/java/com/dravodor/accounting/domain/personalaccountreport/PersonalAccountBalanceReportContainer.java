package com.dravodor.accounting.domain.personalaccountreport;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import java.math.BigDecimal;
import com.dravodor.serverbase.mapper.BigDecimalFormatter;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.accounting.domain.personalaccount.Customer;
import com.dravodor.accounting.domain.financialyear.FinancialPeriod;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.interfaces.ICurrency;
import java.util.Optional;
import com.branerix.igf.fi.model.personalaccount.creditcontrol.PersonalAccountCreditLimitModel;
import com.dravodor.framework.basictypes.ReportMediaType;
import com.dravodor.serverbase.basictypes.SimplePeriod;

public class PersonalAccountBalanceReportContainer {

	public Object mOIDCorporateAccounts;

	public Object mCodeCorporateAccounts;

	public PersonalAccountBalanceReportContainer(AccountingCompany arg0, PersonalAccountReportPresetData arg1, PersonalAccountBalanceReportSortContainer arg2, SimplePeriod arg3, FinancialYear arg4, SimplePeriod arg5, FinancialYear arg6, ICurrency arg7, ICurrency arg8, FinanceCurrencyType arg9, BigDecimal arg10, BigDecimal arg11, Criterion arg12, FinancialPeriod[] arg13, BigDecimalFormatter arg14, ReportMediaType arg15, boolean arg16) {
	}

	public boolean isPrintAllowed() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.isPrintAllowed");
	}

	public BigDecimal getCurrBalanceAmount() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCurrBalanceAmount");
	}

	public Customer getPersonalAccount() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getPersonalAccount");
	}

	public Object getCurrOpeningBalanceAmount() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCurrOpeningBalanceAmount");
	}

	public Object getCurrSec1OpeningBalanceAmount() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCurrSec1OpeningBalanceAmount");
	}

	public Object getCurrSec2OpeningBalanceAmount() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCurrSec2OpeningBalanceAmount");
	}

	public Object getCurrSec3OpeningBalanceAmount() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCurrSec3OpeningBalanceAmount");
	}

	public Object getCurrSec4OpeningBalanceAmount() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCurrSec4OpeningBalanceAmount");
	}

	public Object getCurrOpeningBalanceAmountCredit() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCurrOpeningBalanceAmountCredit");
	}

	public Object getCurrSec1OpeningBalanceAmountCredit() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCurrSec1OpeningBalanceAmountCredit");
	}

	public Object getCurrSec2OpeningBalanceAmountCredit() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCurrSec2OpeningBalanceAmountCredit");
	}

	public Object getCurrSec3OpeningBalanceAmountCredit() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCurrSec3OpeningBalanceAmountCredit");
	}

	public Object getCurrSec4OpeningBalanceAmountCredit() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCurrSec4OpeningBalanceAmountCredit");
	}

	public Object getCurrDebitAmount() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCurrDebitAmount");
	}

	public Object getCurrSec1DebitAmount() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCurrSec1DebitAmount");
	}

	public Object getCurrSec2DebitAmount() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCurrSec2DebitAmount");
	}

	public Object getCurrSec3DebitAmount() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCurrSec3DebitAmount");
	}

	public Object getCurrSec4DebitAmount() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCurrSec4DebitAmount");
	}

	public Object getCurrCreditAmount() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCurrCreditAmount");
	}

	public Object getCurrSec1CreditAmount() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCurrSec1CreditAmount");
	}

	public Object getCurrSec2CreditAmount() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCurrSec2CreditAmount");
	}

	public Object getCurrSec3CreditAmount() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCurrSec3CreditAmount");
	}

	public Object getCurrSec4CreditAmount() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCurrSec4CreditAmount");
	}

	public Object getCurrDebitAmountTP() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCurrDebitAmountTP");
	}

	public Object getCurrSec1DebitAmountTP() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCurrSec1DebitAmountTP");
	}

	public Object getCurrSec2DebitAmountTP() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCurrSec2DebitAmountTP");
	}

	public Object getCurrSec3DebitAmountTP() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCurrSec3DebitAmountTP");
	}

	public Object getCurrSec4DebitAmountTP() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCurrSec4DebitAmountTP");
	}

	public Object getCurrCreditAmountTP() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCurrCreditAmountTP");
	}

	public Object getCurrSec1CreditAmountTP() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCurrSec1CreditAmountTP");
	}

	public Object getCurrSec2CreditAmountTP() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCurrSec2CreditAmountTP");
	}

	public Object getCurrSec3CreditAmountTP() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCurrSec3CreditAmountTP");
	}

	public Object getCurrSec4CreditAmountTP() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCurrSec4CreditAmountTP");
	}

	public Object getCurrSec1BalanceAmount() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCurrSec1BalanceAmount");
	}

	public Object getCurrSec2BalanceAmount() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCurrSec2BalanceAmount");
	}

	public Object getCurrSec3BalanceAmount() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCurrSec3BalanceAmount");
	}

	public Object getCurrSec4BalanceAmount() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCurrSec4BalanceAmount");
	}

	public Object getCurrBalanceAmountCredit() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCurrBalanceAmountCredit");
	}

	public Object getCurrSec1BalanceAmountCredit() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCurrSec1BalanceAmountCredit");
	}

	public Object getCurrSec2BalanceAmountCredit() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCurrSec2BalanceAmountCredit");
	}

	public Object getCurrSec3BalanceAmountCredit() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCurrSec3BalanceAmountCredit");
	}

	public Object getCurrSec4BalanceAmountCredit() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCurrSec4BalanceAmountCredit");
	}

	public Object getCurrNetBalanceAmount() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCurrNetBalanceAmount");
	}

	public Object getCurrSec1NetBalanceAmount() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCurrSec1NetBalanceAmount");
	}

	public Object getCurrSec2NetBalanceAmount() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCurrSec2NetBalanceAmount");
	}

	public Object getCurrSec3NetBalanceAmount() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCurrSec3NetBalanceAmount");
	}

	public Object getCurrSec4NetBalanceAmount() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCurrSec4NetBalanceAmount");
	}

	public Object getCurrDownPaymentBalanceAmount() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCurrDownPaymentBalanceAmount");
	}

	public Object getCurrSec1DownPaymentBalanceAmount() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCurrSec1DownPaymentBalanceAmount");
	}

	public Object getCurrSec2DownPaymentBalanceAmount() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCurrSec2DownPaymentBalanceAmount");
	}

	public Object getCurrSec3DownPaymentBalanceAmount() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCurrSec3DownPaymentBalanceAmount");
	}

	public Object getCurrSec4DownPaymentBalanceAmount() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCurrSec4DownPaymentBalanceAmount");
	}

	public BigDecimal getCompOpeningBalanceAmount() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCompOpeningBalanceAmount");
	}

	public BigDecimal getCompSec1OpeningBalanceAmount() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCompSec1OpeningBalanceAmount");
	}

	public BigDecimal getCompSec2OpeningBalanceAmount() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCompSec2OpeningBalanceAmount");
	}

	public BigDecimal getCompSec3OpeningBalanceAmount() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCompSec3OpeningBalanceAmount");
	}

	public BigDecimal getCompSec4OpeningBalanceAmount() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCompSec4OpeningBalanceAmount");
	}

	public BigDecimal getCompDebitAmount() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCompDebitAmount");
	}

	public BigDecimal getCompSec1DebitAmount() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCompSec1DebitAmount");
	}

	public BigDecimal getCompSec2DebitAmount() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCompSec2DebitAmount");
	}

	public BigDecimal getCompSec3DebitAmount() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCompSec3DebitAmount");
	}

	public BigDecimal getCompSec4DebitAmount() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCompSec4DebitAmount");
	}

	public BigDecimal getCompCreditAmount() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCompCreditAmount");
	}

	public BigDecimal getCompSec1CreditAmount() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCompSec1CreditAmount");
	}

	public BigDecimal getCompSec2CreditAmount() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCompSec2CreditAmount");
	}

	public BigDecimal getCompSec3CreditAmount() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCompSec3CreditAmount");
	}

	public BigDecimal getCompSec4CreditAmount() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCompSec4CreditAmount");
	}

	public BigDecimal getCompBalanceAmount() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCompBalanceAmount");
	}

	public BigDecimal getCompSec1BalanceAmount() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCompSec1BalanceAmount");
	}

	public BigDecimal getCompSec2BalanceAmount() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCompSec2BalanceAmount");
	}

	public BigDecimal getCompSec3BalanceAmount() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCompSec3BalanceAmount");
	}

	public BigDecimal getCompSec4BalanceAmount() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCompSec4BalanceAmount");
	}

	public BigDecimal getCompNetBalanceAmount() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCompNetBalanceAmount");
	}

	public BigDecimal getCompSec1NetBalanceAmount() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCompSec1NetBalanceAmount");
	}

	public BigDecimal getCompSec2NetBalanceAmount() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCompSec2NetBalanceAmount");
	}

	public BigDecimal getCompSec3NetBalanceAmount() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCompSec3NetBalanceAmount");
	}

	public BigDecimal getCompSec4NetBalanceAmount() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCompSec4NetBalanceAmount");
	}

	public BigDecimal getCompDownPaymentBalanceAmount() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCompDownPaymentBalanceAmount");
	}

	public BigDecimal getCompSec1DownPaymentBalanceAmount() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCompSec1DownPaymentBalanceAmount");
	}

	public BigDecimal getCompSec2DownPaymentBalanceAmount() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCompSec2DownPaymentBalanceAmount");
	}

	public BigDecimal getCompSec3DownPaymentBalanceAmount() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCompSec3DownPaymentBalanceAmount");
	}

	public BigDecimal getCompSec4DownPaymentBalanceAmount() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCompSec4DownPaymentBalanceAmount");
	}

	public Object getAmountsForPeriodDistribution() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getAmountsForPeriodDistribution");
	}

	public Optional<PersonalAccountCreditLimitModel> getCreditLimit() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCreditLimit");
	}

	public Object getFactoringInsuranceLimit() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getFactoringInsuranceLimit");
	}

	public PersonalAccountBalanceReportForeignCurrenciesDataSource getForeignCurrDataSource() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getForeignCurrDataSource");
	}

	public Object getPeriodDistributionDataSource() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getPeriodDistributionDataSource");
	}

	public String[] getAnalysisCodes() {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getAnalysisCodes");
	}

	public BigDecimal getCurrOpeningBalanceAmount(FinanceCurrencyType arg0) {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCurrOpeningBalanceAmount");
	}

	public BigDecimal getCurrDebitAmount(FinanceCurrencyType arg0) {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCurrDebitAmount");
	}

	public BigDecimal getCurrCreditAmount(FinanceCurrencyType arg0) {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCurrCreditAmount");
	}

	public BigDecimal getCurrBalanceAmount(FinanceCurrencyType arg0) {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCurrBalanceAmount");
	}

	public BigDecimal getCompOpeningBalanceAmount(FinanceCurrencyType arg0) {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCompOpeningBalanceAmount");
	}

	public BigDecimal getCompDebitAmount(FinanceCurrencyType arg0) {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCompDebitAmount");
	}

	public BigDecimal getCompCreditAmount(FinanceCurrencyType arg0) {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCompCreditAmount");
	}

	public BigDecimal getCompBalanceAmount(FinanceCurrencyType arg0) {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCompBalanceAmount");
	}

	public BigDecimal getCurrDownPaymentBalanceAmount(FinanceCurrencyType arg0) {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCurrDownPaymentBalanceAmount");
	}

	public BigDecimal getCurrDownPaymentOpeningAmount(FinanceCurrencyType arg0) {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCurrDownPaymentOpeningAmount");
	}

	public BigDecimal getCurrDownPaymentDebitAmount(FinanceCurrencyType arg0) {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCurrDownPaymentDebitAmount");
	}

	public BigDecimal getCurrDownPaymentCreditAmount(FinanceCurrencyType arg0) {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCurrDownPaymentCreditAmount");
	}

	public BigDecimal getCompDownPaymentBalanceAmount(FinanceCurrencyType arg0) {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCompDownPaymentBalanceAmount");
	}

	public BigDecimal getCompDownPaymentOpeningAmount(FinanceCurrencyType arg0) {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCompDownPaymentOpeningAmount");
	}

	public BigDecimal getCompDownPaymentDebitAmount(FinanceCurrencyType arg0) {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCompDownPaymentDebitAmount");
	}

	public BigDecimal getCompDownPaymentCreditAmount(FinanceCurrencyType arg0) {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportContainer.getCompDownPaymentCreditAmount");
	}
}
