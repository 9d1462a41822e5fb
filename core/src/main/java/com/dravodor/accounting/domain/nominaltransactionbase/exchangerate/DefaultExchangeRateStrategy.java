package com.dravodor.accounting.domain.nominaltransactionbase.exchangerate;

public class DefaultExchangeRateStrategy {
}
