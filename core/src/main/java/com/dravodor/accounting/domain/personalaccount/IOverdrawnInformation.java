/*
 * Read-only view of one overdrawn customer: the account as a concrete Customer, its balance and
 * credit limits, whether a claim open item exists, and the delivery stop with its note and refusal
 * reason.
 */
package com.dravodor.accounting.domain.personalaccount;

import com.dravodor.accounting.domain.personalaccount.creditcontrol.IPersonalAccountCreditLimit;
import com.dravodor.accounting.domain.refusalreason.IRefusalReason;

import java.math.BigDecimal;

/** The credit situation of a customer whose limit is overdrawn. */
public interface IOverdrawnInformation {

	Customer getPersonalAccount();

	boolean getHasClaimOpenItem();

	boolean getDeliveryStop();

	String getDeliveryStopNote();

	IRefusalReason getRefusalReason();

	BigDecimal getBalance();

	IPersonalAccountCreditLimit[] getLimits();
}
