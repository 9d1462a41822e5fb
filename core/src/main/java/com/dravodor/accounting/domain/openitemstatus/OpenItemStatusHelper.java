package com.dravodor.accounting.domain.openitemstatus;

/** Groups of open item payment states. */
public class OpenItemStatusHelper {

	/** the states of a bill of exchange after it was handed over: honored, (partly) settled, unclear */
	public static boolean isBillOfExchangeStatus(OpenItemStatusType type) {
		// The free, in-session and file or cheque states are not counted. A new bill of exchange
		// state must be added here to be counted.
		return type == OpenItemStatusType.BILL_HONORED || type == OpenItemStatusType.PARTIALLY_SETTLED
				|| type == OpenItemStatusType.COMPLETELY_SETTLED || type == OpenItemStatusType.OUTSTANDING_AMOUNT_UNCLEAR;
	}
}
