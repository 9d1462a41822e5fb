package com.dravodor.accounting.personalaccount;

import com.dravodor.serverbase.query.ObjectStruct;

import java.math.BigDecimal;

public class PlafondStruct {

	public ObjectStruct oidTs;

	public com.dravodor.serverbase.query.TimePeriodStruct valid;

	public BigDecimal amount;

	public String documentNumber;

	public Object hasTaxCode;

	public com.dravodor.framework.basictypes.optAmount usedAmount;
}
