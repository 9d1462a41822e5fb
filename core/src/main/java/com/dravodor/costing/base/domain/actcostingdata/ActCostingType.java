package com.dravodor.costing.base.domain.actcostingdata;

/** Where a costing comes from (stored by ordinal). */
public enum ActCostingType {
	ACCOUNTING,
	COSTING,
	TRANSFER
}
