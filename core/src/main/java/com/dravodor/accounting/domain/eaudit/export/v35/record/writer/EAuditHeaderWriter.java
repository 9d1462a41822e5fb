package com.dravodor.accounting.domain.eaudit.export.v35.record.writer;

import com.dravodor.accounting.domain.eaudit.export.common.context.EAuditExportContext;
import com.dravodor.accounting.domain.eaudit.export.v35.record.builder.EAuditHeaderRecordBuilder;
import com.dravodor.base.exception.BusinessDomainException;

import java.io.IOException;

/** Writes the header record (VOSZ) at the start of an export file. */
public class EAuditHeaderWriter {

	/**
	 * @param isLastFile whether no file follows; the header is the same for every file of the export
	 */
	public void writeHeader(EAuditRecordWriter writer, EAuditExportContext exportContext, int fileNumber, boolean isLastFile)
			throws IOException, BusinessDomainException {
		// Written through the record writer, so the header counts among the records of the file.
		// isLastFile does not change it.
		writer.write(new EAuditHeaderRecordBuilder().buildFrom(fileNumber, exportContext.getSession()).build());
	}
}
