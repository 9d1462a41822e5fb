/*
 * Records one control account assignment with its type, end date, account code, financial year
 * code and note.
 */
package com.dravodor.accounting.personalaccount;

import com.dravodor.serverbase.query.ObjectStruct;


public class PAControlAccountHistoryStruct {

	public ObjectStruct oidTs;

	public ControlAccountTypeEnum controlAccountType;

	public String validUntil;

	public String controlAccountCode;

	public String financialYearCode;

	public String note;
}
