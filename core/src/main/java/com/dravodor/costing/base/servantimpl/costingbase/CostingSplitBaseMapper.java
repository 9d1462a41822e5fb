/*
 * Copies a costing split's client model onto its business object. The cost type, cost centre and
 * cost unit are looked up by object id through their persistency managers, and the remaining
 * values are copied with null and string normalisation. The mapper keeps no state, so one shared
 * instance serves every caller.
 */
package com.dravodor.costing.base.servantimpl.costingbase;

import com.branerix.igf.co.model.actcosting.CostingSplitBaseModel;
import com.dravodor.costing.base.domain.costcentrebase.CostCentreBasePersistencyManager;
import com.dravodor.costing.base.domain.costingbase.ICostingSplitBase;
import com.dravodor.costing.base.domain.costtypebase.CostTypeBasePersistencyManager;
import com.dravodor.costing.base.domain.costunit.CostUnitPersistencyManager;
import com.dravodor.serverbase.mapper.StringMapper;

/** Fills the cost objects, quantity and texts of a costing split from its client model. */
public class CostingSplitBaseMapper {

	private static final CostingSplitBaseMapper INSTANCE = new CostingSplitBaseMapper();

	private CostingSplitBaseMapper() {
	}

	public static CostingSplitBaseMapper getInstance() {
		return INSTANCE;
	}

	/** cost type, cost centre and cost unit (none where the model names none), quantity, description, debitor, analysis codes */
	public void fillCostingSplitBase(ICostingSplitBase bo, CostingSplitBaseModel model) {
		// The model's cost type reference is checked for null before its oid is read. A missing
		// reference and a null-string oid both clear the cost type.
		bo.setCostType(model.getCostTypeBase() == null || StringMapper.isNullString(model.getCostTypeBase().getOid()) ? null
				: CostTypeBasePersistencyManager.getCostTypeBase(model.getCostTypeBase().getOid()));
		// Cost centre and cost unit are given as plain oids, so here a null-string oid alone
		// clears the value.
		bo.setCostCentre(StringMapper.isNullString(model.getOidCostCentre()) ? null
				: CostCentreBasePersistencyManager.getCostCentreBase(model.getOidCostCentre()));
		bo.setCostUnit(StringMapper.isNullString(model.getOidCostUnit()) ? null
				: CostUnitPersistencyManager.getCostUnit(model.getOidCostUnit()));
		bo.setQuantity(model.getQuantity());
		bo.setDescription(StringMapper.toString(model.getDescription()));
		bo.setDebitor(StringMapper.toString(model.getDebitor()));
		// A missing array of analysis codes becomes an empty array, so the business object never
		// receives null.
		bo.setAnalysisCodes(model.getAnalysisCodes() == null ? new String[0] : model.getAnalysisCodes());
	}
}
