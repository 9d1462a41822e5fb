package com.dravodor.framework.servantimpl.company;

import com.dravodor.framework.domain.advisor.Advisor;
import java.util.Optional;

public class CompanyMapper {

	public static CompanyMapper getInstance() {
		throw new UnsupportedOperationException("CompanyMapper.getInstance");
	}

	public static Optional<Object> toOptionalModel(Advisor arg0) {
		throw new UnsupportedOperationException("CompanyMapper.toOptionalModel");
	}
}
