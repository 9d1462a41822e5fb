package com.dravodor.accounting.servantimpl.refusalreason;


public class RefusalReasonMapper {

	private RefusalReasonMapper mInstance;

	public static RefusalReasonMapper getInstance() {
		throw new UnsupportedOperationException("RefusalReasonMapper.getInstance");
	}

	public static Object toOptModel(Object arg0) {
		throw new UnsupportedOperationException("RefusalReasonMapper.toOptModel");
	}
}
