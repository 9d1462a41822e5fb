package com.dravodor.costing.base.domain.actcostingdata;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.costing.base.domain.actcostingdata.kstktrkoabalance.CostingSplitKstKtrKoaBalance;
import com.dravodor.costing.base.domain.costingcompany.CostingCompany;
import com.dravodor.costing.base.domain.costingsetup.CostPlanVariant;
import com.dravodor.costing.base.domain.costingsetup.CostingSetup;
import com.dravodor.costing.base.domain.costingyear.CostingYear;
import com.dravodor.framework.basictypes.AmountTypeEnum;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The costing of a nominal ledger entry (ACTCOSTING_T, with the object id of its entry): the entry's
 * net amount split onto cost types, cost centres and cost units ({@link CostingSplit}). Posted
 * (finished) costings are counted into the costing balances (COSTSCTCCCU_T) in the base currency of
 * the costing company.
 */
public class ActCosting extends PersistentObject {
	static final int PRIORITY = 6;

	/**
	 * Only REGULAR costings are counted into the costing balances; postToBalances skips recurring
	 * and bank statement posting costings.
	 */
	public static final int TRANSACTIONPERSISTENCYTYPE_REGULAR = 0;
	public static final int TRANSACTIONPERSISTENCYTYPE_RECURRING = 1;
	public static final int TRANSACTIONPERSISTENCYTYPE_BANKSTATEMENTPOSTING = 2;

	/**
	 * 0 (REGULAR) unless set by a constructor or setEntry.
	 */
	private int mTransactionPersistencyType;
	private boolean mStored;
	private String mOidEntry;
	private CostingCompany mCompany;
	private CostingYear mCostingYear;
	private Date mTransactionDate;
	private Date mDocumentDate;
	private String mReferenceNumber;
	private String mSequenceNumber;
	private String mImportApplication;
	private String mDescription;
	private boolean mIsDebit;
	private boolean mIsUnfinished;
	private ICurrency mEnteredCurrency;
	/**
	 * Until a rate is set, base amounts computed from entered amounts equal them.
	 */
	private BigDecimal mConversionRate = BigDecimal.ONE;
	private int mCostingSplitType;
	private BigDecimal mQuantity;
	/**
	 * New costings start as actual costing area and accounting type; cancellation copies take the
	 * source's.
	 */
	private CostingAreaType mCostingAreaType = CostingAreaType.ACTUAL;
	private ActCostingType mActCostingType = ActCostingType.ACCOUNTING;
	private CostPlanVariant mCostPlanVariant;
	private String mOidPersonalAccount;
	private String mPersonalAccountCode;
	private String mPersonalAccountName;
	/**
	 * Null means not read yet: getCostingSplits loads the splits on first use; setData and the
	 * read constructor leave it null.
	 */
	private CostingSplit[] mCostingSplits;
	/** amounts in secondary currencies per split, by currency object id (not stored) */
	private final Map<String, BigDecimal[]> mSecondaryAmounts = new HashMap<>();

	/** a new costing; it gets the object id of its entry when the entry is saved */
	public ActCosting() {
		super(PRIORITY);
		// An empty array, not null, so a new costing never reads splits from persistency.
		mCostingSplits = new CostingSplit[0];
	}

	/** a new costing of an entry of the given transaction persistency type */
	public ActCosting(int transactionPersistencyType) {
		this();
		mTransactionPersistencyType = transactionPersistencyType;
	}

	/** a stored costing, read by the persistency manager */
	ActCosting(boolean readOnly, int transactionPersistencyType) {
		super(PRIORITY, readOnly);
		mTransactionPersistencyType = transactionPersistencyType;
		// The splits stay null here and are read on first access.
		mStored = true;
	}

