package com.branerix.igf.ca.mapper;

import com.dravodor.framework.domain.advisor.Advisor;
import com.branerix.igf.ca.model.currency.CurrencyModel;
import com.branerix.igf.fi.model.openitem.GuideTaxSplitModel;
import java.util.List;
import com.dravodor.serverbase.query.ObjectStruct;
import java.util.Optional;

public class CurrencyMapper {

	public static CurrencyMapper getInstance() {
		throw new UnsupportedOperationException("CurrencyMapper.getInstance");
	}

	public static ObjectStruct toIDL(CurrencyModel arg0) {
		throw new UnsupportedOperationException("CurrencyMapper.toIDL");
	}

	public static Object toOptIDL(Object arg0) {
		throw new UnsupportedOperationException("CurrencyMapper.toOptIDL");
	}

	public static Object toOptModel(Object arg0) {
		throw new UnsupportedOperationException("CurrencyMapper.toOptModel");
	}

	public static Optional<Object> toOptionalModel(Advisor arg0) {
		throw new UnsupportedOperationException("CurrencyMapper.toOptionalModel");
	}

	public static Object toSecondaryCurrencyDatasIDL(Optional<List<GuideTaxSplitModel>> arg0) {
		throw new UnsupportedOperationException("CurrencyMapper.toSecondaryCurrencyDatasIDL");
	}

	public static CurrencyModel toModel(Object arg0) {
		throw new UnsupportedOperationException("CurrencyMapper.toModel");
	}

	public static List<GuideTaxSplitModel> toSecondaryCurrencyDatasModel(Object arg0) {
		throw new UnsupportedOperationException("CurrencyMapper.toSecondaryCurrencyDatasModel");
	}
}
