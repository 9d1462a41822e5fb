package com.dravodor.accounting.domain.personalaccount;


public class OnlyWhenDebCredBalanceType {

}
