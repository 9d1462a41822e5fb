package com.branerix.igf.ca.mapper;

import com.branerix.igf.ca.model.currency.CurrencyModel;
import com.dravodor.serverbase.query.ObjectStruct;
import java.util.Optional;
import com.branerix.igf.ca.model.common.TimePeriodModel;

public class TimePeriodMapper {

	public static TimePeriodMapper getInstance() {
		throw new UnsupportedOperationException("TimePeriodMapper.getInstance");
	}

	public static ObjectStruct toIDL(TimePeriodModel arg0) {
		throw new UnsupportedOperationException("TimePeriodMapper.toIDL");
	}

	public static Object toOptionalIDL(Optional<Object> arg0) {
		throw new UnsupportedOperationException("TimePeriodMapper.toOptionalIDL");
	}

	public static CurrencyModel toModel(Object arg0) {
		throw new UnsupportedOperationException("TimePeriodMapper.toModel");
	}

	public static Optional<Object> toOptionalModel(Object arg0) {
		throw new UnsupportedOperationException("TimePeriodMapper.toOptionalModel");
	}
}
