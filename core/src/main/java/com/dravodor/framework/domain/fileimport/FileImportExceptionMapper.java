package com.dravodor.framework.domain.fileimport;


public class FileImportExceptionMapper {

	public static Object makeTaxCodeNotFoundDomainException(String arg0) {
		throw new UnsupportedOperationException("FileImportExceptionMapper.makeTaxCodeNotFoundDomainException");
	}
}
