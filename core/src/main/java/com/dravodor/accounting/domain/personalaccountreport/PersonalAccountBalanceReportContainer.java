/*
 * Computes, for one personal account, the figures the balance list prints, then holds them as bean
 * properties. The constructor fetches the account's finished ledger entries of a year up to a
 * period's end through entries. The nested Sums splits them per currency column into opening and
 * period debits and credits, down payment parts and tax, and the constructor copies the results
 * into the Curr fields and, when a comparison period and year are given, into the Comp fields. The
 * constructor also gathers entered foreign-currency totals and a customer's credit limit, and
 * decides from the current base balance whether the row may print.
 */
package com.dravodor.accounting.domain.personalaccountreport;

import com.dravodor.accounting.domain.financesetup.FinanceSetup.FinanceCurrencyType;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import java.math.BigDecimal;
import com.dravodor.accounting.domain.personalaccount.CreditLimitType;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountPersistencyManager;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.PersonalAccountCreditLimit;
import com.dravodor.accounting.persistency.nlentry.INlentryDao;
import com.dravodor.accounting.persistency.nlentry.NlentryContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.framework.domain.currency.CurrencyPersistencyManager;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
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

/** The balances of one personal account as the balance list prints them. */
public class PersonalAccountBalanceReportContainer {

	/**
	 * Down payment parts for the current period. The opening value is the signed net of down
	 * payment entries dated before the period; debit and credit are the down payment entries
	 * inside it. The base column comes first, then the four secondary currencies.
	 */
	private BigDecimal mCurrDownPaymentOpeningAmount;

	private BigDecimal mCurrDownPaymentDebitAmount;

	private BigDecimal mCurrDownPaymentCreditAmount;

	private BigDecimal mCurrSec1DownPaymentOpeningAmount;

	private BigDecimal mCurrSec1DownPaymentDebitAmount;

	private BigDecimal mCurrSec1DownPaymentCreditAmount;

	private BigDecimal mCurrSec2DownPaymentOpeningAmount;

	private BigDecimal mCurrSec2DownPaymentDebitAmount;

	private BigDecimal mCurrSec2DownPaymentCreditAmount;

	private BigDecimal mCurrSec3DownPaymentOpeningAmount;

	private BigDecimal mCurrSec3DownPaymentDebitAmount;

	private BigDecimal mCurrSec3DownPaymentCreditAmount;

	private BigDecimal mCurrSec4DownPaymentOpeningAmount;

	private BigDecimal mCurrSec4DownPaymentDebitAmount;

	private BigDecimal mCurrSec4DownPaymentCreditAmount;

	/**
	 * The same down payment parts for the comparison period; they stay null when the constructor
	 * got no comparison period and year.
	 */
	private BigDecimal mCompDownPaymentOpeningAmount;

	private BigDecimal mCompDownPaymentDebitAmount;

	private BigDecimal mCompDownPaymentCreditAmount;

	private BigDecimal mCompSec1DownPaymentOpeningAmount;

	private BigDecimal mCompSec1DownPaymentDebitAmount;

	private BigDecimal mCompSec1DownPaymentCreditAmount;

	private BigDecimal mCompSec2DownPaymentOpeningAmount;

	private BigDecimal mCompSec2DownPaymentDebitAmount;

	private BigDecimal mCompSec2DownPaymentCreditAmount;

	private BigDecimal mCompSec3DownPaymentOpeningAmount;

	private BigDecimal mCompSec3DownPaymentDebitAmount;

	private BigDecimal mCompSec3DownPaymentCreditAmount;

	private BigDecimal mCompSec4DownPaymentOpeningAmount;

	private BigDecimal mCompSec4DownPaymentDebitAmount;

	private BigDecimal mCompSec4DownPaymentCreditAmount;

	/**
	 * Set by the constructor from the preset's balance range; the setter lets a caller override
	 * it.
	 */
	private boolean mPrintAllowed;

	/**
	 * Base-column balance at the period's end: opening plus period debits minus period credits. It
	 * is also the value the print range test uses.
	 */
	private BigDecimal mCurrBalanceAmount;

	/**
	 * Rebuilt from the row in the sort container. Its object id drives the entry query, and its
	 * type decides whether a credit limit is looked up.
	 */
	private PersonalAccount mPersonalAccount;

	/**
	 * Opening balance is debits minus credits of the entries dated before the period start, so a
	 * negative value means a credit opening.
	 */
	private BigDecimal mCurrOpeningBalanceAmount;

	private BigDecimal mCurrSec1OpeningBalanceAmount;

	private BigDecimal mCurrSec2OpeningBalanceAmount;

	private BigDecimal mCurrSec3OpeningBalanceAmount;

	private BigDecimal mCurrSec4OpeningBalanceAmount;

	/**
	 * Credit-side view of the opening balance: its amount when negative, otherwise zero (see
	 * creditSide).
	 */
	private BigDecimal mCurrOpeningBalanceAmountCredit;

	private BigDecimal mCurrSec1OpeningBalanceAmountCredit;

	private BigDecimal mCurrSec2OpeningBalanceAmountCredit;

	private BigDecimal mCurrSec3OpeningBalanceAmountCredit;

	private BigDecimal mCurrSec4OpeningBalanceAmountCredit;

	/**
	 * Debits of entries inside the period only; entries before the period go into the opening
	 * balance instead.
	 */
	private BigDecimal mCurrDebitAmount;

	private BigDecimal mCurrSec1DebitAmount;

	private BigDecimal mCurrSec2DebitAmount;

	private BigDecimal mCurrSec3DebitAmount;

	private BigDecimal mCurrSec4DebitAmount;

	private BigDecimal mCurrCreditAmount;

	private BigDecimal mCurrSec1CreditAmount;

	private BigDecimal mCurrSec2CreditAmount;

	private BigDecimal mCurrSec3CreditAmount;

	private BigDecimal mCurrSec4CreditAmount;

	/**
	 * The TP amounts add the opening-side and period-side totals, so they cover the fetched year
	 * up to the period's end rather than the period alone.
	 */
	private BigDecimal mCurrDebitAmountTP;

	private BigDecimal mCurrSec1DebitAmountTP;

	private BigDecimal mCurrSec2DebitAmountTP;

	private BigDecimal mCurrSec3DebitAmountTP;

	private BigDecimal mCurrSec4DebitAmountTP;

	private BigDecimal mCurrCreditAmountTP;

	private BigDecimal mCurrSec1CreditAmountTP;

	private BigDecimal mCurrSec2CreditAmountTP;

	private BigDecimal mCurrSec3CreditAmountTP;

	private BigDecimal mCurrSec4CreditAmountTP;

	private BigDecimal mCurrSec1BalanceAmount;

	private BigDecimal mCurrSec2BalanceAmount;

	private BigDecimal mCurrSec3BalanceAmount;

	private BigDecimal mCurrSec4BalanceAmount;

	/**
	 * Credit-side view of the period-end balance; zero when the balance is zero or on the debit
	 * side.
	 */
	private BigDecimal mCurrBalanceAmountCredit;

	private BigDecimal mCurrSec1BalanceAmountCredit;

	private BigDecimal mCurrSec2BalanceAmountCredit;

	private BigDecimal mCurrSec3BalanceAmountCredit;

	private BigDecimal mCurrSec4BalanceAmountCredit;

	/**
	 * The base-column net balance takes out the tax sums; for the secondary columns it equals the
	 * plain balance.
	 */
	private BigDecimal mCurrNetBalanceAmount;

	private BigDecimal mCurrSec1NetBalanceAmount;

	private BigDecimal mCurrSec2NetBalanceAmount;

	private BigDecimal mCurrSec3NetBalanceAmount;

	private BigDecimal mCurrSec4NetBalanceAmount;

	/**
	 * Down payment balance is down payment opening plus down payment debits minus down payment
	 * credits.
	 */
	private BigDecimal mCurrDownPaymentBalanceAmount;

	private BigDecimal mCurrSec1DownPaymentBalanceAmount;

	private BigDecimal mCurrSec2DownPaymentBalanceAmount;

	private BigDecimal mCurrSec3DownPaymentBalanceAmount;

	private BigDecimal mCurrSec4DownPaymentBalanceAmount;

	/**
	 * Comparison-period counterparts of the Curr figures, from a second Sums run over the
	 * comparison year; they stay null when no comparison was asked for.
	 */
	private BigDecimal mCompOpeningBalanceAmount;

	private BigDecimal mCompSec1OpeningBalanceAmount;

	private BigDecimal mCompSec2OpeningBalanceAmount;

	private BigDecimal mCompSec3OpeningBalanceAmount;

	private BigDecimal mCompSec4OpeningBalanceAmount;

	private BigDecimal mCompDebitAmount;

	private BigDecimal mCompSec1DebitAmount;

	private BigDecimal mCompSec2DebitAmount;

	private BigDecimal mCompSec3DebitAmount;

	private BigDecimal mCompSec4DebitAmount;

	private BigDecimal mCompCreditAmount;

	private BigDecimal mCompSec1CreditAmount;

	private BigDecimal mCompSec2CreditAmount;

