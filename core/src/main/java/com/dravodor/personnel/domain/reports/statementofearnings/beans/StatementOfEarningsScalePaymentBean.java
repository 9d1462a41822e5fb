/*
 * Declares a class without fields. Its two public constructors have empty bodies, so its instances
 * carry no state.
 */
package com.dravodor.personnel.domain.reports.statementofearnings.beans;

public class StatementOfEarningsScalePaymentBean {
	public StatementOfEarningsScalePaymentBean() {
	}

	public StatementOfEarningsScalePaymentBean(String string, String string2, String string3, Object aobject, String string4, String string5, String string6, String string7) {
	}
}
