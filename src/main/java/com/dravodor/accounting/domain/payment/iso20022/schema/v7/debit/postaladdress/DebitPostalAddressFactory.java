/*
 * Adapts the version 7 debit PostalAddress6 to the generic IsoPostalAddressFactory interface.
 * Shared builder code can then create an address and fill in the town, post code, country,
 * building number and street name without knowing the concrete schema type.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v7.debit.postaladdress;

import com.dravodor.accounting.domain.payment.iso20022.common.factory.IsoPostalAddressFactory;

import iso.sepa.version7.debit.PostalAddress6;

import java.util.List;

public class DebitPostalAddressFactory implements IsoPostalAddressFactory<PostalAddress6> {

  @Override
  public PostalAddress6 createPostalAddress() {
    return new PostalAddress6();
  }

  @Override
  public void setTwnNm(PostalAddress6 postalAddress, String town) {
    postalAddress.setTwnNm(town);
  }

  @Override
  public void setPstCd(PostalAddress6 postalAddress, String postCode) {
    postalAddress.setPstCd(postCode);
  }

  @Override
  public void setCtry(PostalAddress6 postalAddress, String country) {
    postalAddress.setCtry(country);
  }

  @Override
  public List<String> getAdrLine(PostalAddress6 postalAddress) {
    // This interface has no setter for address lines, so callers reach the lines only through the
    // list returned here.
    return postalAddress.getAdrLine();
  }

  @Override
  public void setBldgNb(PostalAddress6 postalAddress, String buildingNumber) {
    postalAddress.setBldgNb(buildingNumber);
  }

  @Override
  public void setStrtNm(PostalAddress6 postalAddress, String streetName) {
    postalAddress.setStrtNm(streetName);
  }
}
