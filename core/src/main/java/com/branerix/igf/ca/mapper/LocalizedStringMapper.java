package com.branerix.igf.ca.mapper;

import com.dravodor.serverbase.query.ObjectStruct;

public class LocalizedStringMapper {

	public static LocalizedStringMapper getInstance() {
		throw new UnsupportedOperationException("LocalizedStringMapper.getInstance");
	}

	public static ObjectStruct toIDL(Object arg0) {
		throw new UnsupportedOperationException("LocalizedStringMapper.toIDL");
	}
}
