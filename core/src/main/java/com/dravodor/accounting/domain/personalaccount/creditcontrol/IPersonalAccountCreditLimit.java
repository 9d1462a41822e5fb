/*
 * Getter-only view that PersonalAccountCreditLimit implements; its setters, read-only flag, oids
 * and version stay out of this type.
 */
package com.dravodor.accounting.domain.personalaccount.creditcontrol;

import java.math.BigDecimal;
import java.util.Date;

import com.dravodor.accounting.domain.personalaccount.CreditLimitStatusType;
import com.dravodor.accounting.domain.personalaccount.CreditLimitType;
import com.dravodor.accounting.domain.refusalreason.RefusalReason;
import com.dravodor.interfaces.ICurrency;

/** A credit limit of a customer (read view). */
public interface IPersonalAccountCreditLimit {

	Date getValidFrom();

	Date getValidUntil();

	CreditLimitType getCreditLimitType();

	ICurrency getCurrency();

	BigDecimal getLimitAmount();

	/**
	 * PersonalAccountCreditLimit returns Short.MIN_VALUE here until setMaximumDaysOverdue has run.
	 */
	short getMaximumDaysOverdue();

	CreditLimitStatusType getCreditLimitStatus();

	RefusalReason getRefusalReason();

	String getCreator();

	String getNote();
}
