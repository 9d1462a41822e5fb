package com.dravodor.accounting.domain.personalaccount.creditcontrol;

import java.math.BigDecimal;
import com.dravodor.accounting.domain.personalaccount.CreditLimitStatusType;
import com.dravodor.accounting.domain.personalaccount.CreditLimitType;
import com.branerix.igf.ca.model.currency.CurrencyModel;
import java.util.Date;

public interface IPersonalAccountCreditLimit {

	String getValidFrom();

	Date getValidUntil();

	CreditLimitType getCreditLimitType();

	CurrencyModel getCurrency();

	BigDecimal getLimitAmount();

	Object getMaximumDaysOverdue();

	CreditLimitStatusType getCreditLimitStatus();

	Object getRefusalReason();

	Object getCreator();

	String getNote();
}
