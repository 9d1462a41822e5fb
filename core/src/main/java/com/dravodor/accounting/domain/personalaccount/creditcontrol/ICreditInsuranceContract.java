/*
 * Read view of a contract: number and retention only.
 */
package com.dravodor.accounting.domain.personalaccount.creditcontrol;

import java.math.BigDecimal;


public interface ICreditInsuranceContract {

	String getContractNumber();

	BigDecimal getRetention();
}
