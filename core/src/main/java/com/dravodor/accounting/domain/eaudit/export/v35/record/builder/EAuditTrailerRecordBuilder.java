package com.dravodor.accounting.domain.eaudit.export.v35.record.builder;

import com.dravodor.accounting.domain.eaudit.IEAuditSession;
import com.dravodor.base.exception.BusinessDomainException;

/**
 * Builder of the trailer record (NCSZ) that closes an export file: sender, receiver, file number
 * and the number of records of the file.
 */
public class EAuditTrailerRecordBuilder extends AbstractEAuditRecordBuilder<EAuditTrailerRecordBuilder> {

	private static final String RECORD_TYPE = "NCSZ";

	private static final String RECORD_VERSION = "01";

	@Override
	protected EAuditTrailerRecordBuilder self() {
		return this;
	}

	@Override
	protected String getRecordType() {
		return RECORD_TYPE;
	}

	@Override
	protected String getRecordVersion() {
		return RECORD_VERSION;
	}

	public EAuditTrailerRecordBuilder buildFrom(int fileNumber, IEAuditSession session, int recordCount)
			throws BusinessDomainException {
		// The call order is the field order of the record. The count is a zero-filled field of 15
		// digits, e.g. 12 gives "000000000000012".
		return recordType()
				.dataExchangeType()
				.senderNumber(session)
				.receiverNumber(session)
				.fileNumber(fileNumber)
				.appendNumericField(15, recordCount)
				.recordVersion();
	}
}
