package com.dravodor.accounting.persistency.openitem;

import java.util.Date;

public class OpenitemContainer {
	private String mObjectid;

	public Date duedate;
	public boolean iscustomeritem;
	public String oidtermofpayment;
	public String referencenumber;
	public Date valuedate;

	public String getObjectid() {
		return mObjectid;
	}
}
