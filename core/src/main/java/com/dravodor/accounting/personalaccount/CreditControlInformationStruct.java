package com.dravodor.accounting.personalaccount;


public class CreditControlInformationStruct {

	public ObjectStruct oidTs;

	public Object dateOfCreditControl;

	public Object currency;

	public Object openAmount;

	public Object limitAmount;

	public Object balanceAmount;

	public short daysOverdue;

	public Advisor maximumDaysOverdue;

	public boolean deliveryStop;

	public boolean postingStop;

	public boolean isCritical;

	public Object subject;

	public boolean fromDunningLetter;

	public String processNumber;

	public Object oidDunningLetterSession;
}