	/**
	 * The costing of a cancellation (or copy) entry: the data of the costing to cancel with the new
	 * dates and numbers; with inverseDebit the side is swapped, else the amounts change their sign.
	 */
	public ActCosting(ActCosting toCancel, Date transactionDate, CostingYear costingYear, String sequenceNumber,
			String importApplication, String referenceNumber, boolean inverseDebit) {
		super(PRIORITY);
		mTransactionPersistencyType = toCancel.getTransactionPersistencyType();
		mCompany = toCancel.getCompany();
		mCostingYear = costingYear;
		// The stored date is clamped into the costing year; the end period below needs the
		// unclamped date, which can lie after the year.
		mTransactionDate = costingYear == null ? transactionDate : getCostingDate(transactionDate, costingYear);
		mDocumentDate = toCancel.getDocumentDate();
		mReferenceNumber = referenceNumber;
		mSequenceNumber = sequenceNumber;
		mImportApplication = importApplication;
		mDescription = toCancel.getDescription();
		mIsDebit = inverseDebit ? !toCancel.getIsDebit() : toCancel.getIsDebit();
		mIsUnfinished = toCancel.getIsUnfinished();
		mEnteredCurrency = toCancel.getEnteredCurrency();
		mConversionRate = toCancel.getConversionRate();
		mCostingSplitType = toCancel.getCostingSplitType();
		mQuantity = toCancel.getQuantity();
		mCostingAreaType = toCancel.getCostingAreaType();
		mActCostingType = toCancel.getActCostingType();
		mCostPlanVariant = toCancel.getCostPlanVariant();
		mOidPersonalAccount = toCancel.mOidPersonalAccount;
		mPersonalAccountCode = toCancel.mPersonalAccountCode;
		mPersonalAccountName = toCancel.mPersonalAccountName;
		CostingSplit[] old = toCancel.getCostingSplits();
		mCostingSplits = new CostingSplit[old.length];
		for (int i = 0; i < old.length; i++) {
			// Passes !inverseDebit: the split amounts change sign only when the side is not
			// swapped.
			mCostingSplits[i] = new CostingSplit(old[i], this, !inverseDebit);
		}
		closingCostUnitQuietly(transactionDate);
	}

	/**
	 * A new costing with the header and the cost objects of the source whose splits share the
	 * entered total in the proportion of the source's splits (the last split takes the rounding
	 * difference); used for entries derived from a costed entry.
	 */
	public ActCosting(ActCosting source, BigDecimal enteredTotal, ICurrency currency) {
		// With inverseDebit true the split amounts keep their sign and only the side swaps; the
		// next line restores the source side, so the copy starts equal to the source.
		this(source, source.getTransactionDate(), source.getCostingYear(), source.getSequenceNumber(), source.getImportApplication(),
				source.getReferenceNumber(), true);
		mIsDebit = source.getIsDebit();
		CostingSplit[] splits = mCostingSplits;
		// The source's total, not this copy's. With no splits the loop does not run and
		// enteredTotal is not kept anywhere.
		BigDecimal sourceTotal = source.getEnteredTotal();
		BigDecimal rest = enteredTotal;
		for (int i = 0; i < splits.length; i++) {
			BigDecimal part;
			if (i == splits.length - 1) {
				part = rest;
			} else if (sourceTotal.signum() == 0) {
				part = BigDecimal.ZERO;
			} else {
				// Example: 100.00 over source splits 1, 1, 1 gives 33.33, 33.33 and, as the rest,
				// 33.34.
				part = round(currency, enteredTotal.multiply(splits[i].getEnteredAmount()).divide(sourceTotal, 10, RoundingMode.HALF_UP));
			}
			rest = rest.subtract(part);
			BigDecimal oldAmount = splits[i].getEnteredAmount();
			// The fixed part keeps the split's old ratio: old 30 with fix 10 and new part 33.33
			// give fix 11.11 and variable 22.22. Without an old amount or fix it is 0.
			BigDecimal fix = oldAmount == null || oldAmount.signum() == 0 || splits[i].getEnteredAmountFix() == null ? BigDecimal.ZERO
					: round(currency, part.multiply(splits[i].getEnteredAmountFix()).divide(oldAmount, 10, RoundingMode.HALF_UP));
			splits[i].setEnteredAmount(part);
			splits[i].setEnteredAmountFix(fix);
			splits[i].setEnteredAmountVar(part.subtract(fix));
			// Base amounts are cleared so they follow from the new entered amounts at the
			// conversion rate until converted again.
			splits[i].setBaseAmount(null);
			splits[i].setBaseAmountFix(null);
		}
	}

	@Override
	protected void load() {
		ActCostingPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		ActCostingPersistencyManager.save(this);
		mStored = true;
	}

	@Override
	protected void deleteImpl() {
		ActCostingPersistencyManager.delete(this);
	}

