package com.dravodor.accounting.domain.nlaccountreport;

import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.costing.base.domain.costtypebase.CostTypeBase;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.domain.language.Language;
import java.math.BigDecimal;
import java.util.Comparator;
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

	/**
	 * A row without cost type (the remainder of the account): opening balance, debit and credit,
	 * the debit/credit split of the opening balance, the third-party debit and credit, the split of
	 * the closing balance, and the row's text. The balance is opening balance + debit - credit.
	 */
	public NLAccountBalanceCostingTypeContainer(BigDecimal openingBalance, BigDecimal amountDebit, BigDecimal amountCredit,
			BigDecimal openingBalanceDebit, BigDecimal openingBalanceCredit, BigDecimal amountDebitTP, BigDecimal amountCreditTP,
			BigDecimal balanceDebit, BigDecimal balanceCredit, String description) {
		mOpeningBalance = openingBalance;
		mAmountDebit = amountDebit;
		mAmountCredit = amountCredit;
		mOpeningBalanceDebit = openingBalanceDebit;
		mOpeningBalanceCredit = openingBalanceCredit;
		mAmountDebitTP = amountDebitTP;
		mAmountCreditTP = amountCreditTP;
		mBalanceDebit = balanceDebit;
		mBalanceCredit = balanceCredit;
		mBalance = openingBalance.add(amountDebit).subtract(amountCredit);
		mDescription = description;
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

	/** by cost type code; the row without cost type (no code) comes last */
	public static Comparator<NLAccountBalanceCostingTypeContainer> getComparator() {
		return Comparator.comparing(NLAccountBalanceCostingTypeContainer::getCostTypeCode,
				Comparator.nullsLast(Comparator.naturalOrder()));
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
