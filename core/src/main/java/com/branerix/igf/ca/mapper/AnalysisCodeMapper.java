package com.branerix.igf.ca.mapper;

import com.branerix.igf.ca.model.currency.CurrencyModel;

public class AnalysisCodeMapper {

	public static AnalysisCodeMapper getInstance() {
		throw new UnsupportedOperationException("AnalysisCodeMapper.getInstance");
	}

	public static Object toAnalysisCodePresetIDL(CurrencyModel arg0) {
		throw new UnsupportedOperationException("AnalysisCodeMapper.toAnalysisCodePresetIDL");
	}

	public static Object toOptModel(Object arg0) {
		throw new UnsupportedOperationException("AnalysisCodeMapper.toOptModel");
	}

	public static CurrencyModel toModel(Object arg0) {
		throw new UnsupportedOperationException("AnalysisCodeMapper.toModel");
	}
}
