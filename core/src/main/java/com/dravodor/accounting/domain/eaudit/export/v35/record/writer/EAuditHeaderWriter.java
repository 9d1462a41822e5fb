package com.dravodor.accounting.domain.eaudit.export.v35.record.writer;

import com.dravodor.accounting.domain.eaudit.export.common.context.EAuditExportContext;

public class EAuditHeaderWriter {

	public void writeHeader(EAuditRecordWriter arg0, EAuditExportContext arg1, int arg2, boolean arg3) {
		throw new UnsupportedOperationException("EAuditHeaderWriter.writeHeader");
	}
}
