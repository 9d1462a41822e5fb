package com.dravodor.accounting.domain.personalaccountreport;

/** When the balance list prints the statistic per control account: always, never, or only for two or more accounts. */
public enum ShowSubReportStatisticEnum {
	ALWAYS, NO, IF_TWO_OR_MORE_ACCOUNTS
}
