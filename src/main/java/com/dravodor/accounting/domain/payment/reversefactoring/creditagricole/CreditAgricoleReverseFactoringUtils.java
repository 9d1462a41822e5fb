/*
 * Reads a reverse factoring contract number and supplier id from the analysis codes of a payment's
 * personal account, each at its own position set in configuration, and gives today's date for
 * uploads. Both public lookups go through one extraction step that turns a missing array or a bad
 * position into an empty string.
 */
package com.dravodor.accounting.domain.payment.reversefactoring.creditagricole;

import com.dravodor.accounting.domain.payment.GeneratePayment;
import com.dravodor.base.configuration.Configuration;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.util.Date;

public class CreditAgricoleReverseFactoringUtils {

    private CreditAgricoleReverseFactoringUtils() {
    }

    /**
     * Returns "" rather than failing when the configured contract-number position holds no code.
     */
    public static String getContractNumber(GeneratePayment generatePayment, Configuration configuration) {
        return getContractNumberByAnalysisCode(generatePayment, configuration);
    }

    public static String getSupplierId(GeneratePayment generatePayment, Configuration configuration) {
        return getSupplierIdByAnalysisCode(generatePayment, configuration);
    }

    private static String getContractNumberByAnalysisCode(GeneratePayment generatePayment, Configuration configuration) {
        return extractAnalysisCode(getAnalysisCodes(generatePayment), configuration.getCreditAgricoleContractNumberByAnalysisCode());
    }

    private static String getSupplierIdByAnalysisCode(GeneratePayment generatePayment, Configuration configuration) {
        return extractAnalysisCode(getAnalysisCodes(generatePayment), configuration.getCreditAgricolePersonalAccountIDByAnalysisCode());
    }

    // The configured analysis code index is 1-based.
    private static String extractAnalysisCode(String[] analysisCodes, int analysisCodeIndex) {
        // Positions of zero or below, or beyond the array end, give "" instead of an exception;
        // e.g. index 3 with two codes checks 3 - 1 = 2 >= 2 and returns "".
        if (analysisCodes == null
                || analysisCodeIndex == 0
                || analysisCodeIndex - 1 >= analysisCodes.length
                || analysisCodeIndex - 1 < 0) {
            return "";
        }

        // The code is trimmed before use, so surrounding blanks never reach the file.
        return StringMapper.toStringWithTrim(analysisCodes[analysisCodeIndex - 1]);
    }

    private static String[] getAnalysisCodes(GeneratePayment generatePayment) {
        // Both the contract number and the supplier id come from the codes of this account, at
        // different configured positions.
        return generatePayment.getPersonalAccount().getAnalysisCodes();
    }

    /**
     * Delegates to DateHelper.today(), so the date is read again on each call.
     */
    public static Date getUploadDate() {
        return DateHelper.today();
    }

}
