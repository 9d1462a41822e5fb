package com.dravodor.accounting.domain.openitembase;

import com.dravodor.accounting.domain.invoiceallocation.AllocationAmount;
import com.dravodor.accounting.domain.nominaltransactionbase.PersonalAccountEntry;
import com.dravodor.accounting.domain.openitem.OpenItemType;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.framework.domain.currency.ConversionRate;
import com.dravodor.interfaces.ICurrency;
import java.math.BigDecimal;

public interface IOpenItemBase {

	void addToOpenAmount(AllocationAmount allocationAmount);

	void addToOpenItem(AllocationAmount allocationAmount);

	String getAllocationNumber();

	BigDecimal getBaseOpenAmount();

	ConversionRate getConversionRate_2();

	Object getCostUnit();

	String getDomainKey();

	ICurrency getEnteredCurrency();

	Object getOneOffAccountAddress();

	BigDecimal getOpenAmount();

	OpenItemType getOpenItemType();

	PersonalAccountEntry getOriginalPaEntry();

	PersonalAccount getPersonalAccount();

	PersonalAccountEntry getPersonalAccountEntry();

	String getReferenceNumber();

	String getUsedTaxCode();

	boolean isDownPayment();

	boolean isPaymentReceipt();

	void removeFromOpenItem(AllocationAmount allocationAmount);

	void removePlaceholderAllocationAmount(AllocationAmount allocationAmount);

	void setCostUnit(Object object, boolean bValue);

	void setCostUnit(Object object);

	void setDownPaymentTaxCode(Object object, boolean bValue);

	void setDownPaymentTaxCode(Object object);

	void setIsCancelled(boolean bValue);

	void setIsInputTax(boolean bValue, boolean bValue1);

	void setNewConversionRate(ConversionRate conversionRate);
}
