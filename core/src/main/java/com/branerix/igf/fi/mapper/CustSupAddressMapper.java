/*
 * Converts customer and supplier addresses between the client model and the IDL struct through one
 * shared, stateless instance. The two directions are not symmetric: the model keeps a single name
 * while the struct has two name lines. The Optional helpers wrap toIDL and toModel for the IDL
 * union, which carries an address only when its discriminator is set. The model's homepage URL and
 * EC and VAT tax numbers are not touched by either direction.
 */
package com.branerix.igf.fi.mapper;

import com.branerix.igf.ca.mapper.ObjectIdentifierMapper;
import com.branerix.igf.ca.mapper.SimpleMapper;
import com.branerix.igf.fi.model.custsupaddress.CustSupAddressModel;
import com.dravodor.accounting.personalaccount.CustSupAddressStruct;
import com.dravodor.accounting.personalaccount.optCustSupAddress;

import java.util.Optional;

/** Maps customer/supplier addresses (one-off and correspondence addresses) between model and IDL struct. */
public class CustSupAddressMapper {

	private static final CustSupAddressMapper INSTANCE = new CustSupAddressMapper();

	private CustSupAddressMapper() {
	}

	public static CustSupAddressMapper getInstance() {
		return INSTANCE;
	}

	/** The model's name goes to name1; the country travels by its code. */
	public CustSupAddressStruct toIDL(CustSupAddressModel in) {
		SimpleMapper s = SimpleMapper.getInstance();
		CustSupAddressStruct struct = new CustSupAddressStruct();
		struct.oidTs = ObjectIdentifierMapper.getInstance().toIDL(in.getObjectIdentifier());
		struct.shortAddress = s.toIDLString(in.getShortAddress());
		struct.name1 = s.toIDLString(in.getName());
		// The whole model name already went into name1, so name2 is always sent as an empty
		// string.
		struct.name2 = "";
		struct.street = s.toIDLString(in.getStreet());
		struct.postalCode = s.toIDLString(in.getPostalCode());
		struct.town = s.toIDLString(in.getTown());
		struct.oidCountry = s.toIDLString(in.getCountryCode());
		struct.phone = s.toIDLString(in.getPhone());
		struct.fax = s.toIDLString(in.getFax());
		struct.email = s.toIDLString(in.getEMail());
		return struct;
	}

	/** name1 and name2 are joined with a blank into the model's name. */
	public CustSupAddressModel toModel(CustSupAddressStruct in) {
		SimpleMapper s = SimpleMapper.getInstance();
		CustSupAddressModel model = new CustSupAddressModel();
		model.setObjectIdentifier(ObjectIdentifierMapper.getInstance().toModel(in.oidTs));
		model.setShortAddress(s.toJavaString(in.shortAddress));
		String name2 = s.toJavaString(in.name2);
		String name1 = s.toJavaString(in.name1);
		// Either part may be missing: name1 "Acme" with name2 null gives "Acme", name1 null with
		// name2 "Ltd" gives "Ltd", and both set give "Acme Ltd".
		model.setName(name2 == null ? name1 : (name1 == null ? name2 : name1 + " " + name2));
		model.setStreet(s.toJavaString(in.street));
		model.setPostalCode(s.toJavaString(in.postalCode));
		model.setTown(s.toJavaString(in.town));
		model.setCountryCode(s.toJavaString(in.oidCountry));
		model.setPhone(s.toJavaString(in.phone));
		model.setFax(s.toJavaString(in.fax));
		model.setEMail(s.toJavaString(in.email));
		return model;
	}

	public optCustSupAddress toOptionalIDL(Optional<CustSupAddressModel> in) {
		optCustSupAddress opt = new optCustSupAddress();
		// Only a present model sets the address branch; otherwise the new union is returned
		// untouched.
		in.ifPresent(model -> opt.address(toIDL(model)));
		return opt;
	}

	public Optional<CustSupAddressModel> toOptionalModel(optCustSupAddress in) {
		// The address is read only when the discriminator is true, so an unset union is never
		// asked for its branch.
		return in.discriminator() ? Optional.of(toModel(in.address())) : Optional.empty();
	}
}
