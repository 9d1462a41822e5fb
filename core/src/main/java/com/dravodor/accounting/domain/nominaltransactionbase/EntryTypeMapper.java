package com.dravodor.accounting.domain.nominaltransactionbase;

/** Stored value of an entry type (NLENTRY_T.ENTRYTYPE) to and from the enum. */
public class EntryTypeMapper {

	public static EntryTypeEnum toEntryType(int value) {
		return EntryTypeEnum.from_int(value);
	}

	public static String toString(EntryTypeEnum type) {
		// The type is stored as its ordinal in text, for example ETE_TAXENTRY as "1"; null stays
		// null.
		return type == null ? null : String.valueOf(type.value());
	}

	/** The entry type of an entry object. */
	public static EntryTypeEnum toEntryType(NominalLedgerEntry entry) {
		// The first matching check wins: personal account comes before tax, bank, base difference
		// and aged data, and ETE_NOMINALLEDGERENTRY is the fallback.
		if (entry.isPersonalAccountEntry()) {
			return EntryTypeEnum.ETE_PERSONALACCOUNTENTRY;
		}
		if (entry.isNominalTaxEntry()) {
			return EntryTypeEnum.ETE_TAXENTRY;
		}
		if (entry.isBankAccountEntry()) {
			return EntryTypeEnum.ETE_BANKACCOUNTENTRY;
		}
		if (entry.isBaseDifferenceEntry()) {
			return EntryTypeEnum.ETE_BASEDIFFERENCEENTRY;
		}
		if (entry.isAgedDataEntry()) {
			return EntryTypeEnum.ETE_AGEDDATAENTRY;
		}
		return EntryTypeEnum.ETE_NOMINALLEDGERENTRY;
	}
}
