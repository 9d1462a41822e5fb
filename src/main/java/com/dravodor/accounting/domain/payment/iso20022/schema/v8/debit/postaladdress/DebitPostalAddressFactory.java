/*
 * Lets the generic ISO postal address builder create and fill version 8 direct debit
 * PostalAddress6 objects without knowing that concrete schema class, with each method delegating
 * directly to the matching accessor.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v8.debit.postaladdress;

import com.dravodor.accounting.domain.payment.iso20022.common.factory.IsoPostalAddressFactory;

import iso.sepa.version8.debit.PostalAddress6;

import java.util.List;

public class DebitPostalAddressFactory implements IsoPostalAddressFactory<PostalAddress6> {
  @Override
  public PostalAddress6 createPostalAddress() {
    return new PostalAddress6();
  }

  @Override
  public void setTwnNm(final PostalAddress6 postalAddress, final String town) {
    postalAddress.setTwnNm(town);
  }

  @Override
  public void setPstCd(final PostalAddress6 postalAddress, final String postCode) {
    postalAddress.setPstCd(postCode);
  }

  @Override
  public void setCtry(final PostalAddress6 postalAddress, final String country) {
    postalAddress.setCtry(country);
  }

  /**
   * The interface has no setter for address lines, so callers reach them only through this
   * returned list.
   */
  @Override
  public List<String> getAdrLine(final PostalAddress6 postalAddress) {
    return postalAddress.getAdrLine();
  }

  @Override
  public void setBldgNb(final PostalAddress6 postalAddress, final String buildingNumber) {
    postalAddress.setBldgNb(buildingNumber);
  }

  @Override
  public void setStrtNm(final PostalAddress6 postalAddress, final String streetName) {
    postalAddress.setStrtNm(streetName);
  }
}
