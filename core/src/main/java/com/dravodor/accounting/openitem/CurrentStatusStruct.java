package com.dravodor.accounting.openitem;

public class CurrentStatusStruct {
	public Object accountOfTransfer;
	public Object setStatusDate;
	public Object status;
	public Object transferredAmount;
}
