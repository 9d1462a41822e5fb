package com.dravodor.accounting.domain.termsofpayment;

import com.dravodor.serverbase.domain.language.Language;
import java.math.BigDecimal;
import java.util.Date;

public interface ITermOfPayment {

	String getObjectid();

	String getCode();

	String getDescription(Language language);

	IInstalmentPaymentCondition[] getInstalmentPaymentConditions();

	/** days from the base date to the net due date */
	int getNetDays();

	/** the net due date counted from the base date (document or value date) */
	Date getDueDate(Date baseDate);

	/**
	 * TermOfPayment returns the percent of discount 1 whatever the date.
	 */
	BigDecimal getPercentDiscount1(Date date);

	boolean getStop();

	boolean isInstalment();

	boolean isInstalmentByAmount();
}
