package com.dravodor.accounting.domain.bankaccount;


public interface IBankAccount {

}
