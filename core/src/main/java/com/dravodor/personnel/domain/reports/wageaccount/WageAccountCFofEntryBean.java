package com.dravodor.personnel.domain.reports.wageaccount;

public class WageAccountCFofEntryBean {
	public WageAccountCFofEntryBean() {
	}

	public WageAccountCFofEntryBean(String string, String string2, String string3, String string4, Object aobject, Object q20, Object q202, String string5, String string6, Object aobject2, String string7, String string8, String string9, String string10, String string11, String string12, String string13, String string14, String string15, String string16, String string17, String string18, String string19, String string20, String string21, String string22, String string23, String string24, String string25, String string26, String string27, String string28, String string29, String string30, String string31, String string32, String string33, String string34, String string35, String string36, String string37, String string38, String string39, String string40, String string41) {
	}
}
