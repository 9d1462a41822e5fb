/*
 * Keeps running totals for one key of cost centre, cost unit, cost type, year, currency, area and
 * plan variant. The totals are split into start values and differences, each for debit and credit,
 * and the amounts also into fixed and variable parts. The constructor zeroes every total and then
 * passes itself to the persistency manager's load. Postings go through add and start values
 * through setStartValues; both mark the balance for saving, and setStartValues also raises a flag
 * that callers read and reset.
 */
package com.dravodor.costing.base.domain.actcostingdata.kstktrkoabalance;

import com.dravodor.costing.base.domain.actcostingdata.CostingAreaType;
import com.dravodor.costing.base.domain.costcentrebase.CostCentreBase;
import com.dravodor.costing.base.domain.costingsetup.CostPlanVariant;
import com.dravodor.costing.base.domain.costingyear.CostingYear;
import com.dravodor.costing.base.domain.costtypebase.CostTypeBase;
import com.dravodor.costing.base.domain.costunit.CostUnit;
import com.dravodor.framework.domain.balance.Balance;
import com.dravodor.framework.domain.balance.BalancePersistencyManager;
import com.dravodor.interfaces.ICurrency;

import java.math.BigDecimal;

/**
 * Balance of one cost type on a cost centre and/or cost unit in a costing year, currency, costing
 * area and plan variant (row of COSTSCTCCCU_T): start values plus the differences posted since.
 */
public class CostingSplitKstKtrKoaBalance extends Balance {

	private static final int PRIORITY = 90;

	private CostCentreBase mCostCentreBase;
	private CostUnit mCostUnit;
	private CostTypeBase mCostTypeBase;
	private CostingYear mCostingYear;
	private ICurrency mCurrency;
	private CostingAreaType mCostingAreaType;
	private CostPlanVariant mCostPlanVariant;

	/**
	 * Difference totals collect the postings on top of the start values; add and setData keep each
	 * difference var total equal to its amount total minus its fix total.
	 */
	private BigDecimal mDifferenceAmountDebit, mDifferenceAmountCredit, mDifferenceQuantityDebit, mDifferenceQuantityCredit;
	private BigDecimal mStartAmountDebit, mStartAmountCredit, mStartQuantityDebit, mStartQuantityCredit;
	private BigDecimal mDifferenceAmountDebitFix, mDifferenceAmountCreditFix, mStartAmountDebitFix, mStartAmountCreditFix;
	private BigDecimal mDifferenceAmountDebitVar, mDifferenceAmountCreditVar, mStartAmountDebitVar, mStartAmountCreditVar;
	/**
	 * Raised by setStartValues and cleared only by setAbsolutValuesUnchanged; add leaves it alone.
	 */
	private boolean mAbsolutValuesChanged;

	public CostingSplitKstKtrKoaBalance(CostCentreBase costCentre, CostUnit costUnit, CostTypeBase costType, CostingYear costingYear,
			ICurrency currency, CostingAreaType costingAreaType, CostPlanVariant costPlanVariant) {
		super(PRIORITY);
		mCostCentreBase = costCentre;
		mCostUnit = costUnit;
		mCostTypeBase = costType;
		mCostingYear = costingYear;
		mCurrency = currency;
		mCostingAreaType = costingAreaType;
		mCostPlanVariant = costPlanVariant;
		// Totals are zeroed before the load, so whatever the load does not set stays zero.
		initTotals();
		// Runs last, after the key fields and zeroed totals are set, so the load receives a fully
		// keyed object.
		CostingSplitKstKtrKoaBalancePersistencyManager.getInstance().load(this);
	}

	@Override
	public DomainID getDomainID() {
		// Without cost type, year or currency there is no key and null is returned; centre, unit
		// and plan variant may be null and enter the key as null.
		if (mCostTypeBase == null || mCostingYear == null || mCurrency == null) {
			return null;
		}
		// Key order is currency, centre, unit, cost type, year, area, plan variant; a null area
		// counts as ACTUAL, so a balance built with null and one built with ACTUAL get the same
		// key.
		return new DomainID(mCurrency.getObjectid(), oid(mCostCentreBase), oid(mCostUnit), mCostTypeBase.getObjectid(),
				mCostingYear.getObjectid(),
				com.branerix.igf.core.util.PersistableEnumUtils.toString(
						mCostingAreaType == null ? CostingAreaType.ACTUAL : mCostingAreaType),
				oid(mCostPlanVariant));
	}

	private static String oid(com.dravodor.serverbase.persistency.PersistentObject o) {
		return o == null ? null : o.getObjectid();
	}

	@Override
	protected BalancePersistencyManager getPersistencyManager() {
		return CostingSplitKstKtrKoaBalancePersistencyManager.getInstance();
	}

	/** all totals zero */
	public void initTotals() {
		BigDecimal z = BigDecimal.ZERO;
		mDifferenceAmountDebit = mDifferenceAmountCredit = mDifferenceQuantityDebit = mDifferenceQuantityCredit = z;
		mStartAmountDebit = mStartAmountCredit = mStartQuantityDebit = mStartQuantityCredit = z;
		mDifferenceAmountDebitFix = mDifferenceAmountCreditFix = mStartAmountDebitFix = mStartAmountCreditFix = z;
		mDifferenceAmountDebitVar = mDifferenceAmountCreditVar = mStartAmountDebitVar = mStartAmountCreditVar = z;
	}

