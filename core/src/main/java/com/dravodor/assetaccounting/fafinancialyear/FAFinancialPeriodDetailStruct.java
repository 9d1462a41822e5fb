package com.dravodor.assetaccounting.fafinancialyear;

public class FAFinancialPeriodDetailStruct {
}
