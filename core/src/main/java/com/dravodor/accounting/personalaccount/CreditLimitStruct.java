/*
 * Carries one credit limit: validity period, currency, optional amount, maximum overdue days,
 * creator, note, type, status and the id of a refusal reason.
 */
package com.dravodor.accounting.personalaccount;

import com.dravodor.serverbase.query.ObjectStruct;


public class CreditLimitStruct {

	public ObjectStruct oidTs;

	public com.dravodor.serverbase.query.TimePeriodStruct valid;

	public com.dravodor.serverbase.query.ObjectStruct limitCurrency;

	public com.dravodor.framework.basictypes.optAmount limitAmount;

	public short maximumDaysOverdue;

	public String creator;

	public String note;

	public CreditLimitTypeEnum creditLimitType;

	public CreditLimitStatusEnum creditLimitStatus;

	public String oidRefusalReason;
}
