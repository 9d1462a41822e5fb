package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountAssociation;

public class PaymentAssociation {

	public PaymentAssociation(PersonalAccountAssociation arg0, boolean arg1) {
	}

	public PersonalAccount[] getAccounts() {
		throw new UnsupportedOperationException("PaymentAssociation.getAccounts");
	}

	public PersonalAccount getPayer() {
		throw new UnsupportedOperationException("PaymentAssociation.getPayer");
	}

	public Object getAssociation() {
		throw new UnsupportedOperationException("PaymentAssociation.getAssociation");
	}

	public void addAccount(PersonalAccount arg0) {
		throw new UnsupportedOperationException("PaymentAssociation.addAccount");
	}
}
