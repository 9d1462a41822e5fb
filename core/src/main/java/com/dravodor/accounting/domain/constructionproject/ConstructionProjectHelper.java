package com.dravodor.accounting.domain.constructionproject;

import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBase;
import com.dravodor.costing.base.domain.actcostingdata.ActCosting;
import com.dravodor.costing.base.domain.actcostingdata.CostingSplit;
import com.dravodor.costing.base.domain.costunit.ICostUnit;

/**
 * Costing for construction work: an invoice belongs to the construction project (cost unit) its
 * entries are costed on.
 */
public class ConstructionProjectHelper {

	/** the cost unit of the first costing split with a cost unit on the entries of the invoice, or null */
	public static ICostUnit getCostUnit(NominalTransactionBase nominalTransactionBase) {
		// Entries are searched in entered order. The first split with a cost unit wins, and later
		// cost units are ignored.
		for (NominalLedgerEntry entry : nominalTransactionBase.getAllEnteredEntries()) {
			ActCosting costing = entry.getCosting();
			// Entries without costing are skipped. With no entries at all the result is null.
			if (costing == null) {
				continue;
			}
			for (CostingSplit split : costing.getCostingSplits()) {
				if (split.getCostUnit() != null) {
					return split.getCostUnit();
				}
			}
		}
		return null;
	}
}
