package com.dravodor.accounting.servantimpl.custsupaddress;

import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import com.branerix.igf.fi.model.custsupaddress.CustSupAddressModel;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.custsupaddress.ICustSupAddress;
import com.dravodor.framework.basictypes.addresses.IPostalAddress;

import java.util.Optional;

/** Maps addresses of customers and suppliers to the client's model. */
public class CustSupAddressMapper {

	private static final CustSupAddressMapper INSTANCE = new CustSupAddressMapper();

	public static CustSupAddressMapper getInstance() {
		return INSTANCE;
	}

	public Optional<CustSupAddressModel> toOptionalModel(ICustSupAddress address) {
		if (address == null) {
			return Optional.empty();
		}
		CustSupAddressModel model = new CustSupAddressModel();
		IPostalAddress postal = address.getPostalAddress();
		if (postal != null) {
			model.setName(postal.getName());
			model.setStreet(postal.getStreet());
			model.setPostalCode(postal.getPostalCode());
			model.setTown(postal.getTown());
			model.setCountryCode(postal.getCountry() == null ? null : postal.getCountry().getCode());
		}
		model.setEcTaxNumber(address.getEcTaxNumber());
		if (address instanceof CustSupAddress) {
			CustSupAddress a = (CustSupAddress) address;
			model.setObjectIdentifier(new ObjectIdentifierModel(a.getObjectid(), a.getVersion()));
			model.setShortAddress(a.getShortAddress());
			model.setPhone(a.getPhone());
			model.setFax(a.getFax());
			model.setEMail(a.getEMail());
			model.setVatTaxNumber(a.getVatTaxNumber());
		}
		return Optional.of(model);
	}
}
