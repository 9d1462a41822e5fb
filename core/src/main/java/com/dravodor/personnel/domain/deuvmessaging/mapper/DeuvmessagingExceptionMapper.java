package com.dravodor.personnel.domain.deuvmessaging.mapper;

import com.dravodor.base.exception.BusinessDomainException;
import java.io.File;
import java.util.regex.Pattern;

public class DeuvmessagingExceptionMapper {
	public static BusinessDomainException makeInputTooShortDomainException(File file, String string) {
		return null;
	}

	public static BusinessDomainException makeFalseFileContentForImportDomainException(File file, String string, Pattern pattern) {
		return null;
	}

	public static BusinessDomainException makeFalseDatasetContentDomainException(File file, String string) {
		return null;
	}

	public static BusinessDomainException makeOldVersionCheckDomainException() {
		return null;
	}
}
