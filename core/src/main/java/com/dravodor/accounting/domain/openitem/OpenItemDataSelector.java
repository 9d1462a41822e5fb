package com.dravodor.accounting.domain.openitem;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.personalaccount.PersonalAccountTypeEnum;
import com.dravodor.accounting.personalaccountreport.BalancedOpenItemsEnum;
import com.dravodor.accounting.personalaccountreport.DownPaymentFilterEnum;
import com.dravodor.accounting.personalaccountreport.DownPaymentFilterTypeEnum;
import com.dravodor.accounting.personalaccountreport.OIHistoryTypeEnum;
import com.dravodor.accounting.personalaccountreport.PrintAssociationEnum;
import com.dravodor.accounting.persistency.openitem.OpenitemContainer;
import com.dravodor.accounting.persistency.personalaccount.PersonalaccountContainer;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.persistency.SelectGenerator;
import com.dravodor.serverbase.persistency.SelectGeneratorDataSet;
import com.dravodor.serverbase.persistency.SelectGeneratorViewDescription;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Set;

/**
 * Selects the open items of the personal accounts of a company for the open item reports (open item list,
 * statement of account): rows of personal account (row[0]) and open item (row[1]), ordered by account code and
 * document date, restricted to items documented up to the key date. Each row is then checked against the account
 * selections of the report (validatePersonalAccount) and for its open amount on the key date (validateOpenItem).
 */
public class OpenItemDataSelector {

	/** the outcome of the checks of one row */
	public static class OpenItemDataSelectorResult {

		private boolean mIsPersAccValid;
		private boolean mIsValid;
		private BigDecimal mAmount;

		public void init() {
			mIsPersAccValid = false;
			mIsValid = false;
			mAmount = null;
		}

		public boolean getIsPersAccValid() {
			return mIsPersAccValid;
		}

		public boolean isValid() {
			return mIsValid;
		}

		/** the open base amount of the item on the key date */
		public BigDecimal getAmount() {
			return mAmount;
		}
	}

	private final String mOidCompany;
	private final String mOidFinancialYear;
	private final Date mKeyDate;
	private final PersonalAccountTypeEnum mAccountType;
	private final PrintAssociationEnum mPrintAssociation;
	/**
	 * One result object is shared by every row, and each validate call overwrites it. Read it
	 * before checking the next row. Call validatePersonalAccount first, because validateOpenItem
	 * starts from its mIsPersAccValid.
	 */
	private final OpenItemDataSelectorResult mValidationResult = new OpenItemDataSelectorResult();
	private BalancedOpenItemsEnum mWithBalancedOI;
	private OIHistoryTypeEnum mOIHistoryType;
	private DownPaymentFilterEnum mDownPaymentFilter;
	private DownPaymentFilterTypeEnum mDownPaymentFilterType;
	private String mOIDBankAccount;
	private boolean mOneOffAccountDisabled;
	private Set<String> mAccounts;
	private Set<String> mRepresentatives;
	private Set<String> mAdvisors;
	private Set<String> mCountries;
	private Set<String> mCurrencies;

	public OpenItemDataSelector(AccountingCompany company, String oidFinancialYear, Date keyDate, PersonalAccountTypeEnum accountType,
			PrintAssociationEnum printAssociation, BalancedOpenItemsEnum withBalancedOI, OIHistoryTypeEnum oiHistoryType) {
		mOidCompany = company.getObjectid();
		mOidFinancialYear = oidFinancialYear;
		mKeyDate = keyDate;
		mAccountType = accountType;
		mPrintAssociation = printAssociation;
		mWithBalancedOI = withBalancedOI;
		mOIHistoryType = oiHistoryType;
	}

	public SelectGeneratorDataSet getDataSet() {
		// Ordering by objectid after code keeps each account's rows together even if two accounts
		// share a code.
		return generator(new Order[] { Order.asc("pa.code"), Order.asc("pa.objectid"), Order.asc("oi.documentdate"),
				Order.asc("oi.referencenumber") }).makeDataset();
	}

	public int getRowCount() {
		// A count needs no order, so no order is passed.
		return generator(null).getRowCount();
	}

	public OpenItemDataSelectorResult getValidationResult() {
		return mValidationResult;
	}

	public void setDownPaymentFilter(DownPaymentFilterEnum filter) {
		mDownPaymentFilter = filter;
	}

