package com.dravodor.accounting.domain.eaudit.export.v35.record.writer;

import com.dravodor.accounting.domain.eaudit.IEAuditSession;

public class EAuditTrailerRecordWriter {

	public void writeTrailer(EAuditRecordWriter arg0, IEAuditSession arg1, int arg2, int arg3) {
		throw new UnsupportedOperationException("EAuditTrailerRecordWriter.writeTrailer");
	}
}