	@Override
	protected void destroyImpl() throws BusinessDomainException {
		// Splits may be read-only after makeCostingReadOnly, so each is made saveable first.
		for (CostingSplit split : getCostingSplits()) {
			split.makeSaveable();
			split.destroy();
		}
	}

	// ------------------------------------------------------------------ link to the entry

	/** the entry (object id) this costing belongs to; set when the entry is saved */
	public void setEntry(String oidEntry, int transactionPersistencyType) {
		mOidEntry = oidEntry;
		mTransactionPersistencyType = transactionPersistencyType;
	}

	String getOidEntry() {
		// Before setEntry the costing's own object id is taken as the entry id.
		return mOidEntry != null ? mOidEntry : getObjectid();
	}

	boolean isStored() {
		return mStored;
	}

	void setStored(boolean stored) {
		mStored = stored;
	}

	public int getTransactionPersistencyType() {
		return mTransactionPersistencyType;
	}

	// ------------------------------------------------------------------ dates of the costing year

	/** the date as costing date of the year: dates before the year give its first, after it its last day */
	public static Date getCostingDate(Date transactionDate, CostingYear costingYear) {
		if (transactionDate == null || costingYear == null) {
			return transactionDate;
		}
		if (costingYear.getValidFrom() != null && transactionDate.before(costingYear.getValidFrom())) {
			return costingYear.getValidFrom();
		}
		if (costingYear.getValidUntil() != null && transactionDate.after(costingYear.getValidUntil())) {
			return costingYear.getValidUntil();
		}
		return transactionDate;
	}

	/**
	 * The closing period of a posting: a date after the last day of the costing year (the year-end
	 * closing postings) belongs to the end period, numbered after the months of the year, posted on
	 * the year's last day. Null for dates inside the year.
	 */
	public static DatesForClosingPeriod getFurtherValuesForClosingDate(Date transactionDate, CostingYear costingYear) {
		// A date equal to the year's last day is still inside the year; without an end date there
		// is no end period.
		if (transactionDate == null || costingYear == null || costingYear.getValidUntil() == null
				|| !transactionDate.after(costingYear.getValidUntil())) {
			return null;
		}
		return new DatesForClosingPeriod(true, monthsOf(costingYear) + 1, costingYear.getValidUntil());
	}

	private static int monthsOf(CostingYear year) {
		// Without a start date a year counts 12 months. validUntil is never null here, as the only
		// caller returns first when it is.
		if (year.getValidFrom() == null) {
			return 12;
		}
		Calendar from = Calendar.getInstance();
		from.setTime(year.getValidFrom());
		Calendar until = Calendar.getInstance();
		until.setTime(year.getValidUntil());
		// Only year and month count, in the default time zone: a year from July to the next June
		// gives 1*12 + 5 - 6 + 1 = 12, so the end period is 13.
		return (until.get(Calendar.YEAR) - from.get(Calendar.YEAR)) * 12 + until.get(Calendar.MONTH) - from.get(Calendar.MONTH) + 1;
	}

	/** sets the end period values of the splits from the unclamped transaction date and the costing year */
	public void closingCostUnit(Date transactionDate) throws BusinessDomainException {
		closingCostUnitQuietly(transactionDate);
	}

	private void closingCostUnitQuietly(Date transactionDate) {
		// Without a costing year, or for a date inside the year, every split is reset to no end
		// period.
		DatesForClosingPeriod dates = getFurtherValuesForClosingDate(transactionDate, getCostingYear());
		for (CostingSplit split : getCostingSplits()) {
			split.setIsFromEndPeriod(dates != null);
			split.setEndPeriodNumber(dates == null ? 0 : dates.getEndPeriodNumber());
			split.setEndPeriodTransDate(dates == null ? null : dates.getEndPeriodTransDate());
		}
	}

	// ------------------------------------------------------------------ splits and totals

	public CostingSplit[] getCostingSplits() {
		requireLoaded();
		if (mCostingSplits == null) {
			mCostingSplits = ActCostingPersistencyManager.getCostingSplits(this);
		}
		return mCostingSplits;
	}

