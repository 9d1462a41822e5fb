/*
 * Turns an import type into its display name in German or English.
 */
package com.dravodor.transfer.domain.assetaccounting.fafileimport;

import com.dravodor.accounting.domain.documenttype.DocumentCategoryMapper;
import com.dravodor.assetaccounting.fafileimport.FAFileImportTypeEnum;
import com.dravodor.serverbase.domain.language.Language;

/** The name of an ASCII import type in the user's language (German or English). */
public class FAFileImportTypeMapper {

	public static String toString(Language language, FAFileImportTypeEnum type) {
		if (type == null) {
			return "";
		}
		// A null language counts as not German and gets English; a null type has already returned
		// an empty string.
		boolean german = language != null && DocumentCategoryMapper.isGermanLanguage(language);
		switch (type) {
			case FITE_FIXEDASSETS:
				return german ? "Anlagegüter und Bewegungen" : "Fixed assets and transactions";
			case FITE_TRANSACTIONS:
				return german ? "Bewegungen" : "Transactions";
			case FITE_LOCATIONS:
				return german ? "Standorte" : "Locations";
			case FITE_PROJECTS:
				return german ? "Projekte" : "Projects";
			case FITE_PERSONS:
				return german ? "Personen" : "Persons";
			case FITE_TEXTS:
				return german ? "Texte" : "Texts";
			// A type without a case here shows its constant name, in either language.
			default:
				return type.name();
		}
	}
}
