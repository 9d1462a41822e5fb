package com.dravodor.accounting.domain.chequedeposit;


public class ChequeDepositTransaction {

}
