package com.dravodor.accounting.domain.payment;

import java.util.Collection;

public class SplitAsOfNumberOfItemsManager {

	public static Collection<? extends GeneratePayment> split(GeneratePayment arg0) {
		throw new UnsupportedOperationException("SplitAsOfNumberOfItemsManager.split");
	}
}
