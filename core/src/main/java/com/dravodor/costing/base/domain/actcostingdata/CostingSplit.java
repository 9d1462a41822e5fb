/*
 * Holds one split line of a costing as a persistent object: the cost objects it is booked to,
 * entered and base amounts with fixed and variable parts, quantity, order and analysis data.
 * Loading, saving and deleting go to ActCostingPersistencyManager, which fills the fields through
 * setData. Most getters and setters call requireLoaded first, so a split created from a stored id
 * has its row in place before values are read or changed. The copy constructor can build the
 * reversed split, and equalWithOutDescription compares two splits on their cost objects, entered
 * amounts and quantity.
 */
package com.dravodor.costing.base.domain.actcostingdata;

import com.dravodor.costing.base.domain.costcentrebase.CostCentreBase;
import com.dravodor.costing.base.domain.costingquantity.CostActivity;
import com.dravodor.costing.base.domain.costingquantity.CostingQuantity;
import com.dravodor.costing.base.domain.costtypebase.CostTypeBase;
import com.dravodor.costing.base.domain.costunit.CostUnit;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;
import java.util.Date;

/**
 * One split of a costing (COSTINGSPLIT_T): the part of the entry's amount booked onto a cost type and
 * a cost centre and/or cost unit, in entered and base currency, each with its fixed part.
 */
public class CostingSplit extends PersistentObject implements ICostingSplit {
	/**
	 * Priority handed to PersistentObject by every constructor.
	 */
	static final int PRIORITY = 7;

	private ActCosting mActCosting;
	private int mSplitNo;
	private CostTypeBase mCostType;
	private CostCentreBase mCostCentre;
	private CostUnit mCostUnit;
	/**
	 * Entered amounts start at zero for a new split, while base amounts start null, which
	 * getBaseAmount documents as not yet converted.
	 */
	private BigDecimal mEnteredAmount = BigDecimal.ZERO;
	private BigDecimal mEnteredAmountFix = BigDecimal.ZERO;
	private BigDecimal mEnteredAmountVar = BigDecimal.ZERO;
	private BigDecimal mBaseAmount;
	private BigDecimal mBaseAmountFix;
	private BigDecimal mQuantity;
	private String mQuantityUnit;
	private CostingQuantity mCostingQuantity;
	private String mOrderNo;
	private String mDescription;
	private String mDebitor;
	private boolean mIsFromEndPeriod;
	private int mEndPeriodNumber;
	private Date mEndPeriodTransDate;
	/**
	 * Ten analysis code slots; setAnalysisCodes pads or cuts any given array to this length.
	 */
	private String[] mAnalysisCodes = new String[10];
	private CostActivity mCostActivity;

	/** a new split of the costing */
	public CostingSplit(ActCosting actCosting) {
		super(PRIORITY);
		mActCosting = actCosting;
	}

	/** a stored split of the costing that is filled again from the client */
	public CostingSplit(String objectid, int version, ActCosting actCosting) {
		// requireLoaded runs at once, so the stored values are in place before the client's values
		// are set on top of them.
		super(PRIORITY, objectid, version, false);
		mActCosting = actCosting;
		requireLoaded();
	}

	/** a stored split read by the persistency manager */
	CostingSplit(ActCosting actCosting, boolean readOnly) {
		// The readOnly flag goes to PersistentObject; the fields stay at their defaults until the
		// persistency manager calls setData.
		super(PRIORITY, readOnly);
		mActCosting = actCosting;
	}

	/** a copy of the split for the (new) costing; inverse swaps the signs of amounts and quantity */
	CostingSplit(CostingSplit toCopy, ActCosting actCosting, boolean inverse) {
		super(PRIORITY);
		mActCosting = actCosting;
		mSplitNo = toCopy.mSplitNo;
		mCostType = toCopy.mCostType;
		mCostCentre = toCopy.mCostCentre;
		mCostUnit = toCopy.mCostUnit;
		mEnteredAmount = toCopy.mEnteredAmount;
		mEnteredAmountFix = toCopy.mEnteredAmountFix;
		mEnteredAmountVar = toCopy.mEnteredAmountVar;
		mBaseAmount = toCopy.mBaseAmount;
		mBaseAmountFix = toCopy.mBaseAmountFix;
		mQuantity = toCopy.mQuantity;
		mQuantityUnit = toCopy.mQuantityUnit;
		mCostingQuantity = toCopy.mCostingQuantity;
		mOrderNo = toCopy.mOrderNo;
		mDescription = toCopy.mDescription;
		mDebitor = toCopy.mDebitor;
		// The analysis codes are cloned so the copy can change them without touching the original;
		// cost objects and other references are shared. The end period fields and the cost
		// activity are not taken over and keep their defaults.
		mAnalysisCodes = toCopy.mAnalysisCodes.clone();
		// Example with inverse: entered amount 100.00, fix part 40.00 and quantity 2 become
		// -100.00, -40.00 and -2; a null base amount stays null through negate.
		if (inverse) {
			mEnteredAmount = negate(mEnteredAmount);
			mEnteredAmountFix = negate(mEnteredAmountFix);
			mEnteredAmountVar = negate(mEnteredAmountVar);
			mBaseAmount = negate(mBaseAmount);
			mBaseAmountFix = negate(mBaseAmountFix);
			mQuantity = negate(mQuantity);
		}
	}

