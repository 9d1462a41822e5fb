package com.dravodor.accounting.domain.nominaltransactionbase.exchangerate;

/** The usual conversion: no fixed tax rate, rates by the dates of {@link DefaultExchangeRateDateResolver}. */
public class DefaultExchangeRateStrategy extends ExchangeRateStrategy {
}
