/*
 * Cleans, escapes and length-limits text and account values for Swiss ISO 20022 payment fields.
 * Text fields go through preprocess, then escape via the shared Iso20022ChEscapeHandler, then
 * truncation to a per-field limit. formatDefault and normalizeId first switch the handler to the
 * default context, while formatUnstructuredRemittance switches it to the remittance context.
 * Account and identifier formats skip escaping and only strip spaces or delegate to PaymentHelper
 * or BankDataChecker.
 */
package ch.dravodor.accounting.domain.payment.iso.format;

import com.dravodor.accounting.domain.payment.PaymentHelper;
import com.dravodor.framework.domain.paymentbase.BankDataChecker;
import com.dravodor.serverbase.mapper.StringMapper;

public class Iso20022ChFieldFormatter {

    private static final int MAX_STRUCTURED_REFERENCE_LENGTH = 35;
    public static final int MAX_UNSTRUCTURED_REMITTANCE_LENGTH = 140;

    private static final int MAX_NAME_LENGTH = 70;

    private static final int MAX_ID_LENGTH = 35;

    private static final int MAX_ADDRESS_FIELD_LENGTH = 35;
    private static final int MAX_ADDRESS_LINE_LENGTH = 70;
    private static final String ADDRESS_SEPARATOR = " ";

    /**
     * Only the plain space is stripped from account numbers and codes; tabs and other whitespace
     * stay in the value.
     */
    private static final char[] WHITESPACE_CHARS = {' '};
    /**
     * Removed before escaping. The backslash is in this set too, so it never reaches the escape
     * handler.
     */
    private static final char[] CONTROL_CHARS = {'\b', '\t', '\n', '\f', '\r', '\\'};

    /**
     * Returned for missing or all-blank input, so a text field never comes out empty.
     */
    private static final String PLACEHOLDER_IF_EMPTY = ".";

    private final Iso20022ChEscapeHandler escapeHandler;

    public Iso20022ChFieldFormatter(Iso20022ChEscapeHandler escapeHandler) {
        this.escapeHandler = escapeHandler;
    }

    public String formatName(String name) {
        return formatDefault(name, MAX_NAME_LENGTH);
    }

    public String formatAddressField(String address) {
        return formatDefault(address, MAX_ADDRESS_FIELD_LENGTH);
    }

    public String formatAddressLine(String addressLine) {
        return formatDefault(addressLine, MAX_ADDRESS_LINE_LENGTH);
    }

    public String formatId(String id) {
        return formatDefault(id, MAX_ID_LENGTH);
    }

    public String formatStructuredReference(String reference) {
        return formatDefault(reference, MAX_STRUCTURED_REFERENCE_LENGTH);
    }

    /**
     * The handler stays in the remittance context after this returns. formatDefault and
     * normalizeId reset it before doing their own escaping.
     */
    public String formatUnstructuredRemittance(String remittance) {
        escapeHandler.useUnstructuredRemittanceContext();
        return formatAndTruncate(remittance, MAX_UNSTRUCTURED_REMITTANCE_LENGTH);
    }

    public String formatFixPostChequeAccount(String fixPostChequeAccount) {
        return BankDataChecker.toOcrBDataFormat(fixPostChequeAccount);
    }

    public String formatIban(String iban) {
        return PaymentHelper.getIbanForElectronicFormat(iban);
    }

    public String formatEsrMemberNumber(String esrMemberNumber) {
        return removeWhitespace(esrMemberNumber);
    }

    public String formatEsrNumber(String esrNumber) {
        return removeWhitespace(esrNumber);
    }

    public String formatSwift(String swift) {
        return removeWhitespace(swift);
    }

    public String formatBankSortingCode(String bankSortingCode) {
        return removeWhitespace(bankSortingCode);
    }

    public String formatPostChequeAccount(String postChequeAccount) {
        return removeWhitespace(postChequeAccount);
    }

    public String formatBankAccountNumber(String bankAccountNumber) {
        return removeWhitespace(bankAccountNumber);
    }

    /**
     * Applies the same cleaning and escaping as formatId but without truncation, so the result may
     * be longer than getMaxIdLength.
     */
    public String normalizeId(String id) {
        escapeHandler.useDefaultContext();
        return escape(preprocess(id));
    }

    private String formatDefault(String value, int maxLength) {
        escapeHandler.useDefaultContext();
        return formatAndTruncate(value, maxLength);
    }

    private String removeWhitespace(String str) {
        return StringMapper.removeChars(str, WHITESPACE_CHARS);
    }

    private String formatAndTruncate(String value, int maxLength) {
        // Truncation comes after escaping because replacements can lengthen text. For example, a
        // 35-character name with one 'ü' grows to 36 characters once "ue" is substituted, and only
        // then goes through StringMapper.maxLength.
        String str = escape(preprocess(value));
        return str.length() <= maxLength ? str : StringMapper.maxLength(str, maxLength);
    }

    private String preprocess(String v) {
        if (StringMapper.isNullString(v)) {
            return PLACEHOLDER_IF_EMPTY;
        }

        // Order matters here. "//" is collapsed before the leading slash is checked, so "//ABC"
        // becomes " ABC" and then "ABC" after trimming, while "/a//b " ends as "a b".
        String s = v;

        s = StringMapper.removeChars(s, CONTROL_CHARS);

        // Replace "//" by " "
        if (s.contains("//")) {
            s = StringMapper.replaceAllSubString(s, "//", " ");
        }

        // Remove first "/" character
        if (s.startsWith("/")) {
            s = s.substring(1, s.length());
        }

        s = StringMapper.toStringWithTrim(s);
        // Input made only of control characters, slashes or spaces, such as "/" or "//", ends up
        // empty at this point and falls back to the placeholder.
        return s.isEmpty() ? PLACEHOLDER_IF_EMPTY : s;
    }

    private String escape(String value) {
        return escapeHandler.checkField(value.toCharArray());
    }

    public String getAddressSeparator() {
        return ADDRESS_SEPARATOR;
    }

    public int getMaxIdLength() {
        return MAX_ID_LENGTH;
    }
}
