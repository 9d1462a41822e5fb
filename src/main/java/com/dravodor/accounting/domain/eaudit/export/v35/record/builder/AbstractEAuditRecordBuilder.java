package com.dravodor.accounting.domain.eaudit.export.v35.record.builder;

import com.dravodor.accounting.domain.eaudit.IEAuditSession;
import com.dravodor.accounting.domain.eaudit.export.common.content.core.EAuditIdentifierProvider;
import com.dravodor.accounting.domain.eaudit.export.common.context.AccountExportContext;
import com.dravodor.accounting.domain.eaudit.export.common.criteria.EAuditExportCriteria;
import com.dravodor.accounting.domain.eaudit.export.common.types.EAuditFieldType;
import com.dravodor.accounting.domain.eaudit.export.v35.formatting.EAuditCharacterConverter;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.serverbase.domain.textoutput.NumberFormatUtils;
import com.dravodor.serverbase.domain.textoutput.OutputCharacterConverter;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Date;

import org.eclipse.jetty.util.StringUtil;

/**
 * Abstract base builder for constructing EAudit record data structures.
 * <p>
 * Responsible for handling common and specialized fixed-length text fields required by the
 * E-Audit specification.
 * <ul>
 *   <li>Conversion: All character data is normalized via {@link OutputCharacterConverter}.</li>
 *   <li>Formatting: Numeric values are zero-padded to satisfy fixed-width field constraints.</li>
 *   <li>Validation: Mandatory fields are checked, and violations trigger {@link BusinessDomainException}s.</li>
 * </ul>
 * </p>
 */
