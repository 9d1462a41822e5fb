/*
 * Converts tax codes between the short client model and the IDL struct through one shared,
 * stateless instance. toIDL and toModel map object id, code and description one to one. The
 * Optional helpers wrap them for the optTaxCode union, which carries a tax code only when its
 * discriminator is set.
 */
package com.branerix.igf.fi.mapper;

import com.branerix.igf.ca.mapper.ObjectIdentifierMapper;
import com.branerix.igf.ca.mapper.SimpleMapper;
import com.branerix.igf.fi.model.taxcode.TaxCodeShortModel;
import com.dravodor.accounting.taxcode.TaxCodeShortStruct;
import com.dravodor.accounting.taxcode.optTaxCode;

import java.util.Optional;

/** Maps tax codes between the client model and the IDL struct (code, description and object id). */
public class TaxCodeMapper {

	/**
	 * Created eagerly at class load; the private constructor keeps it the only instance.
	 */
	private static final TaxCodeMapper INSTANCE = new TaxCodeMapper();

	private TaxCodeMapper() {
	}

	public static TaxCodeMapper getInstance() {
		return INSTANCE;
	}

	public TaxCodeShortStruct toIDL(TaxCodeShortModel in) {
		TaxCodeShortStruct struct = new TaxCodeShortStruct();
		struct.oidTs = ObjectIdentifierMapper.getInstance().toIDL(in.getObjectIdentifier());
		struct.code = SimpleMapper.getInstance().toIDLString(in.getCode());
		struct.description = SimpleMapper.getInstance().toIDLString(in.getDescription());
		return struct;
	}

	public TaxCodeShortModel toModel(TaxCodeShortStruct in) {
		TaxCodeShortModel model = new TaxCodeShortModel();
		model.setObjectIdentifier(ObjectIdentifierMapper.getInstance().toModel(in.oidTs));
		model.setCode(SimpleMapper.getInstance().toJavaString(in.code));
		model.setDescription(SimpleMapper.getInstance().toJavaString(in.description));
		return model;
	}

	/** an empty Optional leaves the union unset */
	public optTaxCode toOptionalShortIDL(Optional<TaxCodeShortModel> in) {
		optTaxCode opt = new optTaxCode();
		// The union gets the taxCode branch only for a present model.
		in.ifPresent(model -> opt.taxCode(toIDL(model)));
		return opt;
	}

	/** an unset union gives an empty Optional */
	public Optional<TaxCodeShortModel> toOptionalModel(optTaxCode in) {
		// The taxCode branch is read only when the discriminator is true.
		return in.discriminator() ? Optional.of(toModel(in.taxCode())) : Optional.empty();
	}
}
