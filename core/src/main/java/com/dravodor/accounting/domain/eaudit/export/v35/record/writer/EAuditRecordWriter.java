package com.dravodor.accounting.domain.eaudit.export.v35.record.writer;

import java.io.IOException;
import java.io.Writer;

/** Writes the records of one export file, each on a line of its own. */
public class EAuditRecordWriter {

	private final Writer mOutput;
	private int mRecordCount;

	public EAuditRecordWriter(Writer output) {
		mOutput = output;
	}

	public void write(String record) throws IOException {
		mOutput.write(record);
		// CRLF ends every record, the last one included.
		mOutput.write("\r\n");
		// Counts every record written, header and account records included.
		mRecordCount++;
	}

	/** the records written so far */
	public int getRecordCount() {
		return mRecordCount;
	}

	public void close() throws IOException {
		mOutput.close();
	}
}
