package com.branerix.igf.ca.mapper;

import com.branerix.igf.ca.model.common.DaysModel;

import java.util.Optional;

/** Days of a business object (short, -32768 = not set) as client model. */
public class DaysModelMapper {

	/** Marker of "no number of days" in a business object and in IDL. */
	public static final short NOT_SET = Short.MIN_VALUE;

	private static final DaysModelMapper INSTANCE = new DaysModelMapper();

	public static DaysModelMapper getInstance() {
		return INSTANCE;
	}

	public Optional<DaysModel> toOptionalDaysModel(short days) {
		// Only Short.MIN_VALUE is absent. 0 and negative days stay values.
		return days == NOT_SET ? Optional.empty() : Optional.of(new DaysModel(days));
	}

	public short toDaysBO(Optional<DaysModel> days) {
		// A null Optional counts as absent and gives NOT_SET.
		return days != null && days.isPresent() ? days.get().getDays() : NOT_SET;
	}
}
