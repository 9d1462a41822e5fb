package com.dravodor.framework.domain.fileio;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.ExceptionMapper;

import java.io.IOException;

/** Turns a failed file operation into the domain exception shown to the user. */
public final class IOExceptionMapper {

	private IOExceptionMapper() {
	}

	public static BusinessDomainException map(IOException e) {
		// An exception without a message falls back to toString(), so the text is never null.
		String text = e.getMessage() == null ? e.toString() : e.getMessage();
		return ExceptionMapper.makeDomainException("FileIO", "IOExceptionMapper.map", text, 1, text);
	}
}
