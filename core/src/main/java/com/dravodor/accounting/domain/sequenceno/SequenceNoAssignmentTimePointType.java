package com.dravodor.accounting.domain.sequenceno;

/** When a number of a sequence number range is assigned (stored by ordinal). */
public enum SequenceNoAssignmentTimePointType {
	/** the user enters the number */
	MANUAL,
	/** the number is drawn when the transaction is entered */
	ON_ENTRY,
	/** the number is drawn when the transaction is finished */
	ON_FINISH;
}
