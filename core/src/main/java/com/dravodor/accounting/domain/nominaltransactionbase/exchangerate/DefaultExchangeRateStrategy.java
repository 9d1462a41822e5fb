package com.dravodor.accounting.domain.nominaltransactionbase.exchangerate;

/**
 * The strategy of every other transaction: the invoice import sets no fixed tax rate. Its callers ask it nothing.
 */
public class DefaultExchangeRateStrategy extends ExchangeRateStrategy {
}
