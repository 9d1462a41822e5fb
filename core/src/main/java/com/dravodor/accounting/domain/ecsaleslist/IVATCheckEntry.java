/*
 * What a VAT number check reads from a line: the country code, the VAT number, the personal
 * account's name and address, and the confirmation-letter flag.
 */
package com.dravodor.accounting.domain.ecsaleslist;

import com.dravodor.framework.domain.country.vatcheck.VATQualifiedCheck;

public interface IVATCheckEntry {

	Object setVatQualifiedCheck(VATQualifiedCheck vatQualifiedCheck);

	String getEcCountryCode();

	String getVatNumber();

	String getPersonalAccountTown();

	String getPersonalAccountName();

	String getPersonalAccountPostcode();

	String getPersonalAccountStreet();

	boolean isConfirmLetter();
}
