package com.dravodor.accounting.domain.bankstatementposting.ascii;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import com.dravodor.accounting.domain.asciitransferformat.AsciiTransferFormat;
import com.dravodor.framework.domain.fileimport.ImportedLine;

/**
 * Reads the lines of an ASCII bank statement and splits each into its fields by the separator of the
 * format; a field enclosed in the text qualifier may contain the separator (a doubled qualifier is one
 * qualifier character). Blank lines are skipped.
 */
public class AsciiLineReader {

	private final AsciiTransferFormat mFormat;
	private BufferedReader mReader;
	private String mNextLine;
	private int mLineNumber;

	public AsciiLineReader(AsciiTransferFormat format) {
		mFormat = format;
	}

	/**
	 * Starts reading the data, skipping the first {@code skipLines} lines.
	 * @return false if there is no line to import
	 */
	public boolean startRead(byte[] data, int skipLines) throws IOException {
		// Without a charset name the platform default decodes the bytes, so the same file can read
		// differently on another machine.
		Charset charset = mFormat.getCharsetName() == null ? Charset.defaultCharset() : Charset.forName(mFormat.getCharsetName());
		mReader = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(data), charset));
		mLineNumber = 0;
		// Skipped lines are counted whether blank or not, so line numbers refer to the file; a
		// file ending within them gives nothing to import.
		for (int i = 0; i < skipLines; i++) {
			if (mReader.readLine() == null) {
				mNextLine = null;
				return false;
			}
			mLineNumber++;
		}
		// Reads one non-blank line ahead, so hasNext() needs no I/O.
		advance();
		return mNextLine != null;
	}

	public boolean hasNext() {
		return mNextLine != null;
	}

	public ImportedLine nextLine() {
		if (mNextLine == null) {
			return null;
		}
		ImportedLine line = new ImportedLine();
		// The 1-based number in the file, counting skipped and blank lines: after skipping 2 lines
		// the first line returned is 3.
		line.mLineNumber = mLineNumber;
		line.mFields = split(mNextLine);
		// Only after splitting, since advance() overwrites mNextLine.
		advance();
		return line;
	}

	public void endRead() {
		if (mReader != null) {
			try {
				mReader.close();
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			mReader = null;
		}
		mNextLine = null;
	}

	private void advance() {
		try {
			String line;
			do {
				line = mReader.readLine();
				if (line != null) {
					mLineNumber++;
				}
			} while (line != null && line.trim().isEmpty());
			mNextLine = line;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Separator ';' and qualifier '"': a;"b;c";"say ""hi""" gives [a, b;c, say "hi"]. A qualifier
	 * anywhere toggles quoting, an unclosed one runs to the line end, and a qualifier of char 0
	 * turns quoting off. Fields are trimmed after unquoting.
	 */
	String[] split(String line) {
		char separator = mFormat.getFieldSeparator();
		char qualifier = mFormat.getTextQualifier();
		List<String> fields = new ArrayList<>();
		StringBuilder current = new StringBuilder();
		boolean quoted = false;
		for (int i = 0; i < line.length(); i++) {
			char c = line.charAt(i);
			if (qualifier != 0 && c == qualifier) {
				if (quoted && i + 1 < line.length() && line.charAt(i + 1) == qualifier) {
					current.append(qualifier);
					i++;
				} else {
					quoted = !quoted;
				}
			} else if (c == separator && !quoted) {
				fields.add(current.toString().trim());
				current.setLength(0);
			} else {
				current.append(c);
			}
		}
		fields.add(current.toString().trim());
		return fields.toArray(new String[0]);
	}
}
