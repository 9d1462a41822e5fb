package com.dravodor.accounting.domain.nlaccountreport;

import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.costing.base.domain.costtypebase.CostTypeBase;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.domain.language.Language;
import java.math.BigDecimal;
import java.util.Date;

public class NLAccountBalanceCostingTypeContainer {
	private BigDecimal mAmountCredit;
	private BigDecimal mAmountCreditTP;
	private BigDecimal mAmountDebit;
	private BigDecimal mAmountDebitTP;
	private BigDecimal mBalance;
	private BigDecimal mBalanceCredit;
	private BigDecimal mBalanceDebit;
	private String mCostTypeCode;
	private String mDescription;
	private BigDecimal mOpeningBalance;
	private BigDecimal mOpeningBalanceCredit;
	private BigDecimal mOpeningBalanceDebit;


	public NLAccountBalanceCostingTypeContainer(NLAccountCompanySetting nLAccountCompanySetting, FinancialYear financialYear, CostTypeBase costTypeBase, ICurrency iCurrency, Language language, Date date, Date date6, boolean bValue) {
		throw new UnsupportedOperationException("NLAccountBalanceCostingTypeContainer.<init>");
	}

	public NLAccountBalanceCostingTypeContainer(BigDecimal bigDecimal, BigDecimal bigDecimal1, BigDecimal bigDecimal2, BigDecimal bigDecimal3, BigDecimal bigDecimal4, BigDecimal bigDecimal5, BigDecimal bigDecimal6, BigDecimal bigDecimal7, BigDecimal bigDecimal8, String string) {
		throw new UnsupportedOperationException("NLAccountBalanceCostingTypeContainer.<init>");
	}

	public BigDecimal getAmountCredit() {
		return mAmountCredit;
	}

	public BigDecimal getAmountCreditTP() {
		return mAmountCreditTP;
	}

	public BigDecimal getAmountDebit() {
		return mAmountDebit;
	}

	public BigDecimal getAmountDebitTP() {
		return mAmountDebitTP;
	}

	public BigDecimal getBalance() {
		return mBalance;
	}

	public BigDecimal getBalanceCredit() {
		return mBalanceCredit;
	}

	public BigDecimal getBalanceDebit() {
		return mBalanceDebit;
	}

	public static Object getComparator() {
		throw new UnsupportedOperationException("NLAccountBalanceCostingTypeContainer.getComparator");
	}

	public String getCostTypeCode() {
		return mCostTypeCode;
	}

	public String getDescription() {
		return mDescription;
	}

	public BigDecimal getOpeningBalance() {
		return mOpeningBalance;
	}

	public BigDecimal getOpeningBalanceCredit() {
		return mOpeningBalanceCredit;
	}

	public BigDecimal getOpeningBalanceDebit() {
		return mOpeningBalanceDebit;
	}
}
