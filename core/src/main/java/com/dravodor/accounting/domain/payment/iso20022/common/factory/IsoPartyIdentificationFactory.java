package com.dravodor.accounting.domain.payment.iso20022.common.factory;


public interface IsoPartyIdentificationFactory<T, U> {

}
