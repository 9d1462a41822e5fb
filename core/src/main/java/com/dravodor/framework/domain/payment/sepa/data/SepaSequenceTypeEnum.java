package com.dravodor.framework.domain.payment.sepa.data;

/** SEPA direct debit sequence type as the SEPA data mapper uses it; value() is the ISO code. */
public enum SepaSequenceTypeEnum {

	FRST,
	RCUR,
	OOFF,
	FNAL,
	NONE;

	public String value() {
		return name();
	}

	public SequenceType toSequenceType() {
		return SequenceType.valueOf(name());
	}

	public static SepaSequenceTypeEnum fromSequenceType(SequenceType type) {
		// null maps to null; any other value maps by name, so the two enums must keep the same
		// constant names.
		return type == null ? null : valueOf(type.name());
	}
}
