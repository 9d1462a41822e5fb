package com.dravodor.accounting.domain.eaudit.export.v35.record.builder;

import com.dravodor.accounting.domain.eaudit.IEAuditSession;
import com.dravodor.base.exception.BusinessDomainException;

/**
 * Builder for constructing the EAudit Header Record (VOSZ).
 * <p>
 * This record contains the header data for the whole export.
 */
public class EAuditHeaderRecordBuilder extends AbstractEAuditRecordBuilder<EAuditHeaderRecordBuilder> {

    private static final String RECORD_TYPE = "VOSZ";

    private static final String RECORD_VERSION = "01";

    @Override
    protected EAuditHeaderRecordBuilder self() {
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

    /**
     * Appends the sender name from the session.
     */
    private EAuditHeaderRecordBuilder senderName(IEAuditSession session) {
        // The sender name is not checked, so a missing name becomes an unchecked field.
        return appendField(50, eAuditConverter.convert(session.getSenderName()));
    }

    /**
     * Builds the VOSZ header record fields in the correct order.
     * <p>This method executes the construction of the entire fixed-length record by chaining
     * the builder methods for each required field (record type, data exchange type, sender, receiver,
     * creation date, file number, sender name, record version).
     * @param fileNumber The sequential file number
     * @param session Contains the company-specific data (sender/receiver numbers, sender name)
     * @throws BusinessDomainException If a mandatory field is missing
     * @return The builder instance for method chaining
     */
    public EAuditHeaderRecordBuilder buildFrom(int fileNumber, IEAuditSession session)
            throws BusinessDomainException {
        // This is the header layout order. Unlike data records it starts with the data exchange
        // type, has no creation time or end flag, and places the version last.
        return recordType()
                .dataExchangeType()
                .senderNumber(session)
                .receiverNumber(session)
                .createdToday()
                .fileNumber(fileNumber)
                .senderName(session)
                .recordVersion();
    }
}
