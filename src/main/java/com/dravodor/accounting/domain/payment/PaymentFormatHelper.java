/*
 * Static checks of whether a bank account's configured export format names a given exporter class,
 * with one method per supported exporter.
 */
package com.dravodor.accounting.domain.payment;

import bg.dravodor.accounting.domain.payment.unicredit.UnicreditMulticashPaymentExporter;

import ch.dravodor.accounting.domain.payment.iso.ISO20022PaymentExporter;

import com.dravodor.accounting.domain.payment.ibp.IbpPaymentExporter;
import com.dravodor.interfaces.IBankAccount;
import com.dravodor.serverbase.mapper.StringMapper;

import pl.dravodor.accounting.domain.payment.santander.SantanderPLPaymentExporter;

public class PaymentFormatHelper {
	/**
	 * Only static methods are offered, so instances are never needed.
	 */
	private PaymentFormatHelper() {

	}
	
	public static boolean isUnicreditMulticashBGPaymentFormat(IBankAccount bankAccount) {
		return isPaymentFormat(bankAccount, UnicreditMulticashPaymentExporter.class);
	}
	
	public static boolean isSantanderPLPaymentFormat(IBankAccount bankAccount) {
		return isPaymentFormat(bankAccount, SantanderPLPaymentExporter.class);
	}

	public static boolean isIbpPaymentFormat(IBankAccount bankAccount) {
		return isPaymentFormat(bankAccount, IbpPaymentExporter.class);
	}

	public static boolean isIso20022CHPaymentFormat(IBankAccount bankAccount) {
		return isPaymentFormat(bankAccount, ISO20022PaymentExporter.class);
	}

	
	/**
	 * A null account or a null export format gives false rather than an error. The stored exporter
	 * class is compared with Class.getName(), the fully qualified name, so moving or renaming an
	 * exporter class stops stored formats from matching, and a subclass of the exporter is not
	 * recognised.
	 */
	private static boolean isPaymentFormat(IBankAccount bankAccount, Class<?> exporterClass) {
		return bankAccount != null
				&& bankAccount.getExportFormat() != null
				&& StringMapper.equalWithTrim(bankAccount.getExportFormat().getExporterClass(), exporterClass.getName());
	}
}
