package com.dravodor.accounting.domain.eaudit.export.v35.record.builder;

import com.dravodor.accounting.domain.eaudit.IEAuditSession;
import com.dravodor.accounting.domain.eaudit.export.common.context.EAuditExportContext;
import com.dravodor.accounting.domain.eaudit.export.eauditdata.dto.TaxRateDetails;
import com.dravodor.accounting.domain.eaudit.export.v35.util.NlentryResolver;
import com.dravodor.accounting.persistency.nlentry.NlentryContainer;
import com.dravodor.base.exception.BusinessDomainException;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Concrete record builder for generating EAudit transaction (DSBU) records.
 * <p>
 * Handles the specific field layout, validation, and consistent formatting for all
 * financial booking entries required for the DSBU version 01.
 */
public class EAuditTransactionRecordBuilder extends AbstractEAuditRecordBuilder<EAuditTransactionRecordBuilder> {

    private static final String RECORD_TYPE = "DSBU";

    private static final String RECORD_VERSION = "01";

    private static final String TEST_MODE_NEWLINE = "TESTMODE: NEWLINE";

    private static final int ENTRY_DESCRIPTION_LENGTH = 70;

    private static final int TRANSACTION_NOTE_LENGTH = 100;

    @Override
    protected EAuditTransactionRecordBuilder self() {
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

    private EAuditTransactionRecordBuilder groupId() {
        return appendField(35, "");
    }

    /**
     * Appends a new line based on development criteria for test data.
     * <p>
     * This is used in test mode to trigger a newline split for specific testing data.
     * It reads the note from the session and checks for a flag (TEST_MODE_NEWLINE)
     * to decide if a newline should be added.
     */
    public EAuditTransactionRecordBuilder appendDevNewLine(IEAuditSession session) {
        // Only in test mode, and only when the note contains the marker, is a line break added.
        // Otherwise the builder returns unchanged.
        if (session.isTestMode()) {
            var note = session.getNote();
            if (note != null && note.contains(TEST_MODE_NEWLINE)) {
                return appendNewLine();
            }
        }
        return this;
    }

    /**
     * Builds one DSBU transaction block from the given NlentryContainers:
     * a header, one entry per container and the end flag. The block header uses the values
     * from the first entry.
     *
     * @throws IllegalArgumentException If the container list is null or empty.
     */
    public EAuditTransactionRecordBuilder buildFrom(
            EAuditExportContext exportContext,
            List<NlentryContainer> containers,
            final Map<String, String> accountCodeMap,
            final Map<String, TaxRateDetails> taxRateMap
    ) throws BusinessDomainException {
        // The header needs a first entry, so an empty group is rejected before anything is
        // appended and the builder stays untouched.
        if (containers == null || containers.isEmpty()) {
            throw new IllegalArgumentException("Entry list must not be null or empty.");
        }

        var first = containers.get(0);
        var count = containers.size();
        // Reference number and dates come from the first container only, and the count covers all
        // containers.
        appendHeader(exportContext.getSession(), first, count);
        appendDevNewLine(exportContext.getSession());

        // Entry numbers start at 1 and follow list order. For example, three containers are
        // numbered 1, 2 and 3, and the header count is 3.
        var entryIndex = 1;
        for (var container : containers) {
            appendEntry(container, accountCodeMap, taxRateMap, entryIndex++);
            appendDevNewLine(exportContext.getSession());
        }

        appendFooter();

        return this;
    }

    /**
     * Appends a single booking entry to the current transaction block
     */
    private EAuditTransactionRecordBuilder appendEntry(
            NlentryContainer entry,
            Map<String, String> accountCodeMap,
            Map<String, TaxRateDetails> taxRateMap,
            int index
    ) throws BusinessDomainException {
        String accountCode = NlentryResolver.getAccountCode(entry.oidaccount, accountCodeMap);
        var taxRate = NlentryResolver.getTaxRateDetails(entry, taxRateMap);
        // Each entry fills exactly one side. A debit entry writes its base amount as debit and
        // zero as credit, and a credit entry does the reverse.
        return addEntry(
                accountCode,
                entry.debit ? entry.baseamount : null,
                entry.debit ? null : entry.baseamount,
                taxRate != null ? taxRate.getPercent() : null,
                taxRate != null ? taxRate.getDescription() : null,
                entry.description,
                index
        );
    }

    /**
     * Appends the initial header information for a transaction record block.
     *
     * @param session   The current session information.
     * @param headerEntry The NlentryContainer providing the transaction header values,
     *      typically the first entry of the group.
     * @param count The total number of entries in the group.
     * @throws BusinessDomainException If mandatory fields are missing.
     */
    private EAuditTransactionRecordBuilder appendHeader(IEAuditSession session,
                                                        NlentryContainer headerEntry, int count)
            throws BusinessDomainException {

        return recordType()
                .eubpProcedure()
                .senderNumber(session)
                .receiverNumber(session)
                .recordVersion()
                .createdNow()
                .noError()
                .noError()
                .sysId()
                .companyCode(session)
                .referenceNumber(headerEntry.referencenumber)
                .documentDate(headerEntry.documentdate)
                .transactionDate(headerEntry.transactiondate)
                .transactionNote()
                .noEInvoice()
                .groupId()
                .entryCount(count);
    }

    /**
     * Appends a single booking entry to the current transaction block.
     *
     * @throws BusinessDomainException If mandatory attributes are missing.
     */
    private EAuditTransactionRecordBuilder addEntry(
            String accountCode,
            BigDecimal amountDebit,
            BigDecimal amountCredit,
            BigDecimal taxRatePercent,
            String taxRateDescription,
            String entryDescription, int count) throws BusinessDomainException {

        // This is the layout order of an entry. The three orgUnit calls are three separate
        // 50-character blank fields.
        return entryNumber(count)
                .accountType()
                .accountCode(accountCode)
                .amountDebit(amountDebit)
                .amountCredit(amountCredit)
                .entryDescription(entryDescription)
                .taxRate(taxRatePercent)
                .taxRateDescription(taxRateDescription)
                .orgUnit()
                .orgUnit()
                .orgUnit();
    }

    private EAuditTransactionRecordBuilder entryDescription(String description) {
        return appendField(ENTRY_DESCRIPTION_LENGTH, eAuditConverter.convert(description));
    }

    private EAuditTransactionRecordBuilder taxRateDescription(String taxRateDescription) {
        // The tax rate description shares the 70-character entry description width.
        return appendField(ENTRY_DESCRIPTION_LENGTH, eAuditConverter.convert(taxRateDescription));
    }

    private EAuditTransactionRecordBuilder taxRate(BigDecimal taxRatePercent) {
        // Five digits with 2 decimals. How a value with more integer digits than fit is handled is
        // up to NumberFormatUtils.
        return appendAmount(taxRatePercent, 5, 2);
    }

    private EAuditTransactionRecordBuilder amountDebit(BigDecimal amountDebit) {
        return appendSignedAmount(amountDebit);
    }

    private EAuditTransactionRecordBuilder amountCredit(BigDecimal amountCredit) {
        return appendSignedAmount(amountCredit);
    }

    private EAuditTransactionRecordBuilder referenceNumber(String referenceNumber) {
        return appendField(36, eAuditConverter.convert(referenceNumber));
    }

    private EAuditTransactionRecordBuilder transactionNote() {
        return appendField(TRANSACTION_NOTE_LENGTH, "");
    }

    private EAuditTransactionRecordBuilder transactionDate(Date transactionDate) {
        return appendDateField(transactionDate);
    }

    private EAuditTransactionRecordBuilder documentDate(Date documentDate) {
        return appendDateField(documentDate);
    }

    private EAuditTransactionRecordBuilder appendFooter() {
        return endFlag();
    }

    private EAuditTransactionRecordBuilder orgUnit() {
        return appendField(50, "");
    }

    private EAuditTransactionRecordBuilder entryNumber(int entryNumber) {
        // The number is zero-padded to 6 digits, as is the header entry count.
        return appendNumericField(6, entryNumber);
    }

    private EAuditTransactionRecordBuilder entryCount(int entryCount) {
        return appendNumericField(6, entryCount);
    }
}
