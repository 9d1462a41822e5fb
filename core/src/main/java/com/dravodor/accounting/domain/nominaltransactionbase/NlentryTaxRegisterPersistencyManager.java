package com.dravodor.accounting.domain.nominaltransactionbase;

public class NlentryTaxRegisterPersistencyManager {
}
