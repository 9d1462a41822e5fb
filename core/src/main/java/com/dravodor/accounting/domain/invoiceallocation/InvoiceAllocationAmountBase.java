/*
 * Holds, per currency, the parts that one allocation books against one open item, and derives
 * their totals and signed settlement values. Every getter calls requireLoaded before reading a
 * field, and every setter calls makeSaveable before writing one. getData and setData instead move
 * all amounts in one step directly between the fields and an InvoiceAllocationAmountBaseData
 * object. The calculate methods read the parts through the getters, count missing parts as zero
 * through nz, and write the totals back through the setters, so the parts must be set before a
 * total is calculated. Subclasses supply the owning allocation and may attach the open item later.
 */
package com.dravodor.accounting.domain.invoiceallocation;

import com.dravodor.accounting.domain.financesetup.CurrencyType;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.framework.domain.currency.ConversionRate;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;

/**
 * The amounts one allocation books against one open item, in base, entered (foreign) and the four
 * secondary currencies: the settled (paid) part, the discount, the residue written off and the
 * conversion difference; the total is their sum and is what the open item's open amount changes by.
 */
public abstract class InvoiceAllocationAmountBase extends PersistentObject implements IInvoiceAllocationAmountBase {

	/**
	 * Open item these amounts are booked against; three of the constructors set it, the
	 * objectid-only one leaves it null until setOpenItem.
	 */
	private OpenItem mOpenItem;

	/**
	 * Sign of the amounts: the WithSign getters return settlements unchanged when true and negated
	 * when false.
	 */
	private boolean mIsDebit;
	/**
	 * Totals per currency, filled by calculateBaseTotalAmount and calculateSeccurrTotalAmount from
	 * the part fields below; when set directly, nothing keeps them in step with the parts.
	 */
	private BigDecimal mBaseTotalAmount;
	private BigDecimal mForeignTotalAmount;
	private BigDecimal mSeccurr1TotalAmount;
	private BigDecimal mSeccurr2TotalAmount;
	private BigDecimal mSeccurr3TotalAmount;
	private BigDecimal mSeccurr4TotalAmount;
	/**
	 * Settled parts per currency; a null secondary settlement makes calculateSeccurrTotalAmount
	 * leave that currency's total as it is.
	 */
	private BigDecimal mBaseSettlementAmount;
	private BigDecimal mForeignSettlementAmount;
	private BigDecimal mSeccurr1SettlementAmount;
	private BigDecimal mSeccurr2SettlementAmount;
	private BigDecimal mSeccurr3SettlementAmount;
	private BigDecimal mSeccurr4SettlementAmount;
	/**
	 * Discount parts per currency; a null is counted as zero in the totals.
	 */
	private BigDecimal mBaseDiscount;
	private BigDecimal mForeignDiscount;
	private BigDecimal mSeccurr1Discount;
	private BigDecimal mSeccurr2Discount;
	private BigDecimal mSeccurr3Discount;
	private BigDecimal mSeccurr4Discount;
	/**
	 * Residue parts per currency; a null is counted as zero in the totals.
	 */
	private BigDecimal mBaseResidue;
	private BigDecimal mForeignResidue;
	private BigDecimal mSeccurr1Residue;
	private BigDecimal mSeccurr2Residue;
	private BigDecimal mSeccurr3Residue;
	private BigDecimal mSeccurr4Residue;
	/**
	 * Discount percentage; copied by getData and setData but read by no calculation in this class.
	 */
	private BigDecimal mDiscountPercent;
	/**
	 * Conversion differences exist only for base and the four secondary currencies, so the foreign
	 * total never includes one.
	 */
	private BigDecimal mBaseConversionAmount;
	private BigDecimal mSeccurr1ConversionAmount;
	private BigDecimal mSeccurr2ConversionAmount;
	private BigDecimal mSeccurr3ConversionAmount;
	private BigDecimal mSeccurr4ConversionAmount;
	/**
	 * One rate for base and one per secondary currency; the class stores them but computes nothing
	 * with them.
	 */
	private ConversionRate mConversionRate;
	private ConversionRate mSeccurr1ConversionRate;
	private ConversionRate mSeccurr2ConversionRate;
	private ConversionRate mSeccurr3ConversionRate;
	private ConversionRate mSeccurr4ConversionRate;

	/**
	 * Priority goes unchanged to PersistentObject; the open item is kept for getOpenItem.
	 */
	protected InvoiceAllocationAmountBase(int priority, OpenItem openItem) {
		super(priority);
		mOpenItem = openItem;
	}

