package com.dravodor.accounting.servantimpl.openitem;

/** What a REST open item search is for: a plain search, one bucket of an aging list, or payment monitoring. */
public enum OpenItemFilterType {
	STANDARD,
	AGING_LIST,
	MONITORING_PAYMENT;
}
