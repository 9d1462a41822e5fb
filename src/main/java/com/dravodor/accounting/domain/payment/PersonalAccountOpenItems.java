/*
 * Collects the open items of one personal account during payment generation, together with an
 * optional payment association. Items are kept in the order they were added.
 */
package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountAssociation;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper class to group OpenItem by personal account
 * during generation of payments.
 */
class PersonalAccountOpenItems
{
	private final PersonalAccount personalAccount;
	private final PaymentAssociation paymentAssociation;
	private final List<OpenItem> openItemList;

	PersonalAccountOpenItems(PersonalAccount pa, PaymentAssociation pAssociation)
	{
		personalAccount = pa;
		paymentAssociation = pAssociation;
		openItemList = new ArrayList<>();
	}

	PersonalAccount getPersonalAccount()
	{
		return personalAccount;
	}

	PersonalAccountAssociation getPersonalAccountAssociation()
	{
		return paymentAssociation == null ? null : paymentAssociation.getAssociation();
	}

	PaymentAssociation getPaymentAssociation()
	{
		return paymentAssociation;
	}

	void add(OpenItem oi)
	{
		openItemList.add(oi);
	}

	OpenItem[] getOpenItems()
	{
		// Each call copies the list into a new array, so changing the returned array leaves the
		// stored items untouched.
		OpenItem[] result = new OpenItem[openItemList.size()];
		openItemList.toArray(result);

		return result;
	}

	PersonalAccount getPayer()
	{
		// When an association is set, its payer pays. Otherwise the personal account pays itself.
		return paymentAssociation == null ? personalAccount : paymentAssociation.getPayer();
	}
}
