/*
 * Maps each character of a field to text allowed in Swiss ISO 20022 payments by overriding the
 * base handler's per-character conversion. convertChar tries its rules in this order: fixed
 * replacements for umlauts, ß and '&'; a set of symbols turned into '.'; ASCII letters, digits and
 * some punctuation kept as they are; and finally the base class conversion. The escape context is
 * mutable state that persists between calls, so the formatter sets it before escaping each text
 * field.
 */
package ch.dravodor.accounting.domain.payment.iso.format;

import ch.dravodor.accounting.domain.payment.iso.util.Iso20022ChPaymentUtils;

import com.dravodor.framework.domain.payment.sepa.base.UnicodeCharacterEscapeHandler;
import com.dravodor.interfaces.IBankAccount;

import java.util.Map;
import java.util.Set;

public class Iso20022ChEscapeHandler extends UnicodeCharacterEscapeHandler {

    private static final Map<Character, String> CHAR_REPLACEMENTS = Map.of(
            'Ä', "AE", 'ä', "ae",
            'Ö', "OE", 'ö', "oe",
            'Ü', "UE", 'ü', "ue",
            'ß', "ss",
            '&', "+"
    );

    private static final Set<Character> DOT_REPLACEMENTS = Set.of(
            '!', '"', '#', '%', '*', ';', '=', '@', '_', '$', '[', ']', '{', '}', '`', '~'
    );

    private static final Set<Character> ALLOWED_SPECIALS = Set.of(
            '-', '\'', ':', '?', ',', '+', '(', ')', '/', '.', ' '
    );

    /**
     * Fixed at construction from a check of the bank account in Iso20022ChPaymentUtils. It matters
     * only for '%' and '=' while the remittance context is active.
     */
    private final boolean allowPercentAndEquals;
    private Iso20022ChEscapeContext escapeContext = Iso20022ChEscapeContext.DEFAULT;

    public Iso20022ChEscapeHandler(IBankAccount bankAccount) {
        this.allowPercentAndEquals = Iso20022ChPaymentUtils.isRaiffeisen(bankAccount);
    }

    @Override
    public String convertChar(char c) {
        // Checked first, so 'Ä' becomes "AE" and '&' becomes "+" before the allowed-character
        // test. For example, "Müller & Co" comes out as "Mueller + Co", which is longer than the
        // input.
        if (CHAR_REPLACEMENTS.containsKey(c)) {
            return CHAR_REPLACEMENTS.get(c);
        }
        if (DOT_REPLACEMENTS.contains(c)) {
            // '%' and '=' survive only when the remittance context is active and the bank flag is
            // set. In every other case they, like the rest of this set, become '.'.
            if (escapeContext == Iso20022ChEscapeContext.UNSTRUCTURED_REMITTANCE &&
                    allowPercentAndEquals && (c == '%' || c == '=')) {
                return String.valueOf(c);
            }
            return ".";
        }
        if (isAsciiLetterOrDigit(c) || ALLOWED_SPECIALS.contains(c)) {
            return String.valueOf(c);
        }
        return super.convertChar(c);
    }

    private boolean isAsciiLetterOrDigit(char c) {
        return (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || Character.isDigit(c);
    }

    public void useDefaultContext() {
        escapeContext = Iso20022ChEscapeContext.DEFAULT;
    }

    public void useUnstructuredRemittanceContext() {
        escapeContext = Iso20022ChEscapeContext.UNSTRUCTURED_REMITTANCE;
    }
}
