package com.dravodor.personnel.domain.eubp.mapper;

import com.dravodor.base.exception.BusinessDomainException;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.Pattern;

public class EubpExceptionMapper {
	public static Throwable makeIllegalLengthCompanyNumber(String string) {
		return null;
	}

	public static BusinessDomainException makeStatusNotVerarbeitetException() {
		return null;
	}

	public static Throwable makeStornoNotStornable() {
		return null;
	}

	public static Throwable makeNoDsstWithStatusVerarbeitet() {
		return null;
	}

	public static Throwable makeFileExists(String string) {
		return null;
	}

	public static BusinessDomainException makeWriteEubpFileException(IOException iOException) {
		return null;
	}

	public static BusinessDomainException makeStatusNotUebermitteltException() {
		return null;
	}

	public static Throwable makeStornoNotDeletable() {
		return null;
	}

	public static BusinessDomainException makeFileNotFoundException(String string) {
		return null;
	}

	public static BusinessDomainException makeFileNotDeletedException(String string) {
		return null;
	}

	public static BusinessDomainException makeErrorInSocException(ArrayList<String> arrayList) {
		return null;
	}

	public static BusinessDomainException makeNoEmployeesFoundException(String string) {
		return null;
	}

	public static Throwable makeFileReadError(String string, int iValue, IOException iOException) {
		return null;
	}

	public static Throwable makeFileReadError(String string, int iValue, String string2, BusinessDomainException businessDomainException) {
		return null;
	}

	public static Throwable makeEubpDsstNotFound(File file, int iValue) {
		return null;
	}

	public static Throwable makeMultipleEubpDsstsFound(File file, int iValue) {
		return null;
	}

	public static Throwable makeLineTooShort() {
		return null;
	}

	public static Throwable makeUnknownPrefix(String string) {
		return null;
	}

	public static Throwable makeMultipleDatasetsFound(String string) {
		return null;
	}

	public static Throwable makeEndMarkMissing(String string) {
		return null;
	}

	public static Throwable makeDsumWithoutDsgm() {
		return null;
	}

	public static Throwable makeMultipleDsumFound() {
		return null;
	}

	public static BusinessDomainException makeWrongFormatException(String string, String string2) {
		return null;
	}

	public static Throwable makePatternNotValid(Pattern pattern, String string) {
		return null;
	}

	public static Throwable makeFileReadError(String string, IOException iOException) {
		return null;
	}
}
