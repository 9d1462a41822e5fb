/*
 * Builds one account's statement for the account statements report, all inside the constructor,
 * and then only holds the results for the report to read through getters and setters. The
 * constructor reads the account from the sort row, picks the currency to show, and totals ledger
 * entries with the nested Totals accumulator, first for the opening balance and then for the
 * period. Each period entry is written as a sub-report record under a fresh random session id and
 * flushed, and the transactions data source reads them back by that id. For an audit trail, the
 * entries printed are then stamped with the next statement number, so the carry-forward number
 * must be found before both queries and the stamp must come last.
 */
package com.dravodor.accounting.domain.accountstatementreport;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import java.math.BigDecimal;
import com.dravodor.accounting.accountstatements.AccountStatementsFormTypeEnum;
import com.dravodor.accounting.accountstatements.AccountStatementsReportTypeEnum;
import com.dravodor.accounting.domain.financesetup.FinanceSetup.FinanceCurrencyType;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.nominalledger.NLItemCompanySettingPersistencyManager;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountPersistencyManager;
import com.dravodor.accounting.persistency.nlentry.INlentryDao;
import com.dravodor.accounting.persistency.nlentry.NlentryContainer;
import com.dravodor.accounting.persistency.nlitemcompanyset.NlitemcompanysetContainer;
import com.dravodor.accounting.persistency.personalaccount.PersonalaccountContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.framework.servantimpl.currency.CurrencyMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import java.util.UUID;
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

/** The statement of one account as the account statements report prints it. */
public class AccountStatementsReportContainer {

	/**
	 * Created at the end of the constructor with the session id the period's entries were written
	 * under, so it only sees this account's rows.
	 */
	private AccountStatementsReportSubTransactionDataSource mTransactionsDataSource;

	/**
	 * Set by the constructor from the period's entries and the base opening balance.
	 */
	private boolean mPrintAllowed;

	private String mOIDAccount;

	private CurrencyModel mCurrency;

	private String mAccountCode;

	private String mCodeControlAcc;

	private String mAccountName;

	private String mAccountNote;

	private String mCessionOrFactoringText;

	/**
	 * Number of the last statement whose entries count into the opening balance; 0 means only
	 * entries dated before the period count.
	 */
	private int mCarryForwardPrintNumber;

	private BigDecimal mNewAmountDebit;

	private BigDecimal mNewSec1AmountDebit;

	private BigDecimal mNewSec2AmountDebit;

	private BigDecimal mNewSec3AmountDebit;

	private BigDecimal mNewSec4AmountDebit;

	private BigDecimal mNewAmountCredit;

	private BigDecimal mNewSec1AmountCredit;

	private BigDecimal mNewSec2AmountCredit;

	private BigDecimal mNewSec3AmountCredit;

	private BigDecimal mNewSec4AmountCredit;

	private BigDecimal mNewBalance;

	private BigDecimal mNewBalanceOC;

	private BigDecimal mNewOpeningBalance;

	private BigDecimal mNewOpeningBalanceOC;

	private BigDecimal mCarryForwardOpeningBalance;

	private BigDecimal mCarryForwardDebit;

	private BigDecimal mSec1CarryForwardDebit;

	private BigDecimal mSec2CarryForwardDebit;

	private BigDecimal mSec3CarryForwardDebit;

	private BigDecimal mSec4CarryForwardDebit;

	private BigDecimal mCarryForwardCredit;

	private BigDecimal mSec1CarryForwardCredit;

	private BigDecimal mSec2CarryForwardCredit;

	private BigDecimal mSec3CarryForwardCredit;

	private BigDecimal mSec4CarryForwardCredit;

	private BigDecimal mCarryForwardBalance;

	private BigDecimal mCarryForwardOpeningBalanceOC;

	private BigDecimal mCarryForwardBalanceOC;

	private BigDecimal mCarryForwardDebitOC;

	private BigDecimal mCarryForwardCreditOC;

	private Object mForeignCurrSumDataSource;

	private Date mPrintDateFrom;

	private Date mPrintDateUntil;

