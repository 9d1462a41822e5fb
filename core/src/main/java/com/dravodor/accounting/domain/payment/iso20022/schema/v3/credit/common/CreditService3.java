package com.dravodor.accounting.domain.payment.iso20022.schema.v3.credit.common;


public class CreditService3 {

}
