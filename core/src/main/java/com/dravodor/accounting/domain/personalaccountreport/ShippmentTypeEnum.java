/*
 * Ways a report is shipped, each converted to and from its ordinal position.
 */
package com.dravodor.accounting.domain.personalaccountreport;


public enum ShippmentTypeEnum {

	PDF,
	EMAIL,
	FAX;

	public int value() {
		return ordinal();
	}

	public static ShippmentTypeEnum from_int(int value) {
		return values()[value];
	}
}