	/**
	 * True only when the account's currency differs from the base currency and the sort row does
	 * not restrict the report to base currency.
	 */
	private boolean mIsAccountInForeignCurrency;

	private com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting mNLItemCompSet;

	/**
	 * False for reruns and provisional statements; set in the constructor from the report type.
	 */
	private boolean mSaveAllowed;

	private com.dravodor.accounting.domain.personalaccount.PersonalAccount mPersAccount;

	private BigDecimal mNewSec1OpeningBalance;

	private BigDecimal mNewSec2OpeningBalance;

	private BigDecimal mNewSec3OpeningBalance;

	private BigDecimal mNewSec4OpeningBalance;

	private BigDecimal mNewAmountDebitOC;

	private BigDecimal mNewAmountCreditOC;

	/**
	 * The statement of one account (personal account or nominal account) for the period: the account's data, its
	 * transactions of the period (written under a new session id for the transactions sub report), the period's debit
	 * and credit totals, the opening balance (entries of the year before the period, carried forward) and the new
	 * balance, in base currency, the account's own currency (OC) and the four secondary currencies.
	 */
	public AccountStatementsReportContainer(PersistencySession context, TransactionStatusHolder txHolder, AccountingCompany company,
			AccountStatementsReportPresetData preset, AccountStatementsReportSortContainer sort, FinancialYear financialYear,
			SimplePeriod period, Language globalLanguage, Language selectedLanguage, RegionalSettings regionalSettings,
			BigDecimalFormatter formatter, ICurrency currency, Date keyDate, Set<String> oidFinYears, boolean isKeyDateWithinEndPeriod,
			FinancialPeriod periodUntil, Criterion filter, ReportMediaType outputType, boolean kronospanPA, boolean kronospanNL) {
		// The entry column naming the account differs by account kind, so this one criterion is
		// reused by the opening query and the period query.
		Criterion accountFilter;
		// A nominal ledger company setting container in the second row slot makes this a nominal
		// ledger statement; otherwise the first slot is cast to a personal account container,
		// which throws ClassCastException if it holds anything else.
		if (sort.mRow.length > 1 && sort.mRow[1] instanceof NlitemcompanysetContainer) {
			NlitemcompanysetContainer row = (NlitemcompanysetContainer) sort.mRow[1];
			Object setting = NLItemCompanySettingPersistencyManager.getNLAccountCompanySetting(row.getObjectid());
			// If the lookup returns anything other than a nominal account setting, the setting
			// stays null and so does the account name.
			mNLItemCompSet = setting instanceof NLAccountCompanySetting ? (NLAccountCompanySetting) setting : null;
			mOIDAccount = row.getObjectid();
			mAccountCode = row.nominalledgeritemcode;
			mAccountName = mNLItemCompSet == null ? null : mNLItemCompSet.getNominalLedgerItemDescription(selectedLanguage);
			accountFilter = Restrictions.eq("oidaccount", mOIDAccount);
		} else {
			// Personal account branch: the row is turned into a domain object to get its address
			// and control account.
			PersonalaccountContainer row = (PersonalaccountContainer) sort.mRow[0];
			mPersAccount = PersonalAccountPersistencyManager.buildObjectFromContainer(row, true);
			mOIDAccount = row.getObjectid();
			mAccountCode = row.code;
			mAccountName = mPersAccount.getShortAddress();
			NLAccountCompanySetting control = mPersAccount.getCurrentNominalAccount();
			// The control account code is only filled for personal accounts, and stays null when
			// the account has no current nominal account.
			mCodeControlAcc = control == null ? null : control.getNominalLedgerItemCode();
			accountFilter = Restrictions.eq("oidpersonalacc", mOIDAccount);
		}
		// Anything in the sort row that is not an ICurrency counts as no account currency, which
		// makes the account not foreign.
		ICurrency accountCurrency = sort.mAccountCurrency instanceof ICurrency ? (ICurrency) sort.mAccountCurrency : null;
		ICurrency baseCurrency = company.getFinanceSetup() == null ? null : company.getFinanceSetup().getBaseCurrency();
		// The currencies are compared by object id, not by identity; if either currency is
		// missing, the account is treated as base currency.
		mIsAccountInForeignCurrency = !sort.mHasBaseCurrencyOnly && accountCurrency != null && baseCurrency != null
				&& !accountCurrency.getObjectid().equals(baseCurrency.getObjectid());
		// Foreign accounts show their own currency; otherwise the passed currency is used, with
		// the base currency as the fallback when none is passed.
		ICurrency shown = mIsAccountInForeignCurrency ? accountCurrency : (currency != null ? currency : baseCurrency);
		mCurrency = shown == null ? null : CurrencyMapper.getInstance().toModel(shown);
		// Without a period both print dates stay null, and the opening query then has no date
		// condition at all.
		mPrintDateFrom = period == null ? null : period.getValidFrom();
		mPrintDateUntil = period == null ? null : period.getValidUntil();
		boolean auditTrail = preset.getReportType() == AccountStatementsReportTypeEnum.ASRTE_AUDIT_TRAIL;
		// The entry column holding the statement number depends on the statement kind; it is used
		// both in the opening filter and in the audit trail stamp.
		String printNoColumn = printNumberColumn(preset.getAccountType());
		// an audit trail follows the account's last statement of the year; a rerun of statement n carries n - 1 forward
		mCarryForwardPrintNumber = auditTrail ? lastPrintNumber(preset.getAccountType(), financialYear, mOIDAccount)
				: Math.max(printNumber(sort.mPrintNo) - 1, 0);

		// the opening balance: the account's entries of the year before the period and those of the period printed in
		// the statements before (1 .. carried forward number)
		Junction openingFilter = Restrictions.conjunction(accountFilter, Restrictions.eq("isunfinished", Boolean.FALSE));
		// Without a financial year, the opening query takes finished entries of every year.
		if (financialYear != null) {
			openingFilter.add(Restrictions.eq("oidfinancialyear", financialYear.getObjectid()));
		}
		if (mPrintDateFrom != null) {
			// Example: period 1 to 31 March with carry-forward number 2 takes entries dated before
			// 1 March, plus entries dated up to 31 March that carry print number 1 or 2. With
			// carry-forward 0, or with no end date, only the entries before 1 March are taken.
			Criterion before = Restrictions.lt("transactiondate", mPrintDateFrom);
			openingFilter.add(mCarryForwardPrintNumber == 0 || mPrintDateUntil == null ? before
					: Restrictions.or(before, Restrictions.conjunction(Restrictions.le("transactiondate", mPrintDateUntil),
							Restrictions.ge(printNoColumn, 1), Restrictions.le(printNoColumn, mCarryForwardPrintNumber))));
		}
		// No order is passed because only the sums are needed.
		Totals opening = new Totals(rows(openingFilter, null));
		// Each balance is debit minus credit in its currency slot, e.g. debit 100 and credit 30
		// give 70; slot 5 is the entered currency, used as the account's own currency.
		mNewOpeningBalance = opening.balance(0);
		mNewOpeningBalanceOC = opening.balance(5);
		mNewSec1OpeningBalance = opening.balance(1);
		mNewSec2OpeningBalance = opening.balance(2);
		mNewSec3OpeningBalance = opening.balance(3);
		mNewSec4OpeningBalance = opening.balance(4);
		mCarryForwardDebit = opening.mDebit[0];
		mCarryForwardCredit = opening.mCredit[0];
		mSec1CarryForwardDebit = opening.mDebit[1];
		mSec1CarryForwardCredit = opening.mCredit[1];
		mSec2CarryForwardDebit = opening.mDebit[2];
		mSec2CarryForwardCredit = opening.mCredit[2];
		mSec3CarryForwardDebit = opening.mDebit[3];
		mSec3CarryForwardCredit = opening.mCredit[3];
		mSec4CarryForwardDebit = opening.mDebit[4];
		mSec4CarryForwardCredit = opening.mCredit[4];
		mCarryForwardDebitOC = opening.mDebit[5];
		mCarryForwardCreditOC = opening.mCredit[5];
		// The carry-forward and the new opening balances start out equal, in base and in own
		// currency alike.
		mCarryForwardOpeningBalance = mNewOpeningBalance;
		mCarryForwardBalance = mNewOpeningBalance;
		mCarryForwardOpeningBalanceOC = mNewOpeningBalanceOC;
		mCarryForwardBalanceOC = mNewOpeningBalanceOC;

		// the transactions of the period, written for the sub report
		NlentryContainer[] entries = rows(Restrictions.and(filter, accountFilter),
				new Order[] { Order.asc("transactiondate"), Order.asc("entryno") });
		// The totals come from the same array that is written for the sub report, so the printed
		// lines and the printed totals cover the same entries.
		Totals moves = new Totals(entries);
		// A new random id per account keeps this statement's sub-report rows apart from those of
		// other accounts and other runs.
		String sessionID = UUID.randomUUID().toString();
		// Foreign accounts show their transactions in entered currency; all others show base
		// currency.
		FinanceCurrencyType currencyType = mIsAccountInForeignCurrency ? FinanceCurrencyType.ENTERED_CURRENCY : FinanceCurrencyType.BASECURRENCY;
		for (NlentryContainer entry : entries) {
			// The instance is not kept; per the constructor comment, it writes the entry's record
			// under sessionID, and the loop relies on that.
			new AccountStatementsReportSubTransactionContainer(sessionID, preset, financialYear, entry, company.getDefaultLanguage(),
					selectedLanguage, formatter, regionalSettings, keyDate, oidFinYears, isKeyDateWithinEndPeriod, currencyType, outputType,
					kronospanNL);
		}
		// The flush makes the written rows visible to the data source that reads them by session
		// id; it is skipped when nothing was written or there is no session.
		if (entries.length > 0 && context != null) {
			try {
				context.flush();
			} catch (BusinessDomainException e) {
				// A failed flush is rethrown as an application exception, which also stops the
				// audit trail stamp below.
				throw ExceptionMapper.makeApplicationException(e);
			}
		}
		// Must come after the flush, since it reads back the rows written under sessionID.
		mTransactionsDataSource = new AccountStatementsReportSubTransactionDataSource(sessionID);
		mNewAmountDebit = moves.mDebit[0];
		mNewAmountCredit = moves.mCredit[0];
		mNewSec1AmountDebit = moves.mDebit[1];
		mNewSec1AmountCredit = moves.mCredit[1];
		mNewSec2AmountDebit = moves.mDebit[2];
		mNewSec2AmountCredit = moves.mCredit[2];
		mNewSec3AmountDebit = moves.mDebit[3];
		mNewSec3AmountCredit = moves.mCredit[3];
		mNewSec4AmountDebit = moves.mDebit[4];
		mNewSec4AmountCredit = moves.mCredit[4];
		mNewAmountDebitOC = moves.mDebit[5];
		mNewAmountCreditOC = moves.mCredit[5];
		// Example: opening 70, debit 50, credit 20 give a new balance of 100; the own-currency
		// balance is worked out the same way from slot 5.
		mNewBalance = mNewOpeningBalance.add(mNewAmountDebit).subtract(mNewAmountCredit);
		mNewBalanceOC = mNewOpeningBalanceOC.add(mNewAmountDebitOC).subtract(mNewAmountCreditOC);
		// a statement is printed when the account moved in the period or carries a balance
		mPrintAllowed = entries.length > 0 || mNewOpeningBalance.signum() != 0;
		// Only audit trails and any other type that is neither rerun nor provisional may save, so
		// reruns and provisional runs leave the print records alone.
		mSaveAllowed = preset.getReportType() != AccountStatementsReportTypeEnum.ASRTE_RERUN
				&& preset.getReportType() != AccountStatementsReportTypeEnum.ASRTE_PROVISIONAL;
		// the audit trail prints the statement under the next number (AccountStatementsReportDataSource
		// saveNewAccountMaintenance) and stamps it on the entries printed, which a rerun selects and a later audit
		// trail leaves out
		if (auditTrail && mPrintAllowed && entries.length > 0) {
			// The object ids of exactly the entries totalled in the period, so the stamp matches
			// what was printed.
			String[] oids = new String[entries.length];
			for (int i = 0; i < entries.length; i++) {
				oids[i] = entries[i].getObjectid();
			}
			INlentryDao dao = UtilitiesManager.getBean("nlentryDao", INlentryDao.class);
			// The stamp container sets all three print number columns, but updateAttributes below
			// names only printNoColumn, so only that value is written.
			NlentryContainer stamp = dao.getInitializedInstance();
			// Example: carry-forward number 4 stamps the entries with 5, the number the audit
			// trail prints under.
			stamp.cashbookprintno = mCarryForwardPrintNumber + 1;
			stamp.accstmtprintno = mCarryForwardPrintNumber + 1;
			stamp.inaccstatementno = mCarryForwardPrintNumber + 1;
			try {
				// One update for all the entries, chosen by an in-restriction on their object ids;
				// runtime failures become application exceptions.
				dao.updateAttributes(stamp, new String[] { printNoColumn }, Restrictions.in("objectid", oids));
			} catch (RuntimeException e) {
				throw ExceptionMapper.makeApplicationException(e);
			}
		}
	}