	private BigDecimal mCompSec3CreditAmount;

	private BigDecimal mCompSec4CreditAmount;

	private BigDecimal mCompBalanceAmount;

	private BigDecimal mCompSec1BalanceAmount;

	private BigDecimal mCompSec2BalanceAmount;

	private BigDecimal mCompSec3BalanceAmount;

	private BigDecimal mCompSec4BalanceAmount;

	private BigDecimal mCompNetBalanceAmount;

	private BigDecimal mCompSec1NetBalanceAmount;

	private BigDecimal mCompSec2NetBalanceAmount;

	private BigDecimal mCompSec3NetBalanceAmount;

	private BigDecimal mCompSec4NetBalanceAmount;

	private BigDecimal mCompDownPaymentBalanceAmount;

	private BigDecimal mCompSec1DownPaymentBalanceAmount;

	private BigDecimal mCompSec2DownPaymentBalanceAmount;

	private BigDecimal mCompSec3DownPaymentBalanceAmount;

	private BigDecimal mCompSec4DownPaymentBalanceAmount;

	/**
	 * The constructor leaves this null; only its setter fills it.
	 */
	private BigDecimal mAmountsForPeriodDistribution;

	/**
	 * Not null after the constructor. It holds a model of the customer's credit limit for the
	 * period end, or Optional.empty for non-customer accounts, for a missing limit or when there
	 * is no current period.
	 */
	private Optional<PersonalAccountCreditLimitModel> mCreditLimit;

	/**
	 * The constructor leaves this null; only its setter fills it.
	 */
	private Object mFactoringInsuranceLimit;

	/**
	 * Built from the foreign map: the first currency's source, with the other currencies' amounts
	 * added into it. It is null when no entry had a foreign entered currency.
	 */
	private PersonalAccountBalanceReportForeignCurrenciesDataSource mForeignCurrDataSource;

	/**
	 * The constructor leaves this null; only its setter fills it.
	 */
	private Object mPeriodDistributionDataSource;

	/**
	 * Copied from the account at construction.
	 */
	private String[] mAnalysisCodes;

	public Object mOIDCorporateAccounts;

	public Object mCodeCorporateAccounts;

