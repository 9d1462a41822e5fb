package com.dravodor.accounting.domain.payment.validators;


public class GeneratePaymentValidatorImpl {

}
