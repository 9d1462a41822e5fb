package com.dravodor.accounting.servantimpl.documenttype;

public class DocumentTypeMapper {

	public static Object getInstance() {
		throw new UnsupportedOperationException("DocumentTypeMapper.getInstance");
	}
}
