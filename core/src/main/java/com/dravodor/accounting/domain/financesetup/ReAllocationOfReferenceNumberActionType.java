package com.dravodor.accounting.domain.financesetup;

/** What happens when a reference number of an invoice is posted again (stored by ordinal). */
public enum ReAllocationOfReferenceNumberActionType {
	/** the posting is refused */
	REJECT,
	/** the posting is allowed after the user was told */
	ADMITAFTERNOTIFICATION,
	/** the number is not checked */
	NO_ACTION;
}
