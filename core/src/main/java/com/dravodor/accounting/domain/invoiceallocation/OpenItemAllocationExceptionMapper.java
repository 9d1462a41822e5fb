/*
 * Builds BusinessDomainException instances for the allocation rules through
 * ExceptionMapper.makeDomainException. Each gets the area "OpenItemAllocation", a key made of the
 * class name, a dot and the method name, a detail string, a number and an English message. The
 * numbers run from 1 to 32 in source order, one per method, so a new method would take 33 and
 * changing numbers would alter codes already in use. Methods with a parameter pass String.valueOf
 * of it as the detail, so a null argument arrives as the text "null"; the others pass an empty
 * detail. Every method only returns the exception and leaves throwing it to the caller.
 */
package com.dravodor.accounting.domain.invoiceallocation;

import com.dravodor.base.exception.BusinessDomainException;

/**
 * Holds only static methods, and each call builds a new exception instance.
 */
public class OpenItemAllocationExceptionMapper {

	/**
	 * Code 1, the credit counterpart of code 2. The pair tells the caller which side of the preset
	 * failed.
	 */
	public static BusinessDomainException makeAdjustmentAmountPresetIncorrectCreditDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("OpenItemAllocation", "OpenItemAllocationExceptionMapper.makeAdjustmentAmountPresetIncorrectCreditDomainException", "", 1, "Adjustment amount preset incorrect credit");
	}

	/**
	 * Code 2, the debit counterpart of code 1. The two differ only in key, number and message.
	 */
	public static BusinessDomainException makeAdjustmentAmountPresetIncorrectDebitDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("OpenItemAllocation", "OpenItemAllocationExceptionMapper.makeAdjustmentAmountPresetIncorrectDebitDomainException", "", 2, "Adjustment amount preset incorrect debit");
	}

	/**
	 * Code 3, with no detail, so the message alone identifies the failure.
	 */
	public static BusinessDomainException makeAdjustmentPresetMissingDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("OpenItemAllocation", "OpenItemAllocationExceptionMapper.makeAdjustmentPresetMissingDomainException", "", 3, "Adjustment preset missing");
	}

	/**
	 * Code 4, with an empty detail, so the affected adjustments are not named in the exception.
	 */
	public static BusinessDomainException makeAdjustmentsAlreadyJournalizedDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("OpenItemAllocation", "OpenItemAllocationExceptionMapper.makeAdjustmentsAlreadyJournalizedDomainException", "", 4, "Adjustments already journalized");
	}

	/**
	 * Code 5. It takes any Object, whose toString becomes the detail, or "null" when the argument
	 * is null.
	 */
	public static BusinessDomainException makeAllocationDateIsNotWithinTheValidTransactionPeriodDomainException(Object object) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("OpenItemAllocation", "OpenItemAllocationExceptionMapper.makeAllocationDateIsNotWithinTheValidTransactionPeriodDomainException", String.valueOf(object), 5, "Allocation date is not within the valid transaction period");
	}

	/**
	 * Code 6, with no detail; the two allocation dates compared are not carried in the exception.
	 */
	public static BusinessDomainException makeAllocationDateOfPaymentbeforeAllocationDateOfReturnPaymentDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("OpenItemAllocation", "OpenItemAllocationExceptionMapper.makeAllocationDateOfPaymentbeforeAllocationDateOfReturnPaymentDomainException", "", 6, "Allocation date of paymentbefore allocation date of return payment");
	}

	/**
	 * Code 7, with no detail, so the accounts involved are not named.
	 */
	public static BusinessDomainException makeAllocationForDifferentPersonalAccountsNotAllowedDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("OpenItemAllocation", "OpenItemAllocationExceptionMapper.makeAllocationForDifferentPersonalAccountsNotAllowedDomainException", "", 7, "Allocation for different personal accounts not allowed");
	}

	/**
	 * Code 8, with an empty detail; the session that blocks amending is not identified.
	 */
	public static BusinessDomainException makeAmendingNotAllowedBecauseClaimPaymentDifferencesSessionDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("OpenItemAllocation", "OpenItemAllocationExceptionMapper.makeAmendingNotAllowedBecauseClaimPaymentDifferencesSessionDomainException", "", 8, "Amending not allowed because claim payment differences session");
	}

	/**
	 * Code 9. A String argument passes through String.valueOf unchanged, unless it is null, which
	 * becomes "null".
	 */
	public static BusinessDomainException makeDeleteReturnPaymentNotAllowedDomainException(String string) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("OpenItemAllocation", "OpenItemAllocationExceptionMapper.makeDeleteReturnPaymentNotAllowedDomainException", String.valueOf(string), 9, "Delete return payment not allowed");
	}

	/**
	 * Code 10. It takes the same kind of Object detail as code 5, with a key and message about
	 * deleting instead of the allocation date alone.
	 */
	public static BusinessDomainException makeDeletingNotPossibleAsAllocationDateIsNotWithinTheValidTransactionPeriodDomainException(Object object) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("OpenItemAllocation", "OpenItemAllocationExceptionMapper.makeDeletingNotPossibleAsAllocationDateIsNotWithinTheValidTransactionPeriodDomainException", String.valueOf(object), 10, "Deleting not possible as allocation date is not within the valid transaction period");
	}

	/**
	 * Code 11; the detail is String.valueOf of the given object.
	 */
	public static BusinessDomainException makeDiscountOnlyForInvoiceOrCreditNoteDomainException(Object object) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("OpenItemAllocation", "OpenItemAllocationExceptionMapper.makeDiscountOnlyForInvoiceOrCreditNoteDomainException", String.valueOf(object), 11, "Discount only for invoice or credit note");
	}

	/**
	 * Code 12, with no detail.
	 */
	public static BusinessDomainException makeDownPaymentAllocationCannotBeChangedDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("OpenItemAllocation", "OpenItemAllocationExceptionMapper.makeDownPaymentAllocationCannotBeChangedDomainException", "", 12, "Down payment allocation cannot be changed");
	}

	/**
	 * Code 13, with no detail; the currencies involved are not carried in the exception.
	 */
	public static BusinessDomainException makeDownPaymentAllocationInDifferentCurrenciesNotAllowedDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("OpenItemAllocation", "OpenItemAllocationExceptionMapper.makeDownPaymentAllocationInDifferentCurrenciesNotAllowedDomainException", "", 13, "Down payment allocation in different currencies not allowed");
	}

	/**
	 * Code 14, with no detail.
	 */
	public static BusinessDomainException makeDownPaymentRequestCannotBeAllocatedDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("OpenItemAllocation", "OpenItemAllocationExceptionMapper.makeDownPaymentRequestCannotBeAllocatedDomainException", "", 14, "Down payment request cannot be allocated");
	}

	/**
	 * Code 15, with an empty detail; it names no allocation.
	 */
	public static BusinessDomainException makeEmptyAllocationDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("OpenItemAllocation", "OpenItemAllocationExceptionMapper.makeEmptyAllocationDomainException", "", 15, "Empty allocation");
	}

	/**
	 * Code 16, with no detail.
	 */
	public static BusinessDomainException makeInstalmentAllocationCannotBeDeletedDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("OpenItemAllocation", "OpenItemAllocationExceptionMapper.makeInstalmentAllocationCannotBeDeletedDomainException", "", 16, "Instalment allocation cannot be deleted");
	}

	/**
	 * Code 17; the string argument becomes the detail as given.
	 */
	public static BusinessDomainException makeInvoiceAllocationIncludedInReverseFactoringSessionDomainException(String string) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("OpenItemAllocation", "OpenItemAllocationExceptionMapper.makeInvoiceAllocationIncludedInReverseFactoringSessionDomainException", String.valueOf(string), 17, "Invoice allocation included in reverse factoring session");
	}

	/**
	 * Code 18, with no detail.
	 */
	public static BusinessDomainException makeInvoiceAllocationIsInZ4ListDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("OpenItemAllocation", "OpenItemAllocationExceptionMapper.makeInvoiceAllocationIsInZ4ListDomainException", "", 18, "Invoice allocation is in z4 list");
	}

	/**
	 * Code 19, with no detail.
	 */
	public static BusinessDomainException makeJournalizationNotPossibleDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("OpenItemAllocation", "OpenItemAllocationExceptionMapper.makeJournalizationNotPossibleDomainException", "", 19, "Journalization not possible");
	}

	/**
	 * Code 20. The key is the method name as it stands, so renaming the method means changing the
	 * key string in step.
	 */
	public static BusinessDomainException makeNoAdjutmentsDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("OpenItemAllocation", "OpenItemAllocationExceptionMapper.makeNoAdjutmentsDomainException", "", 20, "No adjutments");
	}

	/**
	 * Code 21; the given string becomes the detail, which is "null" for a null argument.
	 */
	public static BusinessDomainException makeNoFinancialYearForDueDateDomainException(String string) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("OpenItemAllocation", "OpenItemAllocationExceptionMapper.makeNoFinancialYearForDueDateDomainException", String.valueOf(string), 21, "No financial year for due date");
	}

	/**
	 * Code 22; the string detail carries whatever the caller passes about the imbalance.
	 */
	public static BusinessDomainException makeNotBalancedDomainException(String string) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("OpenItemAllocation", "OpenItemAllocationExceptionMapper.makeNotBalancedDomainException", String.valueOf(string), 22, "Not balanced");
	}

	/**
	 * Code 23; the string argument becomes the detail.
	 */
	public static BusinessDomainException makeOpenItemAlreadyCompleteAllocatedDomainException(String string) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("OpenItemAllocation", "OpenItemAllocationExceptionMapper.makeOpenItemAlreadyCompleteAllocatedDomainException", String.valueOf(string), 23, "Open item already complete allocated");
	}

	/**
	 * Code 24; the string argument becomes the detail.
	 */
	public static BusinessDomainException makeOpenItemFromPurchaseRegisterBlockedForAllocationDomainException(String string) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("OpenItemAllocation", "OpenItemAllocationExceptionMapper.makeOpenItemFromPurchaseRegisterBlockedForAllocationDomainException", String.valueOf(string), 24, "Open item from purchase register blocked for allocation");
	}

	/**
	 * Code 25; the string argument becomes the detail.
	 */
	public static BusinessDomainException makeOpenItemNotInCompanyDomainException(String string) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("OpenItemAllocation", "OpenItemAllocationExceptionMapper.makeOpenItemNotInCompanyDomainException", String.valueOf(string), 25, "Open item not in company");
	}

	/**
	 * Code 26, with no detail.
	 */
	public static BusinessDomainException makePaymentOpenItemAllocationMissingDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("OpenItemAllocation", "OpenItemAllocationExceptionMapper.makePaymentOpenItemAllocationMissingDomainException", "", 26, "Payment open item allocation missing");
	}

	/**
	 * Code 27; the string argument becomes the detail.
	 */
	public static BusinessDomainException makePersonalAccountNotInAssociationDomainException(String string) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("OpenItemAllocation", "OpenItemAllocationExceptionMapper.makePersonalAccountNotInAssociationDomainException", String.valueOf(string), 27, "Personal account not in association");
	}

	/**
	 * Code 28, with no detail.
	 */
	public static BusinessDomainException makePostedBackAllocationCannotBeDeletedDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("OpenItemAllocation", "OpenItemAllocationExceptionMapper.makePostedBackAllocationCannotBeDeletedDomainException", "", 28, "Posted back allocation cannot be deleted");
	}

	/**
	 * Code 29; the string argument becomes the detail.
	 */
	public static BusinessDomainException makeRemainderOiInvalidRateDomainException(String string) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("OpenItemAllocation", "OpenItemAllocationExceptionMapper.makeRemainderOiInvalidRateDomainException", String.valueOf(string), 29, "Remainder oi invalid rate");
	}

	/**
	 * Code 30, with no detail; the currencies compared are not carried in the exception.
	 */
	public static BusinessDomainException makeReturnPaymentDifferentCurrenciesDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("OpenItemAllocation", "OpenItemAllocationExceptionMapper.makeReturnPaymentDifferentCurrenciesDomainException", "", 30, "Return payment different currencies");
	}

	/**
	 * Code 31. It takes an Object detail, like codes 5, 10 and 11.
	 */
	public static BusinessDomainException makeReverseAllocationFromClosedPeriodDomainException(Object object) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("OpenItemAllocation", "OpenItemAllocationExceptionMapper.makeReverseAllocationFromClosedPeriodDomainException", String.valueOf(object), 31, "Reverse allocation from closed period");
	}

	/**
	 * Code 32, the highest number in use; the string argument becomes the detail.
	 */
	public static BusinessDomainException makeTransactionDateAfterAllocationDateDomainException(String string) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("OpenItemAllocation", "OpenItemAllocationExceptionMapper.makeTransactionDateAfterAllocationDateDomainException", String.valueOf(string), 32, "Transaction date after allocation date");
	}
}
