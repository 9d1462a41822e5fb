/*
 * Handles the other formats by reading values out of the payment reason text, taking the token
 * that follows a marker. For most sessions the charges come from the field manager. When an ASCII
 * transfer format is set, or the transfer format type value is 4, the charges are instead derived
 * as the absolute payment amount minus the original amount parsed from the text; for example,
 * 105.00 − 100.00 gives 5.00.
 */
package com.dravodor.accounting.domain.bankstatementposting.matching.returndebitnote.strategy;

import com.dravodor.accounting.domain.bankstatementposting.BankStatementEntry;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;

public class DefaultReturnDebitNoteStrategy implements ReturnDebitNoteStrategy {

    /**
     * Markers are tried in array order, and the first one present wins even if a later one occurs
     * earlier in the text.
     */
    private static final String[] ORIGINAL_AMOUNTS = {"ORIGINALBETRAG", "OAMT+"};
    private static final String[] REFERENCE_NUMBERS = {"EREF+"};

    @Override
    public BigDecimal getCharges(BankStatementEntry entry) {

        if ((entry.getBankStatementPostingSession().getASCIITransferFormat() == null) && (entry.getBankStatementPostingSession().getTransferFormatType().value() != 4)) {
            return entry.getBankStatementFieldManager().getCharges();
        }

        BigDecimal originalAmount = getOriginalAmount(entry);
        // A missing, unparsable or zero original amount yields null charges, which the processor
        // reports as charges that could not be determined.
        if (!BigDecimalMapper.isZeroOrNull(originalAmount)) {
            return entry.getPaymentAmount().abs().subtract(originalAmount);
        }
        return null;
    }

    @Override
    public BigDecimal getOriginalAmount(BankStatementEntry entry) {

        String amountS = extractString(entry, ORIGINAL_AMOUNTS);
        if (StringMapper.isNullString(amountS)) {
            return null;
        }
        // Any parse failure is reduced to null instead of being propagated.
        try {
            return BigDecimalMapper.toBigDecimal(amountS, ',', '.');
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String getReferenceNumber(BankStatementEntry entry) {

        return extractString(entry, REFERENCE_NUMBERS);
    }

    /**
     * Finds the first present marker, skips any spaces after it and returns the text up to the
     * next space; for example, "EREF+ AB12 X" gives "AB12". A marker at the very end yields an
     * empty string, not null.
     */
    private String extractString(BankStatementEntry entry, String[] searchStrings) {

        String reasonsForPayment = entry.getReasonsForPaymentManager().getReasonsForPaymentWithoutYear();
        if (StringMapper.isNullString(reasonsForPayment)) {
            return null;
        }
        int pos = 0;
        for (String s : searchStrings) {
            pos = reasonsForPayment.indexOf(s);
            if (pos >= 0) {
                pos += s.length();
                break;
            }
        }

        // pos ends at −1 only when every marker was searched and none was found, because the loop
        // overwrites it on each miss and breaks on the first hit.
        if (pos < 0) {
            return null;
        }

        StringBuffer sTmp1 = new StringBuffer();
        char[] charsTmp1 = reasonsForPayment.toCharArray();
        for (int i = pos; i < charsTmp1.length; i++) {
            if (charsTmp1[i] != ' ') {
                String s = reasonsForPayment.substring(i, reasonsForPayment.length());
                sTmp1.append(s);
                break;
            }
        }
        char[] charsTmp2 = sTmp1.toString().toCharArray();
        StringBuffer sTmp2 = new StringBuffer();
        for (int i = 0; (i < charsTmp2.length) && (charsTmp2[i] != ' '); i++) {
            sTmp2.append(charsTmp2[i]);
        }
        return sTmp2.toString();
    }
}
