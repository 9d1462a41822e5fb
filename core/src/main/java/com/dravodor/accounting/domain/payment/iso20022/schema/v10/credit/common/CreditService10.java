package com.dravodor.accounting.domain.payment.iso20022.schema.v10.credit.common;


public class CreditService10 {

}
