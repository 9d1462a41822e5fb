/*
 * Pairs a PersonalAccountShortModel with an optional credit limit model, so an account without a
 * limit can still be carried; nothing here chooses or checks which limit is current.
 */
package com.branerix.igf.fi.model.personalaccount;

import java.util.Optional;
import com.branerix.igf.fi.model.personalaccount.creditcontrol.PersonalAccountCreditLimitModel;

public class PersonalAccountCurrentCreditLimitModel {

	private Optional<PersonalAccountCreditLimitModel> mCreditLimit;

	private PersonalAccountShortModel mAccount;

	public PersonalAccountShortModel getAccount() {
		return mAccount;
	}

	public Optional<PersonalAccountCreditLimitModel> getCreditLimit() {
		return mCreditLimit;
	}

	public void setCreditLimit(Optional<PersonalAccountCreditLimitModel> creditLimit) {
		mCreditLimit = creditLimit;
	}

	public void setAccount(PersonalAccountShortModel account) {
		mAccount = account;
	}
}
