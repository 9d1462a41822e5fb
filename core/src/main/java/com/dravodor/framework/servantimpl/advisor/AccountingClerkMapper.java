package com.dravodor.framework.servantimpl.advisor;

import com.dravodor.framework.domain.advisor.Advisor;
import java.util.Optional;

public class AccountingClerkMapper {

	public static AccountingClerkMapper getInstance() {
		throw new UnsupportedOperationException("AccountingClerkMapper.getInstance");
	}

	public static Optional<Object> toOptionalModel(Advisor arg0) {
		throw new UnsupportedOperationException("AccountingClerkMapper.toOptionalModel");
	}
}
