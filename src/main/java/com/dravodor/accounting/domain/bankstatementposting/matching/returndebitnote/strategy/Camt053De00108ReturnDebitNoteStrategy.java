/*
 * Reads the charges and reference number from the statement's structured fields and treats missing
 * charges as zero, so getCharges never returns null. The original amount is the absolute payment
 * amount minus the charges; for example, a payment of −105.00 with 5.00 charges gives 100.00.
 */
package com.dravodor.accounting.domain.bankstatementposting.matching.returndebitnote.strategy;

import com.dravodor.accounting.domain.bankstatementposting.BankStatementEntry;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;

public class Camt053De00108ReturnDebitNoteStrategy implements ReturnDebitNoteStrategy {

    @Override
    public BigDecimal getCharges(BankStatementEntry entry) {

        BigDecimal charges = entry.getBankStatementFieldManager().getCharges();
        return charges != null ? charges : BigDecimal.ZERO;
    }

    @Override
    public BigDecimal getOriginalAmount(BankStatementEntry entry) {

        BigDecimal charges = getCharges(entry);
        return entry.getPaymentAmount().abs().subtract(charges);
    }

    @Override
    public String getReferenceNumber(BankStatementEntry entry) {

        return StringMapper.toStringOrNullWithTrim(entry.getBankStatementFieldManager().getReferenceNumber());
    }
}
