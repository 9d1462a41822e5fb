package com.dravodor.framework.domain.paymentbase.ibancheck;


public interface IBANCheck {

}