	private static BigDecimal negate(BigDecimal value) {
		// Null-safe, so unconverted base amounts survive the inversion as null.
		return value == null ? null : value.negate();
	}

	@Override
	protected void load() {
		ActCostingPersistencyManager.loadSplit(this);
	}

	@Override
	protected void saveImpl() {
		ActCostingPersistencyManager.saveSplit(this);
	}

	@Override
	protected void deleteImpl() {
		ActCostingPersistencyManager.deleteSplit(this);
	}

	/** the row's columns (set by the persistency manager) */
	void setData(int splitNo, CostTypeBase costType, CostCentreBase costCentre, CostUnit costUnit, BigDecimal enteredAmount,
			BigDecimal enteredAmountFix, BigDecimal enteredAmountVar, BigDecimal baseAmount, BigDecimal baseAmountFix,
			BigDecimal quantity, String quantityUnit, CostingQuantity costingQuantity, String orderNo, String description,
			String debitor, boolean isFromEndPeriod, int endPeriodNumber, Date endPeriodTransDate, String[] analysisCodes) {
		// Sets the fields directly without requireLoaded, so the persistency manager can fill the
		// split without triggering another load.
		mSplitNo = splitNo;
		mCostType = costType;
		mCostCentre = costCentre;
		mCostUnit = costUnit;
		mEnteredAmount = enteredAmount;
		mEnteredAmountFix = enteredAmountFix;
		mEnteredAmountVar = enteredAmountVar;
		mBaseAmount = baseAmount;
		mBaseAmountFix = baseAmountFix;
		mQuantity = quantity;
		mQuantityUnit = quantityUnit;
		mCostingQuantity = costingQuantity;
		mOrderNo = orderNo;
		mDescription = description;
		mDebitor = debitor;
		mIsFromEndPeriod = isFromEndPeriod;
		mEndPeriodNumber = endPeriodNumber;
		mEndPeriodTransDate = endPeriodTransDate;
		// The array is kept as given, not padded to ten entries as setAnalysisCodes does.
		mAnalysisCodes = analysisCodes;
	}

	public ActCosting getActCosting() {
		return mActCosting;
	}

	public int getSplitNo() {
		requireLoaded();
		return mSplitNo;
	}

	public void setSplitNo(int splitNo) {
		mSplitNo = splitNo;
	}

	@Override
	public CostTypeBase getCostType() {
		requireLoaded();
		return mCostType;
	}

	public void setCostType(CostTypeBase costType) {
		requireLoaded();
		mCostType = costType;
	}

	@Override
	public CostCentreBase getCostCentre() {
		requireLoaded();
		return mCostCentre;
	}

	public void setCostCentre(CostCentreBase costCentre) {
		requireLoaded();
		mCostCentre = costCentre;
	}

	@Override
	public CostUnit getCostUnit() {
		requireLoaded();
		return mCostUnit;
	}

	public void setCostUnit(CostUnit costUnit) {
		requireLoaded();
		mCostUnit = costUnit;
	}

	public BigDecimal getEnteredAmount() {
		requireLoaded();
		return mEnteredAmount;
	}

	@Override
	public void setEnteredAmount(BigDecimal amount) {
		requireLoaded();
		mEnteredAmount = amount;
	}

	public BigDecimal getEnteredAmountFix() {
		requireLoaded();
		return mEnteredAmountFix;
	}

	@Override
	public void setEnteredAmountFix(BigDecimal amount) {
		requireLoaded();
		mEnteredAmountFix = amount;
	}

	public BigDecimal getEnteredAmountVar() {
		requireLoaded();
		return mEnteredAmountVar;
	}

	@Override
	public void setEnteredAmountVar(BigDecimal amount) {
		requireLoaded();
		mEnteredAmountVar = amount;
	}

	/** the amount in base currency, null while it is not converted (ActCosting then converts the entered amount at its rate) */
	public BigDecimal getBaseAmount() {
		requireLoaded();
		return mBaseAmount;
	}

	public void setBaseAmount(BigDecimal amount) {
		requireLoaded();
		mBaseAmount = amount;
	}

	public BigDecimal getBaseAmountFix() {
		requireLoaded();
		return mBaseAmountFix;
	}

