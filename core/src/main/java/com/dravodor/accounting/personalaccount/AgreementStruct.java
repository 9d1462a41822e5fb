package com.dravodor.accounting.personalaccount;

import com.dravodor.framework.paymentbase.PaymentTypeEnum;

public class AgreementStruct {

	public ObjectStruct oidTs;

	public Object date;

	public Object creator;

	public Object contact;

	public PaymentTypeEnum paymentType;

	public short noOfRates;

	public String rateNo;

	public Object currency;

	public Object openAmount;

	public Object promisedDate;

	public Object promisedAmount;

	public boolean taskReminder;

	public AgreementStateEnum state;

	public String note;

	public boolean folderIsClosed;
}
