/*
 * Holds the values of one allocation amount that sit outside its base data: its number, interest,
 * deductions, allowed discounts, a factoring date and the adjustment transactions tied to it. It
 * is a plain mutable bean with no logic. AllocationAmountPersistencyManager.fill builds one from
 * each ALLOCATIONAMOUNT_T row and hands it to the amount with setData.
 */
package com.dravodor.accounting.domain.invoiceallocation;

import java.math.BigDecimal;
import java.util.Date;

public class AllocationAmountData {
	/**
	 * Position of the amount among the amounts stored for its allocation and open item. The
	 * persistency queries order their results by this number.
	 */
	private int mAllocationAmountNumber;
	/**
	 * Each value without Base is in the entered currency, and its Base twin holds the same value
	 * in the base currency. The pairs here are allowed discount, deduction, unauthorised deduction
	 * and interest.
	 */
	private BigDecimal mAllowedBaseDiscount;
	private BigDecimal mAllowedDiscount;
	/**
	 * Each adjustment field holds a transaction that fill reads through
	 * OpenItemAllocationPersistencyManager.adjustment from the row's object id column. save writes
	 * the object id back, or null when the field is null.
	 */
	private PersonalAccountAdjustmentTransaction mAssociationAdjustment;
	private PersonalAccountAdjustmentTransaction mBaseConversionAdjustment;
	/**
	 * Base data: totals, settlements, discounts, residues and conversion amounts in base, foreign
	 * and four secondary currencies, plus their rates and the debit flag.
	 */
	private InvoiceAllocationAmountBaseData mBaseData;
	private BigDecimal mBaseDeduction;
	private BigDecimal mDeduction;
	private PersonalAccountAdjustmentTransaction mDiscountAdjustment;
	/**
	 * Stored and read back exactly as held in the row's factoringesdate column, with no day
	 * truncation here.
	 */
	private Date mFactoringESDate;
	private PersonalAccountAdjustmentTransaction mForeignCurrencyAdjustment;
	private BigDecimal mInterestAmount;
	private BigDecimal mInterestBaseAmount;
	private PersonalAccountAdjustmentTransaction mResidueAdjustment;
	/**
	 * The four secondary-currency slots each mirror the base conversion adjustment for one of the
	 * seccurr1 to seccurr4 column sets.
	 */
	private PersonalAccountAdjustmentTransaction mSeccurr1ConversionAdjustment;
	private PersonalAccountAdjustmentTransaction mSeccurr2ConversionAdjustment;
	private PersonalAccountAdjustmentTransaction mSeccurr3ConversionAdjustment;
	private PersonalAccountAdjustmentTransaction mSeccurr4ConversionAdjustment;
	private BigDecimal mUnauthorisedBaseDeduction;
	private BigDecimal mUnauthorisedDeduction;


	/**
	 * Getters return the stored reference as it is. A null BigDecimal or transaction stays null
	 * here and is written as a null column.
	 */
	public int getAllocationAmountNumber() {
		return mAllocationAmountNumber;
	}

	public BigDecimal getAllowedBaseDiscount() {
		return mAllowedBaseDiscount;
	}

	public BigDecimal getAllowedDiscount() {
		return mAllowedDiscount;
	}

	public PersonalAccountAdjustmentTransaction getAssociationAdjustment() {
		return mAssociationAdjustment;
	}

	public PersonalAccountAdjustmentTransaction getBaseConversionAdjustment() {
		return mBaseConversionAdjustment;
	}

	public InvoiceAllocationAmountBaseData getBaseData() {
		return mBaseData;
	}

	public BigDecimal getBaseDeduction() {
		return mBaseDeduction;
	}

	public BigDecimal getDeduction() {
		return mDeduction;
	}

	public PersonalAccountAdjustmentTransaction getDiscountAdjustment() {
		return mDiscountAdjustment;
	}

	public Date getFactoringESDate() {
		return mFactoringESDate;
	}

