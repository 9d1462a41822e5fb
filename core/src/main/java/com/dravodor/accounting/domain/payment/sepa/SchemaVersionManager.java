package com.dravodor.accounting.domain.payment.sepa;

/** Schema versions of the SEPA / ISO 20022 payment files that the SEPA data mapper builds data for. */
public class SchemaVersionManager {

	/** SEPA transfers and direct debits, or foreign (non-SEPA) ISO 20022 transfers */
	public enum SchemaType {
		SEPA,
		ISO_FOREIGN
	}

	/** the versions; each belongs to one schema type */
	public enum SchemaVersion {
		/**
		 * Each version is bound to one schema type via the constructor argument.
		 */
		SEPA_PAIN_001_001_03(SchemaType.SEPA),
		SEPA_PAIN_008_001_02(SchemaType.SEPA),
		SEPA_PAIN_001_001_09(SchemaType.SEPA),
		SEPA_PAIN_008_001_08(SchemaType.SEPA),
		ISO_FOREIGN_PAIN_001_001_03(SchemaType.ISO_FOREIGN),
		ISO_FOREIGN_PAIN_001_001_09(SchemaType.ISO_FOREIGN);

		private final SchemaType mSchemaType;

		SchemaVersion(SchemaType schemaType) {
			mSchemaType = schemaType;
		}

		public SchemaType getSchemaType() {
			return mSchemaType;
		}

		/** COR1 (the short-term direct debit) exists only in the old pain.008.001.02 version */
		public boolean supportsCOR1() {
			// Only this version gives true, so isCOR1 is false for every other version.
			return this == SEPA_PAIN_008_001_02;
		}
	}

	/** the version for a session: debit or credit, SEPA or foreign */
	public static SchemaVersion getSchemaVersion(boolean directDebit, boolean foreign) {
		// Direct debits always get pain.008.001.08, whatever the foreign flag. The older versions
		// are never returned here.
		if (directDebit) {
			return SchemaVersion.SEPA_PAIN_008_001_08;
		}
		return foreign ? SchemaVersion.ISO_FOREIGN_PAIN_001_001_09 : SchemaVersion.SEPA_PAIN_001_001_09;
	}
}
