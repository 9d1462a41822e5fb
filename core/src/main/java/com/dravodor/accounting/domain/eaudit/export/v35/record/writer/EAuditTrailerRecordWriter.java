/*
 * Turns a file number, the session and a record count into one trailer line and hands it to the
 * file's record writer.
 */
package com.dravodor.accounting.domain.eaudit.export.v35.record.writer;

import com.dravodor.accounting.domain.eaudit.IEAuditSession;
import com.dravodor.accounting.domain.eaudit.export.v35.record.builder.EAuditTrailerRecordBuilder;
import com.dravodor.base.exception.BusinessDomainException;

import java.io.IOException;

/** Writes the trailer record (NCSZ) at the end of an export file. */
public class EAuditTrailerRecordWriter {

	public void writeTrailer(EAuditRecordWriter writer, IEAuditSession session, int fileNumber, int totalRecordCount)
			throws IOException, BusinessDomainException {
		// The trailer holds the count passed in; writing the trailer then raises the writer's own
		// count by one.
		writer.write(new EAuditTrailerRecordBuilder().buildFrom(fileNumber, session, totalRecordCount).build());
	}
}