	public PersonalAccountAdjustmentTransaction getForeignCurrencyAdjustment() {
		return mForeignCurrencyAdjustment;
	}

	public BigDecimal getInterestAmount() {
		return mInterestAmount;
	}

	public BigDecimal getInterestBaseAmount() {
		return mInterestBaseAmount;
	}

	public PersonalAccountAdjustmentTransaction getResidueAdjustment() {
		return mResidueAdjustment;
	}

	public PersonalAccountAdjustmentTransaction getSeccurr1ConversionAdjustment() {
		return mSeccurr1ConversionAdjustment;
	}

	public PersonalAccountAdjustmentTransaction getSeccurr2ConversionAdjustment() {
		return mSeccurr2ConversionAdjustment;
	}

	public PersonalAccountAdjustmentTransaction getSeccurr3ConversionAdjustment() {
		return mSeccurr3ConversionAdjustment;
	}

	public PersonalAccountAdjustmentTransaction getSeccurr4ConversionAdjustment() {
		return mSeccurr4ConversionAdjustment;
	}

	public BigDecimal getUnauthorisedBaseDeduction() {
		return mUnauthorisedBaseDeduction;
	}

	public BigDecimal getUnauthorisedDeduction() {
		return mUnauthorisedDeduction;
	}

	/**
	 * Any int is kept. Numbering is not checked or made unique here.
	 */
	public void setAllocationAmountNumber(int value) {
		mAllocationAmountNumber = value;
	}

	public void setAllowedBaseDiscount(BigDecimal value) {
		mAllowedBaseDiscount = value;
	}

	public void setAllowedDiscount(BigDecimal value) {
		mAllowedDiscount = value;
	}

	public void setAssociationAdjustment(PersonalAccountAdjustmentTransaction value) {
		mAssociationAdjustment = value;
	}

	public void setBaseConversionAdjustment(PersonalAccountAdjustmentTransaction value) {
		mBaseConversionAdjustment = value;
	}

	public void setBaseData(InvoiceAllocationAmountBaseData value) {
		mBaseData = value;
	}

	public void setBaseDeduction(BigDecimal value) {
		mBaseDeduction = value;
	}

	public void setDeduction(BigDecimal value) {
		mDeduction = value;
	}

	public void setDiscountAdjustment(PersonalAccountAdjustmentTransaction value) {
		mDiscountAdjustment = value;
	}

	/**
	 * Keeps the caller's Date object itself, so later changes to that object also change this
	 * value.
	 */
	public void setFactoringESDate(Date value) {
		mFactoringESDate = value;
	}

	public void setForeignCurrencyAdjustment(PersonalAccountAdjustmentTransaction value) {
		mForeignCurrencyAdjustment = value;
	}

	public void setInterestAmount(BigDecimal value) {
		mInterestAmount = value;
	}

	public void setInterestBaseAmount(BigDecimal value) {
		mInterestBaseAmount = value;
	}

	public void setResidueAdjustment(PersonalAccountAdjustmentTransaction value) {
		mResidueAdjustment = value;
	}

	public void setSeccurr1ConversionAdjustment(PersonalAccountAdjustmentTransaction value) {
		mSeccurr1ConversionAdjustment = value;
	}

	public void setSeccurr2ConversionAdjustment(PersonalAccountAdjustmentTransaction value) {
		mSeccurr2ConversionAdjustment = value;
	}

	public void setSeccurr3ConversionAdjustment(PersonalAccountAdjustmentTransaction value) {
		mSeccurr3ConversionAdjustment = value;
	}

	public void setSeccurr4ConversionAdjustment(PersonalAccountAdjustmentTransaction value) {
		mSeccurr4ConversionAdjustment = value;
	}

	public void setUnauthorisedBaseDeduction(BigDecimal value) {
		mUnauthorisedBaseDeduction = value;
	}

	public void setUnauthorisedDeduction(BigDecimal value) {
		mUnauthorisedDeduction = value;
	}
}