	/**
	 * Same as above, with the read-only flag passed on to the superclass.
	 */
	protected InvoiceAllocationAmountBase(int priority, boolean readOnly, OpenItem openItem) {
		super(priority, readOnly);
		mOpenItem = openItem;
	}

	/**
	 * For an object with a known object id and version, linked to its open item from the start.
	 */
	protected InvoiceAllocationAmountBase(int priority, String objectid, int version, OpenItem openItem) {
		super(priority, objectid, version);
		mOpenItem = openItem;
	}

	/**
	 * Leaves mOpenItem null, so getOpenItem returns null until a subclass calls setOpenItem.
	 */
	protected InvoiceAllocationAmountBase(int priority, String objectid) {
		super(priority, objectid);
	}

	/**
	 * Each concrete subclass returns the allocation that owns these amounts.
	 */
	public abstract IInvoiceAllocation getInvoiceAllocation();

	/**
	 * The open item is returned only after the same requireLoaded call every getter here makes.
	 */
	public OpenItem getOpenItem() {
		requireLoaded();
		return mOpenItem;
	}

	/**
	 * Lets subclasses attach the open item after construction, for example after the objectid-only
	 * constructor.
	 */
	protected void setOpenItem(OpenItem openItem) {
		mOpenItem = openItem;
	}

	/**
	 * Maps null to BigDecimal.ZERO, so an unset part adds nothing instead of making add throw a
	 * NullPointerException.
	 */
	private static BigDecimal nz(BigDecimal value) {
		return value == null ? BigDecimal.ZERO : value;
	}

	/**
	 * base total = base settlement + base discount + base residue + base conversion difference; the
	 * entered (foreign) total, which has no conversion difference, is summed with it
	 */
	public void calculateBaseTotalAmount() {
		// Foreign total, for example settlement 100 + discount 2 + residue null (0) = 102; no
		// conversion amount enters this currency.
		setForeignTotalAmount(nz(getForeignSettlementAmount()).add(nz(getForeignDiscount())).add(nz(getForeignResidue())));
		// Base total, for example settlement 95 + discount 1.90 + residue null (0) + conversion
		// 0.60 = 97.50; a null base settlement counts as zero here, unlike in the secondary
		// branches below.
		setBaseTotalAmount(nz(getBaseSettlementAmount()).add(nz(getBaseDiscount())).add(nz(getBaseResidue()))
				.add(nz(getBaseConversionAmount())));
	}

	/** the same sum for one secondary currency; other currency types are left alone */
	public void calculateSeccurrTotalAmount(CurrencyType currencyType) {
		// A null currencyType throws NullPointerException at this switch; each case reads and
		// writes only its own currency's fields.
		switch (currencyType) {
		case SECONDARY_CURRENCY_1:
			// The sum runs only when a settlement is set, for example 50 + discount 1 + residue
			// null + conversion -0.25 = 50.75; with a null settlement the old total stays, even if
			// other parts have changed.
			if (getSeccurr1SettlementAmount() != null) {
				setSeccurr1TotalAmount(getSeccurr1SettlementAmount().add(nz(getSeccurr1Discount()))
						.add(nz(getSeccurr1Residue())).add(nz(getSeccurr1ConversionAmount())));
			}
			break;
		case SECONDARY_CURRENCY_2:
			// Same rule for the second secondary currency: a null settlement leaves its total
			// untouched.
			if (getSeccurr2SettlementAmount() != null) {
				setSeccurr2TotalAmount(getSeccurr2SettlementAmount().add(nz(getSeccurr2Discount()))
						.add(nz(getSeccurr2Residue())).add(nz(getSeccurr2ConversionAmount())));
			}
			break;
		case SECONDARY_CURRENCY_3:
			// Same rule for the third secondary currency.
			if (getSeccurr3SettlementAmount() != null) {
				setSeccurr3TotalAmount(getSeccurr3SettlementAmount().add(nz(getSeccurr3Discount()))
						.add(nz(getSeccurr3Residue())).add(nz(getSeccurr3ConversionAmount())));
			}
			break;
		case SECONDARY_CURRENCY_4:
			// Same rule for the fourth secondary currency.
			if (getSeccurr4SettlementAmount() != null) {
				setSeccurr4TotalAmount(getSeccurr4SettlementAmount().add(nz(getSeccurr4Discount()))
						.add(nz(getSeccurr4Residue())).add(nz(getSeccurr4ConversionAmount())));
			}
			break;
		// Any other currency type lands here and changes nothing; base and foreign totals come
		// only from calculateBaseTotalAmount.
		default:
			break;
		}
	}

