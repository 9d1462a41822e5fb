package com.dravodor.accounting.domain.payment.iso20022.common.builder;


public class IsoPartyIdentificationBuilder<T, U> {

}
