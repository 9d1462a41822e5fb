package com.dravodor.framework.domain.fileimport;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Domain errors of the file imports (transfer of transactions). */
public final class FileImportExceptionMapper {

	public static final String DOMAIN = "FileImport";
	/**
	 * Error number within domain FileImport; keep numbers unique there.
	 */
	public static final int TAX_CODE_NOT_FOUND = 1;

	private FileImportExceptionMapper() {
	}

	/** The import names a tax code (by its import code) that is missing or unknown for the company. */
	public static BusinessDomainException makeTaxCodeNotFoundDomainException(String taxCodeID) {
		// A null id is shown as empty, giving the message "Tax code not found: ''".
		String code = taxCodeID == null ? "" : taxCodeID;
		return ExceptionMapper.makeDomainException(DOMAIN, "FileImport.taxCode", code, TAX_CODE_NOT_FOUND,
				"Tax code not found: '" + code + "'");
	}
}
