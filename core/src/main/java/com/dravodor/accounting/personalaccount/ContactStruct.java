/*
 * Carries one contact person of an account: reach details, profession, correspondence language,
 * sex and date of last contact. It also holds three RemittanceTypeEnum values that set how balance
 * statements, payment claims and remittances are sent.
 */
package com.dravodor.accounting.personalaccount;

import com.dravodor.serverbase.language.LanguageStruct;

import com.dravodor.serverbase.query.ObjectStruct;

import com.dravodor.framework.basictypes.SexEnum;

public class ContactStruct {

	public ObjectStruct oidTs;

	public String title;

	public String contactPerson;

	public String town;

	public String phone;

	public String mobileNumber;

	public String email;

	public String profession;

	public LanguageStruct correspondenceLanguage;

	public String comment;

	public String fax;

	public boolean reminderDefault;

	public SexEnum sex;

	public String dateOfLastContact;

	public RemittanceTypeEnum balanceStatementSendType;

	public RemittanceTypeEnum claimPaymentSendType;

	public RemittanceTypeEnum remittanceSendType;
}
