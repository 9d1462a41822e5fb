package com.dravodor.accounting.domain.eaudit.export.v35.record.builder;

import com.dravodor.accounting.domain.eaudit.IEAuditSession;
import com.dravodor.accounting.domain.eaudit.export.common.context.AccountExportContext;
import com.dravodor.accounting.domain.eaudit.export.common.criteria.EAuditExportCriteria;
import com.dravodor.accounting.domain.eaudit.export.common.types.EAuditFieldType;
import com.dravodor.accounting.domain.eaudit.validation.EAuditErrorMessage;
import com.dravodor.accounting.domain.nlaccountreport.BalanceSheetType;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.util.Map;

/**
 * Concrete record builder for generating EAudit account (DSKT) data records.
 * <p>
 * It handles the specific field layout, validation, and formatting required for the
 * DSKT version 01 record type.
 */
public class EAuditAccountRecordBuilder extends AbstractEAuditRecordBuilder<EAuditAccountRecordBuilder> {

    private static final String RECORD_TYPE = "DSKT";

    private static final String RECORD_VERSION = "01";

    private static final int ACCOUNT_DESCRIPTION_LENGTH = 150;

    /**
     * TAX_LAW is written as "0" and COMMERCIAL_LAW as "1". Any other type has no code.
     */
    private static final Map<BalanceSheetType, String> BALANCE_SHEET_TYPE_MAP = Map.of(
            BalanceSheetType.TAX_LAW, "0",
            BalanceSheetType.COMMERCIAL_LAW, "1"
    );

    /**
     * A null balance sheet type, or one not in the map, becomes null and fails the mandatory check
     * if BALANCE_SHEET_TYPE is mandatory.
     */
    private EAuditAccountRecordBuilder balanceSheetType(IEAuditSession session) throws BusinessDomainException {
        return appendCheckedField(1, mapBalanceSheetType(session.getBalanceSheetType()), EAuditFieldType.BALANCE_SHEET_TYPE);
    }

    private String mapBalanceSheetType(BalanceSheetType balanceSheetType) {
        return (balanceSheetType != null) ? BALANCE_SHEET_TYPE_MAP.get(balanceSheetType) : null;
    }

    /**
     * Builds and returns a fully formatted DSKT (Account) EAudit data record.
     *
     * @param session The current session information.
     * @param filter  The financial period criteria.
     * @param context The specific account data (e.g., balances, description).
     * @throws BusinessDomainException If mandatory fields (like account description) are missing.
     */
    public EAuditAccountRecordBuilder createAccount(IEAuditSession session,
                                                    EAuditExportCriteria filter,
                                                    AccountExportContext context) throws BusinessDomainException {
        // The field order is the record layout and must not be reordered. The two noError calls
        // are two separate 1-character fields.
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
                .balanceSheetType(session)
                .accountType()
                .accountCode(context)
                .dateFrom(filter)
                .dateTo(filter)
                .accountDescription(context)
                .waSupplier()
                .startBalanceDebit(context)
                .startBalanceCredit(context)
                .yearBalanceDebit(context)
                .yearBalanceCredit(context)
                .endFlag();
    }

    /**
     * Appends the account description, enforcing a mandatory field check.
     * An exception is thrown if the description is missing.
     */
    private EAuditAccountRecordBuilder accountDescription(AccountExportContext context) throws BusinessDomainException {
        // The check runs on the converted value, so a description that converts to a null string
        // is also rejected. The error names the account code.
        String description = eAuditConverter.convert(context.getAccountInfo().getDescription());
        if (StringMapper.isNullString(description)) {
            // Throw specific business exception for missing description.
            throw ExceptionMapper.makeDomainException(
                    EAuditErrorMessage.ACCOUNT_DESCRIPTION_MISSING,
                    context.getAccountInfo().getAccountCode()
            );
        }

        return appendField(ACCOUNT_DESCRIPTION_LENGTH, description);
    }

    private EAuditAccountRecordBuilder waSupplier() {
        // Written as a single space padded to 150 characters, not as an empty value.
        return appendField(150, " ");
    }

    private EAuditAccountRecordBuilder startBalanceDebit(AccountExportContext context) {
        // The start and year balances must be non-null. A null total within them is written as
        // zero with a blank sign.
        return appendSignedAmount(context.getStartBalance().getTotalDebit());
    }

    private EAuditAccountRecordBuilder startBalanceCredit(AccountExportContext context) {
        return appendSignedAmount(context.getStartBalance().getTotalCredit());
    }

    private EAuditAccountRecordBuilder yearBalanceDebit(AccountExportContext context) {
        return appendSignedAmount(context.getYearBalance().getTotalDebit());
    }

    private EAuditAccountRecordBuilder yearBalanceCredit(AccountExportContext context) {
        return appendSignedAmount(context.getYearBalance().getTotalCredit());
    }

    @Override
    protected EAuditAccountRecordBuilder self() {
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
}