	/** replaces the splits; stored splits no longer among them are deleted */
	public void setCostingSplits(CostingSplit[] splits) throws BusinessDomainException {
		CostingSplit[] old = getCostingSplits();
		for (CostingSplit split : old) {
			// Stored splits are matched by object id; new splits left out are simply dropped.
			if (!split.isNew() && Arrays.stream(splits).noneMatch(s -> Objects.equals(s.getObjectid(), split.getObjectid()))) {
				split.makeSaveable();
				split.destroy();
			}
		}
		// Split numbers follow the array order, overwriting earlier ones; the array itself is
		// kept, not copied.
		for (int i = 0; i < splits.length; i++) {
			splits[i].setSplitNo(i);
		}
		mCostingSplits = splits;
	}

	public BigDecimal getEnteredTotal() {
		BigDecimal total = BigDecimal.ZERO;
		for (CostingSplit split : getCostingSplits()) {
			// Null amounts count as zero; no splits give zero.
			if (split.getEnteredAmount() != null) {
				total = total.add(split.getEnteredAmount());
			}
		}
		return total;
	}

	/** total in base currency: the base amounts of the splits, or their entered amounts at the rate */
	public BigDecimal getBaseTotal() {
		BigDecimal total = BigDecimal.ZERO;
		for (CostingSplit split : getCostingSplits()) {
			total = total.add(baseAmountOf(split));
		}
		return total;
	}

	private BigDecimal baseAmountOf(CostingSplit split) {
		// A stored base amount wins; otherwise entered times rate (null rate as 1), always to 2
		// places whatever the currency, e.g. 12.34 at 1.1 gives 13.57.
		if (split.getBaseAmount() != null) {
			return split.getBaseAmount();
		}
		BigDecimal entered = split.getEnteredAmount() == null ? BigDecimal.ZERO : split.getEnteredAmount();
		return entered.multiply(getConversionRate() == null ? BigDecimal.ONE : getConversionRate()).setScale(2, RoundingMode.HALF_UP);
	}

	private BigDecimal baseAmountFixOf(CostingSplit split) {
		if (split.getBaseAmountFix() != null) {
			return split.getBaseAmountFix();
		}
		BigDecimal fix = split.getEnteredAmountFix() == null ? BigDecimal.ZERO : split.getEnteredAmountFix();
		return fix.multiply(getConversionRate() == null ? BigDecimal.ONE : getConversionRate()).setScale(2, RoundingMode.HALF_UP);
	}

	/** every split has a cost type and a cost centre or cost unit; there is at least one split */
	public void checkCosting() throws BusinessDomainException {
		CostingSplit[] splits = getCostingSplits();
		if (splits.length == 0) {
			throw ActCostingExceptionMapper.makeCostingWithoutSplitsDomainException();
		}
		for (CostingSplit split : splits) {
			if (split.getCostCentre() == null && split.getCostUnit() == null) {
				// Only the cost object is required here; the cost type code is for the message,
				// empty when the split has none.
				throw ActCostingExceptionMapper.makeCostingSplitWithoutCostObjectDomainException(
						split.getCostType() == null ? "" : split.getCostType().getCode());
			}
		}
	}

	/** orders the splits by cost type, cost centre and cost unit code and numbers them again */
	public void orderCostTypeBase() {
		// Sorted on a copy, which then replaces the splits array.
		CostingSplit[] splits = getCostingSplits().clone();
		// Arrays.sort on objects is stable, so splits with equal codes keep their order; missing
		// codes sort first as empty.
		Arrays.sort(splits, Comparator.comparing((CostingSplit s) -> s.getCostType() == null ? "" : s.getCostType().getCode())
				.thenComparing(s -> s.getCostCentre() == null ? "" : s.getCostCentre().getCode())
				.thenComparing(s -> s.getCostUnit() == null ? "" : s.getCostUnit().getCode()));
		for (int i = 0; i < splits.length; i++) {
			// A read-only costing keeps its split numbers although the array order changes.
			if (splits[i].getSplitNo() != i && !isReadOnly()) {
				splits[i].setSplitNo(i);
			}
		}
		mCostingSplits = splits;
	}

