package com.dravodor.accounting.domain.termsofpayment;

import com.dravodor.serverbase.domain.language.Language;
import java.math.BigDecimal;
import java.util.Date;

public interface ITermOfPayment {

	String getCode();

	String getDescription(Language language);

	IInstalmentPaymentCondition[] getInstalmentPaymentConditions();

	BigDecimal getPercentDiscount1(Date date);

	boolean getStop();

	boolean isInstalment();

	boolean isInstalmentByAmount();
}