	/**
	 * The balances of one personal account for the balance list: opening balance, debits, credits and balance of the
	 * period (and of the comparison period), their down payment part and net (without tax) balance, in base currency
	 * (converted with the conversion rate when one is given) and the four secondary currencies, summed from the
	 * account's nominal ledger entries of the financial year up to the end of the period.
	 */
	public PersonalAccountBalanceReportContainer(AccountingCompany company, PersonalAccountReportPresetData preset,
			PersonalAccountBalanceReportSortContainer sort, SimplePeriod currentPeriod, FinancialYear currentYear, SimplePeriod compPeriod,
			FinancialYear compYear, ICurrency currency, ICurrency currencyComp, FinanceCurrencyType currencyType, BigDecimal convRate,
			BigDecimal convRateComp, Criterion analysisCodeFilter, FinancialPeriod[] distributionPeriods, BigDecimalFormatter formatter,
			ReportMediaType outputFormat, boolean isKronospanPL) {
		// The second argument is passed as true. The rest of the constructor reads the account
		// through this object.
		mPersonalAccount = PersonalAccountPersistencyManager.buildObjectFromContainer(sort.mPersonalAccountRow, true);
		mAnalysisCodes = mPersonalAccount.getAnalysisCodes();
		// Keyed by entered currency object id, each value a [current, comparison] pair of signed
		// entered amounts. Both Sums runs write into it, each in its own column, and LinkedHashMap
		// keeps first-seen order for the data source loop below.
		Map<String, BigDecimal[]> foreign = new LinkedHashMap<>();
		// Null when the company has no finance setup or no base currency. In that case every entry
		// with an entered currency counts as foreign.
		String oidBaseCurrency = company.getFinanceSetup() == null || company.getFinanceSetup().getBaseCurrency() == null ? null
				: company.getFinanceSetup().getBaseCurrency().getObjectid();
		// The current run writes foreign amounts into column 0. Sums index 0 is the base column:
		// the entered amount in entered-currency mode, otherwise the base amount, converted when
		// convRate is given. Indexes 1 to 4 are the secondary currencies.
		Sums sums = new Sums(entries(company, currentYear, currentPeriod, currencyType, currency, analysisCodeFilter), currentPeriod,
				currencyType, convRate, foreign, 0, oidBaseCurrency);
		// Worked example for the base column: a debit of 100 and a credit of 30 before the period,
		// and a debit of 50 and a credit of 200 inside it. These give opening 70, debit 50, credit
		// 200 and balance 70 + 50 − 200 = −80.
		mCurrOpeningBalanceAmount = sums.opening(0);
		mCurrDebitAmount = sums.mPeriodDebit[0];
		mCurrCreditAmount = sums.mPeriodCredit[0];
		mCurrBalanceAmount = sums.balance(0);
		mCurrNetBalanceAmount = sums.netBalance(0);
		// The down payment fields take the raw sums; the balance is derived from them by
		// downPaymentBalance.
		mCurrDownPaymentOpeningAmount = sums.mDownPaymentOpening[0];
		mCurrDownPaymentDebitAmount = sums.mDownPaymentDebit[0];
		mCurrDownPaymentCreditAmount = sums.mDownPaymentCredit[0];
		mCurrDownPaymentBalanceAmount = sums.downPaymentBalance(0);
		// With the example figures, an opening of 70 gives a credit side of 0, and a balance of
		// −80 gives a credit side of 80.
		mCurrOpeningBalanceAmountCredit = creditSide(sums.opening(0));
		// With the example figures, the TP debit is 100 + 50 = 150 and the TP credit is 30 + 200 =
		// 230.
		mCurrDebitAmountTP = sums.mOpeningDebit[0].add(sums.mPeriodDebit[0]);
		mCurrCreditAmountTP = sums.mOpeningCredit[0].add(sums.mPeriodCredit[0]);
		mCurrBalanceAmountCredit = creditSide(sums.balance(0));
		// Secondary columns 1 to 4 repeat the same assignments on their own indexes. Their amounts
		// come unconverted from the entries' secondary currency fields.
		mCurrSec1OpeningBalanceAmount = sums.opening(1);
		mCurrSec1DebitAmount = sums.mPeriodDebit[1];
		mCurrSec1CreditAmount = sums.mPeriodCredit[1];
		mCurrSec1BalanceAmount = sums.balance(1);
		mCurrSec1NetBalanceAmount = sums.netBalance(1);
		mCurrSec1DownPaymentOpeningAmount = sums.mDownPaymentOpening[1];
		mCurrSec1DownPaymentDebitAmount = sums.mDownPaymentDebit[1];
		mCurrSec1DownPaymentCreditAmount = sums.mDownPaymentCredit[1];
		mCurrSec1DownPaymentBalanceAmount = sums.downPaymentBalance(1);
		mCurrSec1OpeningBalanceAmountCredit = creditSide(sums.opening(1));
		mCurrSec1DebitAmountTP = sums.mOpeningDebit[1].add(sums.mPeriodDebit[1]);
		mCurrSec1CreditAmountTP = sums.mOpeningCredit[1].add(sums.mPeriodCredit[1]);
		mCurrSec1BalanceAmountCredit = creditSide(sums.balance(1));
		mCurrSec2OpeningBalanceAmount = sums.opening(2);
		mCurrSec2DebitAmount = sums.mPeriodDebit[2];
		mCurrSec2CreditAmount = sums.mPeriodCredit[2];
		mCurrSec2BalanceAmount = sums.balance(2);
		mCurrSec2NetBalanceAmount = sums.netBalance(2);
		mCurrSec2DownPaymentOpeningAmount = sums.mDownPaymentOpening[2];
		mCurrSec2DownPaymentDebitAmount = sums.mDownPaymentDebit[2];
		mCurrSec2DownPaymentCreditAmount = sums.mDownPaymentCredit[2];
		mCurrSec2DownPaymentBalanceAmount = sums.downPaymentBalance(2);
		mCurrSec2OpeningBalanceAmountCredit = creditSide(sums.opening(2));
		mCurrSec2DebitAmountTP = sums.mOpeningDebit[2].add(sums.mPeriodDebit[2]);
		mCurrSec2CreditAmountTP = sums.mOpeningCredit[2].add(sums.mPeriodCredit[2]);
		mCurrSec2BalanceAmountCredit = creditSide(sums.balance(2));
		mCurrSec3OpeningBalanceAmount = sums.opening(3);
		mCurrSec3DebitAmount = sums.mPeriodDebit[3];
		mCurrSec3CreditAmount = sums.mPeriodCredit[3];
		mCurrSec3BalanceAmount = sums.balance(3);
		mCurrSec3NetBalanceAmount = sums.netBalance(3);
		mCurrSec3DownPaymentOpeningAmount = sums.mDownPaymentOpening[3];
		mCurrSec3DownPaymentDebitAmount = sums.mDownPaymentDebit[3];
		mCurrSec3DownPaymentCreditAmount = sums.mDownPaymentCredit[3];
		mCurrSec3DownPaymentBalanceAmount = sums.downPaymentBalance(3);
		mCurrSec3OpeningBalanceAmountCredit = creditSide(sums.opening(3));
		mCurrSec3DebitAmountTP = sums.mOpeningDebit[3].add(sums.mPeriodDebit[3]);
		mCurrSec3CreditAmountTP = sums.mOpeningCredit[3].add(sums.mPeriodCredit[3]);
		mCurrSec3BalanceAmountCredit = creditSide(sums.balance(3));
		mCurrSec4OpeningBalanceAmount = sums.opening(4);
		mCurrSec4DebitAmount = sums.mPeriodDebit[4];
		mCurrSec4CreditAmount = sums.mPeriodCredit[4];
		mCurrSec4BalanceAmount = sums.balance(4);
		mCurrSec4NetBalanceAmount = sums.netBalance(4);
		mCurrSec4DownPaymentOpeningAmount = sums.mDownPaymentOpening[4];
		mCurrSec4DownPaymentDebitAmount = sums.mDownPaymentDebit[4];
		mCurrSec4DownPaymentCreditAmount = sums.mDownPaymentCredit[4];
		mCurrSec4DownPaymentBalanceAmount = sums.downPaymentBalance(4);
		mCurrSec4OpeningBalanceAmountCredit = creditSide(sums.opening(4));
		mCurrSec4DebitAmountTP = sums.mOpeningDebit[4].add(sums.mPeriodDebit[4]);
		mCurrSec4CreditAmountTP = sums.mOpeningCredit[4].add(sums.mPeriodCredit[4]);
		mCurrSec4BalanceAmountCredit = creditSide(sums.balance(4));
		// Both the comparison period and the year are needed; otherwise all Comp fields stay null
		// and the foreign map keeps zeros in its comparison column.
		if (compPeriod != null && compYear != null) {
			// A fresh Sums over the comparison year, with the comparison currency and rate, writes
			// foreign amounts into column 1 of the same map. A currency seen only in the
			// comparison therefore keeps a zero current amount.
			sums = new Sums(entries(company, compYear, compPeriod, currencyType, currencyComp, analysisCodeFilter), compPeriod, currencyType,
					convRateComp, foreign, 1, oidBaseCurrency);
			// The comparison figures use the same formulas as the current ones, shown in the
			// example above, on the comparison run's sums.
			mCompOpeningBalanceAmount = sums.opening(0);
			mCompDebitAmount = sums.mPeriodDebit[0];
			mCompCreditAmount = sums.mPeriodCredit[0];
			mCompBalanceAmount = sums.balance(0);
			mCompNetBalanceAmount = sums.netBalance(0);
			mCompDownPaymentOpeningAmount = sums.mDownPaymentOpening[0];
			mCompDownPaymentDebitAmount = sums.mDownPaymentDebit[0];
			mCompDownPaymentCreditAmount = sums.mDownPaymentCredit[0];
			mCompDownPaymentBalanceAmount = sums.downPaymentBalance(0);
			mCompSec1OpeningBalanceAmount = sums.opening(1);
			mCompSec1DebitAmount = sums.mPeriodDebit[1];
			mCompSec1CreditAmount = sums.mPeriodCredit[1];
			mCompSec1BalanceAmount = sums.balance(1);
			mCompSec1NetBalanceAmount = sums.netBalance(1);
			mCompSec1DownPaymentOpeningAmount = sums.mDownPaymentOpening[1];
			mCompSec1DownPaymentDebitAmount = sums.mDownPaymentDebit[1];
			mCompSec1DownPaymentCreditAmount = sums.mDownPaymentCredit[1];
			mCompSec1DownPaymentBalanceAmount = sums.downPaymentBalance(1);
			mCompSec2OpeningBalanceAmount = sums.opening(2);
			mCompSec2DebitAmount = sums.mPeriodDebit[2];
			mCompSec2CreditAmount = sums.mPeriodCredit[2];
			mCompSec2BalanceAmount = sums.balance(2);
			mCompSec2NetBalanceAmount = sums.netBalance(2);
			mCompSec2DownPaymentOpeningAmount = sums.mDownPaymentOpening[2];
			mCompSec2DownPaymentDebitAmount = sums.mDownPaymentDebit[2];
			mCompSec2DownPaymentCreditAmount = sums.mDownPaymentCredit[2];
			mCompSec2DownPaymentBalanceAmount = sums.downPaymentBalance(2);
			mCompSec3OpeningBalanceAmount = sums.opening(3);
			mCompSec3DebitAmount = sums.mPeriodDebit[3];
			mCompSec3CreditAmount = sums.mPeriodCredit[3];
			mCompSec3BalanceAmount = sums.balance(3);
			mCompSec3NetBalanceAmount = sums.netBalance(3);
			mCompSec3DownPaymentOpeningAmount = sums.mDownPaymentOpening[3];
			mCompSec3DownPaymentDebitAmount = sums.mDownPaymentDebit[3];
			mCompSec3DownPaymentCreditAmount = sums.mDownPaymentCredit[3];
			mCompSec3DownPaymentBalanceAmount = sums.downPaymentBalance(3);
			mCompSec4OpeningBalanceAmount = sums.opening(4);
			mCompSec4DebitAmount = sums.mPeriodDebit[4];
			mCompSec4CreditAmount = sums.mPeriodCredit[4];
			mCompSec4BalanceAmount = sums.balance(4);
			mCompSec4NetBalanceAmount = sums.netBalance(4);
			mCompSec4DownPaymentOpeningAmount = sums.mDownPaymentOpening[4];
			mCompSec4DownPaymentDebitAmount = sums.mDownPaymentDebit[4];
			mCompSec4DownPaymentCreditAmount = sums.mDownPaymentCredit[4];
			mCompSec4DownPaymentBalanceAmount = sums.downPaymentBalance(4);
		}
		// Turns each foreign currency pair into a data source. The first becomes the field and
		// later ones are merged into it with addAmount, so the merge follows the map's insertion
		// order.
		for (Map.Entry<String, BigDecimal[]> e : foreign.entrySet()) {
			// The current and comparison entered totals come from columns 0 and 1. The comparison
			// flag follows whether compPeriod was given, and the preset supplies the variance
			// setting.
			PersonalAccountBalanceReportForeignCurrenciesDataSource source = new PersonalAccountBalanceReportForeignCurrenciesDataSource(
					CurrencyPersistencyManager.getCurrency(e.getKey()), e.getValue()[0], e.getValue()[1], false,
					preset.getBalanceReportVariance(), true, true, compPeriod != null, true, false);
			// The first pass through the loop finds the field null and keeps the source whole.
			if (mForeignCurrDataSource == null) {
				mForeignCurrDataSource = source;
			} else {
				mForeignCurrDataSource.addAmount(source);
			}
		}
		// Only customers with a current period get a credit limit, looked up as CREDIT_LIMIT for
		// the period's end date.
		if (mPersonalAccount instanceof Customer && currentPeriod != null) {
			PersonalAccountCreditLimit limit = ((Customer) mPersonalAccount).getApprovedLimitForDate(currentPeriod.getValidUntil(),
					CreditLimitType.CREDIT_LIMIT);
			// The model copies type, status and amount. The amount is wrapped, so a null limit
			// amount becomes an empty Optional.
			if (limit != null) {
				PersonalAccountCreditLimitModel model = new PersonalAccountCreditLimitModel();
				model.setType(limit.getCreditLimitType());
				model.setStatus(limit.getCreditLimitStatus());
				model.setLimitAmount(Optional.ofNullable(limit.getLimitAmount()));
				mCreditLimit = Optional.of(model);
			}
		}
		// Fills the empty case, so getCreditLimit returns a non-null Optional unless a caller sets
		// null.
		if (mCreditLimit == null) {
			mCreditLimit = Optional.empty();
		}
		// The Sums arrays start at zero, so this balance is never null here.
		BigDecimal balance = mCurrBalanceAmount;
		// Both bounds are inclusive and a null bound is open. Example: with from 0 and to null, a
		// balance of −5 fails while 0 and 12 pass.
		mPrintAllowed = (preset.getBalanceFrom() == null || balance.compareTo(preset.getBalanceFrom()) >= 0)
				&& (preset.getBalanceTo() == null || balance.compareTo(preset.getBalanceTo()) <= 0);
	}

