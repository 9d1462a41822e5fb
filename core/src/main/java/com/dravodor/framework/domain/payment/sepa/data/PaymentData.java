package com.dravodor.framework.domain.payment.sepa.data;


/** A payment built by the SEPA data mapper; the schema mappers read it as a transaction. */
public class PaymentData extends TransactionInfoData {



}
