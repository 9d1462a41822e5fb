package com.dravodor.accounting.domain.payment.reversefactoring.format;

import com.dravodor.interfaces.ICurrency;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Strategy interface used to encapsulate invariants formatting steps.
 */
public interface ReverseFactoringFormattingStrategy {

    /**
     * @return a formatted free-text
     */
    String formatText(String value, char fieldSeparatorCharacter);

    /**
     * @return a formatted amount
     */
    String formatAmount(BigDecimal amount, ICurrency currency);

    /**
     * @return a formatted date
     */
    String formatDate(Date date);
}
