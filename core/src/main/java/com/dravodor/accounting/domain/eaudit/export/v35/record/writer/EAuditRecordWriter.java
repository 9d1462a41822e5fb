package com.dravodor.accounting.domain.eaudit.export.v35.record.writer;

import java.io.Writer;

public class EAuditRecordWriter {

	public EAuditRecordWriter(Writer arg0) {
	}

	public void close() {
		throw new UnsupportedOperationException("EAuditRecordWriter.close");
	}
}
