/*
 * Postal address in one of three layouts. Each constructor fixes the format mode: structured
 * (street, number, postcode, town), unstructured (address lines only) or hybrid (address lines
 * plus town). Country is always set, while the fields that a constructor does not take stay null.
 * The format mode tells readers which getters carry data.
 */
package ch.dravodor.accounting.domain.payment.iso.data;

import com.dravodor.framework.domain.payment.sepa.schema.AddressFormatMode;

import java.util.List;

public class PostalAddress {

  private String street;
  private String buildingNumber;
  private String postCode;
  private String town;
  private List<String> addressLines;
  private final String country;
  private final AddressFormatMode addressFormatMode;

  public PostalAddress(String street, String buildingNumber, String postCode, String town, String country) {
    this.street = street;
    this.buildingNumber = buildingNumber;
    this.postCode = postCode;
    this.town = town;
    this.country = country;
    // Only this constructor fills street, building number and postcode.
    this.addressFormatMode = AddressFormatMode.STRUCTURED;
  }

  public PostalAddress(List<String> addressLines, String country) {
    this.country = country;
    // The list is kept by reference, not copied.
    this.addressLines = addressLines;
    this.addressFormatMode = AddressFormatMode.UNSTRUCTURED;
  }

  public PostalAddress(List<String> addressLines, String town, String country) {
    this.town = town;
    this.country = country;
    this.addressLines = addressLines;
    // Hybrid differs from unstructured only in that it also sets town.
    this.addressFormatMode = AddressFormatMode.HYBRID;
  }

  public String getStreet() {
    return street;
  }

  public String getBuildingNumber() {
    return buildingNumber;
  }

  public String getPostCode() {
    return postCode;
  }

  public String getTown() {
    return town;
  }

  public String getCountry() {
    return country;
  }

  public List<String> getAddressLines() {
    return addressLines;
  }

  public AddressFormatMode getAddressFormatMode() {
    return addressFormatMode;
  }
}
