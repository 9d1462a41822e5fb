package com.dravodor.accounting.servantimpl.representative;

import com.dravodor.framework.domain.advisor.Advisor;
import java.util.Optional;

public class RepresentativeMapper {

	public static RepresentativeMapper getInstance() {
		throw new UnsupportedOperationException("RepresentativeMapper.getInstance");
	}

	public static Optional<Object> toOptionalModel(Advisor arg0) {
		throw new UnsupportedOperationException("RepresentativeMapper.toOptionalModel");
	}
}
