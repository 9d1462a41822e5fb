package com.dravodor.costing.base.servantimpl;

import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import com.branerix.igf.co.model.costcentrebase.CostCentreBaseModel;
import com.dravodor.costing.base.domain.costcentrebase.CostCentreBase;

import java.util.Optional;

/** Maps a cost or profit centre business object to the client model (its identity). */
public class CostCentreBaseMapper {

	private static final CostCentreBaseMapper INSTANCE = new CostCentreBaseMapper();

	private CostCentreBaseMapper() {
	}

	public static CostCentreBaseMapper getInstance() {
		return INSTANCE;
	}

	/** the model of the centre; null for no centre */
	public CostCentreBaseModel toModel(CostCentreBase bo) {
		if (bo == null) {
			return null;
		}
		CostCentreBaseModel model = new CostCentreBaseModel();
		// Only the identity of the centre is set here.
		model.setObjectIdentifier(new ObjectIdentifierModel(bo));
		return model;
	}

	public Optional<CostCentreBaseModel> toOptionalModel(CostCentreBase bo) {
		// Empty for a null centre.
		return Optional.ofNullable(toModel(bo));
	}
}
