/*
 * Converts a sales representative into the client's short model. The model takes the
 * representative's own object id and version, while its code and name come from the linked user;
 * null gives an empty Optional.
 */
package com.dravodor.accounting.servantimpl.representative;

import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import com.branerix.igf.fi.model.representative.RepresentativeShortModel;
import com.dravodor.accounting.domain.representative.Representative;

import java.util.Optional;

/** Maps sales representatives to the client's short model: code and name are those of the representative's user. */
public class RepresentativeMapper {

	private static final RepresentativeMapper INSTANCE = new RepresentativeMapper();

	public static RepresentativeMapper getInstance() {
		return INSTANCE;
	}

	public Optional<RepresentativeShortModel> toOptionalModel(Representative representative) {
		if (representative == null) {
			return Optional.empty();
		}
		RepresentativeShortModel model = new RepresentativeShortModel();
		model.setObjectIdentifier(new ObjectIdentifierModel(representative.getObjectid(), representative.getVersion()));
		// A representative with no user still yields a model, only with code and name left unset,
		// so callers must not assume they are filled.
		if (representative.getUser() != null) {
			model.setCode(representative.getUser().getCode());
			model.setName(representative.getUser().getName());
		}
		return Optional.of(model);
	}
}
