/*
 * Builds one Jurisdiction per JurisdictionType once, at class initialisation, keeps them in an
 * EnumMap and hands out the shared instance for a type.
 */
package com.dravodor.framework.domain.company;

import java.util.EnumMap;
import java.util.Map;

public final class JurisdictionFactory {

	/**
	 * The static block fills this map for every constant, so after initialisation only a null type
	 * finds nothing.
	 */
	private static final Map<JurisdictionType, Jurisdiction> JURISDICTIONS = new EnumMap<>(JurisdictionType.class);

	static {
		for (JurisdictionType type : JurisdictionType.values()) {
			JURISDICTIONS.put(type, create(type));
		}
	}

	private JurisdictionFactory() {
	}

	public static Jurisdiction getJurisdiction(JurisdictionType type) {
		Jurisdiction result = JURISDICTIONS.get(type);
		// Reached only for a null type, since EnumMap.get returns null for it.
		if (result == null) {
			throw new IllegalArgumentException("no jurisdiction for " + type);
		}
		return result;
	}

	private static Jurisdiction create(JurisdictionType type) {
		// The flags are passed in this order: tax date, tax register, negative postings,
		// correction transaction, down-payment tax code, post cheque account. For example, RUS
		// differs from PL only by having no tax register.
		switch (type) {
			// tax point date, VAT registers, red reversal, correction invoices, VAT on down payments
			case PL:
			case CZ:
			case HU:
			case RO:
				return new Jurisdiction(type, true, true, true, true, true, false);
			case RUS:
				return new Jurisdiction(type, true, false, true, true, true, false);
			// registri IVA, storno with negative amounts
			case IT:
				return new Jurisdiction(type, true, true, true, false, false, false);
			// postal cheque accounts (PostFinance)
			case CH:
				return new Jurisdiction(type, false, false, false, false, false, true);
			// AT, BE, DE, ES, FR, NL, UK and US get every flag false.
			default:
				return new Jurisdiction(type, false, false, false, false, false, false);
		}
	}
}