	public void setDownPaymentFilterType(DownPaymentFilterTypeEnum filterType) {
		mDownPaymentFilterType = filterType;
	}

	public void setOIDBankAccount(String oidBankAccount) {
		mOIDBankAccount = oidBankAccount;
	}

	public void setOIHistoryType(OIHistoryTypeEnum historyType) {
		mOIHistoryType = historyType;
	}

	public OIHistoryTypeEnum getOIHistoryType() {
		return mOIHistoryType;
	}

	/** one-off accounts are left out */
	public void setOneOfAccountDisabled() {
		mOneOffAccountDisabled = true;
	}

	public void setWithBalancedOI(BalancedOpenItemsEnum withBalancedOI) {
		mWithBalancedOI = withBalancedOI;
	}

	/**
	 * The selections the rows are checked against (null where there is no selection): account oids (single accounts
	 * and the members of selected group accounts), representative and advisor oids, country codes, currency oids.
	 */
	public void setSelection(Set<String> accounts, Set<String> representatives, Set<String> advisors, Set<String> countries,
			Set<String> currencies) {
		mAccounts = accounts;
		mRepresentatives = representatives;
		mAdvisors = advisors;
		mCountries = countries;
		mCurrencies = currencies;
	}

	/** whether the account of the row belongs to the selections the flags switch on */
	public OpenItemDataSelectorResult validatePersonalAccount(Object[] row, boolean corporateSelection, boolean accountSelection,
			boolean representativeSelection, boolean advisorSelection, boolean countrySelection, boolean creditInsuranceSelection) {
		PersonalaccountContainer account = (PersonalaccountContainer) row[0];
		// where() also drops one-off accounts when this flag is set. A null selection set means no
		// selection, and the row passes that check.
		boolean valid = !(mOneOffAccountDisabled && account.oneoffaccount);
		// Corporate and account selections both test the same account set.
		if (valid && (corporateSelection || accountSelection) && mAccounts != null) {
			valid = mAccounts.contains(account.getObjectid());
		}
		if (valid && representativeSelection && mRepresentatives != null) {
			valid = mRepresentatives.contains(account.oidrepresentative);
		}
		if (valid && advisorSelection && mAdvisors != null) {
			valid = mAdvisors.contains(account.oidadvisor);
		}
		if (valid && countrySelection && mCountries != null) {
			valid = com.dravodor.accounting.domain.personalaccountreport.PersonalAccountSelectionCheck.matches(account, null, null, null,
					mCountries);
		}
		mValidationResult.mIsPersAccValid = valid;
		// Clears the item results so a later read can't see the amount from the previous row.
		mValidationResult.mIsValid = false;
		mValidationResult.mAmount = null;
		return mValidationResult;
	}

	/**
	 * Whether the open item of the row is listed: its currency is selected (if currencies are), and unless balanced items
	 * are wanted it is still open on the key date. An item completely allocated on or before the key date is open with
	 * 0; otherwise its current open base amount counts, plus what allocations after the key date took off it.
	 */
	public OpenItemDataSelectorResult validateOpenItem(Object[] row, boolean currencySelection, Boolean includeDirectDebitAnticipated) {
		OpenitemContainer item = (OpenitemContainer) row[1];
		BigDecimal amount;
		// The item was completely allocated on or before the key date ("not after"), so it counts
		// as open with zero.
		if (item.completedallocdate != null && mKeyDate != null && !item.completedallocdate.after(mKeyDate)) {
			amount = BigDecimal.ZERO;
		} else {
			amount = item.openbaseamount == null ? BigDecimal.ZERO : item.openbaseamount;
			if (mKeyDate != null) {
				// Worked example: a debit item of 100 now has 30 open, and 70 was allocated after
				// the key date. It was open with 30 + 70 = 100 on the key date. A credit item goes
				// -30 - 70 = -100.
				BigDecimal later = allocatedAfterKeyDate(item.getObjectid());
				// an allocation lowers the open amount towards zero: a credit item (negative amounts) gets it back negated
				boolean credit = item.originalbaseamount != null ? item.originalbaseamount.signum() < 0 : "F".equals(item.isdebit);
				amount = credit ? amount.subtract(later) : amount.add(later);
			}
		}
		// Only meaningful if validatePersonalAccount was called for this same row just before.
		boolean valid = mValidationResult.mIsPersAccValid;
		if (valid && currencySelection && mCurrencies != null) {
			valid = mCurrencies.contains(item.oidenteredcurrency);
		}
		// With BOIE_ALL, items open with zero are kept as well.
		if (valid && mWithBalancedOI != BalancedOpenItemsEnum.BOIE_ALL) {
			valid = amount.signum() != 0;
		}
		mValidationResult.mIsValid = valid;
		mValidationResult.mAmount = amount;
		return mValidationResult;
	}

