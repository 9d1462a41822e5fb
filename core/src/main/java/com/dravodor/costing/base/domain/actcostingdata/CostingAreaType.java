/*
 * Costing area of a split or balance; the costing split query filters on its ordinal.
 */
package com.dravodor.costing.base.domain.actcostingdata;

public enum CostingAreaType {
	ACTUAL,
	TARGET
}
