package com.dravodor.framework.domain.quantityunit;

/** QuantityUnit → IDL: its object id ("" for none). */
public final class QuantityUnitMapper {

	private QuantityUnitMapper() {
	}

	public static String toIdl(QuantityUnit unit) {
		return unit == null ? "" : unit.getObjectid();
	}

	public static QuantityUnit toBO(String oid) {
		return oid == null || oid.isEmpty() ? null : QuantityUnitPersistencyManager.getQuantityUnit(oid);
	}
}
