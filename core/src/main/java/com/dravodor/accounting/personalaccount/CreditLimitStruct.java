package com.dravodor.accounting.personalaccount;


public class CreditLimitStruct {

	public ObjectStruct oidTs;

	public Object valid;

	public Object limitCurrency;

	public Object limitAmount;

	public Advisor maximumDaysOverdue;

	public Object creator;

	public String note;

	public CreditLimitTypeEnum creditLimitType;

	public CreditLimitStatusEnum creditLimitStatus;

	public Object oidRefusalReason;
}
