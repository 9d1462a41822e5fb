package com.dravodor.accounting.domain.nominaltransactionbase;

import com.branerix.igf.ca.model.common.TimePeriodModel;
import com.dravodor.base.persistency.criterion.Criterion;

public class TimePeriodFilter {

	public TimePeriodFilter(TimePeriodModel timePeriodModel) {
		throw new UnsupportedOperationException("TimePeriodFilter.<init>");
	}

	public Criterion createCriterion(String string) {
		throw new UnsupportedOperationException("TimePeriodFilter.createCriterion");
	}
}