	/** the entry column with the number of the statement an entry was printed in, by the kind of statement */
	private static String printNumberColumn(AccountStatementsFormTypeEnum accountType) {
		// A cashbook uses the cashbook column and a nominal ledger statement uses accstmtprintno;
		// every other kind, null included, uses inaccstatementno.
		if (accountType == AccountStatementsFormTypeEnum.ASFTE_CASHBOOK) {
			return "cashbookprintno";
		}
		return accountType == AccountStatementsFormTypeEnum.ASFTE_NOMLEDGER ? "accstmtprintno" : "inaccstatementno";
	}

	/** the number of the account's last printed statement of the year, 0 if none */
	private static int lastPrintNumber(AccountStatementsFormTypeEnum accountType, FinancialYear year, String oidAccount) {
		// Cashbook and nominal ledger statements read the nominal account print records; every
		// other kind reads the personal account records. A null year drops the year condition from
		// last().
		AccountMaintenanceAcc last = accountType == AccountStatementsFormTypeEnum.ASFTE_NOMLEDGER
				|| accountType == AccountStatementsFormTypeEnum.ASFTE_CASHBOOK ? AccountMaintenanceNLAcc.last(year, oidAccount)
						: AccountMaintenancePersAcc.last(year, oidAccount);
		// A missing record gives 0, and so does a print number that cannot be parsed.
		return last == null ? 0 : printNumber(last.getPrintNumber());
	}

