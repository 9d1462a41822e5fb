/*
 * A bean with two constructors and no fields, so every instance carries no values.
 */
package com.dravodor.personnel.domain.reports.statementofearnings.beans;

public class StatementOfEarningsAbsenttimeBean {
	public StatementOfEarningsAbsenttimeBean() {
	}

	public StatementOfEarningsAbsenttimeBean(String string, Object aobject, Object aobject2, String string2) {
	}
}
