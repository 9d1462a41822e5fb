package com.dravodor.accounting.domain.bankaccount;

import com.dravodor.framework.basictypes.addresses.IPostalAddress;

public interface IBankData {

	IPostalAddress getPostalAddress();

	String getBankSortingCode();

	String getSwift();

	String getOtherReference();

	ICountry getCountry();

	String getBankName();

	String getBIC();

	String getAbaNumber();

	String getPcCode();

	String getSwiftBIC();
}