	/**
	 * Every entry query goes through here, so DAO runtime failures always come out as application
	 * exceptions; a null order leaves the row order to the DAO.
	 */
	private static NlentryContainer[] rows(Criterion filter, Order[] order) {
		try {
			return UtilitiesManager.getBean("nlentryDao", INlentryDao.class).getRows(order, filter);
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Turns a print number into an int: " 7 " gives 7, while null, blank or non-numeric values
	 * give 0 instead of throwing.
	 */
	private static int printNumber(Object printNo) {
		try {
			return printNo == null ? 0 : Integer.parseInt(printNo.toString().trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** debit and credit totals of entries: base (0), secondary currencies (1..4), entered currency (5) */
	private static final class Totals {
		/**
		 * Six slots per side, indexed as in the class comment.
		 */
		final BigDecimal[] mDebit = new BigDecimal[6];
		final BigDecimal[] mCredit = new BigDecimal[6];

		Totals(NlentryContainer[] entries) {
			// Zero-filled so that an empty entry array gives zero totals and balance() never meets
			// null.
			java.util.Arrays.fill(mDebit, BigDecimal.ZERO);
			java.util.Arrays.fill(mCredit, BigDecimal.ZERO);
			for (NlentryContainer e : entries) {
				// The slot order here fixes the meaning of the indexes the constructor reads:
				// base, secondary 1 to 4, then entered amount.
				BigDecimal[] amounts = { e.baseamount, e.seccurr1amount, e.seccurr2amount, e.seccurr3amount, e.seccur4amount, e.enteredamount };
				// The entry's debit flag picks the side; each of its non-null amounts is added to
				// the same slot on that side, and null amounts are skipped.
				BigDecimal[] side = e.debit ? mDebit : mCredit;
				for (int k = 0; k < amounts.length; k++) {
					if (amounts[k] != null) {
						side[k] = side[k].add(amounts[k]);
					}
				}
			}
		}

		/**
		 * Debit minus credit for slot k, so a negative result means the credits are larger.
		 */
		BigDecimal balance(int k) {
			return mDebit[k].subtract(mCredit[k]);
		}
	}

	/**
	 * The sub report's source of this account's transaction rows, bound to the constructor's
	 * session id.
	 */
	public AccountStatementsReportSubTransactionDataSource getTransactionsDataSource() {
		return mTransactionsDataSource;
	}

	public void setTransactionsDataSource(AccountStatementsReportSubTransactionDataSource value) {
		mTransactionsDataSource = value;
	}

	/**
	 * False when the period has no entries and the base opening balance is zero.
	 */
	public boolean isPrintAllowed() {
		return mPrintAllowed;
	}

	public void setPrintAllowed(boolean value) {
		mPrintAllowed = value;
	}

	public String getOIDAccount() {
		return mOIDAccount;
	}

	public void setOIDAccount(String value) {
		mOIDAccount = value;
	}

	public CurrencyModel getCurrency() {
		return mCurrency;
	}

	public void setCurrency(CurrencyModel value) {
		mCurrency = value;
	}

	public String getAccountCode() {
		return mAccountCode;
	}

	public void setAccountCode(String value) {
		mAccountCode = value;
	}

	public String getCodeControlAcc() {
		return mCodeControlAcc;
	}

	public void setCodeControlAcc(String value) {
		mCodeControlAcc = value;
	}

	public String getAccountName() {
		return mAccountName;
	}

	public void setAccountName(String value) {
		mAccountName = value;
	}

	public String getAccountNote() {
		return mAccountNote;
	}

	public void setAccountNote(String value) {
		mAccountNote = value;
	}

	public String getCessionOrFactoringText() {
		return mCessionOrFactoringText;
	}

	public void setCessionOrFactoringText(String value) {
		mCessionOrFactoringText = value;
	}

	/**
	 * The number of the last statement carried forward; the audit trail stamps entries with this
	 * value plus one.
	 */
	public int getCarryForwardPrintNumber() {
		return mCarryForwardPrintNumber;
	}

	public void setCarryForwardPrintNumber(int value) {
		mCarryForwardPrintNumber = value;
	}

	public BigDecimal getNewAmountDebit() {
		return mNewAmountDebit;
	}

	public void setNewAmountDebit(BigDecimal value) {
		mNewAmountDebit = value;
	}

	public BigDecimal getNewSec1AmountDebit() {
		return mNewSec1AmountDebit;
	}

	public void setNewSec1AmountDebit(BigDecimal value) {
		mNewSec1AmountDebit = value;
	}

	public BigDecimal getNewSec2AmountDebit() {
		return mNewSec2AmountDebit;
	}

	public void setNewSec2AmountDebit(BigDecimal value) {
		mNewSec2AmountDebit = value;
	}

	public BigDecimal getNewSec3AmountDebit() {
		return mNewSec3AmountDebit;
	}

	public void setNewSec3AmountDebit(BigDecimal value) {
		mNewSec3AmountDebit = value;
	}

	public BigDecimal getNewSec4AmountDebit() {
		return mNewSec4AmountDebit;
	}

	public void setNewSec4AmountDebit(BigDecimal value) {
		mNewSec4AmountDebit = value;
	}

	public BigDecimal getNewAmountCredit() {
		return mNewAmountCredit;
	}

	public void setNewAmountCredit(BigDecimal value) {
		mNewAmountCredit = value;
	}

	public BigDecimal getNewSec1AmountCredit() {
		return mNewSec1AmountCredit;
	}

	public void setNewSec1AmountCredit(BigDecimal value) {
		mNewSec1AmountCredit = value;
	}

	public BigDecimal getNewSec2AmountCredit() {
		return mNewSec2AmountCredit;
	}

	public void setNewSec2AmountCredit(BigDecimal value) {
		mNewSec2AmountCredit = value;
	}

	public BigDecimal getNewSec3AmountCredit() {
		return mNewSec3AmountCredit;
	}

	public void setNewSec3AmountCredit(BigDecimal value) {
		mNewSec3AmountCredit = value;
	}

	public BigDecimal getNewSec4AmountCredit() {
		return mNewSec4AmountCredit;
	}

	public void setNewSec4AmountCredit(BigDecimal value) {
		mNewSec4AmountCredit = value;
	}

	public BigDecimal getNewBalance() {
		return mNewBalance;
	}

	public void setNewBalance(BigDecimal value) {
		mNewBalance = value;
	}

	public BigDecimal getNewBalanceOC() {
		return mNewBalanceOC;
	}

	public void setNewBalanceOC(BigDecimal value) {
		mNewBalanceOC = value;
	}

	public BigDecimal getNewOpeningBalance() {
		return mNewOpeningBalance;
	}

	public void setNewOpeningBalance(BigDecimal value) {
		mNewOpeningBalance = value;
	}

	public BigDecimal getNewOpeningBalanceOC() {
		return mNewOpeningBalanceOC;
	}

	public void setNewOpeningBalanceOC(BigDecimal value) {
		mNewOpeningBalanceOC = value;
	}

	public BigDecimal getCarryForwardOpeningBalance() {
		return mCarryForwardOpeningBalance;
	}

	public void setCarryForwardOpeningBalance(BigDecimal value) {
		mCarryForwardOpeningBalance = value;
	}

	public BigDecimal getCarryForwardDebit() {
		return mCarryForwardDebit;
	}

	public void setCarryForwardDebit(BigDecimal value) {
		mCarryForwardDebit = value;
	}

	public BigDecimal getSec1CarryForwardDebit() {
		return mSec1CarryForwardDebit;
	}

	public void setSec1CarryForwardDebit(BigDecimal value) {
		mSec1CarryForwardDebit = value;
	}

	public BigDecimal getSec2CarryForwardDebit() {
		return mSec2CarryForwardDebit;
	}

	public void setSec2CarryForwardDebit(BigDecimal value) {
		mSec2CarryForwardDebit = value;
	}

	public BigDecimal getSec3CarryForwardDebit() {
		return mSec3CarryForwardDebit;
	}

	public void setSec3CarryForwardDebit(BigDecimal value) {
		mSec3CarryForwardDebit = value;
	}

	public BigDecimal getSec4CarryForwardDebit() {
		return mSec4CarryForwardDebit;
	}

	public void setSec4CarryForwardDebit(BigDecimal value) {
		mSec4CarryForwardDebit = value;
	}

	public BigDecimal getCarryForwardCredit() {
		return mCarryForwardCredit;
	}

	public void setCarryForwardCredit(BigDecimal value) {
		mCarryForwardCredit = value;
	}

	public BigDecimal getSec1CarryForwardCredit() {
		return mSec1CarryForwardCredit;
	}

	public void setSec1CarryForwardCredit(BigDecimal value) {
		mSec1CarryForwardCredit = value;
	}

	public BigDecimal getSec2CarryForwardCredit() {
		return mSec2CarryForwardCredit;
	}

	public void setSec2CarryForwardCredit(BigDecimal value) {
		mSec2CarryForwardCredit = value;
	}

	public BigDecimal getSec3CarryForwardCredit() {
		return mSec3CarryForwardCredit;
	}

	public void setSec3CarryForwardCredit(BigDecimal value) {
		mSec3CarryForwardCredit = value;
	}

	public BigDecimal getSec4CarryForwardCredit() {
		return mSec4CarryForwardCredit;
	}

	public void setSec4CarryForwardCredit(BigDecimal value) {
		mSec4CarryForwardCredit = value;
	}

	public BigDecimal getCarryForwardBalance() {
		return mCarryForwardBalance;
	}

	public void setCarryForwardBalance(BigDecimal value) {
		mCarryForwardBalance = value;
	}

	public BigDecimal getCarryForwardOpeningBalanceOC() {
		return mCarryForwardOpeningBalanceOC;
	}

	public void setCarryForwardOpeningBalanceOC(BigDecimal value) {
		mCarryForwardOpeningBalanceOC = value;
	}

	public BigDecimal getCarryForwardBalanceOC() {
		return mCarryForwardBalanceOC;
	}

	public void setCarryForwardBalanceOC(BigDecimal value) {
		mCarryForwardBalanceOC = value;
	}

	public BigDecimal getCarryForwardDebitOC() {
		return mCarryForwardDebitOC;
	}

	public void setCarryForwardDebitOC(BigDecimal value) {
		mCarryForwardDebitOC = value;
	}

	public BigDecimal getCarryForwardCreditOC() {
		return mCarryForwardCreditOC;
	}

	public void setCarryForwardCreditOC(BigDecimal value) {
		mCarryForwardCreditOC = value;
	}

	/**
	 * The constructor never sets this, so it stays null unless the setter is called.
	 */
	public Object getForeignCurrSumDataSource() {
		return mForeignCurrSumDataSource;
	}

	public void setForeignCurrSumDataSource(Object value) {
		mForeignCurrSumDataSource = value;
	}

	public Date getPrintDateFrom() {
		return mPrintDateFrom;
	}

	public void setPrintDateFrom(Date value) {
		mPrintDateFrom = value;
	}

	public Date getPrintDateUntil() {
		return mPrintDateUntil;
	}

	public void setPrintDateUntil(Date value) {
		mPrintDateUntil = value;
	}

	/**
	 * Decides which currency the sub-report transactions are shown in and which currency
	 * getCurrency returns.
	 */
	public boolean getIsAccountInForeignCurrency() {
		return mIsAccountInForeignCurrency;
	}

	public void setIsAccountInForeignCurrency(boolean value) {
		mIsAccountInForeignCurrency = value;
	}

	/**
	 * Null for personal account statements, and also null when the setting lookup gave something
	 * else.
	 */
	public com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting getNLItemCompSet() {
		return mNLItemCompSet;
	}

	public void setNLItemCompSet(com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting value) {
		mNLItemCompSet = value;
	}

	/**
	 * Read by the caller to decide whether a print record may be written for this statement.
	 */
	public boolean isSaveAllowed() {
		return mSaveAllowed;
	}

	public void setSaveAllowed(boolean value) {
		mSaveAllowed = value;
	}

	/**
	 * Set only for personal account statements; null for nominal ledger statements.
	 */
	public com.dravodor.accounting.domain.personalaccount.PersonalAccount getPersAccount() {
		return mPersAccount;
	}

	public void setPersAccount(com.dravodor.accounting.domain.personalaccount.PersonalAccount value) {
		mPersAccount = value;
	}

	public BigDecimal getNewSec1OpeningBalance() {
		return mNewSec1OpeningBalance;
	}

	public void setNewSec1OpeningBalance(BigDecimal value) {
		mNewSec1OpeningBalance = value;
	}

	public BigDecimal getNewSec2OpeningBalance() {
		return mNewSec2OpeningBalance;
	}

	public void setNewSec2OpeningBalance(BigDecimal value) {
		mNewSec2OpeningBalance = value;
	}

	public BigDecimal getNewSec3OpeningBalance() {
		return mNewSec3OpeningBalance;
	}

	public void setNewSec3OpeningBalance(BigDecimal value) {
		mNewSec3OpeningBalance = value;
	}

	public BigDecimal getNewSec4OpeningBalance() {
		return mNewSec4OpeningBalance;
	}

	public void setNewSec4OpeningBalance(BigDecimal value) {
		mNewSec4OpeningBalance = value;
	}

	/**
	 * Entered-currency debit total of the period, taken from slot 5 of the period totals.
	 */
	public BigDecimal getNewAmountDebitOC() {
		return mNewAmountDebitOC;
	}

	public void setNewAmountDebitOC(BigDecimal value) {
		mNewAmountDebitOC = value;
	}

	public BigDecimal getNewAmountCreditOC() {
		return mNewAmountCreditOC;
	}

	public void setNewAmountCreditOC(BigDecimal value) {
		mNewAmountCreditOC = value;
	}
}
