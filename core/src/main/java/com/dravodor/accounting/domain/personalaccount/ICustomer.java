/*
 * Read-only view of the customer side of an account, on top of every getter of IPersonalAccount:
 * delivery stop with its refusal reason and comments, dunning group and the four reminder
 * channels, credit insurance and its contract, credit limits, references, recipients, agreements
 * and credit-control information. Only getters are declared, so code that holds this type can read
 * a customer but cannot change it through this interface.
 */
package com.dravodor.accounting.domain.personalaccount;

import com.dravodor.accounting.domain.dunninggroup.DunningGroup;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.CreditInsurance;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.CreditInsuranceContract;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.PersonalAccountAgreement;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.PersonalAccountCreditLimit;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.PersonalAccountRecipient;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.PersonalAccountReference;
import com.dravodor.accounting.domain.refusalreason.RefusalReason;
import com.dravodor.accounting.domain.representative.Representative;

/** The customer side of a personal account. */
public interface ICustomer extends IPersonalAccount {

	boolean getIsTransitoryCustomer();
	boolean getDeliveryStop();
	DunningGroup getDunningGroup();
	boolean getReminderByPhone();
	boolean getReminderByLetter();
	boolean getReminderByFax();
	boolean getReminderByEmail();
	RefusalReason getDeliveryRefusalReason();
	String getDeliveryStopComment();
	/**
	 * Overload of the delivery stop comment that takes a language, next to the form without an
	 * argument.
	 */
	String getDeliveryStopComment(com.dravodor.serverbase.domain.language.Language language);
	CreditInsurance getCreditInsurance();
	CreditInsuranceContract getCreditInsuranceContract();
	String getInsCustNumber();
	PersonalAccountCreditLimit[] getAllLimits();
	PersonalAccountReference[] getReferences();
	PersonalAccountRecipient[] getRecipients();
	/**
	 * The only member that returns a List of model objects; the other collections come as arrays
	 * of domain objects.
	 */
	java.util.List<com.branerix.igf.fi.model.personalaccount.CreditControlInformationModel> getCreditControlInformations();
	PersonalAccountAgreement[] getAgreements();
	short getToleranceForBillOfExchangeRisk();
	String getOidCession();
	Representative getRepresentative();
	boolean getNotificationCustomerRegister();
	String getCREFONumber();
}
