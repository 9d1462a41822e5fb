package com.dravodor.accounting.domain.nominaltransactionbase.exchangerate;

import com.dravodor.accounting.domain.nominaltransactionbase.TransactionType;
import java.util.Date;

public class DefaultExchangeRateDateResolver {

	public static Date resolve(Date date, Date date1, Date date2, TransactionType transactionType) {
		throw new UnsupportedOperationException("DefaultExchangeRateDateResolver.resolve");
	}
}
