package com.branerix.igf.ca.mapper;

import com.dravodor.framework.domain.advisor.Advisor;
import java.util.Optional;

public class DaysMapper {

	public static DaysMapper getInstance() {
		throw new UnsupportedOperationException("DaysMapper.getInstance");
	}

	public static Object toOptionalIDL(Optional<Object> arg0) {
		throw new UnsupportedOperationException("DaysMapper.toOptionalIDL");
	}

	public static Optional<Object> toOptionalModel(Advisor arg0) {
		throw new UnsupportedOperationException("DaysMapper.toOptionalModel");
	}
}
