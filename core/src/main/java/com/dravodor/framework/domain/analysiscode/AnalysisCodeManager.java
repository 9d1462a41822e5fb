package com.dravodor.framework.domain.analysiscode;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.company.Company;

/** Reads analysis code categories and checks codes entered against their tables. */
public final class AnalysisCodeManager {

	/**
	 * Stateless, so one shared instance serves all callers.
	 */
	private static final AnalysisCodeManager INSTANCE = new AnalysisCodeManager();

	/** error number: a code is not in its analysis code table */
	public static final int ERROR_UNKNOWN_CODE = 1;

	private AnalysisCodeManager() {
	}

	public static AnalysisCodeManager getInstance() {
		return INSTANCE;
	}

	public AnalysisCodeCategory getCategory(Company company, AnalysisCodeCategoryType type) {
		return AnalysisCodeCategoryPersistencyManager.getCategory(company, type);
	}

	/** the codes of a fixed asset, checked against the fixed asset tables (one code per table) */
	public String[] checkFixedAssetCodes(Company company, String[] codes) throws BusinessDomainException {
		return checkCodes(company, AnalysisCodeCategoryType.FIXED_ASSETS, codes);
	}

	/** checks the codes of a fixed asset transaction against the fixed asset tables */
	public String[] checkFixedAssetTransactionCodes(Company company, String[] codes, String[] defaults)
			throws BusinessDomainException {
		String[] given = codes;
		// Defaults apply only when no code at all is given. An array of blanks is used as is and
		// not merged with the defaults.
		if ((given == null || given.length == 0) && defaults != null) {
			given = defaults;
		}
		return checkCodes(company, AnalysisCodeCategoryType.FIXED_ASSETS, given);
	}

	/**
	 * One code per table of the category (empty where none is given); a non-empty code must be a code
	 * of its table.
	 */
	String[] checkCodes(Company company, AnalysisCodeCategoryType type, String[] codes) throws BusinessDomainException {
		// With no category for the company there are no tables, so the result is empty and any
		// codes given are ignored.
		AnalysisCodeCategory category = getCategory(company, type);
		AnalysisCodeTable[] tables = category == null ? new AnalysisCodeTable[0] : category.getAnalysisCodeTables();
		String[] result = new String[tables.length];
		for (int i = 0; i < tables.length; i++) {
			// Codes are matched to tables by position. Missing or null codes become "", and codes
			// beyond the number of tables are dropped. Three tables and {" A", null} give {"A",
			// "", ""} if A exists.
			String code = codes != null && i < codes.length && codes[i] != null ? codes[i].trim() : "";
			// Each check reads all codes of the table. Codes are trimmed before they are compared.
			if (!code.isEmpty() && tables[i].getCode(code) == null) {
				// The table number in the message counts from 1.
				throw new BusinessDomainException("Analysis code " + code + " is not in table " + (i + 1),
						ERROR_UNKNOWN_CODE, "checkCodes", AnalysisCodeManager.class.getName(), code);
			}
			result[i] = code;
		}
		return result;
	}
}
