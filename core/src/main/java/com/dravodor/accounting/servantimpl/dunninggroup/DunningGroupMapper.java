/*
 * Turns a dunning group into the client's short model, carrying its object id and version, its
 * code and its description. A null group gives an empty Optional. One shared instance is handed
 * out by getInstance.
 */
package com.dravodor.accounting.servantimpl.dunninggroup;

import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import com.branerix.igf.fi.model.dunninggroup.DunningGroupShortModel;
import com.dravodor.accounting.domain.dunninggroup.DunningGroup;

import java.util.Optional;

/** Maps dunning groups to the client's short model. */
public class DunningGroupMapper {

	private static final DunningGroupMapper INSTANCE = new DunningGroupMapper();

	public static DunningGroupMapper getInstance() {
		return INSTANCE;
	}

	public Optional<DunningGroupShortModel> toOptionalShortModel(DunningGroup group) {
		if (group == null) {
			return Optional.empty();
		}
		DunningGroupShortModel model = new DunningGroupShortModel();
		model.setObjectIdentifier(new ObjectIdentifierModel(group.getObjectid(), group.getVersion()));
		model.setCode(group.getCode());
		// The description is read with a null argument; what that argument selects is decided by
		// DunningGroup.
		model.setDescription(group.getDescription(null));
		return Optional.of(model);
	}
}
