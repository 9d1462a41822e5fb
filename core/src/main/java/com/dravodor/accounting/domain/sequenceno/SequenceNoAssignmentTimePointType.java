package com.dravodor.accounting.domain.sequenceno;

public enum SequenceNoAssignmentTimePointType {
	MANUAL;

}
