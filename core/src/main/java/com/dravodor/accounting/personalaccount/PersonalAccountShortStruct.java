package com.dravodor.accounting.personalaccount;

import com.dravodor.serverbase.query.ObjectStruct;

import java.math.BigDecimal;
import com.dravodor.accounting.personalaccount.PersonalAccountShortStructPackage.OneOffAccountUnion;
import java.util.Optional;
import com.dravodor.framework.paymentbase.PaymentTypeEnum;

public class PersonalAccountShortStruct {

	public ObjectStruct oidTs;

	public boolean isCustomer;

	public String code;

	public OneOffAccountUnion oneOffAccount;

	public Object analysisPresets;

	public BigDecimal negotiatedExchangeRate;

	public Optional<Object> oidControlAccount;

	public String controlAccountCode;

	public String controlAccountShortName;

	public PaymentTypeEnum paymentType;

	public boolean isTransitCustomer;

	public boolean deliveryStop;
}
