package com.dravodor.accounting.domain.financesetup;

public class ReconciliationTypeMapper {

	public static Object toBoolean(Object object) {
		throw new UnsupportedOperationException("ReconciliationTypeMapper.toBoolean");
	}

	public static Object toReconciliationType(boolean bValue) {
		throw new UnsupportedOperationException("ReconciliationTypeMapper.toReconciliationType");
	}
}
