package com.dravodor.accounting.domain.personalaccount.creditcontrol;


public interface ICreditInsuranceContract {

	String getContractNumber();

	Object getRetention();
}
