package com.dravodor.costing.base.domain.exportactcosting;

import com.dravodor.costing.base.persistency.costingsplit.CostingsplitContainer;

import java.util.Date;

/** Row of COSTINGSPLITENTRY_V: a costing split with the data of its posting. */
public class CostingsplitentryContainer extends CostingsplitContainer {
	public Date transactiondate;
	public Date documentdate;
	public String referencenumber;
	/**
	 * "F" marks a credit posting, and the export mapper then negates the split's amounts.
	 */
	public String isdebit;
}
