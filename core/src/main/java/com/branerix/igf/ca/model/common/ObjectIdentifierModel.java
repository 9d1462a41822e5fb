package com.branerix.igf.ca.model.common;

import com.dravodor.accounting.domain.personalaccount.creditcontrol.ICreditInsurance;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.ICreditInsuranceContract;
import com.dravodor.accounting.domain.personalaccount.IPersonalAccount;
import com.dravodor.accounting.domain.personalaccount.IPersonalAccountAssociation;
import com.dravodor.accounting.domain.personalaccount.IPersonalAccountBankAddress;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.IPersonalAccountCreditLimit;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.IPersonalAccountReference;
import com.dravodor.accounting.domain.personalaccount.PAControlAccountHistory;
import com.dravodor.accounting.domain.personalaccount.PeriodFreeFromPayment;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountContact;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountNote;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountPlafond;

public class ObjectIdentifierModel {

	public ObjectIdentifierModel(IPersonalAccountReference arg0) {
	}

	public ObjectIdentifierModel(PeriodFreeFromPayment arg0) {
	}

	public ObjectIdentifierModel(PersonalAccountPlafond arg0) {
	}

	public ObjectIdentifierModel(IPersonalAccountAssociation arg0) {
	}

	public ObjectIdentifierModel(IPersonalAccount arg0) {
	}

	public ObjectIdentifierModel(ICreditInsurance arg0) {
	}

	public ObjectIdentifierModel(ICreditInsuranceContract arg0) {
	}

	public ObjectIdentifierModel(IPersonalAccountCreditLimit arg0) {
	}

	public ObjectIdentifierModel(PAControlAccountHistory arg0) {
	}

	public ObjectIdentifierModel(PersonalAccountContact arg0) {
	}

	public ObjectIdentifierModel(PersonalAccountNote arg0) {
	}

	public ObjectIdentifierModel(IPersonalAccountBankAddress arg0) {
	}

	public String getObjectID() {
		throw new UnsupportedOperationException("ObjectIdentifierModel.getObjectID");
	}

	public static Object getVersion() {
		throw new UnsupportedOperationException("ObjectIdentifierModel.getVersion");
	}
}
