package com.dravodor.framework.servantimpl.analysiscode;

import com.branerix.igf.ca.model.currency.CurrencyModel;

public class AnalysisCodePresetMapper {

	public static AnalysisCodePresetMapper getInstance() {
		throw new UnsupportedOperationException("AnalysisCodePresetMapper.getInstance");
	}

	public static CurrencyModel toBO(CurrencyModel arg0) {
		throw new UnsupportedOperationException("AnalysisCodePresetMapper.toBO");
	}
}
