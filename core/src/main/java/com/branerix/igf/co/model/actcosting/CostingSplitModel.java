package com.branerix.igf.co.model.actcosting;

import java.math.BigDecimal;

/** A split of the costing of a posting: its cost objects and its amount (in the entered currency). */
public class CostingSplitModel {

	/**
	 * Held by reference, so a base model set on two splits is shared by both.
	 */
	private CostingSplitBaseModel mCostingSplitBase;
	private BigDecimal mAmount;

	public CostingSplitBaseModel getCostingSplitBase() {
		return mCostingSplitBase;
	}

	public void setCostingSplitBase(CostingSplitBaseModel value) {
		mCostingSplitBase = value;
	}

	public BigDecimal getAmount() {
		return mAmount;
	}

	public void setAmount(BigDecimal value) {
		mAmount = value;
	}
}
