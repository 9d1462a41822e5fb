/*
 * Tells whether a posting session's bank statement format has an exporter class name equal to the
 * simple name of Camt053DE00108TransferImporterImpl; a session with no format counts as no match.
 */
package com.dravodor.accounting.domain.bankstatementposting;

import com.dravodor.accounting.domain.bankstatementposting.camt.camt053.de.version00108.Camt053DE00108TransferImporterImpl;

public class BankStatementFormatUtils {

    private BankStatementFormatUtils() {
        // no instances
    }

    public static boolean isCamt053De00108(BankStatementPostingSession session) {
        return (session.getBankStatementFormat() != null) &&
                session.getBankStatementFormat().getExporterClass().equals(Camt053DE00108TransferImporterImpl.class.getSimpleName());
    }
}
