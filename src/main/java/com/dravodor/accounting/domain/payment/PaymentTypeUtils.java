package com.dravodor.accounting.domain.payment;

import com.dravodor.framework.domain.paymentbase.ModeOfPayment;

import java.util.Set;

/**
 * Utility class for handling payment type validations and operations related to
 * generate payment sessions. This class provides methods to validate and determine
 * the allowed payment types based on the session's configuration and the nature
 * of the payment itself (e.g. SEPA payments, direct debits, bills of exchange).
 * It centralizes the logic for determining payment type validity and restrictions.
 **/
public class PaymentTypeUtils
{
	/**
	 * Standard direct debit types that are allowed.
	 */
	private static final Set<ModeOfPayment> DIRECT_DEBIT_TYPES = Set.of(ModeOfPayment.DIRECT_DEBIT, ModeOfPayment.BANK_COLLECTION);
	
	/**
	 * Types of bill payments that are allowed.
	 */
	private static final Set<ModeOfPayment> BILL_TYPES = Set.of(ModeOfPayment.BILL_OF_EXCHANGE, ModeOfPayment.BILL_WITHOUT_ACCEPTANCE);
	
	/**
	 * Standard types of payments that are allowed.
	 */
	private static final Set<ModeOfPayment> STANDARD_TYPES = Set.of(ModeOfPayment.BACS, ModeOfPayment.CHECK, ModeOfPayment.BACS_BILL_OF_EXCHANGE, ModeOfPayment.CHECK_BILL_OF_EXCHANGE);
	
	/**
	 * Types of payments that can be exported as part of an integrated SEPA payment run.
	 */
	private static final Set<ModeOfPayment> EXPORT_PAYMENT_TYPES = Set.of(ModeOfPayment.BACS, ModeOfPayment.BACS_BILL_OF_EXCHANGE, ModeOfPayment.DIRECT_DEBIT, ModeOfPayment.BANK_COLLECTION, ModeOfPayment.DIRECT_DEBIT_ANTICIPATED);

	/**
	 * Private constructor to prevent instantiation.
	 */
	private PaymentTypeUtils()
	{
		// Utility class
	}

	/**
	 * Checks if the given payment type is allowed for the specified payment session.
	 * A payment type is allowed if it is included in the allowed payment types for the session.
	 *
	 * @param  session the payment session to check against, must not be null
	 * @param  paymentType the type of payment to validate, must not be null
	 * @return true if the payment type is allowed, false otherwise
	 */
	public static boolean isPaymentTypeAllowedForSession(GeneratePaymentSession session, ModeOfPayment paymentType)
	{
		// Only one group of types applies per session, chosen by precedence in
		// getAllowedPaymentTypes.
		Set<ModeOfPayment> allowedTypes = getAllowedPaymentTypes(session);

		return allowedTypes.contains(paymentType);
	}

	/**
	 * Checks whether the given payment type is a type that can be exported as part of an integrated SEPA payment run.
	 * 
	 * @param  paymentType the type of payment to validate, must not be null
	 * @return true if the payment type is an export payment type, false otherwise
	 */
	public static boolean isExportPaymentType(ModeOfPayment paymentType)
	{
		// DIRECT_DEBIT_ANTICIPATED is exportable but is not in DIRECT_DEBIT_TYPES, so in
		// isSepaPaymentTypeAllowedForSessionIncludingUnknown it never passes the session check.
		return EXPORT_PAYMENT_TYPES.contains(paymentType);
	}

	/**
	 * Checks if the provided payment type is a SEPA (Single Euro Payments Area) payment type.
	 * This method delegates to {@code isExportPaymentType} to determine if the payment type
	 * belongs to the subset of export-capable SEPA payment methods.
	 *
	 * @param  paymentType The payment type to check, represented by the {@code ModeOfPayment} enum.
	 * @return {@code true} if the payment type is a SEPA payment type, {@code false} otherwise.
	 */
	public static boolean isSepaPaymentType(ModeOfPayment paymentType)
	{
		return isExportPaymentType(paymentType);
	}

	/**
	 * Returns the set of allowed payment types based on the session configuration.
	 * The allowed payment types depend on the session settings
	 * direct debit, bill payable/receivable and reverse factoring.
	 *
	 * @param session the payment session to determine allowed types for, must not be null
	 * @return the set of allowed payment types for the session
	 */
	private static Set<ModeOfPayment> getAllowedPaymentTypes(GeneratePaymentSession session)
	{
		// The flags are tested in a fixed order. Direct debit wins over bills, and bills win over
		// reverse factoring. If none is set, the standard types apply.
		if (session.getIsDirectDebit())
		{
			return DIRECT_DEBIT_TYPES;
		}
		if (session.getIsBillPayable() || session.getIsBillReceivable())
		{
			return BILL_TYPES;
		}
		if (session.getIsReverseFactoring())
		{
			// Reverse factoring is in no export set, so it never passes the SEPA fallback.
			return Set.of(ModeOfPayment.REVERSE_FACTORING);
		}
		// The returned sets are immutable and shared, so callers must not modify them.
		return STANDARD_TYPES;
	}
}
