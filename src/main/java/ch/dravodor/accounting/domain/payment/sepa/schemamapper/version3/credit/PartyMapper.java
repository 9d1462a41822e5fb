package ch.dravodor.accounting.domain.payment.sepa.schemamapper.version3.credit;

import ch.sepa.version3.credit.PartyIdentification32CH;
import ch.sepa.version3.credit.PartyIdentification32CHName;
import ch.sepa.version3.credit.PartyIdentification32CHNameAndId;
import ch.sepa.version3.credit.PostalAddress6CH;

import com.dravodor.framework.domain.payment.sepa.data.LocationData;
import com.dravodor.framework.domain.payment.sepa.data.PartyData;
import com.dravodor.serverbase.mapper.StringMapper;

import java.util.List;

/**
 * Dedicated mapper taking care of party related information.
 */
public class PartyMapper {

	/**
	 * Returns null for a null or empty list, which leaves the postal address out of the party.
	 */
	private PostalAddress6CH mapPostalAddress6(List<LocationData> locations) {
		if (locations == null || locations.isEmpty()) {
			return null;
		}
		// TODO
		// Should move the logic of which location to use to domain to have
		// common behaviour

		// For now use first address provided
		LocationData location = locations.get(0);

		// Maps city, country and both address lines
		PostalAddress6CH result = new PostalAddress6CH();
		// Only the first location is used. Each address line is added only when not null or empty.
		result.setTwnNm(location.getCity());
		result.setCtry(location.getCountryCode());
		if (!StringMapper.isNullString(location.getAddress())) {
			result.getAdrLine().add(location.getAddress());
		}
		if (!StringMapper.isNullString(location.getAddress1())) {
			result.getAdrLine().add(location.getAddress1());
		}

		return result;
	}

	/**
	 * Null party data gives a null result. Only the name is mapped, with no address.
	 */
	public PartyIdentification32CH getPartyIdentification32(PartyData data) {
		if (data == null) {
			return null;
		}

		PartyIdentification32CH result = new PartyIdentification32CH();
		result.setNm(data.getName());

		return result;
	}

	/**
	 * Used for the initiating party in the group header. It carries only the name, though the type
	 * also allows an id.
	 */
	public PartyIdentification32CHNameAndId getCompanyPartyIdentification32(PartyData data) {
		if (data == null) {
			return null;
		}

		PartyIdentification32CHNameAndId result = new PartyIdentification32CHNameAndId();
		result.setNm(data.getName());

		return result;
	}

	/**
	 * Creditor variant: name plus the postal address taken from the party's locations.
	 */
	public PartyIdentification32CHName getPartyIdentification32Name(PartyData data) {
		if (data == null) {
			return null;
		}

		PartyIdentification32CHName result = new PartyIdentification32CHName();
		result.setNm(data.getName());
		result.setPstlAdr(mapPostalAddress6(data.getLocations()));

		return result;
	}

}
