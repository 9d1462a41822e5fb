package com.dravodor.accounting.domain.payment.iso20022.schema.v7.debit;

import com.dravodor.framework.domain.payment.sepa.data.LocationData;
import com.dravodor.framework.domain.payment.sepa.data.PartyData;
import com.dravodor.framework.domain.payment.sepa.data.PaymentInfoData;
import com.dravodor.framework.domain.payment.sepa.schema.PostalAddressStrategy;

import iso.sepa.version7.debit.GenericPersonIdentification1;
import iso.sepa.version7.debit.Party11Choice;
import iso.sepa.version7.debit.PartyIdentification43;
import iso.sepa.version7.debit.PersonIdentification5;
import iso.sepa.version7.debit.PersonIdentificationSchemeName1Choice;
import iso.sepa.version7.debit.PostalAddress6;

import java.util.List;

/**
 * It is responsible for mapping the POJO to xml objects
 *
 */
public class PartyMapper {
	private final PostalAddressStrategy<PostalAddress6> postalAddressStrategy;

	public PartyMapper(PostalAddressStrategy<PostalAddress6> postalAddressStrategy) {
		this.postalAddressStrategy = postalAddressStrategy;
	}

	/**
	 * Mapping {@link PartyData} to {@link PartyIdentification43}
	 *
	 * @param dto
	 *            The {@link PartyData} to be set in {@link PartyIdentification43}
	 * @return {@link PartyIdentification43} generated from {@link PartyData}
	 *         object
	 */
	public PartyIdentification43 getPartyIdentification43(PartyData dto) {
		// Null party data yields no party element rather than an empty one.
		if (dto == null) {
			return null;
		}

		PartyIdentification43 pojo = new PartyIdentification43();

		pojo.setNm(dto.getName());
		// The postal address is omitted when the party has no locations.
		pojo.setPstlAdr(mapPostalAddress6(dto.getLocations()));
		return pojo;
	}

	private PostalAddress6 mapPostalAddress6(List<LocationData> locations) {
		if (locations == null || locations.isEmpty()) {
			return null;
		}
		// Only the first location is used; further locations are ignored.
		LocationData location = locations.get(0);
		return postalAddressStrategy.getAddress(location).build();
	}

	/**
	 * Mapping {@link PaymentInfoData} to {@link PartyIdentification43}
	 *
	 * @param data
	 *            The object generating the {@link Party11Choice}
	 * @return Mapped {@link PartyIdentification43}
	 */
	public PartyIdentification43 getPartyIdentification43(PaymentInfoData data) {
		// Builds the creditor scheme identification, not a named party: only the creditor ID under
		// a private identification is set.
		if (data == null) {
			return null;
		}

		PartyIdentification43 result = new PartyIdentification43();

		Party11Choice id = new Party11Choice();
		PersonIdentification5 pi = new PersonIdentification5();

		GenericPersonIdentification1 gpi = new GenericPersonIdentification1();
		// Assumes getPartyData() is non-null; a null party here throws a NullPointerException.
		gpi.setId(data.getPartyData().getCreditorID());
		PersonIdentificationSchemeName1Choice piSchme = new PersonIdentificationSchemeName1Choice();
		// The scheme name is the proprietary value "SEPA".
		piSchme.setPrtry("SEPA");
		gpi.setSchmeNm(piSchme);
		pi.getOthr().add(gpi);
		id.setPrvtId(pi);

		result.setId(id);

		return result;
	}
}
