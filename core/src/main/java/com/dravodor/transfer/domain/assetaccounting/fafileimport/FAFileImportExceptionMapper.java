/*
 * Builds, but does not throw, the business domain exceptions of the fixed asset file import. Each
 * factory passes ExceptionMapper.makeDomainException the module name "FAFileImport", its own
 * qualified method name, a detail text made from its arguments, a fixed number and a short English
 * text. The result takes effect only once a caller throws it.
 */
package com.dravodor.transfer.domain.assetaccounting.fafileimport;

import com.dravodor.base.exception.BusinessDomainException;

public class FAFileImportExceptionMapper {

	/**
	 * The detail joins both arguments with a comma and a space, and String.valueOf writes a null
	 * argument as "null": ("A1", "80") gives "A1, 80". Each factory has its own number, 1 to 8 in
	 * the alphabetical order of the method names.
	 */
	public static BusinessDomainException makeFATransactionFileLengthDomainException(String string, String string1) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("FAFileImport", "FAFileImportExceptionMapper.makeFATransactionFileLengthDomainException", String.valueOf(string) + ", " + String.valueOf(string1), 1, "Fatransaction file length");
	}

	public static BusinessDomainException makeFixedAssetFileLengthDomainException(String string, String string1) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("FAFileImport", "FAFileImportExceptionMapper.makeFixedAssetFileLengthDomainException", String.valueOf(string) + ", " + String.valueOf(string1), 2, "Fixed asset file length");
	}

	/**
	 * The only factory with one argument; its detail is that argument alone, or "null" when it is
	 * null.
	 */
	public static BusinessDomainException makeLocationDomainException(String string) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("FAFileImport", "FAFileImportExceptionMapper.makeLocationDomainException", String.valueOf(string), 3, "Location");
	}

	public static BusinessDomainException makeLocationFileLengthDomainException(String string, String string1) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("FAFileImport", "FAFileImportExceptionMapper.makeLocationFileLengthDomainException", String.valueOf(string) + ", " + String.valueOf(string1), 4, "Location file length");
	}

	public static BusinessDomainException makePersonFileLengthDomainException(String string, String string1) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("FAFileImport", "FAFileImportExceptionMapper.makePersonFileLengthDomainException", String.valueOf(string) + ", " + String.valueOf(string1), 5, "Person file length");
	}

	public static BusinessDomainException makeProjectFileLengthDomainException(String string, String string1) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("FAFileImport", "FAFileImportExceptionMapper.makeProjectFileLengthDomainException", String.valueOf(string) + ", " + String.valueOf(string1), 6, "Project file length");
	}

	/**
	 * Unlike its neighbours, this one reports a wrong structure rather than a wrong length; its
	 * detail is built the same way.
	 */
	public static BusinessDomainException makeRevaluationFileStructureWrongDomainException(String string, String string1) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("FAFileImport", "FAFileImportExceptionMapper.makeRevaluationFileStructureWrongDomainException", String.valueOf(string) + ", " + String.valueOf(string1), 7, "Revaluation file structure wrong");
	}

	public static BusinessDomainException makeTextFileLengthDomainException(String string, String string1) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("FAFileImport", "FAFileImportExceptionMapper.makeTextFileLengthDomainException", String.valueOf(string) + ", " + String.valueOf(string1), 8, "Text file length");
	}
}
