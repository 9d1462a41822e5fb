package com.dravodor.accounting.domain.nominaltransactionbase.exchangerate;

/**
 * Chosen by {@link ExchangeRateStrategyFactory} for a foreign-currency invoice of a PL company whose note carries
 * the marker (or under Kronospan). Its callers ask it nothing: the invoice import, seeing this strategy, gives the
 * invoice its one tax rate as fixed tax rate (InvoiceTransactionCreator).
 */
public class FixedTaxBasisDateStrategy extends ExchangeRateStrategy {
}
