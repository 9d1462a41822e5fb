package com.dravodor.accounting.domain.nominaltransactionbase.exchangerate;

public class FixedTaxBasisDateStrategy extends ExchangeRateStrategy {
}