	/**
	 * Replaces the differences and start amounts and quantities, with null read as zero; the
	 * variable parts are derived, not passed, and start fix/var and the change flag are left as
	 * they were.
	 */
	public void setData(BigDecimal amountDebit, BigDecimal amountCredit, BigDecimal quantityDebit, BigDecimal quantityCredit,
			BigDecimal startAmountDebit, BigDecimal startAmountCredit, BigDecimal startQuantityDebit, BigDecimal startQuantityCredit,
			BigDecimal amountDebitFix, BigDecimal amountCreditFix) {
		mDifferenceAmountDebit = nz(amountDebit);
		mDifferenceAmountCredit = nz(amountCredit);
		mDifferenceQuantityDebit = nz(quantityDebit);
		mDifferenceQuantityCredit = nz(quantityCredit);
		mStartAmountDebit = nz(startAmountDebit);
		mStartAmountCredit = nz(startAmountCredit);
		mStartQuantityDebit = nz(startQuantityDebit);
		mStartQuantityCredit = nz(startQuantityCredit);
		mDifferenceAmountDebitFix = nz(amountDebitFix);
		mDifferenceAmountCreditFix = nz(amountCreditFix);
		// Derived after nz, e.g. amountDebit 100 and amountDebitFix 30 give a debit var of 70;
		// null for both gives 0.
		mDifferenceAmountDebitVar = mDifferenceAmountDebit.subtract(mDifferenceAmountDebitFix);
		mDifferenceAmountCreditVar = mDifferenceAmountCredit.subtract(mDifferenceAmountCreditFix);
	}

	private static BigDecimal nz(BigDecimal v) {
		return v == null ? BigDecimal.ZERO : v;
	}

	/** adds a posting (amount split into fix and variable part, quantity) on the debit or credit side */
	public void add(boolean debit, BigDecimal amount, BigDecimal amountFix, BigDecimal quantity) {
		// Fix defaults to zero, so a posting without a fix part counts entirely as variable:
		// amount 50 with fix null gives fix 0 and var 50.
		BigDecimal fix = nz(amountFix);
		BigDecimal var = nz(amount).subtract(fix);
		// Only the chosen side changes; a credit posting is added as given to the credit totals
		// rather than subtracted from the debit ones.
		if (debit) {
			mDifferenceAmountDebit = mDifferenceAmountDebit.add(nz(amount));
			mDifferenceAmountDebitFix = mDifferenceAmountDebitFix.add(fix);
			mDifferenceAmountDebitVar = mDifferenceAmountDebitVar.add(var);
			mDifferenceQuantityDebit = mDifferenceQuantityDebit.add(nz(quantity));
		} else {
			mDifferenceAmountCredit = mDifferenceAmountCredit.add(nz(amount));
			mDifferenceAmountCreditFix = mDifferenceAmountCreditFix.add(fix);
			mDifferenceAmountCreditVar = mDifferenceAmountCreditVar.add(var);
			mDifferenceQuantityCredit = mDifferenceQuantityCredit.add(nz(quantity));
		}
		// Marks the balance for saving through the Balance base class; start values and the change
		// flag stay untouched.
		makeSaveable();
	}

	/**
	 * Overwrites rather than adds the four start values, leaving the differences and the start
	 * fix/var parts as they are, and raises the flag read by absolutValuesChanged.
	 */
	public void setStartValues(BigDecimal amountDebit, BigDecimal amountCredit, BigDecimal quantityDebit, BigDecimal quantityCredit) {
		mStartAmountDebit = nz(amountDebit);
		mStartAmountCredit = nz(amountCredit);
		mStartQuantityDebit = nz(quantityDebit);
		mStartQuantityCredit = nz(quantityCredit);
		mAbsolutValuesChanged = true;
		makeSaveable();
	}

	/**
	 * Stays true until setAbsolutValuesUnchanged is called, even across later add calls.
	 */
	public boolean absolutValuesChanged() {
		return mAbsolutValuesChanged;
	}

	public void setAbsolutValuesUnchanged() {
		mAbsolutValuesChanged = false;
	}

	public CostCentreBase getCostCentreBase() { return mCostCentreBase; }
	public CostUnit getCostUnit() { return mCostUnit; }
	public CostTypeBase getCostTypeBase() { return mCostTypeBase; }
	public CostingYear getCostingYear() { return mCostingYear; }
	public ICurrency getCurrency() { return mCurrency; }
	public CostingAreaType getCostingAreaType() { return mCostingAreaType; }
	public CostPlanVariant getCostPlanVariant() { return mCostPlanVariant; }
	public BigDecimal getDifferenceAmountDebit() { return mDifferenceAmountDebit; }
	public BigDecimal getDifferenceAmountCredit() { return mDifferenceAmountCredit; }
	public BigDecimal getDifferenceQuantityDebit() { return mDifferenceQuantityDebit; }
	public BigDecimal getDifferenceQuantityCredit() { return mDifferenceQuantityCredit; }
	public BigDecimal getStartAmountDebit() { return mStartAmountDebit; }
	public BigDecimal getStartAmountCredit() { return mStartAmountCredit; }
	public BigDecimal getStartQuantityDebit() { return mStartQuantityDebit; }
	public BigDecimal getStartQuantityCredit() { return mStartQuantityCredit; }
	public BigDecimal getDifferenceAmountDebitFix() { return mDifferenceAmountDebitFix; }
	public BigDecimal getDifferenceAmountCreditFix() { return mDifferenceAmountCreditFix; }
	public BigDecimal getStartAmountDebitFix() { return mStartAmountDebitFix; }
	public BigDecimal getStartAmountCreditFix() { return mStartAmountCreditFix; }
	public BigDecimal getDifferenceAmountDebitVar() { return mDifferenceAmountDebitVar; }
	public BigDecimal getDifferenceAmountCreditVar() { return mDifferenceAmountCreditVar; }
	public BigDecimal getStartAmountDebitVar() { return mStartAmountDebitVar; }
	public BigDecimal getStartAmountCreditVar() { return mStartAmountCreditVar; }
}
