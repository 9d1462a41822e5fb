package com.dravodor.accounting.domain.nominaltransactionbase;

public interface IEUVATNumber extends IEuVatNumber {
}
