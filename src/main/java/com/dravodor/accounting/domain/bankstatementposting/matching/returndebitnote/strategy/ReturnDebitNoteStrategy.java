package com.dravodor.accounting.domain.bankstatementposting.matching.returndebitnote.strategy;

import com.dravodor.accounting.domain.bankstatementposting.BankStatementEntry;

import java.math.BigDecimal;

/**
 * Supplies the format-specific values used to match a return debit note to its original payment.
 */
public interface ReturnDebitNoteStrategy {

    /**
     * Returns the charges for the return debit note.
     *
     * @param entry the entry to retrieve the charges for.
     * @return the charges for the return debit note, or null if they could not be determined.
     */
    BigDecimal getCharges(BankStatementEntry entry);

    /**
     * Returns the original amount of the object being reversed.
     *
     * @param entry the bank statement entry to retrieve the original amount for.
     * @return the original amount of the object being reversed.
     */
    BigDecimal getOriginalAmount(BankStatementEntry entry);

    /**
     * Returns the reference number.
     *
     * @param entry the bank statement entry to retrieve the reference number for.
     * @return the reference number for the object being reversed.
     */
    String getReferenceNumber(BankStatementEntry entry);
}
