package com.dravodor.personnel.domain.zahls;

public class StockMessageFilterStruct {
	public Object dueDate;
	public Object oidDEUVSender;
}
