package com.dravodor.accounting.domain.nlaccountreport;

import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.costing.base.domain.costtypebase.CostTypeBase;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.base.UtilitiesManager;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import javax.sql.DataSource;
import org.springframework.jdbc.core.JdbcTemplate;
import java.util.Comparator;
import java.util.Date;

/**
 * One row of an account's balance broken down by cost type, or the remainder row that has no cost
 * type.
 */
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


	/**
	 * The row of one cost type of the nominal ledger account: the costing splits of that cost type on the account's
	 * finished entries (of the financial year, if one is given) up to {@code until}, those before {@code from} making
	 * the opening balance, the others the debit and credit of the period. Amounts in base currency, or in the
	 * entered amount when the currency is not the company's base currency. The debit/credit split of the opening and
	 * closing balance goes by their sign; the "TP" amounts are the opening side plus the period amount.
	 */
	public NLAccountBalanceCostingTypeContainer(NLAccountCompanySetting nLAccountCompanySetting, FinancialYear financialYear, CostTypeBase costTypeBase, ICurrency iCurrency, Language language, Date date, Date date6, boolean bValue) {
		mCostTypeCode = costTypeBase.getCode();
		mDescription = costTypeBase.getDescription();
		// Null when the account has no accounting company or no finance setup; entered is then
		// false and base amounts are summed.
		ICurrency base = nLAccountCompanySetting.getAccountingCompany() == null
				|| nLAccountCompanySetting.getAccountingCompany().getFinanceSetup() == null ? null
						: nLAccountCompanySetting.getAccountingCompany().getFinanceSetup().getBaseCurrency();
		// Entered amounts are only used for a currency other than the base currency; the query is
		// then limited to entries in that currency.
		boolean entered = iCurrency != null && base != null && !iCurrency.getObjectid().equals(base.getObjectid());
		StringBuilder sql = new StringBuilder("SELECT e.debit, e.transactiondate, s.baseamount, s.enteredamount FROM NLENTRY_T e"
				+ " JOIN COSTINGSPLIT_T s ON s.oidactcosting = e.objectid"
				+ " WHERE e.oidaccount = ? AND s.oidcosttype = ? AND (e.isunfinished IS NULL OR e.isunfinished = FALSE)");
		List<Object> args = new ArrayList<>();
		args.add(nLAccountCompanySetting.getObjectid());
		args.add(costTypeBase.getObjectid());
		// Without a financial year, entries of all years count.
		if (financialYear != null) {
			sql.append(" AND e.oidfinancialyear = ?");
			args.add(financialYear.getObjectid());
		}
		// date6 is an inclusive upper bound; when it is null there is no upper bound.
		if (date6 != null) {
			sql.append(" AND e.transactiondate <= ?");
			args.add(new java.sql.Timestamp(date6.getTime()));
		}
		if (entered) {
			sql.append(" AND e.oidenteredcurrency = ?");
			args.add(iCurrency.getObjectid());
		}
		// Slots: 0 opening debit, 1 opening credit, 2 period debit, 3 period credit.
		BigDecimal[] sums = { BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO };
		new JdbcTemplate(UtilitiesManager.getBean("dataSource", DataSource.class)).query(sql.toString(), rs -> {
			// Column 4 is the entered amount, column 3 the base amount; a row with a null amount
			// is skipped.
			BigDecimal amount = rs.getBigDecimal(entered ? 4 : 3);
			if (amount == null) {
				return;
			}
			Date day = rs.getTimestamp(2);
			// Only a day strictly before date goes to the opening slots; a null date or day goes
			// to the period. For example, a credit of 50 dated before date adds to slot 1.
			int column = (date != null && day != null && day.before(date) ? 0 : 2) + (rs.getBoolean(1) ? 0 : 1);
			sums[column] = sums[column].add(amount);
		}, args.toArray());
		// Example: opening debit 300 and credit 100 give an opening balance of 200; with period
		// debit 50 and credit 400, the balance is -150, so balance credit is 150 and balance debit
		// is 0.
		mOpeningBalance = sums[0].subtract(sums[1]);
		mAmountDebit = sums[2];
		mAmountCredit = sums[3];
		mBalance = mOpeningBalance.add(mAmountDebit).subtract(mAmountCredit);
		mOpeningBalanceDebit = mOpeningBalance.signum() > 0 ? mOpeningBalance : BigDecimal.ZERO;
		mOpeningBalanceCredit = mOpeningBalance.signum() < 0 ? mOpeningBalance.negate() : BigDecimal.ZERO;
		// With the example above, debit TP is 200 + 50 = 250 and credit TP is 0 + 400 = 400.
		mAmountDebitTP = mOpeningBalanceDebit.add(mAmountDebit);
		mAmountCreditTP = mOpeningBalanceCredit.add(mAmountCredit);
		mBalanceDebit = mBalance.signum() > 0 ? mBalance : BigDecimal.ZERO;
		mBalanceCredit = mBalance.signum() < 0 ? mBalance.negate() : BigDecimal.ZERO;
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
		// The balance is computed from the first three arguments rather than taken from the split,
		// so those three must not be null.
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
		// Codes are compared in natural String order, which is case-sensitive.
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
