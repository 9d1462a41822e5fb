package com.branerix.igf.fi.mapper;

import com.branerix.igf.ca.mapper.ObjectIdentifierMapper;
import com.branerix.igf.ca.mapper.SimpleMapper;
import com.branerix.igf.fi.model.refusalreason.RefusalReasonModel;
import com.dravodor.accounting.refusalreason.RefusalReasonStruct;
import com.dravodor.accounting.refusalreason.optRefusalReason;

import java.util.Optional;

/** Maps refusal reasons of posting and shipment blocks between the client model and the IDL struct (code, description and object id). */
public class RefusalReasonMapper {

	/**
	 * The mapper has no fields of its own, so one shared instance is enough.
	 */
	private static final RefusalReasonMapper INSTANCE = new RefusalReasonMapper();

	private RefusalReasonMapper() {
	}

	public static RefusalReasonMapper getInstance() {
		return INSTANCE;
	}

	/**
	 * Copies identity, code and description only.
	 */
	public RefusalReasonStruct toIDL(RefusalReasonModel in) {
		RefusalReasonStruct struct = new RefusalReasonStruct();
		struct.oidTs = ObjectIdentifierMapper.getInstance().toIDL(in.getObjectIdentifier());
		struct.code = SimpleMapper.getInstance().toIDLString(in.getCode());
		struct.description = SimpleMapper.getInstance().toIDLString(in.getDescription());
		return struct;
	}

	/**
	 * The inverse of toIDL, covering the same three fields.
	 */
	public RefusalReasonModel toModel(RefusalReasonStruct in) {
		RefusalReasonModel model = new RefusalReasonModel();
		model.setObjectIdentifier(ObjectIdentifierMapper.getInstance().toModel(in.oidTs));
		model.setCode(SimpleMapper.getInstance().toJavaString(in.code));
		model.setDescription(SimpleMapper.getInstance().toJavaString(in.description));
		return model;
	}

	/** an empty Optional leaves the union unset */
	public optRefusalReason toOptIDL(Optional<RefusalReasonModel> in) {
		optRefusalReason opt = new optRefusalReason();
		in.ifPresent(model -> opt.refusalReason(toIDL(model)));
		return opt;
	}

	/** an unset union gives an empty Optional */
	public Optional<RefusalReasonModel> toOptionalModel(optRefusalReason in) {
		return in.discriminator() ? Optional.of(toModel(in.refusalReason())) : Optional.empty();
	}
}