	/**
	 * Distributes the amount of a currency over the splits in proportion to their entered amounts;
	 * the last split takes the rounding difference. The base currency part (amount type 0) sets the
	 * base amounts (and their fixed parts), a secondary currency part is kept per currency. With
	 * afterPostingRemove the costing is taken out of the balances before and put in again after.
	 */
	public void convertToCurrency(CostingSplit[] splits, ICurrency currency, BigDecimal rate, AmountTypeEnum amountType,
			boolean afterPostingRemove, BigDecimal amount) {
		// Removal must come before the amounts change, as the balances are posted from the current
		// base amounts; adding afterwards posts the new ones.
		if (afterPostingRemove) {
			removeFromCostingBalance();
		}
		BigDecimal total = BigDecimal.ZERO;
		for (CostingSplit split : splits) {
			total = total.add(split.getEnteredAmount() == null ? BigDecimal.ZERO : split.getEnteredAmount());
		}
		BigDecimal[] parts = new BigDecimal[splits.length];
		// A null amount is spread as zero on every split.
		BigDecimal rest = amount == null ? BigDecimal.ZERO : amount;
		for (int i = 0; i < splits.length; i++) {
			BigDecimal entered = splits[i].getEnteredAmount() == null ? BigDecimal.ZERO : splits[i].getEnteredAmount();
			if (i == splits.length - 1) {
				parts[i] = rest;
			} else if (total.signum() == 0) {
				parts[i] = BigDecimal.ZERO;
			} else {
				// Same proportion as in the derived-costing constructor: 100.00 over entered 1, 1,
				// 1 gives 33.33, 33.33, 33.34.
				parts[i] = round(currency, (amount == null ? BigDecimal.ZERO : amount).multiply(entered).divide(total, 10, RoundingMode.HALF_UP));
			}
			rest = rest.subtract(parts[i]);
		}
		// A null amount type is taken as the base currency part.
		if (amountType == null || amountType.value() == 0) {
			for (int i = 0; i < splits.length; i++) {
				splits[i].setBaseAmount(parts[i]);
				BigDecimal entered = splits[i].getEnteredAmount();
				BigDecimal fix = splits[i].getEnteredAmountFix();
				// The fixed base part keeps the entered fixed ratio; no entered amount or no fix
				// gives 0.
				splits[i].setBaseAmountFix(entered == null || entered.signum() == 0 || fix == null ? BigDecimal.ZERO
						: round(currency, parts[i].multiply(fix).divide(entered, 10, RoundingMode.HALF_UP)));
			}
		} else {
			// Kept in memory only, replacing earlier parts for this currency.
			mSecondaryAmounts.put(currency == null ? "" : currency.getObjectid(), parts);
		}
		if (afterPostingRemove) {
			addToCostingBalance();
		}
	}

	/** the amounts of the splits in the secondary currency, in split order (null if not converted) */
	public BigDecimal[] getSecondaryAmounts(ICurrency currency) {
		return mSecondaryAmounts.get(currency.getObjectid());
	}

	private static BigDecimal round(ICurrency currency, BigDecimal value) {
		return currency == null ? value.setScale(2, RoundingMode.HALF_UP) : currency.round(value);
	}

	/** converts every split's entered amount (and fixed part) at the rate into the base currency */
	public void setBaseAmount(ICurrency baseCurrency, BigDecimal rate, boolean afterPostingRemove) {
		if (afterPostingRemove) {
			removeFromCostingBalance();
		}
		// The rate is kept too, so base amounts computed later for cleared splits use it.
		setConversionRate(rate);
		for (CostingSplit split : getCostingSplits()) {
			BigDecimal entered = split.getEnteredAmount() == null ? BigDecimal.ZERO : split.getEnteredAmount();
			BigDecimal fix = split.getEnteredAmountFix() == null ? BigDecimal.ZERO : split.getEnteredAmountFix();
			// Rounded by the base currency, or to 2 places without one, unlike baseAmountOf, which
			// always uses 2 places.
			split.setBaseAmount(round(baseCurrency, entered.multiply(rate)));
			split.setBaseAmountFix(round(baseCurrency, fix.multiply(rate)));
		}
		if (afterPostingRemove) {
			addToCostingBalance();
		}
	}

	// ------------------------------------------------------------------ balances

	/** counts the splits into the costing balances (unfinished costings are not counted) */
	public void addToCostingBalance() {
		postToBalances(BigDecimal.ONE);
	}

	/** takes the splits out of the costing balances again */
	public void removeFromCostingBalance() {
		postToBalances(BigDecimal.ONE.negate());
	}