	/** the entered-currency settlement with the debit sign: negative when the amount is a credit */
	public BigDecimal getForeignSettlementAmountWithSign() {
		// A null settlement becomes zero, so a credit with no settlement returns 0, not null.
		BigDecimal amount = nz(getForeignSettlementAmount());
		// A credit of 250 gives -250; a debit of 250 gives 250.
		return getIsDebit() ? amount : amount.negate();
	}

	/** the base-currency settlement with the debit sign: negative when the amount is a credit */
	public BigDecimal getBaseSettlementAmountWithSign() {
		// Same rule in base currency: a credit base settlement of 80 returns -80, and a null one
		// returns 0.
		BigDecimal amount = nz(getBaseSettlementAmount());
		return getIsDebit() ? amount : amount.negate();
	}

	/** the stored amounts into a data object (for the persistency manager) */
	public InvoiceAllocationAmountBaseData getData() {
		// A single requireLoaded check covers the whole copy, because the fields are read directly
		// rather than through the getters.
		requireLoaded();
		// Totals are copied as stored; if the parts have changed since the totals were last set,
		// call the calculate methods first.
		InvoiceAllocationAmountBaseData d = new InvoiceAllocationAmountBaseData();
		d.setIsDebit(mIsDebit);
		d.setBaseTotalAmount(mBaseTotalAmount);
		d.setForeignTotalAmount(mForeignTotalAmount);
		d.setSeccurr1TotalAmount(mSeccurr1TotalAmount);
		d.setSeccurr2TotalAmount(mSeccurr2TotalAmount);
		d.setSeccurr3TotalAmount(mSeccurr3TotalAmount);
		d.setSeccurr4TotalAmount(mSeccurr4TotalAmount);
		d.setBaseSettlementAmount(mBaseSettlementAmount);
		d.setForeignSettlementAmount(mForeignSettlementAmount);
		d.setSeccurr1SettlementAmount(mSeccurr1SettlementAmount);
		d.setSeccurr2SettlementAmount(mSeccurr2SettlementAmount);
		d.setSeccurr3SettlementAmount(mSeccurr3SettlementAmount);
		d.setSeccurr4SettlementAmount(mSeccurr4SettlementAmount);
		d.setBaseDiscount(mBaseDiscount);
		d.setForeignDiscount(mForeignDiscount);
		d.setSeccurr1Discount(mSeccurr1Discount);
		d.setSeccurr2Discount(mSeccurr2Discount);
		d.setSeccurr3Discount(mSeccurr3Discount);
		d.setSeccurr4Discount(mSeccurr4Discount);
		d.setBaseResidue(mBaseResidue);
		d.setForeignResidue(mForeignResidue);
		d.setSeccurr1Residue(mSeccurr1Residue);
		d.setSeccurr2Residue(mSeccurr2Residue);
		d.setSeccurr3Residue(mSeccurr3Residue);
		d.setSeccurr4Residue(mSeccurr4Residue);
		d.setDiscountPercent(mDiscountPercent);
		d.setBaseConversionAmount(mBaseConversionAmount);
		d.setSeccurr1ConversionAmount(mSeccurr1ConversionAmount);
		d.setSeccurr2ConversionAmount(mSeccurr2ConversionAmount);
		d.setSeccurr3ConversionAmount(mSeccurr3ConversionAmount);
		d.setSeccurr4ConversionAmount(mSeccurr4ConversionAmount);
		d.setConversionRate(mConversionRate);
		d.setSeccurr1ConversionRate(mSeccurr1ConversionRate);
		d.setSeccurr2ConversionRate(mSeccurr2ConversionRate);
		d.setSeccurr3ConversionRate(mSeccurr3ConversionRate);
		d.setSeccurr4ConversionRate(mSeccurr4ConversionRate);
		return d;
	}

