package com.dravodor.accounting.domain.personalaccount;

import com.dravodor.framework.domain.advisor.Advisor;
import com.dravodor.framework.balance.BalanceCurrencyTypeEnum;
import java.math.BigDecimal;
import com.branerix.igf.fi.model.personalaccount.CreditControlInformationModel;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.CreditInsurance;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.CreditInsuranceContract;
import com.branerix.igf.fi.model.personalaccount.creditcontrol.CreditInsuranceContractModel;
import com.branerix.igf.fi.model.personalaccount.creditcontrol.CreditInsuranceShortModel;
import java.util.Date;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.accounting.domain.custsupaddress.ICustSupAddress;
import com.dravodor.accounting.domain.termsofpayment.ITermOfPayment;
import com.dravodor.serverbase.domain.language.Language;
import java.util.List;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import java.util.Optional;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.PersonalAccountAgreement;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.PersonalAccountCreditLimit;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.PersonalAccountRecipient;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.PersonalAccountReference;
import com.branerix.igf.fi.model.personalaccount.RecipientModel;
import com.dravodor.accounting.domain.refusalreason.RefusalReason;
import com.dravodor.accounting.domain.representative.Representative;

public class Customer extends PersonalAccount implements ICustomer {

	private boolean mNotificationCustomerRegister;

	private boolean mReminderByEmail;

	private boolean mReminderByFax;

	private boolean mReminderByLetter;

	private boolean mReminderByPhone;

	private String mCommentForWithhold;

	private String mCommentForStop;

	private Object mOidCessionBank;

	private CreditInsuranceContract mCreditInsuranceContract;

	private CreditInsurance mCreditInsurance;

	private RefusalReason mDeliveryRefusalReason;

	private Object mInsCustNumber;

	private Object mDeliveryStopComment;

	private Object mDunningGroup;

	private boolean mCreditControl;

	private short mToleranceForBillOfExchangeRisk;

	private Representative mRepresentative;

	private PersonalAccountAgreement[] mAgreements;

	private boolean mWithhold;

	private String mCREFONumber;

	public void setCREFONumber(String arg0) {
		mCREFONumber = arg0;
	}

	public void setDeliveryAndPostingStop(boolean arg0, boolean arg1) {
		throw new UnsupportedOperationException("Customer.setDeliveryAndPostingStop");
	}

	public void setWithhold(boolean arg0) {
		mWithhold = arg0;
	}

	public PersonalAccountAgreement[] getAgreements() {
		return mAgreements;
	}

	public static boolean getDeliveryStop() {
		throw new UnsupportedOperationException("Customer.getDeliveryStop");
	}

	public static String getOidCession() {
		throw new UnsupportedOperationException("Customer.getOidCession");
	}

	public void setRepresentative(Representative arg0) {
		mRepresentative = arg0;
	}

	public void setToleranceForBillOfExchangeRisk(short arg0) {
		mToleranceForBillOfExchangeRisk = arg0;
	}

	public void setCreditControl(boolean arg0) {
		mCreditControl = arg0;
	}

	public void setDunningGroup(Object arg0) {
		mDunningGroup = arg0;
	}

	public void setDeliveryStopComment(Object arg0) {
		mDeliveryStopComment = arg0;
	}

	public void setInsCustNumber(Object arg0) {
		mInsCustNumber = arg0;
	}

	public void setDeliveryRefusalReason(RefusalReason arg0) {
		mDeliveryRefusalReason = arg0;
	}

	public void setCreditInsurance(CreditInsurance arg0) {
		mCreditInsurance = arg0;
	}

	public void setCreditInsuranceContract(CreditInsuranceContract arg0) {
		mCreditInsuranceContract = arg0;
	}

	public void setAgreements(PersonalAccountAgreement[] arg0) {
		mAgreements = arg0;
	}

	public void setOidCessionBank(Object arg0) {
		mOidCessionBank = arg0;
	}

	public void setCREFONumber(Object arg0) {
		mCREFONumber = arg0;
	}

	public void setCommentForStop(String arg0) {
		mCommentForStop = arg0;
	}

	public void setCommentForWithhold(String arg0) {
		mCommentForWithhold = arg0;
	}

	public void setReminderByPhone(boolean arg0) {
		mReminderByPhone = arg0;
	}

	public void setReminderByLetter(boolean arg0) {
		mReminderByLetter = arg0;
	}

	public void setReminderByFax(boolean arg0) {
		mReminderByFax = arg0;
	}

	public void setReminderByEmail(boolean arg0) {
		mReminderByEmail = arg0;
	}

	public void setDeliveryAndPostingStopForAssociation(boolean arg0, boolean arg1) {
		throw new UnsupportedOperationException("Customer.setDeliveryAndPostingStopForAssociation");
	}

	public void setNotificationCustomerRegister(boolean arg0) {
		mNotificationCustomerRegister = arg0;
	}

	public String getObjectid() {
		throw new UnsupportedOperationException("Customer.getObjectid");
	}

	public Object getAddress() {
		throw new UnsupportedOperationException("Customer.getAddress");
	}