	/** the account's entries of the year up to the end of the period (finished ones only) */
	private NlentryContainer[] entries(AccountingCompany company, FinancialYear year, SimplePeriod period, FinanceCurrencyType currencyType,
			ICurrency currency, Criterion analysisCodeFilter) {
		// The base filter keeps this account, this company and finished entries only (isunfinished
		// false).
		Junction filter = Restrictions.conjunction(Restrictions.eq("oidpersonalacc", mPersonalAccount.getObjectid()),
				Restrictions.eq("oidcompany", company.getObjectid()), Restrictions.eq("isunfinished", Boolean.FALSE));
		// Without a year, entries of every year up to the period's end are included.
		if (year != null) {
			filter.add(Restrictions.eq("oidfinancialyear", year.getObjectid()));
		}
		// Only an upper date bound is applied. The split at the period's start happens in Sums,
		// which needs the earlier entries for the opening balance.
		if (period != null && period.getValidUntil() != null) {
			filter.add(Restrictions.le("transactiondate", period.getValidUntil()));
		}
		// In entered-currency mode with a currency given, only entries entered in that currency
		// are read. In the other modes amounts come from the base and secondary fields, so no
		// currency filter applies.
		if (currencyType == FinanceCurrencyType.ENTERED_CURRENCY && currency != null) {
			filter.add(Restrictions.eq("oidenteredcurrency", currency.getObjectid()));
		}
		// The caller's analysis code criterion is added to the same conjunction, so it further
		// narrows the rows.
		if (analysisCodeFilter != null) {
			filter.add(analysisCodeFilter);
		}
		try {
			// Looks the DAO up as a bean on each call; the first argument is passed as null.
			return UtilitiesManager.getBean("nlentryDao", INlentryDao.class).getRows(null, filter);
		} catch (RuntimeException e) {
			// Any runtime failure of the query goes through ExceptionMapper before it leaves the
			// constructor.
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Example: −80 gives 80, while 0 or 70 gives 0; the result is never negative.
	 */
	private static BigDecimal creditSide(BigDecimal balance) {
		return balance.signum() < 0 ? balance.negate() : BigDecimal.ZERO;
	}

	/** debit and credit sums of base (0) and secondary currencies (1..4), before and within the period */
	private static final class Sums {
		/**
		 * Each array has five slots: 0 is the base column and 1 to 4 the secondary currencies. All
		 * start at zero, so no derived figure is null.
		 */
		final BigDecimal[] mOpeningDebit = zeros();
		final BigDecimal[] mOpeningCredit = zeros();
		final BigDecimal[] mPeriodDebit = zeros();
		final BigDecimal[] mPeriodCredit = zeros();
		/**
		 * The down payment opening holds a signed net (debit positive, credit negative); the
		 * period down payment debit and credit arrays hold unsigned totals.
		 */
		final BigDecimal[] mDownPaymentOpening = zeros();
		final BigDecimal[] mDownPaymentDebit = zeros();
		final BigDecimal[] mDownPaymentCredit = zeros();
		/**
		 * Tax totals are kept for the base column only and feed netBalance.
		 */
		BigDecimal mTaxDebit = BigDecimal.ZERO;
		BigDecimal mTaxCredit = BigDecimal.ZERO;

		Sums(NlentryContainer[] entries, SimplePeriod period, FinanceCurrencyType currencyType, BigDecimal convRate,
				Map<String, BigDecimal[]> foreign, int foreignColumn, String oidBaseCurrency) {
			// Without a period start, no entry counts as before the period, so everything lands in
			// the period sums and the opening balance is zero.
			Date from = period == null ? null : period.getValidFrom();
			for (NlentryContainer e : entries) {
				// An entry with no transaction date also counts as inside the period.
				boolean before = from != null && e.transactiondate != null && e.transactiondate.before(from);
				// Entered-currency mode takes the entered amount for column 0; every other mode
				// takes the base amount.
				BigDecimal base = currencyType == FinanceCurrencyType.ENTERED_CURRENCY ? e.enteredamount : e.baseamount;
				// The conversion rate scales only the base amount outside entered-currency mode;
				// secondary amounts are never converted. Example: a base amount of 200 at rate 0.5
				// adds 100.
				if (convRate != null && currencyType != FinanceCurrencyType.ENTERED_CURRENCY && base != null) {
					base = base.multiply(convRate);
				}
				// Null amounts count as zero, so an entry lacking one secondary amount still adds
				// to the other columns.
				BigDecimal[] amounts = { nz(base), nz(e.seccurr1amount), nz(e.seccurr2amount), nz(e.seccurr3amount), nz(e.seccur4amount) };
				for (int k = 0; k < amounts.length; k++) {
					// The ternary picks the opening or the period array for the entry's side, then
					// adds into that array's slot k.
					if (e.debit) {
						(before ? mOpeningDebit : mPeriodDebit)[k] = (before ? mOpeningDebit : mPeriodDebit)[k].add(amounts[k]);
					} else {
						(before ? mOpeningCredit : mPeriodCredit)[k] = (before ? mOpeningCredit : mPeriodCredit)[k].add(amounts[k]);
					}
					// A down payment entry is counted twice: once in the regular sums above and
					// once in the down payment sums here.
					if (e.isdownpayment) {
						BigDecimal signed = e.debit ? amounts[k] : amounts[k].negate();
						// Example: a down payment debit of 40 and credit of 10 before the period
						// give an opening of 30. The same entries inside the period go to debit 40
						// and credit 10, unsigned.
						if (before) {
							mDownPaymentOpening[k] = mDownPaymentOpening[k].add(signed);
						} else if (e.debit) {
							mDownPaymentDebit[k] = mDownPaymentDebit[k].add(amounts[k]);
						} else {
							mDownPaymentCredit[k] = mDownPaymentCredit[k].add(amounts[k]);
						}
					}
				}
				// Entered-currency mode carries no tax (zero). Otherwise the entry's base tax
				// total is used, scaled by the rate in the same way as the base amount.
				BigDecimal tax = currencyType == FinanceCurrencyType.ENTERED_CURRENCY ? BigDecimal.ZERO : nz(e.basetaxtotal);
				if (convRate != null && currencyType != FinanceCurrencyType.ENTERED_CURRENCY) {
					tax = tax.multiply(convRate);
				}
				// Tax is split by side but not by before and within the period, so netBalance
				// removes the tax of the whole fetched range.
				if (e.debit) {
					mTaxDebit = mTaxDebit.add(tax);
				} else {
					mTaxCredit = mTaxCredit.add(tax);
				}
				// Entries entered in a currency other than the base currency add their signed
				// entered amount (debit plus, credit minus) to this run's column of the foreign
				// map.
				if (e.oidenteredcurrency != null && !e.oidenteredcurrency.equals(oidBaseCurrency)) {
					// Creates the zero pair on the first sight of a currency, which fixes its
					// position in the map's insertion order.
					BigDecimal[] f = foreign.computeIfAbsent(e.oidenteredcurrency, c -> new BigDecimal[] { BigDecimal.ZERO, BigDecimal.ZERO });
					BigDecimal entered = nz(e.enteredamount);
					// Only this run's column changes, so the current and comparison runs never
					// overwrite each other.
					f[foreignColumn] = f[foreignColumn].add(e.debit ? entered : entered.negate());
				}
			}
		}

		/**
		 * Debit minus credit, so a credit-heavy opening is negative.
		 */
		BigDecimal opening(int k) {
			return mOpeningDebit[k].subtract(mOpeningCredit[k]);
		}

		/**
		 * Opening plus period debits minus period credits.
		 */
		BigDecimal balance(int k) {
			return opening(k).add(mPeriodDebit[k]).subtract(mPeriodCredit[k]);
		}

		/** the balance without tax (base currency only; entered and secondary currencies carry no tax sums) */
		BigDecimal netBalance(int k) {
			// Example: a base balance of 119 with tax debits of 19 and no tax credits gives 100.
			// For k from 1 to 4 it returns the balance unchanged.
			return k == 0 ? balance(0).subtract(mTaxDebit).add(mTaxCredit) : balance(k);
		}

		/**
		 * Example: opening 30, debit 40 and credit 10 give 60.
		 */
		BigDecimal downPaymentBalance(int k) {
			return mDownPaymentOpening[k].add(mDownPaymentDebit[k]).subtract(mDownPaymentCredit[k]);
		}

		/**
		 * Returns a fresh array on each call, so the seven arrays share no slots.
		 */
		private static BigDecimal[] zeros() {
			return new BigDecimal[] { BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO };
		}

		/**
		 * Returns the value itself when it is not null.
		 */
		private static BigDecimal nz(BigDecimal value) {
			return value == null ? BigDecimal.ZERO : value;
		}
	}

	/**
	 * Holds the result of the constructor's range test unless the setter has overridden it.
	 */
	public boolean isPrintAllowed() {
		return mPrintAllowed;
	}

	public void setPrintAllowed(boolean value) {
		mPrintAllowed = value;
	}

	/**
	 * The getters and setters below only read or overwrite the stored figures. None recomputes
	 * dependent values, so setting a balance leaves its credit-side, net and print-allowed values
	 * unchanged.
	 */
	public BigDecimal getCurrBalanceAmount() {
		return mCurrBalanceAmount;
	}

	public void setCurrBalanceAmount(BigDecimal value) {
		mCurrBalanceAmount = value;
	}

	public PersonalAccount getPersonalAccount() {
		return mPersonalAccount;
	}

	public void setPersonalAccount(PersonalAccount value) {
		mPersonalAccount = value;
	}

	public BigDecimal getCurrOpeningBalanceAmount() {
		return mCurrOpeningBalanceAmount;
	}

	public void setCurrOpeningBalanceAmount(BigDecimal value) {
		mCurrOpeningBalanceAmount = value;
	}

	public BigDecimal getCurrSec1OpeningBalanceAmount() {
		return mCurrSec1OpeningBalanceAmount;
	}

	public void setCurrSec1OpeningBalanceAmount(BigDecimal value) {
		mCurrSec1OpeningBalanceAmount = value;
	}

	public BigDecimal getCurrSec2OpeningBalanceAmount() {
		return mCurrSec2OpeningBalanceAmount;
	}

	public void setCurrSec2OpeningBalanceAmount(BigDecimal value) {
		mCurrSec2OpeningBalanceAmount = value;
	}

	public BigDecimal getCurrSec3OpeningBalanceAmount() {
		return mCurrSec3OpeningBalanceAmount;
	}

	public void setCurrSec3OpeningBalanceAmount(BigDecimal value) {
		mCurrSec3OpeningBalanceAmount = value;
	}

	public BigDecimal getCurrSec4OpeningBalanceAmount() {
		return mCurrSec4OpeningBalanceAmount;
	}

	public void setCurrSec4OpeningBalanceAmount(BigDecimal value) {
		mCurrSec4OpeningBalanceAmount = value;
	}

	/**
	 * The Credit getters return the positive credit amount or zero, never a signed value.
	 */
	public BigDecimal getCurrOpeningBalanceAmountCredit() {
		return mCurrOpeningBalanceAmountCredit;
	}

	public void setCurrOpeningBalanceAmountCredit(BigDecimal value) {
		mCurrOpeningBalanceAmountCredit = value;
	}

	public BigDecimal getCurrSec1OpeningBalanceAmountCredit() {
		return mCurrSec1OpeningBalanceAmountCredit;
	}

	public void setCurrSec1OpeningBalanceAmountCredit(BigDecimal value) {
		mCurrSec1OpeningBalanceAmountCredit = value;
	}

	public BigDecimal getCurrSec2OpeningBalanceAmountCredit() {
		return mCurrSec2OpeningBalanceAmountCredit;
	}

	public void setCurrSec2OpeningBalanceAmountCredit(BigDecimal value) {
		mCurrSec2OpeningBalanceAmountCredit = value;
	}

	public BigDecimal getCurrSec3OpeningBalanceAmountCredit() {
		return mCurrSec3OpeningBalanceAmountCredit;
	}

	public void setCurrSec3OpeningBalanceAmountCredit(BigDecimal value) {
		mCurrSec3OpeningBalanceAmountCredit = value;
	}

	public BigDecimal getCurrSec4OpeningBalanceAmountCredit() {
		return mCurrSec4OpeningBalanceAmountCredit;
	}

	public void setCurrSec4OpeningBalanceAmountCredit(BigDecimal value) {
		mCurrSec4OpeningBalanceAmountCredit = value;
	}

	public BigDecimal getCurrDebitAmount() {
		return mCurrDebitAmount;
	}

	public void setCurrDebitAmount(BigDecimal value) {
		mCurrDebitAmount = value;
	}

	public BigDecimal getCurrSec1DebitAmount() {
		return mCurrSec1DebitAmount;
	}

	public void setCurrSec1DebitAmount(BigDecimal value) {
		mCurrSec1DebitAmount = value;
	}

	public BigDecimal getCurrSec2DebitAmount() {
		return mCurrSec2DebitAmount;
	}

	public void setCurrSec2DebitAmount(BigDecimal value) {
		mCurrSec2DebitAmount = value;
	}

	public BigDecimal getCurrSec3DebitAmount() {
		return mCurrSec3DebitAmount;
	}

	public void setCurrSec3DebitAmount(BigDecimal value) {
		mCurrSec3DebitAmount = value;
	}

	public BigDecimal getCurrSec4DebitAmount() {
		return mCurrSec4DebitAmount;
	}

	public void setCurrSec4DebitAmount(BigDecimal value) {
		mCurrSec4DebitAmount = value;
	}

	public BigDecimal getCurrCreditAmount() {
		return mCurrCreditAmount;
	}

	public void setCurrCreditAmount(BigDecimal value) {
		mCurrCreditAmount = value;
	}

	public BigDecimal getCurrSec1CreditAmount() {
		return mCurrSec1CreditAmount;
	}

	public void setCurrSec1CreditAmount(BigDecimal value) {
		mCurrSec1CreditAmount = value;
	}

	public BigDecimal getCurrSec2CreditAmount() {
		return mCurrSec2CreditAmount;
	}

	public void setCurrSec2CreditAmount(BigDecimal value) {
		mCurrSec2CreditAmount = value;
	}

	public BigDecimal getCurrSec3CreditAmount() {
		return mCurrSec3CreditAmount;
	}

	public void setCurrSec3CreditAmount(BigDecimal value) {
		mCurrSec3CreditAmount = value;
	}

	public BigDecimal getCurrSec4CreditAmount() {
		return mCurrSec4CreditAmount;
	}

	public void setCurrSec4CreditAmount(BigDecimal value) {
		mCurrSec4CreditAmount = value;
	}

	/**
	 * TP values combine the opening and period movements, from the fetched year's start to the
	 * period end.
	 */
	public BigDecimal getCurrDebitAmountTP() {
		return mCurrDebitAmountTP;
	}

	public void setCurrDebitAmountTP(BigDecimal value) {
		mCurrDebitAmountTP = value;
	}

	public BigDecimal getCurrSec1DebitAmountTP() {
		return mCurrSec1DebitAmountTP;
	}

	public void setCurrSec1DebitAmountTP(BigDecimal value) {
		mCurrSec1DebitAmountTP = value;
	}

	public BigDecimal getCurrSec2DebitAmountTP() {
		return mCurrSec2DebitAmountTP;
	}

	public void setCurrSec2DebitAmountTP(BigDecimal value) {
		mCurrSec2DebitAmountTP = value;
	}

	public BigDecimal getCurrSec3DebitAmountTP() {
		return mCurrSec3DebitAmountTP;
	}

	public void setCurrSec3DebitAmountTP(BigDecimal value) {
		mCurrSec3DebitAmountTP = value;
	}

	public BigDecimal getCurrSec4DebitAmountTP() {
		return mCurrSec4DebitAmountTP;
	}

	public void setCurrSec4DebitAmountTP(BigDecimal value) {
		mCurrSec4DebitAmountTP = value;
	}

	public BigDecimal getCurrCreditAmountTP() {
		return mCurrCreditAmountTP;
	}

	public void setCurrCreditAmountTP(BigDecimal value) {
		mCurrCreditAmountTP = value;
	}

	public BigDecimal getCurrSec1CreditAmountTP() {
		return mCurrSec1CreditAmountTP;
	}

	public void setCurrSec1CreditAmountTP(BigDecimal value) {
		mCurrSec1CreditAmountTP = value;
	}

	public BigDecimal getCurrSec2CreditAmountTP() {
		return mCurrSec2CreditAmountTP;
	}

	public void setCurrSec2CreditAmountTP(BigDecimal value) {
		mCurrSec2CreditAmountTP = value;
	}

	public BigDecimal getCurrSec3CreditAmountTP() {
		return mCurrSec3CreditAmountTP;
	}

	public void setCurrSec3CreditAmountTP(BigDecimal value) {
		mCurrSec3CreditAmountTP = value;
	}

	public BigDecimal getCurrSec4CreditAmountTP() {
		return mCurrSec4CreditAmountTP;
	}

	public void setCurrSec4CreditAmountTP(BigDecimal value) {
		mCurrSec4CreditAmountTP = value;
	}

	public BigDecimal getCurrSec1BalanceAmount() {
		return mCurrSec1BalanceAmount;
	}

	public void setCurrSec1BalanceAmount(BigDecimal value) {
		mCurrSec1BalanceAmount = value;
	}

	public BigDecimal getCurrSec2BalanceAmount() {
		return mCurrSec2BalanceAmount;
	}

	public void setCurrSec2BalanceAmount(BigDecimal value) {
		mCurrSec2BalanceAmount = value;
	}

	public BigDecimal getCurrSec3BalanceAmount() {
		return mCurrSec3BalanceAmount;
	}

	public void setCurrSec3BalanceAmount(BigDecimal value) {
		mCurrSec3BalanceAmount = value;
	}

	public BigDecimal getCurrSec4BalanceAmount() {
		return mCurrSec4BalanceAmount;
	}

	public void setCurrSec4BalanceAmount(BigDecimal value) {
		mCurrSec4BalanceAmount = value;
	}

	/**
	 * Equals the negated balance when the balance is negative, otherwise zero, as set by the
	 * constructor.
	 */
	public BigDecimal getCurrBalanceAmountCredit() {
		return mCurrBalanceAmountCredit;
	}

	public void setCurrBalanceAmountCredit(BigDecimal value) {
		mCurrBalanceAmountCredit = value;
	}

	public BigDecimal getCurrSec1BalanceAmountCredit() {
		return mCurrSec1BalanceAmountCredit;
	}

	public void setCurrSec1BalanceAmountCredit(BigDecimal value) {
		mCurrSec1BalanceAmountCredit = value;
	}

	public BigDecimal getCurrSec2BalanceAmountCredit() {
		return mCurrSec2BalanceAmountCredit;
	}

	public void setCurrSec2BalanceAmountCredit(BigDecimal value) {
		mCurrSec2BalanceAmountCredit = value;
	}

	public BigDecimal getCurrSec3BalanceAmountCredit() {
		return mCurrSec3BalanceAmountCredit;
	}

	public void setCurrSec3BalanceAmountCredit(BigDecimal value) {
		mCurrSec3BalanceAmountCredit = value;
	}

	public BigDecimal getCurrSec4BalanceAmountCredit() {
		return mCurrSec4BalanceAmountCredit;
	}

	public void setCurrSec4BalanceAmountCredit(BigDecimal value) {
		mCurrSec4BalanceAmountCredit = value;
	}

	/**
	 * The base net balance excludes tax; the secondary net balances equal their balances.
	 */
	public BigDecimal getCurrNetBalanceAmount() {
		return mCurrNetBalanceAmount;
	}

	public void setCurrNetBalanceAmount(BigDecimal value) {
		mCurrNetBalanceAmount = value;
	}

	public BigDecimal getCurrSec1NetBalanceAmount() {
		return mCurrSec1NetBalanceAmount;
	}

	public void setCurrSec1NetBalanceAmount(BigDecimal value) {
		mCurrSec1NetBalanceAmount = value;
	}

	public BigDecimal getCurrSec2NetBalanceAmount() {
		return mCurrSec2NetBalanceAmount;
	}

	public void setCurrSec2NetBalanceAmount(BigDecimal value) {
		mCurrSec2NetBalanceAmount = value;
	}

	public BigDecimal getCurrSec3NetBalanceAmount() {
		return mCurrSec3NetBalanceAmount;
	}

	public void setCurrSec3NetBalanceAmount(BigDecimal value) {
		mCurrSec3NetBalanceAmount = value;
	}

	public BigDecimal getCurrSec4NetBalanceAmount() {
		return mCurrSec4NetBalanceAmount;
	}

	public void setCurrSec4NetBalanceAmount(BigDecimal value) {
		mCurrSec4NetBalanceAmount = value;
	}

	/**
	 * Opening plus debits minus credits of the down payment entries of the chosen column.
	 */
	public BigDecimal getCurrDownPaymentBalanceAmount() {
		return mCurrDownPaymentBalanceAmount;
	}

	public void setCurrDownPaymentBalanceAmount(BigDecimal value) {
		mCurrDownPaymentBalanceAmount = value;
	}

	public BigDecimal getCurrSec1DownPaymentBalanceAmount() {
		return mCurrSec1DownPaymentBalanceAmount;
	}

	public void setCurrSec1DownPaymentBalanceAmount(BigDecimal value) {
		mCurrSec1DownPaymentBalanceAmount = value;
	}

	public BigDecimal getCurrSec2DownPaymentBalanceAmount() {
		return mCurrSec2DownPaymentBalanceAmount;
	}

	public void setCurrSec2DownPaymentBalanceAmount(BigDecimal value) {
		mCurrSec2DownPaymentBalanceAmount = value;
	}

	public BigDecimal getCurrSec3DownPaymentBalanceAmount() {
		return mCurrSec3DownPaymentBalanceAmount;
	}

	public void setCurrSec3DownPaymentBalanceAmount(BigDecimal value) {
		mCurrSec3DownPaymentBalanceAmount = value;
	}

	public BigDecimal getCurrSec4DownPaymentBalanceAmount() {
		return mCurrSec4DownPaymentBalanceAmount;
	}

	public void setCurrSec4DownPaymentBalanceAmount(BigDecimal value) {
		mCurrSec4DownPaymentBalanceAmount = value;
	}

	/**
	 * The Comp getters return null when the constructor got no comparison period or year, unless a
	 * setter has filled them.
	 */
	public BigDecimal getCompOpeningBalanceAmount() {
		return mCompOpeningBalanceAmount;
	}

	public void setCompOpeningBalanceAmount(BigDecimal value) {
		mCompOpeningBalanceAmount = value;
	}

	public BigDecimal getCompSec1OpeningBalanceAmount() {
		return mCompSec1OpeningBalanceAmount;
	}

	public void setCompSec1OpeningBalanceAmount(BigDecimal value) {
		mCompSec1OpeningBalanceAmount = value;
	}

	public BigDecimal getCompSec2OpeningBalanceAmount() {
		return mCompSec2OpeningBalanceAmount;
	}

	public void setCompSec2OpeningBalanceAmount(BigDecimal value) {
		mCompSec2OpeningBalanceAmount = value;
	}

	public BigDecimal getCompSec3OpeningBalanceAmount() {
		return mCompSec3OpeningBalanceAmount;
	}

	public void setCompSec3OpeningBalanceAmount(BigDecimal value) {
		mCompSec3OpeningBalanceAmount = value;
	}

	public BigDecimal getCompSec4OpeningBalanceAmount() {
		return mCompSec4OpeningBalanceAmount;
	}

	public void setCompSec4OpeningBalanceAmount(BigDecimal value) {
		mCompSec4OpeningBalanceAmount = value;
	}

	public BigDecimal getCompDebitAmount() {
		return mCompDebitAmount;
	}

	public void setCompDebitAmount(BigDecimal value) {
		mCompDebitAmount = value;
	}

	public BigDecimal getCompSec1DebitAmount() {
		return mCompSec1DebitAmount;
	}

	public void setCompSec1DebitAmount(BigDecimal value) {
		mCompSec1DebitAmount = value;
	}

	public BigDecimal getCompSec2DebitAmount() {
		return mCompSec2DebitAmount;
	}

	public void setCompSec2DebitAmount(BigDecimal value) {
		mCompSec2DebitAmount = value;
	}

	public BigDecimal getCompSec3DebitAmount() {
		return mCompSec3DebitAmount;
	}

	public void setCompSec3DebitAmount(BigDecimal value) {
		mCompSec3DebitAmount = value;
	}

	public BigDecimal getCompSec4DebitAmount() {
		return mCompSec4DebitAmount;
	}

	public void setCompSec4DebitAmount(BigDecimal value) {
		mCompSec4DebitAmount = value;
	}

	public BigDecimal getCompCreditAmount() {
		return mCompCreditAmount;
	}

	public void setCompCreditAmount(BigDecimal value) {
		mCompCreditAmount = value;
	}

	public BigDecimal getCompSec1CreditAmount() {
		return mCompSec1CreditAmount;
	}

	public void setCompSec1CreditAmount(BigDecimal value) {
		mCompSec1CreditAmount = value;
	}

	public BigDecimal getCompSec2CreditAmount() {
		return mCompSec2CreditAmount;
	}

	public void setCompSec2CreditAmount(BigDecimal value) {
		mCompSec2CreditAmount = value;
	}

	public BigDecimal getCompSec3CreditAmount() {
		return mCompSec3CreditAmount;
	}

	public void setCompSec3CreditAmount(BigDecimal value) {
		mCompSec3CreditAmount = value;
	}

	public BigDecimal getCompSec4CreditAmount() {
		return mCompSec4CreditAmount;
	}

	public void setCompSec4CreditAmount(BigDecimal value) {
		mCompSec4CreditAmount = value;
	}

	public BigDecimal getCompBalanceAmount() {
		return mCompBalanceAmount;
	}

	public void setCompBalanceAmount(BigDecimal value) {
		mCompBalanceAmount = value;
	}

	public BigDecimal getCompSec1BalanceAmount() {
		return mCompSec1BalanceAmount;
	}

	public void setCompSec1BalanceAmount(BigDecimal value) {
		mCompSec1BalanceAmount = value;
	}

	public BigDecimal getCompSec2BalanceAmount() {
		return mCompSec2BalanceAmount;
	}

	public void setCompSec2BalanceAmount(BigDecimal value) {
		mCompSec2BalanceAmount = value;
	}

	public BigDecimal getCompSec3BalanceAmount() {
		return mCompSec3BalanceAmount;
	}

	public void setCompSec3BalanceAmount(BigDecimal value) {
		mCompSec3BalanceAmount = value;
	}

	public BigDecimal getCompSec4BalanceAmount() {
		return mCompSec4BalanceAmount;
	}

	public void setCompSec4BalanceAmount(BigDecimal value) {
		mCompSec4BalanceAmount = value;
	}

	public BigDecimal getCompNetBalanceAmount() {
		return mCompNetBalanceAmount;
	}

	public void setCompNetBalanceAmount(BigDecimal value) {
		mCompNetBalanceAmount = value;
	}

	public BigDecimal getCompSec1NetBalanceAmount() {
		return mCompSec1NetBalanceAmount;
	}

	public void setCompSec1NetBalanceAmount(BigDecimal value) {
		mCompSec1NetBalanceAmount = value;
	}

	public BigDecimal getCompSec2NetBalanceAmount() {
		return mCompSec2NetBalanceAmount;
	}

	public void setCompSec2NetBalanceAmount(BigDecimal value) {
		mCompSec2NetBalanceAmount = value;
	}

	public BigDecimal getCompSec3NetBalanceAmount() {
		return mCompSec3NetBalanceAmount;
	}

	public void setCompSec3NetBalanceAmount(BigDecimal value) {
		mCompSec3NetBalanceAmount = value;
	}

	public BigDecimal getCompSec4NetBalanceAmount() {
		return mCompSec4NetBalanceAmount;
	}

	public void setCompSec4NetBalanceAmount(BigDecimal value) {
		mCompSec4NetBalanceAmount = value;
	}

	public BigDecimal getCompDownPaymentBalanceAmount() {
		return mCompDownPaymentBalanceAmount;
	}

	public void setCompDownPaymentBalanceAmount(BigDecimal value) {
		mCompDownPaymentBalanceAmount = value;
	}

	public BigDecimal getCompSec1DownPaymentBalanceAmount() {
		return mCompSec1DownPaymentBalanceAmount;
	}

	public void setCompSec1DownPaymentBalanceAmount(BigDecimal value) {
		mCompSec1DownPaymentBalanceAmount = value;
	}

	public BigDecimal getCompSec2DownPaymentBalanceAmount() {
		return mCompSec2DownPaymentBalanceAmount;
	}

	public void setCompSec2DownPaymentBalanceAmount(BigDecimal value) {
		mCompSec2DownPaymentBalanceAmount = value;
	}

	public BigDecimal getCompSec3DownPaymentBalanceAmount() {
		return mCompSec3DownPaymentBalanceAmount;
	}

	public void setCompSec3DownPaymentBalanceAmount(BigDecimal value) {
		mCompSec3DownPaymentBalanceAmount = value;
	}

	public BigDecimal getCompSec4DownPaymentBalanceAmount() {
		return mCompSec4DownPaymentBalanceAmount;
	}

	public void setCompSec4DownPaymentBalanceAmount(BigDecimal value) {
		mCompSec4DownPaymentBalanceAmount = value;
	}

	/**
	 * The constructor computes neither this value, the factoring limit nor the period distribution
	 * source; they hold whatever a setter put in, else null.
	 */
	public BigDecimal getAmountsForPeriodDistribution() {
		return mAmountsForPeriodDistribution;
	}

	public void setAmountsForPeriodDistribution(BigDecimal value) {
		mAmountsForPeriodDistribution = value;
	}

	/**
	 * Optional.empty after construction when no limit was found; null only if setCreditLimit was
	 * given null.
	 */
	public Optional<PersonalAccountCreditLimitModel> getCreditLimit() {
		return mCreditLimit;
	}

	public void setCreditLimit(Optional<PersonalAccountCreditLimitModel> value) {
		mCreditLimit = value;
	}

	public Object getFactoringInsuranceLimit() {
		return mFactoringInsuranceLimit;
	}

	public void setFactoringInsuranceLimit(Object value) {
		mFactoringInsuranceLimit = value;
	}

	/**
	 * Null when no entry of either run had a foreign entered currency.
	 */
	public PersonalAccountBalanceReportForeignCurrenciesDataSource getForeignCurrDataSource() {
		return mForeignCurrDataSource;
	}

	public void setForeignCurrDataSource(PersonalAccountBalanceReportForeignCurrenciesDataSource value) {
		mForeignCurrDataSource = value;
	}

	public Object getPeriodDistributionDataSource() {
		return mPeriodDistributionDataSource;
	}

	public void setPeriodDistributionDataSource(Object value) {
		mPeriodDistributionDataSource = value;
	}

	/**
	 * Returns the array held, as taken from the account at construction or set later.
	 */
	public String[] getAnalysisCodes() {
		return mAnalysisCodes;
	}

	public void setAnalysisCodes(String[] value) {
		mAnalysisCodes = value;
	}

	/**
	 * Picks one of the five currency columns by type: each of the four secondary types maps to its
	 * own field, and any other type maps to the base column. A null type throws
	 * NullPointerException from the switch.
	 */
	public BigDecimal getCurrOpeningBalanceAmount(FinanceCurrencyType currencyType) {
		switch (currencyType) {
		case SECONDARY_1_CURRENCY:
			return mCurrSec1OpeningBalanceAmount;
		case SECONDARY_2_CURRENCY:
			return mCurrSec2OpeningBalanceAmount;
		case SECONDARY_3_CURRENCY:
			return mCurrSec3OpeningBalanceAmount;
		case SECONDARY_4_CURRENCY:
			return mCurrSec4OpeningBalanceAmount;
		// Covers every type other than the four secondary ones, ENTERED_CURRENCY included, since
		// all of them are held in column 0.
		default:
			return mCurrOpeningBalanceAmount;
		}
	}

	public BigDecimal getCurrDebitAmount(FinanceCurrencyType currencyType) {
		switch (currencyType) {
		case SECONDARY_1_CURRENCY:
			return mCurrSec1DebitAmount;
		case SECONDARY_2_CURRENCY:
			return mCurrSec2DebitAmount;
		case SECONDARY_3_CURRENCY:
			return mCurrSec3DebitAmount;
		case SECONDARY_4_CURRENCY:
			return mCurrSec4DebitAmount;
		default:
			return mCurrDebitAmount;
		}
	}

	public BigDecimal getCurrCreditAmount(FinanceCurrencyType currencyType) {
		switch (currencyType) {
		case SECONDARY_1_CURRENCY:
			return mCurrSec1CreditAmount;
		case SECONDARY_2_CURRENCY:
			return mCurrSec2CreditAmount;
		case SECONDARY_3_CURRENCY:
			return mCurrSec3CreditAmount;
		case SECONDARY_4_CURRENCY:
			return mCurrSec4CreditAmount;
		default:
			return mCurrCreditAmount;
		}
	}

	public BigDecimal getCurrBalanceAmount(FinanceCurrencyType currencyType) {
		switch (currencyType) {
		case SECONDARY_1_CURRENCY:
			return mCurrSec1BalanceAmount;
		case SECONDARY_2_CURRENCY:
			return mCurrSec2BalanceAmount;
		case SECONDARY_3_CURRENCY:
			return mCurrSec3BalanceAmount;
		case SECONDARY_4_CURRENCY:
			return mCurrSec4BalanceAmount;
		default:
			return mCurrBalanceAmount;
		}
	}

	/**
	 * Makes the same column choice for the comparison figures; the result is null when no
	 * comparison was computed.
	 */
	public BigDecimal getCompOpeningBalanceAmount(FinanceCurrencyType currencyType) {
		switch (currencyType) {
		case SECONDARY_1_CURRENCY:
			return mCompSec1OpeningBalanceAmount;
		case SECONDARY_2_CURRENCY:
			return mCompSec2OpeningBalanceAmount;
		case SECONDARY_3_CURRENCY:
			return mCompSec3OpeningBalanceAmount;
		case SECONDARY_4_CURRENCY:
			return mCompSec4OpeningBalanceAmount;
		default:
			return mCompOpeningBalanceAmount;
		}
	}

	public BigDecimal getCompDebitAmount(FinanceCurrencyType currencyType) {
		switch (currencyType) {
		case SECONDARY_1_CURRENCY:
			return mCompSec1DebitAmount;
		case SECONDARY_2_CURRENCY:
			return mCompSec2DebitAmount;
		case SECONDARY_3_CURRENCY:
			return mCompSec3DebitAmount;
		case SECONDARY_4_CURRENCY:
			return mCompSec4DebitAmount;
		default:
			return mCompDebitAmount;
		}
	}

	public BigDecimal getCompCreditAmount(FinanceCurrencyType currencyType) {
		switch (currencyType) {
		case SECONDARY_1_CURRENCY:
			return mCompSec1CreditAmount;
		case SECONDARY_2_CURRENCY:
			return mCompSec2CreditAmount;
		case SECONDARY_3_CURRENCY:
			return mCompSec3CreditAmount;
		case SECONDARY_4_CURRENCY:
			return mCompSec4CreditAmount;
		default:
			return mCompCreditAmount;
		}
	}

	public BigDecimal getCompBalanceAmount(FinanceCurrencyType currencyType) {
		switch (currencyType) {
		case SECONDARY_1_CURRENCY:
			return mCompSec1BalanceAmount;
		case SECONDARY_2_CURRENCY:
			return mCompSec2BalanceAmount;
		case SECONDARY_3_CURRENCY:
			return mCompSec3BalanceAmount;
		case SECONDARY_4_CURRENCY:
			return mCompSec4BalanceAmount;
		default:
			return mCompBalanceAmount;
		}
	}

	/**
	 * The down payment lookups follow the same switch. The balance here is opening plus debit
	 * minus credit of the chosen column.
	 */
	public BigDecimal getCurrDownPaymentBalanceAmount(FinanceCurrencyType currencyType) {
		switch (currencyType) {
		case SECONDARY_1_CURRENCY:
			return mCurrSec1DownPaymentBalanceAmount;
		case SECONDARY_2_CURRENCY:
			return mCurrSec2DownPaymentBalanceAmount;
		case SECONDARY_3_CURRENCY:
			return mCurrSec3DownPaymentBalanceAmount;
		case SECONDARY_4_CURRENCY:
			return mCurrSec4DownPaymentBalanceAmount;
		default:
			return mCurrDownPaymentBalanceAmount;
		}
	}

	/**
	 * Returns the signed net of the down payment entries dated before the period.
	 */
	public BigDecimal getCurrDownPaymentOpeningAmount(FinanceCurrencyType currencyType) {
		switch (currencyType) {
		case SECONDARY_1_CURRENCY:
			return mCurrSec1DownPaymentOpeningAmount;
		case SECONDARY_2_CURRENCY:
			return mCurrSec2DownPaymentOpeningAmount;
		case SECONDARY_3_CURRENCY:
			return mCurrSec3DownPaymentOpeningAmount;
		case SECONDARY_4_CURRENCY:
			return mCurrSec4DownPaymentOpeningAmount;
		default:
			return mCurrDownPaymentOpeningAmount;
		}
	}

	public BigDecimal getCurrDownPaymentDebitAmount(FinanceCurrencyType currencyType) {
		switch (currencyType) {
		case SECONDARY_1_CURRENCY:
			return mCurrSec1DownPaymentDebitAmount;
		case SECONDARY_2_CURRENCY:
			return mCurrSec2DownPaymentDebitAmount;
		case SECONDARY_3_CURRENCY:
			return mCurrSec3DownPaymentDebitAmount;
		case SECONDARY_4_CURRENCY:
			return mCurrSec4DownPaymentDebitAmount;
		default:
			return mCurrDownPaymentDebitAmount;
		}
	}

	public BigDecimal getCurrDownPaymentCreditAmount(FinanceCurrencyType currencyType) {
		switch (currencyType) {
		case SECONDARY_1_CURRENCY:
			return mCurrSec1DownPaymentCreditAmount;
		case SECONDARY_2_CURRENCY:
			return mCurrSec2DownPaymentCreditAmount;
		case SECONDARY_3_CURRENCY:
			return mCurrSec3DownPaymentCreditAmount;
		case SECONDARY_4_CURRENCY:
			return mCurrSec4DownPaymentCreditAmount;
		default:
			return mCurrDownPaymentCreditAmount;
		}
	}

	/**
	 * Comparison down payment values; null when there was no comparison run.
	 */
	public BigDecimal getCompDownPaymentBalanceAmount(FinanceCurrencyType currencyType) {
		switch (currencyType) {
		case SECONDARY_1_CURRENCY:
			return mCompSec1DownPaymentBalanceAmount;
		case SECONDARY_2_CURRENCY:
			return mCompSec2DownPaymentBalanceAmount;
		case SECONDARY_3_CURRENCY:
			return mCompSec3DownPaymentBalanceAmount;
		case SECONDARY_4_CURRENCY:
			return mCompSec4DownPaymentBalanceAmount;
		default:
			return mCompDownPaymentBalanceAmount;
		}
	}

	public BigDecimal getCompDownPaymentOpeningAmount(FinanceCurrencyType currencyType) {
		switch (currencyType) {
		case SECONDARY_1_CURRENCY:
			return mCompSec1DownPaymentOpeningAmount;
		case SECONDARY_2_CURRENCY:
			return mCompSec2DownPaymentOpeningAmount;
		case SECONDARY_3_CURRENCY:
			return mCompSec3DownPaymentOpeningAmount;
		case SECONDARY_4_CURRENCY:
			return mCompSec4DownPaymentOpeningAmount;
		default:
			return mCompDownPaymentOpeningAmount;
		}
	}

	public BigDecimal getCompDownPaymentDebitAmount(FinanceCurrencyType currencyType) {
		switch (currencyType) {
		case SECONDARY_1_CURRENCY:
			return mCompSec1DownPaymentDebitAmount;
		case SECONDARY_2_CURRENCY:
			return mCompSec2DownPaymentDebitAmount;
		case SECONDARY_3_CURRENCY:
			return mCompSec3DownPaymentDebitAmount;
		case SECONDARY_4_CURRENCY:
			return mCompSec4DownPaymentDebitAmount;
		default:
			return mCompDownPaymentDebitAmount;
		}
	}

	public BigDecimal getCompDownPaymentCreditAmount(FinanceCurrencyType currencyType) {
		switch (currencyType) {
		case SECONDARY_1_CURRENCY:
			return mCompSec1DownPaymentCreditAmount;
		case SECONDARY_2_CURRENCY:
			return mCompSec2DownPaymentCreditAmount;
		case SECONDARY_3_CURRENCY:
			return mCompSec3DownPaymentCreditAmount;
		case SECONDARY_4_CURRENCY:
			return mCompSec4DownPaymentCreditAmount;
		default:
			return mCompDownPaymentCreditAmount;
		}
	}
	/**
	 * These setters only overwrite the stored part; the matching down payment balance is not
	 * recalculated.
	 */
	public void setCurrDownPaymentOpeningAmount(BigDecimal value) {
		mCurrDownPaymentOpeningAmount = value;
	}

	public void setCurrDownPaymentDebitAmount(BigDecimal value) {
		mCurrDownPaymentDebitAmount = value;
	}

	public void setCurrDownPaymentCreditAmount(BigDecimal value) {
		mCurrDownPaymentCreditAmount = value;
	}

	public void setCurrSec1DownPaymentOpeningAmount(BigDecimal value) {
		mCurrSec1DownPaymentOpeningAmount = value;
	}

	public void setCurrSec1DownPaymentDebitAmount(BigDecimal value) {
		mCurrSec1DownPaymentDebitAmount = value;
	}

	public void setCurrSec1DownPaymentCreditAmount(BigDecimal value) {
		mCurrSec1DownPaymentCreditAmount = value;
	}

	public void setCurrSec2DownPaymentOpeningAmount(BigDecimal value) {
		mCurrSec2DownPaymentOpeningAmount = value;
	}

	public void setCurrSec2DownPaymentDebitAmount(BigDecimal value) {
		mCurrSec2DownPaymentDebitAmount = value;
	}

	public void setCurrSec2DownPaymentCreditAmount(BigDecimal value) {
		mCurrSec2DownPaymentCreditAmount = value;
	}

	public void setCurrSec3DownPaymentOpeningAmount(BigDecimal value) {
		mCurrSec3DownPaymentOpeningAmount = value;
	}

	public void setCurrSec3DownPaymentDebitAmount(BigDecimal value) {
		mCurrSec3DownPaymentDebitAmount = value;
	}

	public void setCurrSec3DownPaymentCreditAmount(BigDecimal value) {
		mCurrSec3DownPaymentCreditAmount = value;
	}

	public void setCurrSec4DownPaymentOpeningAmount(BigDecimal value) {
		mCurrSec4DownPaymentOpeningAmount = value;
	}

	public void setCurrSec4DownPaymentDebitAmount(BigDecimal value) {
		mCurrSec4DownPaymentDebitAmount = value;
	}

	public void setCurrSec4DownPaymentCreditAmount(BigDecimal value) {
		mCurrSec4DownPaymentCreditAmount = value;
	}

	/**
	 * Comparison down payment setters behave the same: nothing derived from them changes.
	 */
	public void setCompDownPaymentOpeningAmount(BigDecimal value) {
		mCompDownPaymentOpeningAmount = value;
	}

	public void setCompDownPaymentDebitAmount(BigDecimal value) {
		mCompDownPaymentDebitAmount = value;
	}

	public void setCompDownPaymentCreditAmount(BigDecimal value) {
		mCompDownPaymentCreditAmount = value;
	}

	public void setCompSec1DownPaymentOpeningAmount(BigDecimal value) {
		mCompSec1DownPaymentOpeningAmount = value;
	}

	public void setCompSec1DownPaymentDebitAmount(BigDecimal value) {
		mCompSec1DownPaymentDebitAmount = value;
	}

	public void setCompSec1DownPaymentCreditAmount(BigDecimal value) {
		mCompSec1DownPaymentCreditAmount = value;
	}

	public void setCompSec2DownPaymentOpeningAmount(BigDecimal value) {
		mCompSec2DownPaymentOpeningAmount = value;
	}

	public void setCompSec2DownPaymentDebitAmount(BigDecimal value) {
		mCompSec2DownPaymentDebitAmount = value;
	}

	public void setCompSec2DownPaymentCreditAmount(BigDecimal value) {
		mCompSec2DownPaymentCreditAmount = value;
	}

	public void setCompSec3DownPaymentOpeningAmount(BigDecimal value) {
		mCompSec3DownPaymentOpeningAmount = value;
	}

	public void setCompSec3DownPaymentDebitAmount(BigDecimal value) {
		mCompSec3DownPaymentDebitAmount = value;
	}

	public void setCompSec3DownPaymentCreditAmount(BigDecimal value) {
		mCompSec3DownPaymentCreditAmount = value;
	}

	public void setCompSec4DownPaymentOpeningAmount(BigDecimal value) {
		mCompSec4DownPaymentOpeningAmount = value;
	}

	public void setCompSec4DownPaymentDebitAmount(BigDecimal value) {
		mCompSec4DownPaymentDebitAmount = value;
	}

	public void setCompSec4DownPaymentCreditAmount(BigDecimal value) {
		mCompSec4DownPaymentCreditAmount = value;
	}

}
