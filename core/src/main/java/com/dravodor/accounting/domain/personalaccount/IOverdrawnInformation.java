package com.dravodor.accounting.domain.personalaccount;

import java.math.BigDecimal;

public interface IOverdrawnInformation {

	Customer getPersonalAccount();

	boolean getHasClaimOpenItem();

	boolean getDeliveryStop();

	Object getDeliveryStopNote();

	Object getRefusalReason();

	BigDecimal getBalance();

	boolean getLimits();
}
