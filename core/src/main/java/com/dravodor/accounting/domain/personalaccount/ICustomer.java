package com.dravodor.accounting.domain.personalaccount;

import com.dravodor.framework.domain.advisor.Advisor;
import com.branerix.igf.fi.model.personalaccount.AgreementModel;
import com.branerix.igf.fi.model.personalaccount.CreditControlInformationModel;
import com.branerix.igf.fi.model.personalaccount.creditcontrol.CreditInsuranceContractModel;
import com.branerix.igf.fi.model.personalaccount.creditcontrol.CreditInsuranceShortModel;
import java.util.List;
import java.util.Optional;
import com.branerix.igf.fi.model.personalaccount.RecipientModel;

public interface ICustomer {

	boolean getIsTransitoryCustomer();

	boolean getDeliveryStop();

	Object getDunningGroup();

	boolean getReminderByPhone();

	boolean getReminderByLetter();

	boolean getReminderByFax();

	boolean getReminderByEmail();

	Object getDeliveryRefusalReason();

	Object getDeliveryStopComment();

	Optional<CreditInsuranceShortModel> getCreditInsurance();

	Optional<CreditInsuranceContractModel> getCreditInsuranceContract();

	String getInsCustNumber();

	boolean getAllLimits();

	Object getReferences();

	List<CreditControlInformationModel> getCreditControlInformations();

	List<RecipientModel> getRecipients();

	List<AgreementModel> getAgreements();

	Object getToleranceForBillOfExchangeRisk();

	String getOidCession();

	Advisor getRepresentative();

	boolean getNotificationCustomerRegister();

	String getCREFONumber();
}