	public boolean getOneOffAccount() {
		throw new UnsupportedOperationException("Customer.getOneOffAccount");
	}

	public ITermOfPayment getTermOfPayment() {
		throw new UnsupportedOperationException("Customer.getTermOfPayment");
	}

	public boolean getWithhold() {
		return mWithhold;
	}

	public String getCode() {
		throw new UnsupportedOperationException("Customer.getCode");
	}

	public boolean getIsParentAccount() {
		throw new UnsupportedOperationException("Customer.getIsParentAccount");
	}

	public boolean getIsChildAccount() {
		throw new UnsupportedOperationException("Customer.getIsChildAccount");
	}

	public PersonalAccountNote[] getNotes() {
		throw new UnsupportedOperationException("Customer.getNotes");
	}

	public static Object getDeliveryStopComment(Language arg0) {
		throw new UnsupportedOperationException("Customer.getDeliveryStopComment");
	}

	public boolean getFactoring() {
		throw new UnsupportedOperationException("Customer.getFactoring");
	}

	public Object getFactoringNote() {
		throw new UnsupportedOperationException("Customer.getFactoringNote");
	}

	public ICustSupAddress getDeviatingAddress() {
		throw new UnsupportedOperationException("Customer.getDeviatingAddress");
	}

	public Object getOwnNumberAtPartner() {
		throw new UnsupportedOperationException("Customer.getOwnNumberAtPartner");
	}

	public Advisor getAdvisor() {
		throw new UnsupportedOperationException("Customer.getAdvisor");
	}

	public PersonalAccountContact getBalanceStatementDefaultContact() {
		throw new UnsupportedOperationException("Customer.getBalanceStatementDefaultContact");
	}

	public NLAccountCompanySetting getControlAccount(boolean arg0, Date arg1, FinancialYear arg2) {
		throw new UnsupportedOperationException("Customer.getControlAccount");
	}

	public BigDecimal getCurrentBalance(ICurrency arg0, BalanceCurrencyTypeEnum arg1, FinancialYear arg2, Date arg3) {
		throw new UnsupportedOperationException("Customer.getCurrentBalance");
	}

	public static String getShortAddress() {
		throw new UnsupportedOperationException("Customer.getShortAddress");
	}

	public Object setLimits(PersonalAccountCreditLimit[] arg0) {
		throw new UnsupportedOperationException("Customer.setLimits");
	}

	public Object setReferences(PersonalAccountReference[] arg0) {
		throw new UnsupportedOperationException("Customer.setReferences");
	}

	public Object setRecipients(PersonalAccountRecipient[] arg0) {
		throw new UnsupportedOperationException("Customer.setRecipients");
	}

	public static PersonalAccountCreditLimit getApprovedLimitForDate(Date arg0, Object arg1) {
		throw new UnsupportedOperationException("Customer.getApprovedLimitForDate");
	}

	public boolean getIsTransitoryCustomer() {
		throw new UnsupportedOperationException("Customer.getIsTransitoryCustomer");
	}

	public Object getDunningGroup() {
		return mDunningGroup;
	}

	public boolean getReminderByPhone() {
		return mReminderByPhone;
	}

	public boolean getReminderByLetter() {
		return mReminderByLetter;
	}

	public boolean getReminderByFax() {
		return mReminderByFax;
	}

	public boolean getReminderByEmail() {
		return mReminderByEmail;
	}

	public Object getDeliveryRefusalReason() {
		throw new UnsupportedOperationException("Customer.getDeliveryRefusalReason");
	}

	public Object getDeliveryStopComment() {
		return mDeliveryStopComment;
	}

	public Optional<CreditInsuranceShortModel> getCreditInsurance() {
		throw new UnsupportedOperationException("Customer.getCreditInsurance");
	}

	public Optional<CreditInsuranceContractModel> getCreditInsuranceContract() {
		throw new UnsupportedOperationException("Customer.getCreditInsuranceContract");
	}

	public String getInsCustNumber() {
		throw new UnsupportedOperationException("Customer.getInsCustNumber");
	}

	public boolean getAllLimits() {
		throw new UnsupportedOperationException("Customer.getAllLimits");
	}

	public Object getReferences() {
		throw new UnsupportedOperationException("Customer.getReferences");
	}

	public List<CreditControlInformationModel> getCreditControlInformations() {
		throw new UnsupportedOperationException("Customer.getCreditControlInformations");
	}

	public List<RecipientModel> getRecipients() {
		throw new UnsupportedOperationException("Customer.getRecipients");
	}

	public Object getToleranceForBillOfExchangeRisk() {
		throw new UnsupportedOperationException("Customer.getToleranceForBillOfExchangeRisk");
	}

	public Advisor getRepresentative() {
		throw new UnsupportedOperationException("Customer.getRepresentative");
	}

	public boolean getNotificationCustomerRegister() {
		return mNotificationCustomerRegister;
	}

	public String getCREFONumber() {
		throw new UnsupportedOperationException("Customer.getCREFONumber");
	}
}