public abstract class AbstractEAuditRecordBuilder<T extends AbstractEAuditRecordBuilder<T>>
        extends AbstractRecordBuilder<T> {

    private static final String EUBP_PROCEDURE = "EUBP";

    private static final String DATA_EXCHANGE_TYPE = "AGBPF";

    private static final int AMOUNT_LENGTH = 25;

    private static final String ACCOUNT_TYPE = "0";

    private static final int ACCOUNT_CODE_LENGTH = 35;

    private static final int COMPANY_CODE_LENGTH = 100;

    /**
     * Handles normalization and character sanitization for all string data fields.
     */
    protected final OutputCharacterConverter eAuditConverter = new EAuditCharacterConverter();

    /**
     * Appends a validated company number field based on a specific type.
     * (Used for sender, receiver and audited company numbers).
     */
    protected T companyNumber(String number, EAuditFieldType numberType) throws BusinessDomainException {
        // Sender, receiver and audited company numbers all share this 15-character width, and the
        // mandatory check depends on numberType.
        return appendCheckedField(15, number, numberType);
    }

    protected T appendDateField(Date date) {
        return appendField(8, DateMapper.toYYYYMMDDString(date));
    }

    protected T dateFrom(EAuditExportCriteria filter) {
        return appendDateField(filter.getDateFrom());
    }

    protected T dateTo(EAuditExportCriteria filter) {
        return appendDateField(filter.getDateTo());
    }

    /**
     * Appends a string field. Throws a DomainException if the field is empty and mandatory.
     * Uses the error message defined in {@link EAuditFieldType}.
     */
    protected T appendCheckedField(int length, String value, EAuditFieldType fieldType)
            throws BusinessDomainException {
        // An empty value is only rejected when the field type is mandatory. Optional fields pass
        // an empty value through to appendField unchanged.
        if (StringUtil.isEmpty(value) && fieldType.isMandatory()) {
            throw ExceptionMapper.makeDomainException(
                    fieldType.getMissingErrorMessage()
                            .orElseThrow(() -> new IllegalStateException(
                                    "Missing error message for mandatory field: " + fieldType))
            );
        }
        return appendField(length, value);
    }

    /**
     * Appends a LocalDateTime field as fixed-length text (YYYYMMDDHHMMSSMICRO).
     */
    protected T localDateTime(int length, LocalDateTime localDateTime) {
        // The pattern yields 20 characters (8 date, 6 time, 6 fraction digits). The length
        // argument sets the width of the field it is written into.
        return appendField(length,
                localDateTime.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmssSSSSSS")));
    }


    /**
     * Appends the standard data exchange type identifier (AGBPF).
     */
    protected T dataExchangeType() {
        return appendField(5, DATA_EXCHANGE_TYPE);
    }


    /**
     * Appends the configured sender company number.
     */
    protected T senderNumber(IEAuditSession session) throws BusinessDomainException {
        // The value is converted before the mandatory check, so the check sees the converted text.
        return companyNumber(eAuditConverter.convert(session.getSenderNumber()), EAuditFieldType.SENDER_NUMBER);
    }

    /**
     * Appends the configured receiver company number.
     */
    protected T receiverNumber(IEAuditSession session) throws BusinessDomainException {
        return companyNumber(eAuditConverter.convert(session.getReceiverNumber()), EAuditFieldType.RECEIVER_NUMBER);
    }

    /**
     * Appends the current date (YYYYMMDD format).
     */
    protected T createdToday() {
        return appendField(8, DateMapper.toYYYYMMDDString(DateHelper.today()));
    }

    /**
     * Appends the current date and time as a 17 character timestamp field.
     */
    protected T createdNow() {
        // The field is 17 characters wide, while the pattern in localDateTime produces 20
        // characters.
        return localDateTime(17, LocalDateTime.now());
    }

    /**
     * Appends the sequential file number as a fixed-length numeric field.
     */
    protected T fileNumber(int fileNumber) {
        return appendNumericField(6, fileNumber);
    }

    /**
     * Appends the system product/procedure identifier (EUBP).
     */
    protected T eubpProcedure() {
        return appendField(5, EUBP_PROCEDURE);
    }

    /**
     * Appends the record type identifier (e.g., VOSZ, DSKT).
     */
    protected T recordType() {
        return appendField(4, getRecordType());
    }

    /**
     * Appends the version of the specific record format.
     */
    protected T recordVersion() {
        return appendField(2, getRecordVersion());
    }

    /**
     * Appends a blank field of the given length.
     */
    protected T blank(int length) {
        return appendField(length, "");
    }

    /**
     * Appends the standard error code field, indicating no error ("0").
     */
    protected T noError() {
        return appendField(1, "0");
    }

    /**
     * Appends the end flag, indicating the end of the record ("E").
     */
    protected T endFlag() {
        return appendField(1, "E");
    }

    /**
     * Appends a correctly formatted signed amount field.
     */
    protected T appendSignedAmount(BigDecimal amount) {
        // A null amount takes the positive sign, a blank, and is written as zero by appendAmount.
        // The sign is a separate 1-character field, so each signed amount takes 26 characters in
        // total.
        var sign = amount != null && (amount.signum() < 0) ? "-" : " ";
        return appendField(1, sign)
                .appendAmount(amount, AMOUNT_LENGTH, 2);
    }

    /**
     * Appends a numeric amount, zero-padded to the specified length and scale.
     *
     * @param value  The numeric value.
     * @param totalLength The total fixed length of the field.
     * @param decimalPlaces The number of digits after the decimal point.
     * @return The builder instance.
     */
    protected T appendAmount(BigDecimal value, int totalLength, int decimalPlaces) {
        // Null is written as a zero-padded zero of the full field width rather than a blank, so
        // numeric fields never become empty.
        if (value == null) {
            return appendNumericField(totalLength, 0);
        }
        return appendField(totalLength,
                NumberFormatUtils.toZeroPaddedNumericString(
                        value, totalLength, decimalPlaces));
    }

    /**
     * Appends the company number of the audited entity from the session.
     */
    protected T auditedCompanyNumber(IEAuditSession session) throws BusinessDomainException {
        return companyNumber(eAuditConverter.convert(session.getAuditedCompanyNumber()),
                EAuditFieldType.AUDITED_COMPANY_NUMBER);
    }

    protected abstract String getRecordType();

    protected abstract String getRecordVersion();

    protected T accountType() {
        return appendField(1, ACCOUNT_TYPE);
    }

    protected T accountCode(AccountExportContext context) throws BusinessDomainException {
        // The account info of the context must not be null.
        return accountCode(context.getAccountInfo().getAccountCode());
    }

    protected T accountCode(String accountCode) throws BusinessDomainException {
        return appendCheckedField(ACCOUNT_CODE_LENGTH,
                eAuditConverter.convert(accountCode),
                EAuditFieldType.ACCOUNT_CODE);
    }

    protected T companyCode(IEAuditSession session) {
        // This field is not checked, so an empty code is appended without an error.
        return appendField(COMPANY_CODE_LENGTH, eAuditConverter.convert(session.getAccountingCompany().getCode()));
    }

    protected T sysId() {
        return appendField(100, EAuditIdentifierProvider.getSysId());
    }

    protected T noEInvoice() {
        return appendField(1, "0");
    }
}
