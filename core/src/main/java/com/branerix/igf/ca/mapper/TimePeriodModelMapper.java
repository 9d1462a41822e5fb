package com.branerix.igf.ca.mapper;

import java.util.Date;
import java.util.Optional;

public class TimePeriodModelMapper {

	public static TimePeriodModelMapper getInstance() {
		throw new UnsupportedOperationException("TimePeriodModelMapper.getInstance");
	}

	public static Optional<Object> toOptionalTimePeriod(String arg0, Date arg1) {
		throw new UnsupportedOperationException("TimePeriodModelMapper.toOptionalTimePeriod");
	}

	public static boolean boHasNotChanged(Optional<Object> arg0, String arg1, Date arg2) {
		throw new UnsupportedOperationException("TimePeriodModelMapper.boHasNotChanged");
	}
}
