package com.dravodor.accounting.domain.nominaltransactionbase;

/** The EU VAT number an entry is reported under (EC sales list, VAT return). */
public interface IEUVATNumber extends IEuVatNumber {
}
