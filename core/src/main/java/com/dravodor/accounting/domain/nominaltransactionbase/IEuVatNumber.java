package com.dravodor.accounting.domain.nominaltransactionbase;

public interface IEuVatNumber {
}
