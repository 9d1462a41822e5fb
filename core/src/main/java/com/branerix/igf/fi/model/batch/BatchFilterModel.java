package com.branerix.igf.fi.model.batch;

import com.dravodor.accounting.domain.batch.BatchState;
import java.util.List;
import java.util.Optional;
import com.branerix.igf.ca.model.common.TimePeriodModel;

public class BatchFilterModel {

	public String getBatchNumber() {
		throw new UnsupportedOperationException("BatchFilterModel.getBatchNumber");
	}

	public Optional<String> getOidUser() {
		throw new UnsupportedOperationException("BatchFilterModel.getOidUser");
	}

	public String getReferenceNumber() {
		throw new UnsupportedOperationException("BatchFilterModel.getReferenceNumber");
	}

	public Object getTransactionType() {
		throw new UnsupportedOperationException("BatchFilterModel.getTransactionType");
	}

	public String getSequenceNumber() {
		throw new UnsupportedOperationException("BatchFilterModel.getSequenceNumber");
	}

	public TimePeriodModel getTimePeriod() {
		throw new UnsupportedOperationException("BatchFilterModel.getTimePeriod");
	}

	public List<BatchState> getBatchStates() {
		throw new UnsupportedOperationException("BatchFilterModel.getBatchStates");
	}
}
