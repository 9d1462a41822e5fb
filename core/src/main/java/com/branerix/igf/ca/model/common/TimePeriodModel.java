package com.branerix.igf.ca.model.common;

import java.util.Date;
import java.time.LocalDate;

public class TimePeriodModel {

	public TimePeriodModel(LocalDate arg0, LocalDate arg1) {
	}

	public boolean contains(LocalDate arg0) {
		throw new UnsupportedOperationException("TimePeriodModel.contains");
	}

	public boolean getValidFrom() {
		throw new UnsupportedOperationException("TimePeriodModel.getValidFrom");
	}

	public Date getValidTo() {
		throw new UnsupportedOperationException("TimePeriodModel.getValidTo");
	}
}
