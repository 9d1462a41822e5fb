/*
 * Read view of an address; CustSupAddress implements it and returns PostalAddress where
 * IPostalAddress is declared.
 */
package com.dravodor.accounting.domain.custsupaddress;

import com.dravodor.framework.basictypes.addresses.IPostalAddress;
import com.dravodor.serverbase.domain.language.Language;

public interface ICustSupAddress {

	IPostalAddress getPostalAddress();

	String getEcTaxNumber();

	Language getCorrespondenceLanguage();
}
