package com.dravodor.accounting.domain.nominaltransactionbase.exchangerate;

/** The kind of exchange-rate handling of a transaction; callers tell the kinds apart by their class. */
public class ExchangeRateStrategy {
}