	/**
	 * Assigns the fields directly, so no per-field makeSaveable call is made and the totals are
	 * taken as given, not recomputed; mOpenItem is left as it is, and a null d throws
	 * NullPointerException at the first read.
	 */
	protected void setData(InvoiceAllocationAmountBaseData d) {
		mIsDebit = d.getIsDebit();
		mBaseTotalAmount = d.getBaseTotalAmount();
		mForeignTotalAmount = d.getForeignTotalAmount();
		mSeccurr1TotalAmount = d.getSeccurr1TotalAmount();
		mSeccurr2TotalAmount = d.getSeccurr2TotalAmount();
		mSeccurr3TotalAmount = d.getSeccurr3TotalAmount();
		mSeccurr4TotalAmount = d.getSeccurr4TotalAmount();
		mBaseSettlementAmount = d.getBaseSettlementAmount();
		mForeignSettlementAmount = d.getForeignSettlementAmount();
		mSeccurr1SettlementAmount = d.getSeccurr1SettlementAmount();
		mSeccurr2SettlementAmount = d.getSeccurr2SettlementAmount();
		mSeccurr3SettlementAmount = d.getSeccurr3SettlementAmount();
		mSeccurr4SettlementAmount = d.getSeccurr4SettlementAmount();
		mBaseDiscount = d.getBaseDiscount();
		mForeignDiscount = d.getForeignDiscount();
		mSeccurr1Discount = d.getSeccurr1Discount();
		mSeccurr2Discount = d.getSeccurr2Discount();
		mSeccurr3Discount = d.getSeccurr3Discount();
		mSeccurr4Discount = d.getSeccurr4Discount();
		mBaseResidue = d.getBaseResidue();
		mForeignResidue = d.getForeignResidue();
		mSeccurr1Residue = d.getSeccurr1Residue();
		mSeccurr2Residue = d.getSeccurr2Residue();
		mSeccurr3Residue = d.getSeccurr3Residue();
		mSeccurr4Residue = d.getSeccurr4Residue();
		mDiscountPercent = d.getDiscountPercent();
		mBaseConversionAmount = d.getBaseConversionAmount();
		mSeccurr1ConversionAmount = d.getSeccurr1ConversionAmount();
		mSeccurr2ConversionAmount = d.getSeccurr2ConversionAmount();
		mSeccurr3ConversionAmount = d.getSeccurr3ConversionAmount();
		mSeccurr4ConversionAmount = d.getSeccurr4ConversionAmount();
		mConversionRate = d.getConversionRate();
		mSeccurr1ConversionRate = d.getSeccurr1ConversionRate();
		mSeccurr2ConversionRate = d.getSeccurr2ConversionRate();
		mSeccurr3ConversionRate = d.getSeccurr3ConversionRate();
		mSeccurr4ConversionRate = d.getSeccurr4ConversionRate();
	}

	/**
	 * Read by both WithSign getters; changing it flips the sign they return without changing any
	 * stored amount.
	 */
	public boolean getIsDebit() {
		requireLoaded();
		return mIsDebit;
	}

	public void setIsDebit(boolean value) {
		makeSaveable();
		mIsDebit = value;
	}

	public BigDecimal getBaseTotalAmount() {
		requireLoaded();
		return mBaseTotalAmount;
	}

	/**
	 * Overwritten the next time calculateBaseTotalAmount runs.
	 */
	public void setBaseTotalAmount(BigDecimal value) {
		makeSaveable();
		mBaseTotalAmount = value;
	}

	public BigDecimal getForeignTotalAmount() {
		requireLoaded();
		return mForeignTotalAmount;
	}

	/**
	 * Overwritten by calculateBaseTotalAmount, which sets it before the base total.
	 */
	public void setForeignTotalAmount(BigDecimal value) {
		makeSaveable();
		mForeignTotalAmount = value;
	}

	public BigDecimal getSeccurr1TotalAmount() {
		requireLoaded();
		return mSeccurr1TotalAmount;
	}

	/**
	 * Overwritten by calculateSeccurrTotalAmount for SECONDARY_CURRENCY_1, but only while that
	 * currency's settlement is set.
	 */
	public void setSeccurr1TotalAmount(BigDecimal value) {
		makeSaveable();
		mSeccurr1TotalAmount = value;
	}

	public BigDecimal getSeccurr2TotalAmount() {
		requireLoaded();
		return mSeccurr2TotalAmount;
	}

	public void setSeccurr2TotalAmount(BigDecimal value) {
		makeSaveable();
		mSeccurr2TotalAmount = value;
	}

	public BigDecimal getSeccurr3TotalAmount() {
		requireLoaded();
		return mSeccurr3TotalAmount;
	}

	public void setSeccurr3TotalAmount(BigDecimal value) {
		makeSaveable();
		mSeccurr3TotalAmount = value;
	}

