package com.dravodor.accounting.domain.constructionproject;

import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBase;
import com.dravodor.costing.base.domain.costunit.ICostUnit;

public class ConstructionProjectHelper {

	public static ICostUnit getCostUnit(NominalTransactionBase nominalTransactionBase) {
		throw new UnsupportedOperationException("ConstructionProjectHelper.getCostUnit");
	}
}
