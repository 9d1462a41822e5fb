package com.dravodor.accounting.domain.termsofpayment;

public class TermOfPayment {
}
