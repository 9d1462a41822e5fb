package com.dravodor.framework.domain.currency;

/**
 * ISO-Währungscodes.
 */
public enum CurrencyIsoCode {
    // der Schweizer Franken
    CHF,
    // der Euro
    EUR
}
