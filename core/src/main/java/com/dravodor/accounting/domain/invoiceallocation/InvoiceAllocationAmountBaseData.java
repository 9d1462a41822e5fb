/*
 * Holds the amounts of one allocation amount as plain mutable fields. Each field has a getter and
 * setter that store or return the value unchanged, with no computation, validation, copying or
 * default. Totals, settlements, discounts and residues are each kept in six slots: base, foreign,
 * and Seccurr1 to Seccurr4. Conversion amounts have five slots: base and the four Seccurr slots.
 * Conversion rates have an unprefixed slot plus the four Seccurr slots. Until a setter runs, every
 * BigDecimal and ConversionRate field is null and the debit flag is false, so readers must handle
 * null amounts themselves.
 */
package com.dravodor.accounting.domain.invoiceallocation;

import com.dravodor.framework.domain.currency.ConversionRate;
import java.math.BigDecimal;

/** The stored amounts of an allocation amount (the part every allocation amount kind shares). */
public class InvoiceAllocationAmountBaseData {
	/**
	 * Side of the amount as a flag; it stays false until setIsDebit runs, so an amount whose side
	 * was never set reads as not debit.
	 */
	private boolean mIsDebit;
	/**
	 * Six total slots in the order base, foreign, Seccurr1 to Seccurr4. The settlement, discount
	 * and residue groups below repeat that order field for field.
	 */
	private BigDecimal mBaseTotalAmount;
	private BigDecimal mForeignTotalAmount;
	private BigDecimal mSeccurr1TotalAmount;
	private BigDecimal mSeccurr2TotalAmount;
	private BigDecimal mSeccurr3TotalAmount;
	private BigDecimal mSeccurr4TotalAmount;
	private BigDecimal mBaseSettlementAmount;
	private BigDecimal mForeignSettlementAmount;
	private BigDecimal mSeccurr1SettlementAmount;
	private BigDecimal mSeccurr2SettlementAmount;
	private BigDecimal mSeccurr3SettlementAmount;
	private BigDecimal mSeccurr4SettlementAmount;
	private BigDecimal mBaseDiscount;
	private BigDecimal mForeignDiscount;
	private BigDecimal mSeccurr1Discount;
	private BigDecimal mSeccurr2Discount;
	private BigDecimal mSeccurr3Discount;
	private BigDecimal mSeccurr4Discount;
	private BigDecimal mBaseResidue;
	private BigDecimal mForeignResidue;
	private BigDecimal mSeccurr1Residue;
	private BigDecimal mSeccurr2Residue;
	private BigDecimal mSeccurr3Residue;
	private BigDecimal mSeccurr4Residue;
	/**
	 * The only amount field held once rather than per currency slot. Nothing here derives the
	 * discount slots from it or checks them against it.
	 */
	private BigDecimal mDiscountPercent;
	/**
	 * Conversion amounts skip the foreign slot: base first, then Seccurr1 to Seccurr4.
	 */
	private BigDecimal mBaseConversionAmount;
	private BigDecimal mSeccurr1ConversionAmount;
	private BigDecimal mSeccurr2ConversionAmount;
	private BigDecimal mSeccurr3ConversionAmount;
	private BigDecimal mSeccurr4ConversionAmount;
	/**
	 * Rates are ConversionRate objects rather than BigDecimal values. Setting a rate does not
	 * recompute any of the amount fields above.
	 */
	private ConversionRate mConversionRate;
	private ConversionRate mSeccurr1ConversionRate;
	private ConversionRate mSeccurr2ConversionRate;
	private ConversionRate mSeccurr3ConversionRate;
	private ConversionRate mSeccurr4ConversionRate;

	/**
	 * The boolean getter is named getIsDebit to pair with setIsDebit. Code that looks for an
	 * isDebit accessor, as InvoiceAllocationRemainderOpenItemData provides, will not find one
	 * here.
	 */
	public boolean getIsDebit() {
		return mIsDebit;
	}

	public void setIsDebit(boolean value) {
		mIsDebit = value;
	}

