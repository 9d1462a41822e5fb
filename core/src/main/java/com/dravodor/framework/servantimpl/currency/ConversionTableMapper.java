package com.dravodor.framework.servantimpl.currency;

import com.dravodor.framework.domain.currency.ConversionTable;
import com.branerix.igf.ca.model.currency.CurrencyModel;
import java.util.Optional;

public class ConversionTableMapper {

	public static ConversionTableMapper getInstance() {
		throw new UnsupportedOperationException("ConversionTableMapper.getInstance");
	}

	public static CurrencyModel toModel(ConversionTable arg0) {
		throw new UnsupportedOperationException("ConversionTableMapper.toModel");
	}

	public static CurrencyModel toModel(Object arg0) {
		throw new UnsupportedOperationException("ConversionTableMapper.toModel");
	}

	public static Optional<Object> toOptionalModel(ConversionTable arg0) {
		throw new UnsupportedOperationException("ConversionTableMapper.toOptionalModel");
	}

	public static Object getConversionTable(Object arg0) {
		throw new UnsupportedOperationException("ConversionTableMapper.getConversionTable");
	}
}