	public void setBaseAmountFix(BigDecimal amount) {
		requireLoaded();
		mBaseAmountFix = amount;
	}

	@Override
	public BigDecimal getQuantity() {
		requireLoaded();
		return mQuantity;
	}

	public void setQuantity(BigDecimal quantity) {
		requireLoaded();
		mQuantity = quantity;
	}

	public String getQuantityUnit() {
		requireLoaded();
		return mQuantityUnit;
	}

	@Override
	public void setQuantityUnit(String quantityUnit) {
		requireLoaded();
		mQuantityUnit = quantityUnit;
	}

	public CostingQuantity getCostingQuantity() {
		requireLoaded();
		return mCostingQuantity;
	}

	@Override
	public void setCostingQuantity(CostingQuantity costingQuantity) {
		requireLoaded();
		mCostingQuantity = costingQuantity;
	}

	public String getOrderNo() {
		requireLoaded();
		return mOrderNo;
	}

	@Override
	public void setOrderNo(String orderNo) {
		requireLoaded();
		mOrderNo = orderNo;
	}

	public String getDescription() {
		requireLoaded();
		return mDescription;
	}

	public void setDescription(String description) {
		requireLoaded();
		mDescription = description;
	}

	@Override
	public String getDebitor() {
		requireLoaded();
		return mDebitor;
	}

	public void setDebitor(String debitor) {
		requireLoaded();
		mDebitor = debitor;
	}

	@Override
	public String[] getAnalysisCodes() {
		requireLoaded();
		// Returns the held array itself, so a caller writing into it changes the split.
		return mAnalysisCodes;
	}

	public void setAnalysisCodes(String[] codes) {
		requireLoaded();
		// Arrays.copyOf pads with nulls or truncates to ten: three codes leave slots 3 to 9 null,
		// twelve codes lose the last two; a null array throws NullPointerException.
		mAnalysisCodes = java.util.Arrays.copyOf(codes, 10);
	}

	public boolean getIsFromEndPeriod() {
		requireLoaded();
		return mIsFromEndPeriod;
	}

	@Override
	public void setIsFromEndPeriod(boolean value) {
		requireLoaded();
		mIsFromEndPeriod = value;
	}

	public int getEndPeriodNumber() {
		requireLoaded();
		return mEndPeriodNumber;
	}

	@Override
	public void setEndPeriodNumber(int number) {
		requireLoaded();
		mEndPeriodNumber = number;
	}

	public Date getEndPeriodTransDate() {
		requireLoaded();
		return mEndPeriodTransDate;
	}

	@Override
	public void setEndPeriodTransDate(Date date) {
		requireLoaded();
		mEndPeriodTransDate = date;
	}

	@Override
	public boolean getIsRecurring() {
		// Derived from the owning costing's persistency type on each call rather than stored, and
		// without requireLoaded.
		return mActCosting.getTransactionPersistencyType() == ActCosting.TRANSACTIONPERSISTENCYTYPE_RECURRING;
	}

	@Override
	public boolean getIsBankStatementPosting() {
		return mActCosting.getTransactionPersistencyType() == ActCosting.TRANSACTIONPERSISTENCYTYPE_BANKSTATEMENTPOSTING;
	}

	public CostActivity getCostActivity() {
		// setData does not set the cost activity, and neither of its accessors calls
		// requireLoaded.
		return mCostActivity;
	}

	@Override
	public void setCostActivity(CostActivity costActivity) {
		mCostActivity = costActivity;
	}

	/** same cost objects, amounts and quantity (the descriptions are not compared) */
	boolean equalWithOutDescription(CostingSplit other) {
		// The variable entered amount, base amounts, quantity unit, order number, debitor and
		// analysis codes are not compared either.
		return same(getCostType(), other.getCostType()) && same(getCostCentre(), other.getCostCentre())
				&& same(getCostUnit(), other.getCostUnit()) && equal(getEnteredAmount(), other.getEnteredAmount())
				&& equal(getEnteredAmountFix(), other.getEnteredAmountFix()) && equal(getQuantity(), other.getQuantity());
	}

	private static boolean same(PersistentObject a, PersistentObject b) {
		// Cost objects match by object id, not by reference; two nulls match, a null and a
		// non-null do not.
		return a == null ? b == null : b != null && java.util.Objects.equals(a.getObjectid(), b.getObjectid());
	}

	private static boolean equal(BigDecimal a, BigDecimal b) {
		// Null counts as zero: null against 0.00 matches, null against 5 does not; compareTo
		// ignores scale, so 1.0 equals 1.00.
		return a == null ? b == null || b.signum() == 0 : b == null ? a.signum() == 0 : a.compareTo(b) == 0;
	}
}
