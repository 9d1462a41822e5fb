/*
 * Converts periods between the IDL struct, whose ends are date text with "" for an open end, and
 * the client model. Each date goes through SimpleMapper, so blank text and an empty Optional both
 * mean an open end.
 */
package com.branerix.igf.ca.mapper;

import java.util.Optional;

import com.branerix.igf.ca.model.common.TimePeriodModel;
import com.dravodor.serverbase.query.TimePeriodStruct;

/** Periods between the IDL struct (dates as text, "" for open) and the client model. */
public class TimePeriodMapper {

	private static final TimePeriodMapper INSTANCE = new TimePeriodMapper();

	public static TimePeriodMapper getInstance() {
		return INSTANCE;
	}

	public TimePeriodStruct toIDL(TimePeriodModel model) {
		if (model == null) {
			// A missing model becomes a period open at both ends, never a null struct.
			return new TimePeriodStruct("", "");
		}
		return new TimePeriodStruct(SimpleMapper.getInstance().toIDLDate(model.getValidFrom()),
				SimpleMapper.getInstance().toIDLDate(model.getValidTo()));
	}

	public TimePeriodStruct toOptionalIDL(Optional<TimePeriodModel> model) {
		return toIDL(model == null ? null : model.orElse(null));
	}

	public TimePeriodModel toModel(TimePeriodStruct struct) {
		// The struct must not be null here; toOptionalModel checks that first. Each "yyyy-MM-dd"
		// text parses to that day, and "" gives null.
		return new TimePeriodModel(SimpleMapper.getInstance().toLocalDate(struct.validFrom),
				SimpleMapper.getInstance().toLocalDate(struct.validUntil));
	}

	/** A period open at both ends is absent. */
	public Optional<TimePeriodModel> toOptionalModel(TimePeriodStruct struct) {
		if (struct == null) {
			return Optional.empty();
		}
		TimePeriodModel model = toModel(struct);
		// For example, ("", "") gives empty, while ("", a date) gives a model open at the start.
		return model.getValidFrom() == null && model.getValidTo() == null ? Optional.empty() : Optional.of(model);
	}
}
