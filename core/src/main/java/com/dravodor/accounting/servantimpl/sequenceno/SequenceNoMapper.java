package com.dravodor.accounting.servantimpl.sequenceno;

import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import com.branerix.igf.fi.model.sequenceno.SequenceNoShortModel;
import com.dravodor.accounting.domain.sequenceno.ISequenceNo;
import com.dravodor.accounting.domain.sequenceno.SequenceNo;
import com.dravodor.accounting.domain.sequenceno.SequenceNoPersistencyManager;

import java.util.Optional;

/** Maps number ranges to the client's short model and back. */
public class SequenceNoMapper {

	private static final SequenceNoMapper INSTANCE = new SequenceNoMapper();

	public static SequenceNoMapper getInstance() {
		return INSTANCE;
	}

	/** A setup without this number range gives an empty Optional. */
	public Optional<SequenceNoShortModel> toShortModel(ISequenceNo sequenceNo) {
		if (sequenceNo == null) {
			return Optional.empty();
		}
		// Any ISequenceNo that is not a SequenceNo throws ClassCastException here.
		SequenceNo bo = (SequenceNo) sequenceNo;
		SequenceNoShortModel model = new SequenceNoShortModel();
		model.setObjectIdentifier(new ObjectIdentifierModel(bo.getObjectid(), bo.getVersion()));
		model.setCode(bo.getCode());
		model.setDescription(bo.getDescription());
		return Optional.of(model);
	}

	/**
	 * Same as toShortModel, including the empty result for null.
	 */
	public Optional<SequenceNoShortModel> toOptionalShortModel(ISequenceNo sequenceNo) {
		return toShortModel(sequenceNo);
	}

	/** The stored number range the model names; none when the model names none. */
	public SequenceNo toBO(Optional<SequenceNoShortModel> model) {
		// A null Optional, an empty one, or a model without an identifier all give null.
		if (model == null || !model.isPresent() || model.get().getObjectIdentifier() == null) {
			return null;
		}
		// Looked up by oid only; the version in the identifier is not compared.
		return SequenceNoPersistencyManager.getSequenceNo(model.get().getObjectIdentifier().getObjectID());
	}
}
