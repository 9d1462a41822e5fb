package com.dravodor.accounting.domain.payment.iso20022.schema.v10.debit.sepa;


public class DebitService10 {

}
