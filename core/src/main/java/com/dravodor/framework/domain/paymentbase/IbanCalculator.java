package com.dravodor.framework.domain.paymentbase;


public class IbanCalculator {

}
