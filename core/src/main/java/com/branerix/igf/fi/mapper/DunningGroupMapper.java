package com.branerix.igf.fi.mapper;

import com.branerix.igf.ca.mapper.ObjectIdentifierMapper;
import com.branerix.igf.ca.mapper.SimpleMapper;
import com.branerix.igf.fi.model.dunninggroup.DunningGroupShortModel;
import com.dravodor.accounting.dunninggroup.DunningGroupShortStruct;
import com.dravodor.accounting.dunninggroup.optDunningGroupShort;

import java.util.Optional;

/** Maps dunning groups between the client model and the IDL struct (code, description and object id). */
public class DunningGroupMapper {

	/**
	 * The mapper has no fields of its own, so one shared instance is enough.
	 */
	private static final DunningGroupMapper INSTANCE = new DunningGroupMapper();

	private DunningGroupMapper() {
	}

	public static DunningGroupMapper getInstance() {
		return INSTANCE;
	}

	/**
	 * Copies identity, code and description. Other fields of the struct are left at their
	 * defaults.
	 */
	public DunningGroupShortStruct toIDL(DunningGroupShortModel in) {
		DunningGroupShortStruct struct = new DunningGroupShortStruct();
		struct.oidTs = ObjectIdentifierMapper.getInstance().toIDL(in.getObjectIdentifier());
		struct.code = SimpleMapper.getInstance().toIDLString(in.getCode());
		struct.description = SimpleMapper.getInstance().toIDLString(in.getDescription());
		return struct;
	}

	/**
	 * The inverse of toIDL, covering the same three fields.
	 */
	public DunningGroupShortModel toModel(DunningGroupShortStruct in) {
		DunningGroupShortModel model = new DunningGroupShortModel();
		model.setObjectIdentifier(ObjectIdentifierMapper.getInstance().toModel(in.oidTs));
		model.setCode(SimpleMapper.getInstance().toJavaString(in.code));
		model.setDescription(SimpleMapper.getInstance().toJavaString(in.description));
		return model;
	}

	/** an empty Optional leaves the union unset */
	public optDunningGroupShort toOptionalDunningGroupShortIDL(Optional<DunningGroupShortModel> in) {
		optDunningGroupShort opt = new optDunningGroupShort();
		in.ifPresent(model -> opt.dunningGroup(toIDL(model)));
		return opt;
	}

	/** the dunning grade (level) of an open item: the same short form as a dunning group */
	public optDunningGroupShort toOptionalDunningGradeShortIDL(Optional<DunningGroupShortModel> in) {
		return toOptionalDunningGroupShortIDL(in);
	}

	/** an unset union gives an empty Optional */
	public Optional<DunningGroupShortModel> toOptionalShortModel(optDunningGroupShort in) {
		return in.discriminator() ? Optional.of(toModel(in.dunningGroup())) : Optional.empty();
	}
}
