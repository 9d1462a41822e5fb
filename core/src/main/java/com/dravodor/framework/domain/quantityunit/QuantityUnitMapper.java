/*
 * Static conversions only: toIdl reads the unit's fields, and toBO hands a non-empty oid to
 * QuantityUnitPersistencyManager.
 */
package com.dravodor.framework.domain.quantityunit;

/** QuantityUnit ↔ IDL: identity, code and decimal places (the empty identity for none). */
public final class QuantityUnitMapper {

	private QuantityUnitMapper() {
	}

	public static com.dravodor.accounting.nominalledger.QuantityUnitStruct toIdl(QuantityUnit unit) {
		// A null unit maps to code "" and 0 decimal places. The decimal places are narrowed from
		// int to short.
		return new com.dravodor.accounting.nominalledger.QuantityUnitStruct(
				com.dravodor.serverbase.mapper.ObjectMapper.toIdl(unit),
				unit == null ? "" : unit.getCode(), (short) (unit == null ? 0 : unit.getDecimalPlaces()));
	}

	public static QuantityUnit toBO(String oid) {
		return oid == null || oid.isEmpty() ? null : QuantityUnitPersistencyManager.getQuantityUnit(oid);
	}
}
