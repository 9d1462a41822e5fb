package com.dravodor.accounting.domain.personalaccount.creditcontrol;


public class AgreementStateType {

}
