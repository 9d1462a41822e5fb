package com.dravodor.accounting.domain.payment.iso20022.common.factory;

/** Creates and fills the party identification type T (with postal address type U) of one schema version. */
public interface IsoPartyIdentificationFactory<T, U> {

	/**
	 * Returns an empty party identification that the builder then fills.
	 */
	T createPartyIdentification();

	void setNm(T partyIdentification, String name);

	void setPstlAdr(T partyIdentification, U postalAddress);
}
