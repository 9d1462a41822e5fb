/*
 * Read view of an insurer, its code only; CreditInsurance implements it.
 */
package com.dravodor.accounting.domain.personalaccount.creditcontrol;


public interface ICreditInsurance {

	String getCode();
}
