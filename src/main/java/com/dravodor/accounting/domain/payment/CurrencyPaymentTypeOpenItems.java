/*
 * Bundles values fixed at construction (currency, payment type, bank address, due date, session
 * bank account and ESR payment) with a growing list of open items that share them, and sums the
 * items' open amounts on demand. The total is cached after the first getOpenAmount call and
 * cleared by each add, so items can be added at any time before or after reading it.
 */
package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.domain.openitem.EsrPayment;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.personalaccount.IPersonalAccountBankAddress;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.mapper.BigDecimalMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class CurrencyPaymentTypeOpenItems {
	private final ICurrency currency;
	private final ModeOfPayment paymentType;
	private final IPersonalAccountBankAddress bankAddress;
	private final Date dueDate;
	/**
	 * A list rather than a map, so items keep insertion order and the same item added twice is
	 * also summed twice.
	 */
	private final List<OpenItem> openItems;
	private BigDecimal openAmount;
	private final PaymentSessionBankAccount paymentSessionBankAccount;
	private final EsrPayment esrPayment;

	CurrencyPaymentTypeOpenItems(ICurrency currency, ModeOfPayment paymentType, IPersonalAccountBankAddress bankAddress,
	                             Date dueDate, PaymentSessionBankAccount paymentSessionBankAccount,
	                             EsrPayment esrPayment) {
		this.currency = currency;
		this.paymentType = paymentType;
		this.bankAddress = bankAddress;
		this.dueDate = dueDate;
		this.openItems = new ArrayList<>();
		this.openAmount = null;
		this.paymentSessionBankAccount = paymentSessionBankAccount;
		this.esrPayment = esrPayment;
	}

	EsrPayment getEsrPayment() {
		return esrPayment;
	}

	ICurrency getCurrency() {
		return currency;
	}

	Date getDueDate() {
		return dueDate;
	}

	ModeOfPayment getPaymentType() {
		return paymentType;
	}

	IPersonalAccountBankAddress getBankAddress() {
		return bankAddress;
	}

	PaymentSessionBankAccount getPaymentSessionBankAccount() {
		return paymentSessionBankAccount;
	}

	void add(OpenItem openItem) {
		this.openItems.add(openItem);
		this.openAmount = null;
	}

	OpenItem[] getOpenItems() {
		// The array is sized to the list, so toArray fills it directly; a fresh array is built on
		// each call, so changing it does not alter the list.
		OpenItem[] result = new OpenItem[openItems.size()];
		openItems.toArray(result);
		return result;
	}

	public BigDecimal getOpenAmount() {
		// With no items the result is BigDecimalMapper.ZERO; for example, items open for 100.00
		// and 25.50 give 125.50, which stays cached until the next add.
		if (this.openAmount == null) {
			this.openAmount = BigDecimalMapper.ZERO;
			for (OpenItem o : openItems)
				this.openAmount = this.openAmount.add(o.getOpenAmount());
		}
		return this.openAmount;
	}
}
