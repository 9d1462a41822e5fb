package com.branerix.igf.fi.mapper;

import com.branerix.igf.ca.mapper.ObjectIdentifierMapper;
import com.branerix.igf.ca.mapper.SimpleMapper;
import com.branerix.igf.fi.model.sequenceno.SequenceNoShortModel;
import com.dravodor.accounting.sequenceno.SequenceNoShortStruct;
import com.dravodor.accounting.sequenceno.optSequenceNo;

import java.util.Optional;

/** Maps sequence number ranges (tax registers) between the client model and the IDL struct (code, description and object id). */
public class SequenceNoMapper {

	/**
	 * The mapper has no fields of its own, so one shared instance is enough.
	 */
	private static final SequenceNoMapper INSTANCE = new SequenceNoMapper();

	private SequenceNoMapper() {
	}

	public static SequenceNoMapper getInstance() {
		return INSTANCE;
	}

	/**
	 * Copies identity, code and description only.
	 */
	public SequenceNoShortStruct toIDL(SequenceNoShortModel in) {
		SequenceNoShortStruct struct = new SequenceNoShortStruct();
		struct.oidTs = ObjectIdentifierMapper.getInstance().toIDL(in.getObjectIdentifier());
		struct.code = SimpleMapper.getInstance().toIDLString(in.getCode());
		struct.description = SimpleMapper.getInstance().toIDLString(in.getDescription());
		return struct;
	}

	/**
	 * The inverse of toIDL, covering the same three fields.
	 */
	public SequenceNoShortModel toModel(SequenceNoShortStruct in) {
		SequenceNoShortModel model = new SequenceNoShortModel();
		model.setObjectIdentifier(ObjectIdentifierMapper.getInstance().toModel(in.oidTs));
		model.setCode(SimpleMapper.getInstance().toJavaString(in.code));
		model.setDescription(SimpleMapper.getInstance().toJavaString(in.description));
		return model;
	}

	/** an empty Optional leaves the union unset */
	public optSequenceNo toOptSequenceNoIDL(Optional<SequenceNoShortModel> in) {
		optSequenceNo opt = new optSequenceNo();
		in.ifPresent(model -> opt.sequenceNo(toIDL(model)));
		return opt;
	}

	/** an unset union gives an empty Optional */
	public Optional<SequenceNoShortModel> toOptionalModel(optSequenceNo in) {
		return in.discriminator() ? Optional.of(toModel(in.sequenceNo())) : Optional.empty();
	}

	/** the register of a set union, or null */
	public SequenceNoShortModel toOptModel(optSequenceNo in) {
		return in.discriminator() ? toModel(in.sequenceNo()) : null;
	}
}
