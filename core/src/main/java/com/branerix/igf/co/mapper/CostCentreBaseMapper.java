/*
 * Converts a cost or profit centre between the client model and the IDL object id, carrying only
 * the centre's identity. Both directions go through the shared ObjectIdentifierMapper, so this
 * singleton keeps no state of its own.
 */
package com.branerix.igf.co.mapper;

import com.branerix.igf.ca.mapper.ObjectIdentifierMapper;
import com.branerix.igf.co.model.costcentrebase.CostCentreBaseModel;
import com.dravodor.serverbase.query.ObjectStruct;

/** Maps a cost or profit centre between the client model and its IDL object id. */
public class CostCentreBaseMapper {

	private static final CostCentreBaseMapper INSTANCE = new CostCentreBaseMapper();

	private CostCentreBaseMapper() {
	}

	public static CostCentreBaseMapper getInstance() {
		return INSTANCE;
	}

	public ObjectStruct toIDL(CostCentreBaseModel in) {
		return ObjectIdentifierMapper.getInstance().toIDL(in.getObjectIdentifier());
	}

	/**
	 * Returns a short model: only the object identifier is filled in from the struct, and every
	 * other part of the model stays at its default.
	 */
	public CostCentreBaseModel toShortModel(ObjectStruct in) {
		CostCentreBaseModel model = new CostCentreBaseModel();
		model.setObjectIdentifier(ObjectIdentifierMapper.getInstance().toModel(in));
		return model;
	}
}
