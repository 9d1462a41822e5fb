package com.dravodor.framework.domain.fileimport;


/**
 * One line of an import file; the reader fills the public fields.
 */
public class ImportedLine {

	public String[] mFields;

	public int mLineNumber;

	/** The line as read from the file. */
	public String mImportedLine;
}
