package com.branerix.igf.ca.mapper;

import java.util.Date;
import java.util.Objects;
import java.util.Optional;

import com.branerix.igf.ca.model.common.TimePeriodModel;

/** Periods between business objects (two Dates) and the client model. */
public class TimePeriodModelMapper {

	private static final TimePeriodModelMapper INSTANCE = new TimePeriodModelMapper();

	public static TimePeriodModelMapper getInstance() {
		return INSTANCE;
	}

	/** Both ends open gives an absent period. */
	public Optional<TimePeriodModel> toOptionalTimePeriod(Date validFrom, Date validTo) {
		// One open end is kept as null in the model.
		if (validFrom == null && validTo == null) {
			return Optional.empty();
		}
		return Optional.of(new TimePeriodModel(SimpleMapper.asLocalDate(validFrom), SimpleMapper.asLocalDate(validTo)));
	}

	/** true if the model period has the same days as the business object's. */
	public boolean boHasNotChanged(Optional<TimePeriodModel> model, Date validFrom, Date validTo) {
		TimePeriodModel period = model == null ? null : model.orElse(null);
		// An absent model equals a business object with both dates null. Only the days in the JVM
		// default zone are compared, not the time of day.
		return Objects.equals(period == null ? null : period.getValidFrom(), SimpleMapper.asLocalDate(validFrom))
				&& Objects.equals(period == null ? null : period.getValidTo(), SimpleMapper.asLocalDate(validTo));
	}
}
