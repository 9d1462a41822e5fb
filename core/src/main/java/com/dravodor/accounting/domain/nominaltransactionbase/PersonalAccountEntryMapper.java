package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.invoiceorcreditnotetransaction.DownPaymentDataStruct;

public class PersonalAccountEntryMapper {

	public static void fillPrepaidPaEntry(PersonalAccountEntry personalAccountEntry, DownPaymentDataStruct downPaymentDataStruct, PersonalAccount personalAccount) {
		throw new UnsupportedOperationException("PersonalAccountEntryMapper.fillPrepaidPaEntry");
	}
}
