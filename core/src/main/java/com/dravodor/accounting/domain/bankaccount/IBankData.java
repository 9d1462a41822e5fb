/*
 * Read-only view of a bank's details: its name, postal address and country, plus several separate
 * bank codes, each returned by its own getter with no logic.
 */
package com.dravodor.accounting.domain.bankaccount;

import com.dravodor.framework.basictypes.addresses.IPostalAddress;
import com.dravodor.framework.domain.country.ICountry;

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
