package com.dravodor.costing.base.domain.actcostingdata;

public enum ActCostingType {
	ACCOUNTING
}
