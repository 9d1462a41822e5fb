/*
 * Converts customer and supplier addresses between the domain CustSupAddress and the client's
 * CustSupAddressModel, and tells whether a model still matches a stored address. toBO picks a new
 * address or one with an existing identity and hands it to fillBO. fillBO rebuilds the postal
 * address from the model while keeping the post-office-box and region parts of a stored address.
 * boHasNotChanged compares identity, company and the text fields, treating null and empty text
 * alike. The country crosses as its code.
 */
package com.dravodor.accounting.servantimpl.custsupaddress;

import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import com.branerix.igf.fi.model.custsupaddress.CustSupAddressModel;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.custsupaddress.ICustSupAddress;
import com.dravodor.framework.basictypes.addresses.IPostalAddress;
import com.dravodor.framework.basictypes.addresses.PostalAddress;
import com.dravodor.framework.domain.country.CountryPersistencyManager;

import java.util.Objects;
import java.util.Optional;

/** Maps addresses of customers and suppliers to the client's model. */
public class CustSupAddressMapper {

	private static final CustSupAddressMapper INSTANCE = new CustSupAddressMapper();

	public static CustSupAddressMapper getInstance() {
		return INSTANCE;
	}

	public Optional<CustSupAddressModel> toOptionalModel(ICustSupAddress address) {
		// No address gives an empty Optional, not an empty model.
		if (address == null) {
			return Optional.empty();
		}
		CustSupAddressModel model = new CustSupAddressModel();
		IPostalAddress postal = address.getPostalAddress();
		// Without a postal part, the name, street, postal code, town and country code stay unset.
		if (postal != null) {
			model.setName(postal.getName());
			model.setStreet(postal.getStreet());
			model.setPostalCode(postal.getPostalCode());
			model.setTown(postal.getTown());
			model.setCountryCode(postal.getCountry() == null ? null : postal.getCountry().getCode());
		}
		model.setEcTaxNumber(address.getEcTaxNumber());
		// Identifier, contact data and VAT number exist only on the CustSupAddress class, so other
		// ICustSupAddress implementations yield a model without them.
		if (address instanceof CustSupAddress) {
			CustSupAddress a = (CustSupAddress) address;
			model.setObjectIdentifier(new ObjectIdentifierModel(a.getObjectid(), a.getVersion()));
			model.setShortAddress(a.getShortAddress());
			model.setPhone(a.getPhone());
			model.setFax(a.getFax());
			model.setEMail(a.getEMail());
			model.setHomepageURL(a.getHomepageURL());
			model.setVatTaxNumber(a.getVatTaxNumber());
		}
		return Optional.of(model);
	}

	/** A new address of the company filled from the model; no model gives no address. */
	public CustSupAddress toBO(CustSupAddressModel model, String oidCompany) {
		if (model == null) {
			return null;
		}
		String oid = model.getObjectIdentifier() == null ? null : model.getObjectIdentifier().getObjectID();
		// An object id that is missing, empty or starts with "-" (as in "-1") gives a new address
		// for the company. Any other id is reused together with the model's version.
		CustSupAddress address = oid == null || oid.isEmpty() || oid.startsWith("-") ? new CustSupAddress(oidCompany)
				: new CustSupAddress(oidCompany, oid, model.getObjectIdentifier().getVersion());
		fillBO(model, address);
		return address;
	}

	/** Copies the model onto the address; the country is looked up by its code. */
	public void fillBO(CustSupAddressModel model, CustSupAddress address) {
		// A new address has no stored postal data to keep, so the box and region parts start null.
		IPostalAddress old = address.isNew() ? null : address.getPostalAddress();
		// The PostalAddress is rebuilt whole. The model supplies name through country, while the
		// post-office box, its postcode and the region are taken from the old address and never
		// from the model.
		address.setPostalAddress(new PostalAddress(model.getName(), model.getStreet(), model.getPostalCode(), model.getTown(),
				model.getCountryCode() == null ? null : CountryPersistencyManager.getCountryByCode(model.getCountryCode()),
				old == null ? null : old.getPostOfficeBox(), old == null ? null : old.getPostcodePostOfficeBox(),
				old == null ? null : old.getRegion()));
		address.setShortAddress(model.getShortAddress());
		address.setPhone(model.getPhone());
		address.setFax(model.getFax());
		address.setEMail(model.getEMail());
		address.setHomepageURL(model.getHomepageURL());
		address.setEcTaxNumber(model.getEcTaxNumber());
		address.setVatTaxNumber(model.getVatTaxNumber());
	}

	/** True when the model describes the stored address unchanged (both absent counts as unchanged). */
	public boolean boHasNotChanged(Optional<CustSupAddressModel> model, CustSupAddress address, String oidCompany) {
		// When either side is absent, the result is true only if both are: an absent model
		// together with a null address.
		if (model == null || !model.isPresent() || address == null) {
			return (model == null || !model.isPresent()) && address == null;
		}
		CustSupAddressModel m = model.get();
		// A new address, a model without an identifier, a different object id or a different
		// company counts as changed.
		if (address.isNew() || m.getObjectIdentifier() == null || !address.getObjectid().equals(m.getObjectIdentifier().getObjectID())
				|| !Objects.equals(oidCompany, address.getOidCompany())) {
			return false;
		}
		IPostalAddress postal = address.getPostalAddress();
		// The country is compared by code. A missing postal part or country compares as null,
		// which same() treats as "".
		String country = postal == null || postal.getCountry() == null ? null : postal.getCountry().getCode();
		return same(m.getShortAddress(), address.getShortAddress()) && same(m.getName(), postal == null ? null : postal.getName())
				&& same(m.getStreet(), postal == null ? null : postal.getStreet())
				&& same(m.getPostalCode(), postal == null ? null : postal.getPostalCode())
				&& same(m.getTown(), postal == null ? null : postal.getTown()) && same(m.getCountryCode(), country)
				&& same(m.getPhone(), address.getPhone()) && same(m.getFax(), address.getFax()) && same(m.getEMail(), address.getEMail())
				&& same(m.getEcTaxNumber(), address.getEcTaxNumber()) && same(m.getVatTaxNumber(), address.getVatTaxNumber());
	}

	/** null and "" are the same text */
	private static boolean same(String a, String b) {
		// Both sides map null to "" first, so null and "" are equal, while "a" and null are not.
		return Objects.equals(a == null ? "" : a, b == null ? "" : b);
	}
}