	private void postToBalances(BigDecimal sign) {
		// Skipped costings are skipped by both add and remove, so a remove and add pair stays
		// balanced.
		if (getIsUnfinished() || getCompany() == null || getCostingYear() == null
				|| mTransactionPersistencyType != TRANSACTIONPERSISTENCYTYPE_REGULAR) {
			return;
		}
		CostingSetup setup = getCompany().getCostingSetup(getTransactionDate());
		if (setup == null) {
			// Thrown before any split is posted, so no balance is changed partly.
			throw ExceptionMapper.makeApplicationException("No costing setup for company " + getCompany().getObjectid());
		}
		ICurrency baseCurrency = setup.getBaseCurrency();
		for (CostingSplit split : getCostingSplits()) {
			// Splits without a cost type are not counted.
			if (split.getCostType() == null) {
				continue;
			}
			CostingSplitKstKtrKoaBalance balance = new CostingSplitKstKtrKoaBalance(split.getCostCentre(), split.getCostUnit(),
					split.getCostType(), getCostingYear(), baseCurrency, getCostingAreaType(), getCostPlanVariant());
			BigDecimal quantity = split.getQuantity() == null ? BigDecimal.ZERO : split.getQuantity();
			// sign makes the same call add or remove; amount, fixed part and the split's quantity
			// (null as 0) all take it, and the side is the header's.
			balance.add(getIsDebit(), baseAmountOf(split).multiply(sign), baseAmountFixOf(split).multiply(sign), quantity.multiply(sign));
		}
	}

	// ------------------------------------------------------------------ state

	public void makeCostingReadOnly() {
		makeReadOnly();
		// Splits not read yet are not marked.
		if (mCostingSplits != null) {
			for (CostingSplit split : mCostingSplits) {
				split.makeReadOnly();
			}
		}
	}

	/** same header and splits as the other costing; descriptions are not compared */
	public boolean equalWithOutDescription(ActCosting other) {
		if (other == null) {
			return false;
		}
		// Sequence number, costing year, conversion rate and quantity are not compared either.
		if (getIsDebit() != other.getIsDebit() || !Objects.equals(oid(getCompany()), oid(other.getCompany()))
				|| !Objects.equals(getTransactionDate(), other.getTransactionDate())
				|| !Objects.equals(getReferenceNumber(), other.getReferenceNumber())
				|| getCostingAreaType() != other.getCostingAreaType()
				|| !Objects.equals(getEnteredCurrency() == null ? null : getEnteredCurrency().getObjectid(),
						other.getEnteredCurrency() == null ? null : other.getEnteredCurrency().getObjectid())) {
			return false;
		}
		CostingSplit[] mine = getCostingSplits();
		CostingSplit[] theirs = other.getCostingSplits();
		if (mine.length != theirs.length) {
			return false;
		}
		// Each split of the other costing matches at most one of ours, so split order does not
		// matter but duplicates must match in number.
		List<CostingSplit> open = new ArrayList<>(Arrays.asList(theirs));
		for (CostingSplit split : mine) {
			CostingSplit match = open.stream().filter(split::equalWithOutDescription).findFirst().orElse(null);
			if (match == null) {
				return false;
			}
			open.remove(match);
		}
		return true;
	}

	private static String oid(PersistentObject o) {
		return o == null ? null : o.getObjectid();
	}

	// ------------------------------------------------------------------ data

	void setData(CostingCompany company, CostingYear costingYear, Date transactionDate, Date documentDate, String referenceNumber,
			String sequenceNumber, String importApplication, String description, boolean isDebit, boolean isUnfinished,
			ICurrency enteredCurrency, BigDecimal conversionRate, int costingSplitType, BigDecimal quantity,
			CostingAreaType costingAreaType, ActCostingType actCostingType, CostPlanVariant costPlanVariant,
			String oidPersonalAccount, String personalAccountCode, String personalAccountName) {
		mCompany = company;
		mCostingYear = costingYear;
		mTransactionDate = transactionDate;
		mDocumentDate = documentDate;
		mReferenceNumber = referenceNumber;
		mSequenceNumber = sequenceNumber;
		mImportApplication = importApplication;
		mDescription = description;
		mIsDebit = isDebit;
		mIsUnfinished = isUnfinished;
		mEnteredCurrency = enteredCurrency;
		mConversionRate = conversionRate;
		mCostingSplitType = costingSplitType;
		mQuantity = quantity;
		mCostingAreaType = costingAreaType;
		mActCostingType = actCostingType;
		mCostPlanVariant = costPlanVariant;
		mOidPersonalAccount = oidPersonalAccount;
		mPersonalAccountCode = personalAccountCode;
		mPersonalAccountName = personalAccountName;
		// The splits are read again for the loaded header on next access.
		mCostingSplits = null;
	}

