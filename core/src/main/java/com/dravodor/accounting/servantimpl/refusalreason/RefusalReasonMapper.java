/*
 * Converts a refusal reason into the client's RefusalReasonModel, wrapped in an Optional so that a
 * missing reason maps to empty instead of null; one shared instance serves every caller.
 */
package com.dravodor.accounting.servantimpl.refusalreason;

import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import com.branerix.igf.fi.model.refusalreason.RefusalReasonModel;
import com.dravodor.accounting.domain.refusalreason.IRefusalReason;
import com.dravodor.accounting.domain.refusalreason.RefusalReason;

import java.util.Optional;

/** Maps refusal reasons (posting and shipment blocks) to the client's model. */
public class RefusalReasonMapper {

	private static final RefusalReasonMapper mInstance = new RefusalReasonMapper();

	public static RefusalReasonMapper getInstance() {
		return mInstance;
	}

	/** An account without a reason gives an empty Optional. */
	public Optional<RefusalReasonModel> toOptModel(IRefusalReason reason) {
		if (reason == null) {
			return Optional.empty();
		}
		RefusalReasonModel model = new RefusalReasonModel();
		model.setObjectIdentifier(new ObjectIdentifierModel(reason));
		// Only the RefusalReason implementation exposes a code, so a reason of any other
		// IRefusalReason type leaves the model's code unset.
		if (reason instanceof RefusalReason) {
			model.setCode(((RefusalReason) reason).getCode());
		}
		model.setDescription(reason.getDescription(null));
		return Optional.of(model);
	}
}
