/*
 * Identifies a personal account in short form: reference, customer and transit flags, code,
 * control account id, code and short name, payment type, analysis presets, and exchange-rate and
 * delivery stop flags.
 */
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

	/**
	 * Holds either a short address string or a full CustSupAddressStruct, told apart by the
	 * union's discriminator.
	 */
	public OneOffAccountUnion oneOffAccount;

	public String[] analysisPresets;

	public boolean negotiatedExchangeRate;

	public String oidControlAccount;

	public String controlAccountCode;

	public String controlAccountShortName;

	public PaymentTypeEnum paymentType;

	public boolean isTransitCustomer;

	public boolean deliveryStop;
}
