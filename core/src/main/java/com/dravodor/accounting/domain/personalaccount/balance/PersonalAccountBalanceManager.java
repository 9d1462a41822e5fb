package com.dravodor.accounting.domain.personalaccount.balance;


public class PersonalAccountBalanceManager {

}
