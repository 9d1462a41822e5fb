package com.dravodor.accounting.personalaccount;

import java.math.BigDecimal;

public class PlafondStruct {

	public ObjectStruct oidTs;

	public Object valid;

	public BigDecimal amount;

	public String documentNumber;

	public Object hasTaxCode;

	public Object usedAmount;
}
