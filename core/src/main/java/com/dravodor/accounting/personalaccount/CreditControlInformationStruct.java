/*
 * Records one credit check of a customer: its date, open and balance amounts as strings in a
 * currency, an optional limit, and overdue days against their maximum. It also holds stop flags
 * and any dunning letter source.
 */
package com.dravodor.accounting.personalaccount;

import com.dravodor.serverbase.query.ObjectStruct;


public class CreditControlInformationStruct {

	public ObjectStruct oidTs;

	public String dateOfCreditControl;

	public com.dravodor.serverbase.query.ObjectStruct currency;

	public String openAmount;

	public com.dravodor.framework.basictypes.optAmount limitAmount;

	public String balanceAmount;

	public short daysOverdue;

	public short maximumDaysOverdue;

	public boolean deliveryStop;

	public boolean postingStop;

	public boolean isCritical;

	public String subject;

	public boolean fromDunningLetter;

	public short processNumber;

	public String oidDunningLetterSession;
}