	public CostingCompany getCompany() {
		// Every accessor calls requireLoaded first.
		requireLoaded();
		return mCompany;
	}

	public void setCompany(CostingCompany company) {
		requireLoaded();
		mCompany = company;
	}

	public CostingYear getCostingYear() {
		requireLoaded();
		return mCostingYear;
	}

	public void setCostingYear(CostingYear costingYear) {
		requireLoaded();
		mCostingYear = costingYear;
	}

	public Date getTransactionDate() {
		requireLoaded();
		return mTransactionDate;
	}

	public void setTransactionDate(Date date) {
		requireLoaded();
		mTransactionDate = date;
	}

	public Date getDocumentDate() {
		requireLoaded();
		return mDocumentDate;
	}

	public void setDocumentDate(Date date) {
		requireLoaded();
		mDocumentDate = date;
	}

	public String getReferenceNumber() {
		requireLoaded();
		return mReferenceNumber;
	}

	public void setReferenceNumber(String referenceNumber) {
		requireLoaded();
		mReferenceNumber = referenceNumber;
	}

	public String getSequenceNumber() {
		requireLoaded();
		return mSequenceNumber;
	}

	public void setSequenceNumber(String sequenceNumber) {
		requireLoaded();
		mSequenceNumber = sequenceNumber;
	}

	public String getImportApplication() {
		requireLoaded();
		return mImportApplication;
	}

	public String getDescription() {
		requireLoaded();
		return mDescription;
	}

	public void setDescription(String description) {
		requireLoaded();
		mDescription = description;
	}

	public boolean getIsDebit() {
		requireLoaded();
		return mIsDebit;
	}

	public void setIsDebit(boolean isDebit) {
		requireLoaded();
		mIsDebit = isDebit;
	}

	public boolean getIsUnfinished() {
		requireLoaded();
		return mIsUnfinished;
	}

	public void setIsUnfinished(boolean isUnfinished) {
		requireLoaded();
		mIsUnfinished = isUnfinished;
	}

	public ICurrency getEnteredCurrency() {
		requireLoaded();
		return mEnteredCurrency;
	}

	public void setEnteredCurrency(ICurrency currency) {
		requireLoaded();
		mEnteredCurrency = currency;
	}

	public BigDecimal getConversionRate() {
		requireLoaded();
		return mConversionRate;
	}

	public void setConversionRate(BigDecimal rate) {
		requireLoaded();
		mConversionRate = rate;
	}

	public int getCostingSplitType() {
		requireLoaded();
		return mCostingSplitType;
	}

	public void setCostingSplitType(int type) {
		requireLoaded();
		mCostingSplitType = type;
	}

	public BigDecimal getQuantity() {
		requireLoaded();
		return mQuantity;
	}

	public void setQuantity(BigDecimal quantity) {
		requireLoaded();
		mQuantity = quantity;
	}

	public CostingAreaType getCostingAreaType() {
		requireLoaded();
		return mCostingAreaType;
	}

	public void setCostingAreaType(CostingAreaType type) {
		requireLoaded();
		mCostingAreaType = type;
	}

	public ActCostingType getActCostingType() {
		requireLoaded();
		return mActCostingType;
	}

	public CostPlanVariant getCostPlanVariant() {
		requireLoaded();
		return mCostPlanVariant;
	}

	public void setCostPlanVariant(CostPlanVariant variant) {
		requireLoaded();
		mCostPlanVariant = variant;
	}

	public String getOidPersonalAccount() {
		requireLoaded();
		return mOidPersonalAccount;
	}

	public String getPersonalAccountCode() {
		requireLoaded();
		return mPersonalAccountCode;
	}

	public String getPersonalAccountName() {
		requireLoaded();
		return mPersonalAccountName;
	}

	/** the personal account the entry is posted against (empty strings remove it) */
	public void setPersonalAccount(String oid, String code, String name) {
		requireLoaded();
		// Only the object id is normalised; code and name are kept as passed.
		mOidPersonalAccount = oid == null || oid.isEmpty() ? null : oid;
		mPersonalAccountCode = code;
		mPersonalAccountName = name;
	}
}
