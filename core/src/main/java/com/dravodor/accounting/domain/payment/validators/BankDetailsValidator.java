package com.dravodor.accounting.domain.payment.validators;


public interface BankDetailsValidator {

}
