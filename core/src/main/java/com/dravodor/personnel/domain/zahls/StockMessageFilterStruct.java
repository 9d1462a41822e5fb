package com.dravodor.personnel.domain.zahls;

/** Filter of a ZAHLS stock message run: the DEUV sender and an optional due date. */
public class StockMessageFilterStruct {
	/**
	 * Optional; when set, its fields narrow the run to one due date.
	 */
	public DueDateFilterStruct dueDate;
	public String oidDEUVSender;
}
