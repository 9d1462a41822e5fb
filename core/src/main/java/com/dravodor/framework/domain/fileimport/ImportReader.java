package com.dravodor.framework.domain.fileimport;

import java.io.File;

/**
 * Reads an import file line by line and splits each line into its fields.
 */
public interface ImportReader {

	/** Opens the file; false if it does not exist. */
	boolean startRead(File readFile, String presetEncoding);

	/**
	 * True while nextLine() has a line left.
	 */
	boolean hasNext();

	/** The next line split into fields, or null at the end of the file. */
	ImportedLine nextLine();

	/**
	 * Ends the read begun by startRead.
	 */
	void endRead();
}
