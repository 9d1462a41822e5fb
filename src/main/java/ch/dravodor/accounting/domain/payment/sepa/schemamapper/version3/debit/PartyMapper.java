/*
 * Maps party and payment-info data onto the party identification types of the direct debit schema.
 * These types serve for the creditor, the creditor scheme ID, the initiating party and each
 * debtor. The name-and-address variants share mapPostalAddress6, which reads only the first
 * location. Every public method returns null for a null argument, and the caller then stores that
 * null in the element it fills.
 */
package ch.dravodor.accounting.domain.payment.sepa.schemamapper.version3.debit;

import ch.sepa.version3.debit.GenericOrganisationIdentification1;
import ch.sepa.version3.debit.GenericPersonIdentification1CHPrtry;
import ch.sepa.version3.debit.OrganisationIdentification4CH2;
import ch.sepa.version3.debit.Party6CHOrgId;
import ch.sepa.version3.debit.Party6CHPrivId2;
import ch.sepa.version3.debit.PartyIdentification32CHNameAddressId;
import ch.sepa.version3.debit.PartyIdentification32CHNameAndAddress;
import ch.sepa.version3.debit.PartyIdentification32CHNameAndOrgId;
import ch.sepa.version3.debit.PartyIdentification32CHPrivId;
import ch.sepa.version3.debit.PersonIdentification5CHPrtry;
import ch.sepa.version3.debit.PersonIdentificationSchemeName1CHPrtry;
import ch.sepa.version3.debit.PersonIdentificationSchemeName1CodeCH;
import ch.sepa.version3.debit.PostalAddress6CH;

import com.dravodor.framework.domain.payment.sepa.data.LocationData;
import com.dravodor.framework.domain.payment.sepa.data.PartyData;
import com.dravodor.framework.domain.payment.sepa.data.PaymentInfoData;
import com.dravodor.serverbase.mapper.StringMapper;

import java.util.List;

public class PartyMapper {

  /**
   * Creditor form: a name plus an optional postal address, with no identifier.
   */
  public PartyIdentification32CHNameAndAddress getPartyIdentification32(PartyData dto) {
    if (dto == null) {
      return null;
    }
    PartyIdentification32CHNameAndAddress pojo = new PartyIdentification32CHNameAndAddress();
    pojo.setNm(dto.getName());
    pojo.setPstlAdr(mapPostalAddress6(dto.getLocations()));
    return pojo;
  }

  /**
   * Returns null for a null or empty list, so no address element is written. Otherwise only the
   * first location counts and any later ones are ignored.
   */
  private PostalAddress6CH mapPostalAddress6(List<LocationData> locations) {
    if (locations == null || locations.isEmpty()) {
      return null;
    }
    LocationData location = locations.get(0);
    PostalAddress6CH address = new PostalAddress6CH();
    // The country is copied even when both address lines are skipped, so an address can hold
    // nothing but a country.
    address.setCtry(location.getCountryCode());
    // The two address lines are added in this order, each only when not null or empty.
    if (!StringMapper.isNullString(location.getAddress())) {
      address.getAdrLine().add(location.getAddress());
    }
    if (!StringMapper.isNullString(location.getAddress1())) {
      address.getAdrLine().add(location.getAddress1());
    }
    return address;
  }

  /**
   * Builds the creditor scheme identification: the creditor ID from the payment's party data goes
   * under a private identification, tagged with the proprietary scheme name SEPA. Only the payment
   * info is null-checked, so its party data must be present.
   */
  public PartyIdentification32CHPrivId getPartyIdentification32(PaymentInfoData data) {
    if (data == null) {
      return null;
    }
    PartyIdentification32CHPrivId result = new PartyIdentification32CHPrivId();
    Party6CHPrivId2 id = new Party6CHPrivId2();
    PersonIdentification5CHPrtry pi = new PersonIdentification5CHPrtry();
    GenericPersonIdentification1CHPrtry gpi = new GenericPersonIdentification1CHPrtry();
    gpi.setId(data.getPartyData().getCreditorID());
    PersonIdentificationSchemeName1CHPrtry piSchme = new PersonIdentificationSchemeName1CHPrtry();
    piSchme.setPrtry(PersonIdentificationSchemeName1CodeCH.SEPA);
    gpi.setSchmeNm(piSchme);
    pi.setOthr(gpi);
    id.setPrvtId(pi);
    result.setId(id);
    return result;
  }

  /**
   * Initiating-party form: a name plus the creditor ID as a generic organisation identifier, with
   * no scheme name and no address.
   */
  public PartyIdentification32CHNameAndOrgId getCompanyPartyIdentification32(PartyData data) {
    if (data == null) {
      return null;
    }
    PartyIdentification32CHNameAndOrgId result = new PartyIdentification32CHNameAndOrgId();
    result.setNm(data.getName());
    Party6CHOrgId id = new Party6CHOrgId();
    OrganisationIdentification4CH2 orgId = new OrganisationIdentification4CH2();
    GenericOrganisationIdentification1 othr = new GenericOrganisationIdentification1();
    othr.setId(data.getCreditorID());
    orgId.setOthr(othr);
    id.setOrgId(orgId);
    result.setId(id);
    return result;
  }

  /**
   * Debtor form: the same content as getPartyIdentification32(PartyData), written into the
   * name-address-id type.
   */
  public PartyIdentification32CHNameAddressId getPartyIdentificationId32(PartyData data) {
    if (data == null) {
      return null;
    }
    PartyIdentification32CHNameAddressId result = new PartyIdentification32CHNameAddressId();
    result.setNm(data.getName());
    result.setPstlAdr(mapPostalAddress6(data.getLocations()));
    return result;
  }
}
