/*
 * Holds the costing of one posting as the client sends it: the header data (dates, reference and
 * sequence texts, debit flag, currency and rate, quantity, costing area) plus a list of splits.
 * The class is a plain holder with no checks, so every field can be null or default until the
 * caller sets it.
 */
package com.branerix.igf.co.model.actcosting;

import com.branerix.igf.ca.model.currency.ConversionRateModel;
import com.branerix.igf.ca.model.currency.CurrencyModel;
import com.dravodor.costing.base.domain.actcostingdata.CostingAreaType;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** The costing of a posting as the client sends it: its dates, texts, currency and splits. */
public class ActCostingModel {

	private LocalDate mTransactionDate;
	private LocalDate mDocumentDate;
	private String mReferenceNumber;
	private String mSequenceNumber;
	private String mDescription;
	private boolean mDebit;
	private boolean mUnfinished;
	/** null: the base currency of the costing setup */
	private CurrencyModel mForeignCurrency;
	private ConversionRateModel mConversionRate;
	/**
	 * A plain int with no range check in this class; any value set is kept as given.
	 */
	private int mSplitType;
	private BigDecimal mQuantity;
	private CostingAreaType mCostingAreaType;
	/**
	 * Starts as an empty list, so a fresh model never returns null splits; setCostingSplits stores
	 * the caller's list itself (or null) without copying, and later changes to that list show
	 * through the getter.
	 */
	private List<CostingSplitModel> mCostingSplits = new ArrayList<>();

	public LocalDate getTransactionDate() {
		return mTransactionDate;
	}

	public void setTransactionDate(LocalDate value) {
		mTransactionDate = value;
	}

	public LocalDate getDocumentDate() {
		return mDocumentDate;
	}

	public void setDocumentDate(LocalDate value) {
		mDocumentDate = value;
	}

	public String getReferenceNumber() {
		return mReferenceNumber;
	}

	public void setReferenceNumber(String value) {
		mReferenceNumber = value;
	}

	public String getSequenceNumber() {
		return mSequenceNumber;
	}

	public void setSequenceNumber(String value) {
		mSequenceNumber = value;
	}

	public String getDescription() {
		return mDescription;
	}

	public void setDescription(String value) {
		mDescription = value;
	}

	public boolean isDebit() {
		return mDebit;
	}

	public void setDebit(boolean value) {
		mDebit = value;
	}

	public boolean isUnfinished() {
		return mUnfinished;
	}

	public void setUnfinished(boolean value) {
		mUnfinished = value;
	}

	public CurrencyModel getForeignCurrency() {
		return mForeignCurrency;
	}

	public void setForeignCurrency(CurrencyModel value) {
		mForeignCurrency = value;
	}

	public ConversionRateModel getConversionRate() {
		return mConversionRate;
	}

	public void setConversionRate(ConversionRateModel value) {
		mConversionRate = value;
	}

	public int getSplitType() {
		return mSplitType;
	}

	public void setSplitType(int value) {
		mSplitType = value;
	}

	public BigDecimal getQuantity() {
		return mQuantity;
	}

	public void setQuantity(BigDecimal value) {
		mQuantity = value;
	}

	public CostingAreaType getCostingAreaType() {
		return mCostingAreaType;
	}

	public void setCostingAreaType(CostingAreaType value) {
		mCostingAreaType = value;
	}

	public List<CostingSplitModel> getCostingSplits() {
		return mCostingSplits;
	}

	public void setCostingSplits(List<CostingSplitModel> value) {
		mCostingSplits = value;
	}
}
