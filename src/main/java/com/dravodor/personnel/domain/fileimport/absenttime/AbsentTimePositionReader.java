/*
 * Splits each line of a text file into fixed-width fields whose character positions come from a
 * sorted array of offsets. startRead opens the file and resets the state. hasNext and nextLine
 * then share a one-line lookahead: hasNext reads a line ahead and nextLine consumes it. endRead
 * closes the stream, and each returned ImportedLine carries its running line number, the raw text
 * and the cut fields.
 */
package com.dravodor.personnel.domain.fileimport.absenttime;

import com.dravodor.framework.domain.fileimport.ImportReader;
import com.dravodor.framework.domain.fileimport.ImportedLine;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AbsentTimePositionReader implements ImportReader {
    /**
     * Logger for this class
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(AbsentTimePositionReader.class);

    /**
     * Ascending field boundaries; field k spans from entry k up to entry k+1, so n entries yield
     * n-1 fields.
     */
    private final int[] mFieldIndex;

    private BufferedReader mReader;

    /**
     * Line read ahead but not yet returned; null means nothing is buffered and the next call must
     * read.
     */
    private String mCurrentLine;

    /**
     * Set once readLine reports end of stream; after that both hasNext and nextLine stop.
     */
    private boolean mFinished;

    private int mLineNumber;

    /**
     * At least two offsets are needed to form one field. The array itself is sorted in place, so
     * the caller's array is reordered too, and the negativity check only has to look at the
     * smallest entry.
     */
    public AbsentTimePositionReader(int[] fieldIndex) {
        super();
        if (fieldIndex == null || fieldIndex.length <= 1) {
            throw ExceptionMapper.makeApplicationException("no fields");
        }

        this.mFieldIndex = fieldIndex;
        Arrays.sort(this.mFieldIndex);
        if (this.mFieldIndex[0] < 0) {
            throw ExceptionMapper.makeApplicationException("start index < 0");
        }
    }

    @Override
    public boolean startRead(File readFile, String presetEncoding) {
        if (readFile.exists()) {
            try {
                String encoding = presetEncoding;
                if (StringMapper.isNullString(encoding)) {
                    // A blank preset encoding falls back to the platform default encoding
                    // property.
                    encoding = System.getProperty("file.encoding");
                }
                InputStreamReader streamReader = new InputStreamReader(new FileInputStream(readFile), encoding);
                this.mReader = new BufferedReader(streamReader);
                // Clearing the lookahead, end flag and counter lets one reader be reused for
                // several files.
                this.mCurrentLine = null;
                this.mFinished = false;
                this.mLineNumber = 0;
            } catch (Exception e) { // NOSONAR
                throw ExceptionMapper.makeApplicationException(e);
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasNext() {
        if (this.mFinished) {
            return false;
        }
        if (this.mCurrentLine == null) {
            readNextLine();
            return !this.mFinished;
        }
        return true;
    }

    @Override
    public ImportedLine nextLine() {
        if (this.mFinished) {
            return null;
        }
        if (this.mCurrentLine == null) {
            readNextLine();
            if (this.mFinished) {
                return null; // NOSONAR
            }
        }

        // The counter rises for every returned line, blank ones included, so the numbers match
        // physical lines.
        this.mLineNumber++;
        // Blank lines yield an ImportedLine with no fields instead of a row of empty fields.
        if (StringMapper.isNullString(this.mCurrentLine)) {
            ImportedLine result = new ImportedLine();
            result.mLineNumber = this.mLineNumber;
            result.mImportedLine = this.mCurrentLine;
            result.mFields = new String[0];

            this.mCurrentLine = null;
            return result;
        }
        try {
            LOGGER.debug("line <{}>", this.mCurrentLine);
            char[] chars = this.mCurrentLine.toCharArray();
            // Example: offsets {0,5,10} and the line "abcdefg" give "abcde" from the first branch
            // and "fg" from the clipped branch below; a three-character line "abc" gives "abc" and
            // an empty second field.
            String[] tokens = new String[this.mFieldIndex.length - 1];
            for (int i = 0; i < tokens.length; i++) {
                if (this.mFieldIndex[i + 1] <= chars.length) {
                    tokens[i] = new String(chars, this.mFieldIndex[i], this.mFieldIndex[i + 1] - this.mFieldIndex[i]);
                    // Only the seventh field has its whitespace replaced by dots, in both the full
                    // and the clipped case.
                    if (i == 6) {
                        tokens[6] = tokens[6].replaceAll("\\s", ".");
                    }
                } else {
                    // The line ends inside this field, so the field is cut at the line end; a
                    // field starting at or after the end becomes empty.
                    if (this.mFieldIndex[i] < chars.length) {
                        tokens[i] = new String(chars, this.mFieldIndex[i], chars.length - this.mFieldIndex[i]);
                        if (i == 6) {
                            tokens[6] = tokens[6].replaceAll("\\s", ".");
                        }
                    } else {
                        tokens[i] = "";
                    }
                }
            }

            ImportedLine result = new ImportedLine();
            result.mLineNumber = this.mLineNumber;
            result.mImportedLine = this.mCurrentLine;
            result.mFields = tokens;

            this.mCurrentLine = null;
            return result;
        } catch (Exception e) { // NOSONAR
            throw ExceptionMapper.makeApplicationException(e);
        }
    }

    /**
     * Does nothing if startRead never opened a stream; a close error is rethrown as an application
     * exception.
     */
    @Override
    public void endRead() {
        try {
            if (this.mReader != null) {
                this.mReader.close();
            }
        } catch (IOException ie) {
            throw ExceptionMapper.makeApplicationException(ie);
        }
    }

    /**
     * A null from readLine marks the end of input; an empty line still comes back as text.
     */
    private void readNextLine() {
        try {
            this.mCurrentLine = this.mReader.readLine();
            if (this.mCurrentLine == null) {
                this.mFinished = true;
            }
        } catch (IOException ie) {
            throw ExceptionMapper.makeApplicationException(ie);
        }
    }
}