	/** the base amount of the (not cancelled) allocations of the open item dated after the key date */
	private BigDecimal allocatedAfterKeyDate(String oidOpenItem) {
		// Runs one query per open item on the "dataSource" bean. Allocations dated strictly after
		// the key date count. Cancellation rows ('T') are left out, and a null flag counts as not
		// cancelled.
		BigDecimal sum = new org.springframework.jdbc.core.JdbcTemplate(
				com.dravodor.base.UtilitiesManager.getBean("dataSource", javax.sql.DataSource.class)).queryForObject(
						"SELECT SUM(a.basetotalamount) FROM ALLOCATIONAMOUNT_T a JOIN OPENITEMALLOC_T o ON o.objectid = a.oidopenitemalloc"
								+ " WHERE a.oidopenitem = ? AND o.allocationdate > ? AND (o.iscancellation IS NULL OR o.iscancellation <> 'T')",
						BigDecimal.class, oidOpenItem, new java.sql.Timestamp(mKeyDate.getTime()));
		// SUM over no rows gives null, which becomes zero. The sign is dropped because
		// validateOpenItem applies it by debit or credit.
		return sum == null ? BigDecimal.ZERO : sum.abs();
	}

	private SelectGenerator generator(Order[] order) {
		SelectGeneratorViewDescription[] views = {
				new SelectGeneratorViewDescription("PERSONALACCOUNT_T", "pa", PersonalaccountContainer.class),
				new SelectGeneratorViewDescription("OPENITEM_T", "oi", OpenitemContainer.class) };
		// The criteria are rebuilt on every call, so setters called earlier take effect in
		// getDataSet and getRowCount.
		return new SelectGenerator(views, order, where(), null, false);
	}

	private Criterion where() {
		Junction where = Restrictions.conjunction();
		where.add(Restrictions.eqProperty("oi.oidpersonalacc", "pa.objectid"));
		where.add(Restrictions.eq("pa.oidcompany", mOidCompany));
		// Any other account type selects customers and suppliers alike.
		if (mAccountType == PersonalAccountTypeEnum.PATE_CUSTOMER) {
			where.add(Restrictions.eq("pa.iscustomer", Boolean.TRUE));
		} else if (mAccountType == PersonalAccountTypeEnum.PATE_SUPPLIER) {
			where.add(Restrictions.eq("pa.iscustomer", Boolean.FALSE));
		}
		if (mKeyDate != null) {
			where.add(Restrictions.le("oi.documentdate", mKeyDate));
		}
		if (mOneOffAccountDisabled) {
			where.add(Restrictions.eq("pa.oneoffaccount", Boolean.FALSE));
		}
		if (mOIDBankAccount != null) {
			where.add(Restrictions.eq("oi.oidbankaccount", mOIDBankAccount));
		}
		// The downpayments-only type wins over the DPFE_NO filter. Otherwise down payments are not
		// restricted.
		if (mDownPaymentFilterType == DownPaymentFilterTypeEnum.DPTE_DOWNPAYMENTS_ONLY) {
			where.add(Restrictions.eq("oi.isdownpayment", "T"));
		} else if (mDownPaymentFilter == DownPaymentFilterEnum.DPFE_NO) {
			where.add(Restrictions.eq("oi.isdownpayment", "F"));
		}
		// Drops items completely allocated by the key date already in SQL, matching the zero check
		// in validateOpenItem. Without a key date nothing is dropped here.
		if (mWithBalancedOI != BalancedOpenItemsEnum.BOIE_ALL && mKeyDate != null) {
			where.add(Restrictions.or(Restrictions.isNull("oi.completedallocdate"), Restrictions.gt("oi.completedallocdate", mKeyDate)));
		}
		return where;
	}
}
