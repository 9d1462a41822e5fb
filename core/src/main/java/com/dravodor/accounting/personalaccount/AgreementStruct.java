/*
 * Carries one payment agreement: payment type, number of rates and current rate as shorts,
 * currency, open and promised amounts and dates held as strings, a reminder flag, state and note.
 */
package com.dravodor.accounting.personalaccount;

import com.dravodor.serverbase.query.ObjectStruct;


public class AgreementStruct {

	public ObjectStruct oidTs;

	public String date;

	public String creator;

	public String contact;

	public AgreementPaymentTypeEnum paymentType;

	public short noOfRates;

	public short rateNo;

	public com.dravodor.serverbase.query.ObjectStruct currency;

	public String openAmount;

	public String promisedDate;

	public String promisedAmount;

	public boolean taskReminder;

	public AgreementStateEnum state;

	public String note;

	public boolean folderIsClosed;
}