	/**
	 * Returns the stored reference, which is null if setBaseTotalAmount was never called; no zero
	 * is substituted.
	 */
	public BigDecimal getBaseTotalAmount() {
		return mBaseTotalAmount;
	}

	/**
	 * Stores the reference as given, with no null, sign or scale check; every setter in this class
	 * behaves the same way.
	 */
	public void setBaseTotalAmount(BigDecimal value) {
		mBaseTotalAmount = value;
	}

	public BigDecimal getForeignTotalAmount() {
		return mForeignTotalAmount;
	}

	public void setForeignTotalAmount(BigDecimal value) {
		mForeignTotalAmount = value;
	}

	public BigDecimal getSeccurr1TotalAmount() {
		return mSeccurr1TotalAmount;
	}

	public void setSeccurr1TotalAmount(BigDecimal value) {
		mSeccurr1TotalAmount = value;
	}

	public BigDecimal getSeccurr2TotalAmount() {
		return mSeccurr2TotalAmount;
	}

	public void setSeccurr2TotalAmount(BigDecimal value) {
		mSeccurr2TotalAmount = value;
	}

	public BigDecimal getSeccurr3TotalAmount() {
		return mSeccurr3TotalAmount;
	}

	public void setSeccurr3TotalAmount(BigDecimal value) {
		mSeccurr3TotalAmount = value;
	}

	public BigDecimal getSeccurr4TotalAmount() {
		return mSeccurr4TotalAmount;
	}

	public void setSeccurr4TotalAmount(BigDecimal value) {
		mSeccurr4TotalAmount = value;
	}

	/**
	 * Settlement getters follow the same slot order as the totals and return null when unset.
	 */
	public BigDecimal getBaseSettlementAmount() {
		return mBaseSettlementAmount;
	}

	public void setBaseSettlementAmount(BigDecimal value) {
		mBaseSettlementAmount = value;
	}

	public BigDecimal getForeignSettlementAmount() {
		return mForeignSettlementAmount;
	}

	public void setForeignSettlementAmount(BigDecimal value) {
		mForeignSettlementAmount = value;
	}

	public BigDecimal getSeccurr1SettlementAmount() {
		return mSeccurr1SettlementAmount;
	}

	public void setSeccurr1SettlementAmount(BigDecimal value) {
		mSeccurr1SettlementAmount = value;
	}

	public BigDecimal getSeccurr2SettlementAmount() {
		return mSeccurr2SettlementAmount;
	}

	public void setSeccurr2SettlementAmount(BigDecimal value) {
		mSeccurr2SettlementAmount = value;
	}

	public BigDecimal getSeccurr3SettlementAmount() {
		return mSeccurr3SettlementAmount;
	}

	public void setSeccurr3SettlementAmount(BigDecimal value) {
		mSeccurr3SettlementAmount = value;
	}

	public BigDecimal getSeccurr4SettlementAmount() {
		return mSeccurr4SettlementAmount;
	}

	public void setSeccurr4SettlementAmount(BigDecimal value) {
		mSeccurr4SettlementAmount = value;
	}

	/**
	 * Discount getters, one per slot; none of them computes a value from the discount percent.
	 */
	public BigDecimal getBaseDiscount() {
		return mBaseDiscount;
	}

	public void setBaseDiscount(BigDecimal value) {
		mBaseDiscount = value;
	}

	public BigDecimal getForeignDiscount() {
		return mForeignDiscount;
	}

	public void setForeignDiscount(BigDecimal value) {
		mForeignDiscount = value;
	}

	public BigDecimal getSeccurr1Discount() {
		return mSeccurr1Discount;
	}

	public void setSeccurr1Discount(BigDecimal value) {
		mSeccurr1Discount = value;
	}

	public BigDecimal getSeccurr2Discount() {
		return mSeccurr2Discount;
	}

	public void setSeccurr2Discount(BigDecimal value) {
		mSeccurr2Discount = value;
	}

	public BigDecimal getSeccurr3Discount() {
		return mSeccurr3Discount;
	}

	public void setSeccurr3Discount(BigDecimal value) {
		mSeccurr3Discount = value;
	}

	public BigDecimal getSeccurr4Discount() {
		return mSeccurr4Discount;
	}

