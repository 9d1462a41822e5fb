/*
 * Converts sales representatives between the short client model and the IDL struct through one
 * shared, stateless instance. The model's name and the struct's description carry the same value,
 * which toIDL and toModel swap into each other. The Optional helpers and the array conversion all
 * delegate to those two methods.
 */
package com.branerix.igf.fi.mapper;

import com.branerix.igf.ca.mapper.ObjectIdentifierMapper;
import com.branerix.igf.ca.mapper.SimpleMapper;
import com.branerix.igf.fi.model.representative.RepresentativeShortModel;
import com.dravodor.accounting.representative.RepresentativeShortStruct;
import com.dravodor.accounting.representative.optRepresentative;

import java.util.Optional;

/** Maps sales representatives between the client model and the IDL struct (code, description and object id). */
public class RepresentativeMapper {

	private static final RepresentativeMapper INSTANCE = new RepresentativeMapper();

	private RepresentativeMapper() {
	}

	public static RepresentativeMapper getInstance() {
		return INSTANCE;
	}

	public RepresentativeShortStruct toIDL(RepresentativeShortModel in) {
		RepresentativeShortStruct struct = new RepresentativeShortStruct();
		struct.oidTs = ObjectIdentifierMapper.getInstance().toIDL(in.getObjectIdentifier());
		struct.code = SimpleMapper.getInstance().toIDLString(in.getCode());
		// The struct has no name field; the representative's name travels as the description.
		struct.description = SimpleMapper.getInstance().toIDLString(in.getName());
		return struct;
	}

	public RepresentativeShortModel toModel(RepresentativeShortStruct in) {
		RepresentativeShortModel model = new RepresentativeShortModel();
		model.setObjectIdentifier(ObjectIdentifierMapper.getInstance().toModel(in.oidTs));
		model.setCode(SimpleMapper.getInstance().toJavaString(in.code));
		// Reads the description back into the name, undoing the swap made in toIDL.
		model.setName(SimpleMapper.getInstance().toJavaString(in.description));
		return model;
	}

	/** an empty Optional leaves the union unset */
	public optRepresentative toOptIDL(Optional<RepresentativeShortModel> in) {
		optRepresentative opt = new optRepresentative();
		// A present model sets the representative branch; an empty one leaves the union unset.
		in.ifPresent(model -> opt.representative(toIDL(model)));
		return opt;
	}

	/** an unset union gives an empty Optional */
	public Optional<RepresentativeShortModel> toOptionalModel(optRepresentative in) {
		return in.discriminator() ? Optional.of(toModel(in.representative())) : Optional.empty();
	}

	public java.util.List<RepresentativeShortModel> toShortModel(RepresentativeShortStruct[] in) {
		// Each struct goes through toModel, so the name and description swap applies to every
		// element as well.
		return SimpleMapper.getInstance().toModels(in, this::toModel);
	}
}
