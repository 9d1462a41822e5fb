package com.dravodor.accounting.persistency.openitemalloc;

public class OpenitemallocContainer {
	public String oidpayreceipt;
}