	public BigDecimal getSeccurr4TotalAmount() {
		requireLoaded();
		return mSeccurr4TotalAmount;
	}

	public void setSeccurr4TotalAmount(BigDecimal value) {
		makeSaveable();
		mSeccurr4TotalAmount = value;
	}

	public BigDecimal getBaseSettlementAmount() {
		requireLoaded();
		return mBaseSettlementAmount;
	}

	/**
	 * A null here is read as zero by calculateBaseTotalAmount and by
	 * getBaseSettlementAmountWithSign.
	 */
	public void setBaseSettlementAmount(BigDecimal value) {
		makeSaveable();
		mBaseSettlementAmount = value;
	}

	public BigDecimal getForeignSettlementAmount() {
		requireLoaded();
		return mForeignSettlementAmount;
	}

	/**
	 * Feeds the foreign total and getForeignSettlementAmountWithSign; a null is read as zero by
	 * both.
	 */
	public void setForeignSettlementAmount(BigDecimal value) {
		makeSaveable();
		mForeignSettlementAmount = value;
	}

	public BigDecimal getSeccurr1SettlementAmount() {
		requireLoaded();
		return mSeccurr1SettlementAmount;
	}

	/**
	 * Setting null stops calculateSeccurrTotalAmount from updating the first secondary total.
	 */
	public void setSeccurr1SettlementAmount(BigDecimal value) {
		makeSaveable();
		mSeccurr1SettlementAmount = value;
	}

	public BigDecimal getSeccurr2SettlementAmount() {
		requireLoaded();
		return mSeccurr2SettlementAmount;
	}

	public void setSeccurr2SettlementAmount(BigDecimal value) {
		makeSaveable();
		mSeccurr2SettlementAmount = value;
	}

	public BigDecimal getSeccurr3SettlementAmount() {
		requireLoaded();
		return mSeccurr3SettlementAmount;
	}

	public void setSeccurr3SettlementAmount(BigDecimal value) {
		makeSaveable();
		mSeccurr3SettlementAmount = value;
	}

	public BigDecimal getSeccurr4SettlementAmount() {
		requireLoaded();
		return mSeccurr4SettlementAmount;
	}

	/**
	 * Setting null stops calculateSeccurrTotalAmount from updating the fourth secondary total.
	 */
	public void setSeccurr4SettlementAmount(BigDecimal value) {
		makeSaveable();
		mSeccurr4SettlementAmount = value;
	}

	public BigDecimal getBaseDiscount() {
		requireLoaded();
		return mBaseDiscount;
	}

	/**
	 * Enters the base total; a null is read as zero.
	 */
	public void setBaseDiscount(BigDecimal value) {
		makeSaveable();
		mBaseDiscount = value;
	}

	public BigDecimal getForeignDiscount() {
		requireLoaded();
		return mForeignDiscount;
	}

	public void setForeignDiscount(BigDecimal value) {
		makeSaveable();
		mForeignDiscount = value;
	}

	public BigDecimal getSeccurr1Discount() {
		requireLoaded();
		return mSeccurr1Discount;
	}

	public void setSeccurr1Discount(BigDecimal value) {
		makeSaveable();
		mSeccurr1Discount = value;
	}

	public BigDecimal getSeccurr2Discount() {
		requireLoaded();
		return mSeccurr2Discount;
	}

	public void setSeccurr2Discount(BigDecimal value) {
		makeSaveable();
		mSeccurr2Discount = value;
	}

	public BigDecimal getSeccurr3Discount() {
		requireLoaded();
		return mSeccurr3Discount;
	}

	public void setSeccurr3Discount(BigDecimal value) {
		makeSaveable();
		mSeccurr3Discount = value;
	}

	public BigDecimal getSeccurr4Discount() {
		requireLoaded();
		return mSeccurr4Discount;
	}

	public void setSeccurr4Discount(BigDecimal value) {
		makeSaveable();
		mSeccurr4Discount = value;
	}

	public BigDecimal getBaseResidue() {
		requireLoaded();
		return mBaseResidue;
	}

	/**
	 * Enters the base total; a null is read as zero.
	 */
	public void setBaseResidue(BigDecimal value) {
		makeSaveable();
		mBaseResidue = value;
	}

	public BigDecimal getForeignResidue() {
		requireLoaded();
		return mForeignResidue;
	}

	public void setForeignResidue(BigDecimal value) {
		makeSaveable();
		mForeignResidue = value;
	}

