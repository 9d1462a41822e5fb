package com.dravodor.accounting.domain.nominaltransactionbase.exchangerate;

/**
 * Indicates which strategy to choose to find an exchange rate.
 * @see ExchangeRateStrategyFactory
 */
public enum ExchangeRateStrategyType {

    /**
     * Used for every transaction that fails any of the factory's conditions.
     */
    DEFAULT,
    FIXED_TAX_BASIS_DATE

}
