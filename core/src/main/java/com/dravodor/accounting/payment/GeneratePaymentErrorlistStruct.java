package com.dravodor.accounting.payment;


public class GeneratePaymentErrorlistStruct {

}
