/*
 * Maps CustSupAddress objects to and from CustsupaddressContainer rows, and looks up one address
 * by company and id. Reading builds the PostalAddress from eight columns and resolves the country
 * and correspondence language from their object ids; writing spreads them back into the row. A
 * single instance, PM, serves all addresses.
 */
package com.dravodor.accounting.domain.custsupaddress;

import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.framework.basictypes.addresses.PostalAddress;
import com.dravodor.framework.domain.country.CountryPersistencyManager;
import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.serverbase.domain.language.LanguageManager;

/**
 * Reads and writes the addresses of customers and suppliers (CUSTSUPADDRESS_T); the postal
 * address is kept in columns of its own, the correspondence language by its object id.
 */
public class CustSupAddressPersistencyManagerBase extends DomainPersistencyManager<CustSupAddress, CustsupaddressContainer> {

	/**
	 * Shared by the load, save and delete of CustSupAddress and by getCustSupAddress.
	 */
	static final CustSupAddressPersistencyManagerBase PM = new CustSupAddressPersistencyManagerBase();

	private CustSupAddressPersistencyManagerBase() {
		super("custsupaddressDao", () -> new CustSupAddress(true));
	}

	/** the address of the company with the object id, read-only; null if there is none */
	public static CustSupAddress getCustSupAddress(String oidCompany, String objectid) {
		// A null id returns null with no query; because oidcompany must match too, the id of
		// another company's address yields null.
		if (objectid == null) {
			return null;
		}
		return PM.queryFirst(null, Restrictions.conjunction(Restrictions.eq("objectid", objectid),
				Restrictions.eq("oidcompany", oidCompany)), new CustSupAddress[0]);
	}

	@Override
	protected void fill(CustSupAddress address, CustsupaddressContainer row) {
		super.fill(address, row);
		// Null country or language ids stay null instead of being looked up.
		address.setPostalAddress(new PostalAddress(row.name, row.street, row.postalcode, row.town,
				row.oidcountry == null ? null : CountryPersistencyManager.getCountry(row.oidcountry),
				row.postofficebox, row.postcodepostofficebox, row.region));
		address.setCorrespondenceLanguage(row.oidcorrlanguage == null ? null
				: LanguageManager.getInstance().getLanguage(row.oidcorrlanguage));
	}

	@Override
	protected void fillContainer(CustsupaddressContainer row, CustSupAddress address) {
		super.fillContainer(row, address);
		PostalAddress postal = address.getPostalAddress();
		// With no postal address, the eight address columns and the country id are not written
		// here; the language id is written in either case, and is null when there is no language.
		if (postal != null) {
			row.name = postal.getName();
			row.street = postal.getStreet();
			row.postalcode = postal.getPostalCode();
			row.town = postal.getTown();
			row.oidcountry = postal.getCountry() == null ? null : postal.getCountry().getObjectid();
			row.postofficebox = postal.getPostOfficeBox();
			row.postcodepostofficebox = postal.getPostcodePostOfficeBox();
			row.region = postal.getRegion();
		}
		row.oidcorrlanguage = address.getCorrespondenceLanguage() == null ? null : address.getCorrespondenceLanguage().getObjectid();
	}
}
