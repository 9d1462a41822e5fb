package com.dravodor.assetaccounting.domain.fafinancialyear;

public class FAFinancialYearPersistencyManager {
}