	public BigDecimal getSeccurr1Residue() {
		requireLoaded();
		return mSeccurr1Residue;
	}

	public void setSeccurr1Residue(BigDecimal value) {
		makeSaveable();
		mSeccurr1Residue = value;
	}

	public BigDecimal getSeccurr2Residue() {
		requireLoaded();
		return mSeccurr2Residue;
	}

	public void setSeccurr2Residue(BigDecimal value) {
		makeSaveable();
		mSeccurr2Residue = value;
	}

	public BigDecimal getSeccurr3Residue() {
		requireLoaded();
		return mSeccurr3Residue;
	}

	public void setSeccurr3Residue(BigDecimal value) {
		makeSaveable();
		mSeccurr3Residue = value;
	}

	public BigDecimal getSeccurr4Residue() {
		requireLoaded();
		return mSeccurr4Residue;
	}

	public void setSeccurr4Residue(BigDecimal value) {
		makeSaveable();
		mSeccurr4Residue = value;
	}

	public BigDecimal getDiscountPercent() {
		requireLoaded();
		return mDiscountPercent;
	}

	/**
	 * No method in this class derives discounts from this value; the discount amounts are set
	 * separately.
	 */
	public void setDiscountPercent(BigDecimal value) {
		makeSaveable();
		mDiscountPercent = value;
	}

	public BigDecimal getBaseConversionAmount() {
		requireLoaded();
		return mBaseConversionAmount;
	}

	/**
	 * Enters only the base total, never the foreign one.
	 */
	public void setBaseConversionAmount(BigDecimal value) {
		makeSaveable();
		mBaseConversionAmount = value;
	}

	public BigDecimal getSeccurr1ConversionAmount() {
		requireLoaded();
		return mSeccurr1ConversionAmount;
	}

	public void setSeccurr1ConversionAmount(BigDecimal value) {
		makeSaveable();
		mSeccurr1ConversionAmount = value;
	}

	public BigDecimal getSeccurr2ConversionAmount() {
		requireLoaded();
		return mSeccurr2ConversionAmount;
	}

	public void setSeccurr2ConversionAmount(BigDecimal value) {
		makeSaveable();
		mSeccurr2ConversionAmount = value;
	}

	public BigDecimal getSeccurr3ConversionAmount() {
		requireLoaded();
		return mSeccurr3ConversionAmount;
	}

	public void setSeccurr3ConversionAmount(BigDecimal value) {
		makeSaveable();
		mSeccurr3ConversionAmount = value;
	}

	public BigDecimal getSeccurr4ConversionAmount() {
		requireLoaded();
		return mSeccurr4ConversionAmount;
	}

	/**
	 * Enters the fourth secondary total, but only while that currency's settlement is set.
	 */
	public void setSeccurr4ConversionAmount(BigDecimal value) {
		makeSaveable();
		mSeccurr4ConversionAmount = value;
	}

	public ConversionRate getConversionRate() {
		requireLoaded();
		return mConversionRate;
	}

	/**
	 * Stored and copied only; none of the calculations here apply the rate to any amount.
	 */
	public void setConversionRate(ConversionRate value) {
		makeSaveable();
		mConversionRate = value;
	}

	public ConversionRate getSeccurr1ConversionRate() {
		requireLoaded();
		return mSeccurr1ConversionRate;
	}

	public void setSeccurr1ConversionRate(ConversionRate value) {
		makeSaveable();
		mSeccurr1ConversionRate = value;
	}

	public ConversionRate getSeccurr2ConversionRate() {
		requireLoaded();
		return mSeccurr2ConversionRate;
	}

	public void setSeccurr2ConversionRate(ConversionRate value) {
		makeSaveable();
		mSeccurr2ConversionRate = value;
	}

	public ConversionRate getSeccurr3ConversionRate() {
		requireLoaded();
		return mSeccurr3ConversionRate;
	}

	public void setSeccurr3ConversionRate(ConversionRate value) {
		makeSaveable();
		mSeccurr3ConversionRate = value;
	}

	public ConversionRate getSeccurr4ConversionRate() {
		requireLoaded();
		return mSeccurr4ConversionRate;
	}

	/**
	 * Like the other rate setters, it is copied by getData and setData but never used in the sums.
	 */
	public void setSeccurr4ConversionRate(ConversionRate value) {
		makeSaveable();
		mSeccurr4ConversionRate = value;
	}

}
