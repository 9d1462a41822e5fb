package com.dravodor.framework.domain.payment.sepa.schema;


public interface PaymentSchemaMapper<T> {

}
