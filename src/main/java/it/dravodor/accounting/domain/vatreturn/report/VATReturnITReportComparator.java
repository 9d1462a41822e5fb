/*
 * Sorts tax assignment numbers so that those with the output tax flag come before those without
 * it, and treats entries with the same flag as equal. One shared instance is handed out by
 * getComparator.
 */
package it.dravodor.accounting.domain.vatreturn.report;

import ce.dravodor.accounting.domain.vatreturnform.TaxAssignmentNumber;

import java.util.Comparator;

/**
 * Class used to sort TaxNumber field by Payable the by Receivable
 * Comparator
 *
 */
class VATReturnITReportComparator implements Comparator<TaxAssignmentNumber> {

    private static Comparator<TaxAssignmentNumber> sComparator = new VATReturnITReportComparator();

    @Override
    public int compare(TaxAssignmentNumber number1, TaxAssignmentNumber number2) {
        try {
            if (number1.getIsOutputTax() == number2.getIsOutputTax()) {
                return 0;
            }
            if (number1.getIsOutputTax() == false) {
                return 1;
            }
            return -1;
        } 
        catch (Exception e) {
            // Any exception during comparison is logged and the pair is treated as equal, so a
            // sort goes on instead of failing.
            VATReturnITReportDataSource.LOGGER.error("Error in Comparator ", e);
        }
        return 0;
    }

    public static Comparator<TaxAssignmentNumber> getComparator() {
        return sComparator;
    }
}
