package com.dravodor.accounting.domain.payment.validation.errorcheck;


public interface BankDetailsErrorCheck {

}