	public void setSeccurr4Discount(BigDecimal value) {
		mSeccurr4Discount = value;
	}

	/**
	 * Residue getters, one per slot, each returning exactly the value last set.
	 */
	public BigDecimal getBaseResidue() {
		return mBaseResidue;
	}

	public void setBaseResidue(BigDecimal value) {
		mBaseResidue = value;
	}

	public BigDecimal getForeignResidue() {
		return mForeignResidue;
	}

	public void setForeignResidue(BigDecimal value) {
		mForeignResidue = value;
	}

	public BigDecimal getSeccurr1Residue() {
		return mSeccurr1Residue;
	}

	public void setSeccurr1Residue(BigDecimal value) {
		mSeccurr1Residue = value;
	}

	public BigDecimal getSeccurr2Residue() {
		return mSeccurr2Residue;
	}

	public void setSeccurr2Residue(BigDecimal value) {
		mSeccurr2Residue = value;
	}

	public BigDecimal getSeccurr3Residue() {
		return mSeccurr3Residue;
	}

	public void setSeccurr3Residue(BigDecimal value) {
		mSeccurr3Residue = value;
	}

	public BigDecimal getSeccurr4Residue() {
		return mSeccurr4Residue;
	}

	public void setSeccurr4Residue(BigDecimal value) {
		mSeccurr4Residue = value;
	}

	/**
	 * Returns the single percent, or null until setDiscountPercent runs.
	 */
	public BigDecimal getDiscountPercent() {
		return mDiscountPercent;
	}

	public void setDiscountPercent(BigDecimal value) {
		mDiscountPercent = value;
	}

	/**
	 * Conversion amount accessors begin here. There is no foreign conversion amount accessor,
	 * because no such field exists.
	 */
	public BigDecimal getBaseConversionAmount() {
		return mBaseConversionAmount;
	}

	public void setBaseConversionAmount(BigDecimal value) {
		mBaseConversionAmount = value;
	}

	public BigDecimal getSeccurr1ConversionAmount() {
		return mSeccurr1ConversionAmount;
	}

	public void setSeccurr1ConversionAmount(BigDecimal value) {
		mSeccurr1ConversionAmount = value;
	}

	public BigDecimal getSeccurr2ConversionAmount() {
		return mSeccurr2ConversionAmount;
	}

	public void setSeccurr2ConversionAmount(BigDecimal value) {
		mSeccurr2ConversionAmount = value;
	}

	public BigDecimal getSeccurr3ConversionAmount() {
		return mSeccurr3ConversionAmount;
	}

	public void setSeccurr3ConversionAmount(BigDecimal value) {
		mSeccurr3ConversionAmount = value;
	}

	public BigDecimal getSeccurr4ConversionAmount() {
		return mSeccurr4ConversionAmount;
	}

	public void setSeccurr4ConversionAmount(BigDecimal value) {
		mSeccurr4ConversionAmount = value;
	}

	/**
	 * Returns the unprefixed rate, which is separate from the four Seccurr rates below; setting
	 * one does not touch the others.
	 */
	public ConversionRate getConversionRate() {
		return mConversionRate;
	}

	public void setConversionRate(ConversionRate value) {
		mConversionRate = value;
	}

	public ConversionRate getSeccurr1ConversionRate() {
		return mSeccurr1ConversionRate;
	}

	public void setSeccurr1ConversionRate(ConversionRate value) {
		mSeccurr1ConversionRate = value;
	}

	public ConversionRate getSeccurr2ConversionRate() {
		return mSeccurr2ConversionRate;
	}

	public void setSeccurr2ConversionRate(ConversionRate value) {
		mSeccurr2ConversionRate = value;
	}

	public ConversionRate getSeccurr3ConversionRate() {
		return mSeccurr3ConversionRate;
	}

	public void setSeccurr3ConversionRate(ConversionRate value) {
		mSeccurr3ConversionRate = value;
	}

	public ConversionRate getSeccurr4ConversionRate() {
		return mSeccurr4ConversionRate;
	}

	public void setSeccurr4ConversionRate(ConversionRate value) {
		mSeccurr4ConversionRate = value;
	}

}
