package com.dravodor.accounting.domain.invoiceallocation;

public class ClaimFollowUpAction {
	public static final ClaimFollowUpAction NOTHING = new ClaimFollowUpAction();
}
