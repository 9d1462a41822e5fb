/*
 * Converts a number of days between the IDL short and the client's Optional model. Both directions
 * go through DaysModelMapper, so IDL and business objects share the same not-set marker.
 */
package com.branerix.igf.ca.mapper;

import com.branerix.igf.ca.model.common.DaysModel;

import java.util.Optional;

/** Days between IDL (short, -32768 = not set) and the client model. */
public class DaysMapper {

	private static final DaysMapper INSTANCE = new DaysMapper();

	public static DaysMapper getInstance() {
		return INSTANCE;
	}

	public short toOptionalIDL(Optional<DaysModel> days) {
		return DaysModelMapper.getInstance().toDaysBO(days);
	}

	public Optional<DaysModel> toOptionalModel(short days) {
		return DaysModelMapper.getInstance().toOptionalDaysModel(days);
	}
}
