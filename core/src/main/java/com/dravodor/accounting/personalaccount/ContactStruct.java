package com.dravodor.accounting.personalaccount;

import com.dravodor.framework.basictypes.SexEnum;

public class ContactStruct {

	public ObjectStruct oidTs;

	public Object title;

	public Object contactPerson;

	public Object town;

	public Object phone;

	public Object mobileNumber;

	public Object email;

	public Object profession;

	public LanguageStruct correspondenceLanguage;

	public Object comment;

	public Object fax;

	public boolean reminderDefault;

	public SexEnum sex;

	public Object dateOfLastContact;

	public RemittanceTypeEnum balanceStatementSendType;

	public RemittanceTypeEnum claimPaymentSendType;

	public RemittanceTypeEnum remittanceSendType;
}
