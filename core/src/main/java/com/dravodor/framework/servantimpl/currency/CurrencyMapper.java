package com.dravodor.framework.servantimpl.currency;

import com.dravodor.framework.domain.advisor.Advisor;
import com.branerix.igf.ca.model.currency.CurrencyModel;
import java.util.Optional;

public class CurrencyMapper {

	public static CurrencyMapper getInstance() {
		throw new UnsupportedOperationException("CurrencyMapper.getInstance");
	}

	public static CurrencyModel toModel(Object arg0) {
		throw new UnsupportedOperationException("CurrencyMapper.toModel");
	}

	public static CurrencyModel toBO(CurrencyModel arg0) {
		throw new UnsupportedOperationException("CurrencyMapper.toBO");
	}

	public static Optional<Object> toOptionalModel(Advisor arg0) {
		throw new UnsupportedOperationException("CurrencyMapper.toOptionalModel");
	}
}
