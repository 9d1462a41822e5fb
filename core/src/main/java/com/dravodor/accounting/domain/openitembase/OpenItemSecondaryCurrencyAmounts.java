package com.dravodor.accounting.domain.openitembase;

import com.dravodor.accounting.domain.financesetup.FinanceSetup;
import com.dravodor.accounting.domain.payment.ConversionRateMap;
import com.dravodor.framework.domain.currency.ConversionRate;
import com.dravodor.interfaces.ICurrency;
import java.math.BigDecimal;

public class OpenItemSecondaryCurrencyAmounts {
	public ConversionRate mSeccurr1ConversionRate;
	public ConversionRate mSeccurr2ConversionRate;
	public ConversionRate mSeccurr3ConversionRate;
	public ConversionRate mSeccurr4ConversionRate;

	public static OpenItemSecondaryCurrencyAmounts convert(Object object, BigDecimal bigDecimal, Object object2, Object object3, Object object4, ConversionRateMap conversionRateMap, ConversionRateMap conversionRateMap6, ConversionRateMap conversionRateMap7, ConversionRateMap conversionRateMap8) {
		throw new UnsupportedOperationException("OpenItemSecondaryCurrencyAmounts.convert");
	}

	public static OpenItemSecondaryCurrencyAmounts convert(FinanceSetup financeSetup, BigDecimal bigDecimal, ICurrency iCurrency, ConversionRate conversionRate, ConversionRate conversionRate4, ConversionRate conversionRate5, ConversionRate conversionRate6) {
		throw new UnsupportedOperationException("OpenItemSecondaryCurrencyAmounts.convert");
	}

	public static OpenItemSecondaryCurrencyAmounts makeOpenItemSecondaryCurrencyAmounts(BigDecimal bigDecimal, BigDecimal bigDecimal1, BigDecimal bigDecimal2, BigDecimal bigDecimal3, FinanceSetup financeSetup) {
		throw new UnsupportedOperationException("OpenItemSecondaryCurrencyAmounts.makeOpenItemSecondaryCurrencyAmounts");
	}
	public BigDecimal mSeccurr1Amount;
	public BigDecimal mSeccurr2Amount;
	public BigDecimal mSeccurr3Amount;
	public BigDecimal mSeccurr4Amount;

	/** the amounts in the four secondary currencies */
	public OpenItemSecondaryCurrencyAmounts(BigDecimal seccurr1Amount, BigDecimal seccurr2Amount, BigDecimal seccurr3Amount, BigDecimal seccurr4Amount) {
		mSeccurr1Amount = seccurr1Amount;
		mSeccurr2Amount = seccurr2Amount;
		mSeccurr3Amount = seccurr3Amount;
		mSeccurr4Amount = seccurr4Amount;
	}
}
