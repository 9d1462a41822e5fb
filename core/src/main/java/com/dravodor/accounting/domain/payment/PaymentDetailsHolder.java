package com.dravodor.accounting.domain.payment;


public class PaymentDetailsHolder {

}
