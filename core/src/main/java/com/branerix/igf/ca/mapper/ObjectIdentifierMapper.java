package com.branerix.igf.ca.mapper;

import com.branerix.igf.ca.model.currency.CurrencyModel;
import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import com.dravodor.serverbase.query.ObjectStruct;

public class ObjectIdentifierMapper {

	public static ObjectIdentifierMapper getInstance() {
		throw new UnsupportedOperationException("ObjectIdentifierMapper.getInstance");
	}

	public static ObjectStruct toIDL(ObjectIdentifierModel arg0) {
		throw new UnsupportedOperationException("ObjectIdentifierMapper.toIDL");
	}

	public static Object toIdl(Object arg0) {
		throw new UnsupportedOperationException("ObjectIdentifierMapper.toIdl");
	}

	public static CurrencyModel toModel(ObjectStruct arg0) {
		throw new UnsupportedOperationException("ObjectIdentifierMapper.toModel");
	}
}
