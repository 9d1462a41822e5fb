/*
 * Builds the business domain exceptions of transaction handling and returns them rather than
 * throwing them: each factory hands ExceptionMapper.makeDomainException the area Transaction, a
 * key made of this class name, a dot and the method name, a detail text, a message number and an
 * English message. The caller decides whether and where to throw, so a factory call without throw
 * changes nothing. The methods share no state and need no call order. Most numbers run from 1 to
 * 115 in the order the methods appear; the rest are 310 or 900 to 904 and carry sentence-style
 * messages.
 */
package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.base.exception.BusinessDomainException;

/**
 * No fields and only static factories, so each call builds a fresh exception from literals and its
 * own arguments.
 */
public class TransactionExceptionMapper {

	/**
	 * Number 1 opens the run; with its empty detail the exception does not name the account that
	 * was rejected.
	 */
	public static BusinessDomainException makeAccountNotValidDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeAccountNotValidDomainException", "", 1, "Account not valid");
	}

	/**
	 * Number 2; like every argument-free factory here it passes an empty string as the detail, not
	 * null.
	 */
	public static BusinessDomainException makeAdjustmentInTaxReturnReportDeletingNotAllowedDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeAdjustmentInTaxReturnReportDeletingNotAllowedDomainException", "", 2, "Adjustment in tax return report deleting not allowed");
	}

	/**
	 * Number 3; key, number and message are fixed literals, so editing any of them changes what
	 * makeDomainException receives for every caller of this factory.
	 */
	public static BusinessDomainException makeAllocatedOpenItemExistDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeAllocatedOpenItemExistDomainException", "", 3, "Allocated open item exist");
	}

	/**
	 * Number 900 sits outside the 1 to 115 run and has a full sentence as its message; the key
	 * repeats the method name character for character, so renaming the method without the literal
	 * makes the two differ.
	 */
	public static BusinessDomainException makeAmendingDescriptionNotAllowedBacauseOfClosedPeriodErrorMessage() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeAmendingDescriptionNotAllowedBacauseOfClosedPeriodErrorMessage", "", 900, "The description may not be amended because the period is closed");
	}

	/**
	 * Number 4 continues the run where number 3 left off; the 900 entry above does not shift the
	 * numbering.
	 */
	public static BusinessDomainException makeAmendingNotAllowedBecauseOfRepostingSessionDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeAmendingNotAllowedBecauseOfRepostingSessionDomainException", "", 4, "Amending not allowed because of reposting session");
	}

	/**
	 * Number 901; the detail is the reference number, a comma and a space, then the status type's
	 * enum name, so reference R-17 with JOURNALISED gives R-17, JOURNALISED. A null reference
	 * number or null type prints as null, but a null transaction fails with NullPointerException
	 * before any exception is built.
	 */
	public static BusinessDomainException makeAmendingNotAllowedErrorMessage(NominalTransactionBase transaction, ProcessingStatus.TransactionStatusType statusType) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeAmendingNotAllowedErrorMessage", transaction.getReferenceNumber() + ", " + statusType, 901, "The transaction may not be amended in its current processing status");
	}

	/**
	 * Number 5 with an empty detail; nothing in the exception says which transaction the caller
	 * tried to amend.
	 */
	public static BusinessDomainException makeAmendingOnlyInPurchaseInvoiceRegisterDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeAmendingOnlyInPurchaseInvoiceRegisterDomainException", "", 5, "Amending only in purchase invoice register");
	}

	/**
	 * Number 6; String.valueOf turns a null text into the word null, so this overload hands over a
	 * non-null detail in every case.
	 */
	public static BusinessDomainException makeAmountNegativeDomainException(String string) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeAmountNegativeDomainException", String.valueOf(string), 6, "Amount negative");
	}

	/**
	 * Shares its key with the overload above but carries number 7 and an empty detail, so the two
	 * negative-amount cases differ only in number and detail.
	 */
	public static BusinessDomainException makeAmountNegativeDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeAmountNegativeDomainException", "", 7, "Amount negative");
	}

	/**
	 * Number 8; no amount or line is passed, so the detail stays empty even where the caller knows
	 * which line was zero.
	 */
	public static BusinessDomainException makeAmountZeroDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeAmountZeroDomainException", "", 8, "Amount zero");
	}

	/**
	 * Number 9; being argument-free, every call yields an exception with the same five values.
	 */
	public static BusinessDomainException makeAutomaticCreatedTransactionCannotBeCancelledDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeAutomaticCreatedTransactionCannotBeCancelledDomainException", "", 9, "Automatic created transaction cannot be cancelled");
	}

	/**
	 * Number 10, empty detail; the closed batch is not identified in the exception.
	 */
	public static BusinessDomainException makeBatchClosedDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeBatchClosedDomainException", "", 10, "Batch closed");
	}

	/**
	 * Number 11 concerns two dates but receives neither, so neither appears; the tax-date variants
	 * 12 and 13 below take a text instead.
	 */
	public static BusinessDomainException makeCancellationDateBeforeOriginalDateDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeCancellationDateBeforeOriginalDateDomainException", "", 11, "Cancellation date before original date");
	}

	/**
	 * Number 12; unlike number 11 it takes a text, passed through String.valueOf, so the caller
	 * can put the offending value into the detail.
	 */
	public static BusinessDomainException makeCancellationTaxDateBeforeOriginalTaxDateDomainException(String string) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeCancellationTaxDateBeforeOriginalTaxDateDomainException", String.valueOf(string), 12, "Cancellation tax date before original tax date");
	}

	/**
	 * Number 13, the adjustment-transaction counterpart of number 12, with the same text-to-detail
	 * handling.
	 */
	public static BusinessDomainException makeCancellationTaxDateBeforeOriginalTaxDateInAdjustmentTransactionDomainException(String string) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeCancellationTaxDateBeforeOriginalTaxDateInAdjustmentTransactionDomainException", String.valueOf(string), 13, "Cancellation tax date before original tax date in adjustment transaction");
	}

	/**
	 * Number 14; its name mirrors the CANCELLATION type of ProcessingStatus, which holds for a
	 * transaction that is itself a cancellation.
	 */
	public static BusinessDomainException makeCancellationTransactionCannotBeCancelledDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeCancellationTransactionCannotBeCancelledDomainException", "", 14, "Cancellation transaction cannot be cancelled");
	}

	/**
	 * Number 15; argument-free, so no date and no transaction reference reach the detail.
	 */
	public static BusinessDomainException makeCancellationTransactionDateMissingDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeCancellationTransactionDateMissingDomainException", "", 15, "Cancellation transaction date missing");
	}

	/**
	 * Number 16, empty detail; the cancelled final invoice is not identified.
	 */
	public static BusinessDomainException makeCancelledFinalInvoiceCannotBeDeletedDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeCancelledFinalInvoiceCannotBeDeletedDomainException", "", 16, "Cancelled final invoice cannot be deleted");
	}

	/**
	 * Number 17; its name mirrors CREATED_CHAMBER_CONTRIBUTION of ProcessingStatus, which reads
	 * createdChamberContribution on the transaction.
	 */
	public static BusinessDomainException makeChamberContributionExistsDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeChamberContributionExistsDomainException", "", 17, "Chamber contribution exists");
	}

	/**
	 * Number 18; its name mirrors the JOURNALISED type, which ProcessingStatus reads from
	 * getIsJournalized.
	 */
	public static BusinessDomainException makeChangeNotAllowedBecauseJournalizationDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeChangeNotAllowedBecauseJournalizationDomainException", "", 18, "Change not allowed because journalization");
	}

	/**
	 * Number 19, empty detail, so the exception does not carry the reference that points back to
	 * its own transaction.
	 */
	public static BusinessDomainException makeCorrectionPostingMustNotReferToItselfDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeCorrectionPostingMustNotReferToItselfDomainException", "", 19, "Correction posting must not refer to itself");
	}

	/**
	 * Number 20; the argument may be any object and String.valueOf uses its toString, so the
	 * detail is whatever that class prints, or the word null for a null argument.
	 */
	public static BusinessDomainException makeCostingAlreadyPostedDomainException(Object object) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeCostingAlreadyPostedDomainException", String.valueOf(object), 20, "Costing already posted");
	}

	/**
	 * Number 21, with the same object-to-text detail rule as number 20.
	 */
	public static BusinessDomainException makeCostingMissingDomainException(Object object) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeCostingMissingDomainException", String.valueOf(object), 21, "Costing missing");
	}

	/**
	 * Number 22 takes nothing, unlike its neighbours 20 and 21, which put an object into the
	 * detail.
	 */
	public static BusinessDomainException makeCostingTypeMissingDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeCostingTypeMissingDomainException", "", 22, "Costing type missing");
	}

	/**
	 * Number 23; the text goes through String.valueOf, so a missing value shows as the word null
	 * rather than as an empty detail.
	 */
	public static BusinessDomainException makeDebitEqualPaymentDomainException(String string) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeDebitEqualPaymentDomainException", String.valueOf(string), 23, "Debit equal payment");
	}

	/**
	 * Number 24, the receipt counterpart of number 23, with the same detail handling.
	 */
	public static BusinessDomainException makeDebitEqualReceiptDomainException(String string) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeDebitEqualReceiptDomainException", String.valueOf(string), 24, "Debit equal receipt");
	}

	/**
	 * Number 25 opens a block of seven, 25 to 31, sharing the prefix
	 * DeletingFinalInvoiceDownPaymentRequest: first the allocated case, then six named after
	 * sessions.
	 */
	public static BusinessDomainException makeDeletingFinalInvoiceDownPaymentRequestHasBeenAllocatedDomainException(String string) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeDeletingFinalInvoiceDownPaymentRequestHasBeenAllocatedDomainException", String.valueOf(string), 25, "Deleting final invoice down payment request has been allocated");
	}

	/**
	 * Number 26, the account cleanup session member of the block; the text argument becomes the
	 * detail.
	 */
	public static BusinessDomainException makeDeletingFinalInvoiceDownPaymentRequestInAccountCleanupSessionDomainException(String string) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeDeletingFinalInvoiceDownPaymentRequestInAccountCleanupSessionDomainException", String.valueOf(string), 26, "Deleting final invoice down payment request in account cleanup session");
	}

	/**
	 * Number 27, the advice posting session member, with the same text detail.
	 */
	public static BusinessDomainException makeDeletingFinalInvoiceDownPaymentRequestInAdvicePostingSessionDomainException(String string) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeDeletingFinalInvoiceDownPaymentRequestInAdvicePostingSessionDomainException", String.valueOf(string), 27, "Deleting final invoice down payment request in advice posting session");
	}

	/**
	 * Number 28, the bsi session member, with the same text detail.
	 */
	public static BusinessDomainException makeDeletingFinalInvoiceDownPaymentRequestInBsiSessionDomainException(String string) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeDeletingFinalInvoiceDownPaymentRequestInBsiSessionDomainException", String.valueOf(string), 28, "Deleting final invoice down payment request in bsi session");
	}

	/**
	 * Number 29, the currency revaluation session member.
	 */
	public static BusinessDomainException makeDeletingFinalInvoiceDownPaymentRequestInCurrencyRevaluationSessionDomainException(String string) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeDeletingFinalInvoiceDownPaymentRequestInCurrencyRevaluationSessionDomainException", String.valueOf(string), 29, "Deleting final invoice down payment request in currency revaluation session");
	}

	/**
	 * Number 30, the instalment session member.
	 */
	public static BusinessDomainException makeDeletingFinalInvoiceDownPaymentRequestInInstalmentSessionDomainException(String string) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeDeletingFinalInvoiceDownPaymentRequestInInstalmentSessionDomainException", String.valueOf(string), 30, "Deleting final invoice down payment request in instalment session");
	}

	/**
	 * Number 31 closes the block with the payment session; the Removing and Reversing blocks at 80
	 * to 86 and 87 to 93 use the same seven suffixes in the same order.
	 */
	public static BusinessDomainException makeDeletingFinalInvoiceDownPaymentRequestInPaymentSessionDomainException(String string) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeDeletingFinalInvoiceDownPaymentRequestInPaymentSessionDomainException", String.valueOf(string), 31, "Deleting final invoice down payment request in payment session");
	}

	/**
	 * Number 32, empty detail; the blocked date itself is not included.
	 */
	public static BusinessDomainException makeDocumentDateBlockedDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeDocumentDateBlockedDomainException", "", 32, "Document date blocked");
	}

	/**
	 * Number 33, the missing-date counterpart of number 32, also with an empty detail.
	 */
	public static BusinessDomainException makeDocumentDateMissingDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeDocumentDateMissingDomainException", "", 33, "Document date missing");
	}

	/**
	 * Number 34; the blocked document type arrives as an Object and reaches the detail through its
	 * toString.
	 */
	public static BusinessDomainException makeDocumentTypeBlockedDomainException(Object object) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeDocumentTypeBlockedDomainException", String.valueOf(object), 34, "Document type blocked");
	}

	/**
	 * Number 35, empty detail; the key writes processid in lower case, exactly as the method name
	 * does.
	 */
	public static BusinessDomainException makeDownPaymentProcessidMissingDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeDownPaymentProcessidMissingDomainException", "", 35, "Down payment processid missing");
	}

	/**
	 * Number 36, with a text detail; the removing and reversing blocks carry their own
	 * payment-session numbers, 86 and 93.
	 */
	public static BusinessDomainException makeDownPaymentRequestInPaymentSessionDomainException(String string) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeDownPaymentRequestInPaymentSessionDomainException", String.valueOf(string), 36, "Down payment request in payment session");
	}

	/**
	 * Number 37; the text goes through String.valueOf into the detail.
	 */
	public static BusinessDomainException makeDownPaymentRequestRequiredDomainException(String string) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeDownPaymentRequestRequiredDomainException", String.valueOf(string), 37, "Down payment request required");
	}

	/**
	 * Number 38; only the text argument lands in the detail, the tax code object itself is not
	 * passed.
	 */
	public static BusinessDomainException makeDownPaymentRequestWithoutTaxCodeDomainException(String string) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeDownPaymentRequestWithoutTaxCodeDomainException", String.valueOf(string), 38, "Down payment request without tax code");
	}

	/**
	 * Number 39; its name mirrors CREATED_EC_SALES_LIST of ProcessingStatus, which reads
	 * createdECSalesList on the transaction.
	 */
	public static BusinessDomainException makeECSalesListExistDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeECSalesListExistDomainException", "", 39, "Ecsales list exist");
	}

	/**
	 * Number 40, empty detail; neither the financial year nor the company is named.
	 */
	public static BusinessDomainException makeFinancialYearIsNotInCompanyDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeFinancialYearIsNotInCompanyDomainException", "", 40, "Financial year is not in company");
	}

	/**
	 * Number 41, the missing-year counterpart of number 40, likewise without detail.
	 */
	public static BusinessDomainException makeFinancialYearMissingDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeFinancialYearMissingDomainException", "", 41, "Financial year missing");
	}

	/**
	 * Number 42 takes a text so the detail can say which year or period was closed; null shows as
	 * the word null.
	 */
	public static BusinessDomainException makeFinancialYearOrLastPeriodClosedDomainException(String string) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeFinancialYearOrLastPeriodClosedDomainException", String.valueOf(string), 42, "Financial year or last period closed");
	}

	/**
	 * Number 43; its name mirrors HAS_ALLOCATED_NLACCOUNT_ITEM, which ProcessingStatus reads from
	 * hasAllocatedNLAccountItem.
	 */
	public static BusinessDomainException makeHasAllocatedNLAccountItemDomainException(String string) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeHasAllocatedNLAccountItemDomainException", String.valueOf(string), 43, "Has allocated nlaccount item");
	}

	/**
	 * Number 44, the allocated case for remainder open items; the session cases of that group are
	 * numbers 73 to 79 further down.
	 */
	public static BusinessDomainException makeHasAllocatedRemainderOIDomainException(String string) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeHasAllocatedRemainderOIDomainException", String.valueOf(string), 44, "Has allocated remainder oi");
	}

	/**
	 * Number 45; argument-free, so the adjustments in question are not listed in the exception.
	 */
	public static BusinessDomainException makeHasPersonalAccountAdjustmentsDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeHasPersonalAccountAdjustmentsDomainException", "", 45, "Has personal account adjustments");
	}

	/**
	 * Number 46, empty detail; the missing intermediate account cannot be named since nothing is
	 * passed.
	 */
	public static BusinessDomainException makeIntermediateAccountForDownPaymentRequestsMissingDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeIntermediateAccountForDownPaymentRequestsMissingDomainException", "", 46, "Intermediate account for down payment requests missing");
	}

	/**
	 * Number 47; the cost type arrives as an Object and its toString becomes the detail.
	 */
	public static BusinessDomainException makeInvalidCostTypeDomainException(Object object) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeInvalidCostTypeDomainException", String.valueOf(object), 47, "Invalid cost type");
	}

	/**
	 * Number 48, the same object-to-text detail rule, applied to the nominal account whose
	 * currency was rejected.
	 */
	public static BusinessDomainException makeInvalidCurrencyOfNLAccountDomainException(Object object) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeInvalidCurrencyOfNLAccountDomainException", String.valueOf(object), 48, "Invalid currency of nlaccount");
	}

	/**
	 * Number 49, empty detail; the generated invoice is not identified.
	 */
	public static BusinessDomainException makeInvoiceGeneratedDueToDownPaymentRequestCannotBeDeletedDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeInvoiceGeneratedDueToDownPaymentRequestCannotBeDeletedDomainException", "", 49, "Invoice generated due to down payment request cannot be deleted");
	}

	/**
	 * Number 50, the last entry of the run before the 902 entry below.
	 */
	public static BusinessDomainException makeInvoiceReferenceNumberMissingDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeInvoiceReferenceNumberMissingDomainException", "", 50, "Invoice reference number missing");
	}

	/**
	 * Number 902 with a sentence-style message and empty detail; the next numbered entry, 51,
	 * picks the run up again.
	 */
	public static BusinessDomainException makeJpkVatNotFilledErrorMessage() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeJpkVatNotFilledErrorMessage", "", 902, "The JPK_VAT markings of the invoice are missing");
	}

	/**
	 * Number 51, empty detail; the prefix range in question is not included.
	 */
	public static BusinessDomainException makeKsefPrefixFromToRequiredDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeKsefPrefixFromToRequiredDomainException", "", 51, "Ksef prefix from to required");
	}

	/**
	 * Number 52; no account is passed, unlike number 57, which carries the blocked account as an
	 * Object.
	 */
	public static BusinessDomainException makeNLAccountMissingDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeNLAccountMissingDomainException", "", 52, "Nlaccount missing");
	}

	/**
	 * Number 53; the object argument reaches the detail through String.valueOf and its toString.
	 */
	public static BusinessDomainException makeNoControlAccountRequiredDomainException(Object object) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeNoControlAccountRequiredDomainException", String.valueOf(object), 53, "No control account required");
	}

	/**
	 * Number 54, text detail; null shows as the word null.
	 */
	public static BusinessDomainException makeNoDownPaymentAccountFoundDomainException(String string) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeNoDownPaymentAccountFoundDomainException", String.valueOf(string), 54, "No down payment account found");
	}

	/**
	 * Number 55, argument-free and without detail.
	 */
	public static BusinessDomainException makeNoTransitoryCustomerRequiredDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeNoTransitoryCustomerRequiredDomainException", "", 55, "No transitory customer required");
	}

	/**
	 * Number 56, argument-free and without detail.
	 */
	public static BusinessDomainException makeNoTransitoryPurchaseAccountDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeNoTransitoryPurchaseAccountDomainException", "", 56, "No transitory purchase account");
	}

	/**
	 * Number 57; the blocked account object prints into the detail through its toString.
	 */
	public static BusinessDomainException makeNominalAccountBlockedDomainException(Object object) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeNominalAccountBlockedDomainException", String.valueOf(object), 57, "Nominal account blocked");
	}

	/**
	 * Number 58; the overload without text below shares this key but uses 59, so code that matches
	 * on the number sees two distinct cases.
	 */
	public static BusinessDomainException makeNotBalancedDomainException(String string) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeNotBalancedDomainException", String.valueOf(string), 58, "Not balanced");
	}

	/**
	 * Number 59, the text-free overload of number 58, with an empty detail.
	 */
	public static BusinessDomainException makeNotBalancedDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeNotBalancedDomainException", "", 59, "Not balanced");
	}

	/**
	 * Number 60; its name is the negation of the JOURNALISED type checked in ProcessingStatus.
	 */
	public static BusinessDomainException makeNotJournalizedDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeNotJournalizedDomainException", "", 60, "Not journalized");
	}

	/**
	 * Number 61, empty detail; the rates found are not listed.
	 */
	public static BusinessDomainException makeOnlyOneTaxRateAllowedDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeOnlyOneTaxRateAllowedDomainException", "", 61, "Only one tax rate allowed");
	}

	/**
	 * Number 62, empty detail.
	 */
	public static BusinessDomainException makeOutputTaxRegisterMissingDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeOutputTaxRegisterMissingDomainException", "", 62, "Output tax register missing");
	}

	/**
	 * Number 63; the text becomes the detail, so reference R-5 gives the detail R-5.
	 */
	public static BusinessDomainException makePaymentAmountIsZeroDomainException(String string) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makePaymentAmountIsZeroDomainException", String.valueOf(string), 63, "Payment amount is zero");
	}

	/**
	 * Number 64, text detail in the same way as number 63.
	 */
	public static BusinessDomainException makePaymentAmountLessDomainException(String string) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makePaymentAmountLessDomainException", String.valueOf(string), 64, "Payment amount less");
	}

	/**
	 * Number 65, text detail; the other currency is not passed on its own.
	 */
	public static BusinessDomainException makePaymentInAnotherCurrencyDomainException(String string) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makePaymentInAnotherCurrencyDomainException", String.valueOf(string), 65, "Payment in another currency");
	}

	/**
	 * Number 66; the personal account arrives as text here, whereas the nominal account of number
	 * 57 arrives as an Object.
	 */
	public static BusinessDomainException makePersonalAccountBlockedDomainException(String string) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makePersonalAccountBlockedDomainException", String.valueOf(string), 66, "Personal account blocked");
	}

	/**
	 * Number 903 with a sentence-style message and empty detail; the name lacks the
	 * DomainException ending that most factories here carry.
	 */
	public static BusinessDomainException makePersonalAccountNotSet() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makePersonalAccountNotSet", "", 903, "The personal account is not set");
	}

	/**
	 * Number 67; the object argument, printed through toString, identifies what lacks a quantity.
	 */
	public static BusinessDomainException makeQuantityNotSetDomainException(Object object) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeQuantityNotSetDomainException", String.valueOf(object), 67, "Quantity not set");
	}

	/**
	 * Number 68, empty detail; covers negative tax rates only, while number 69 below also covers
	 * zero.
	 */
	public static BusinessDomainException makeRateForTaxNegativeDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeRateForTaxNegativeDomainException", "", 68, "Rate for tax negative");
	}

	/**
	 * Number 69, empty detail; by its name it rejects zero as well as negative rates.
	 */
	public static BusinessDomainException makeRateNegativeOrZeroDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeRateNegativeOrZeroDomainException", "", 69, "Rate negative or zero");
	}

	/**
	 * Number 70, empty detail.
	 */
	public static BusinessDomainException makeReferenceNumberNotSetDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeReferenceNumberNotSetDomainException", "", 70, "Reference number not set");
	}

	/**
	 * Number 904 joins two conditions in one sentence-style message; the JPK_VAT condition alone
	 * has its own entry, 902.
	 */
	public static BusinessDomainException makeReferenceNumberNotUniqueAndJpkVatNotFilledErrorMessage() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeReferenceNumberNotUniqueAndJpkVatNotFilledErrorMessage", "", 904, "The reference number is not unique and the JPK_VAT markings are missing");
	}

	/**
	 * Number 71; the text, usually the reference number in question, goes through String.valueOf
	 * into the detail.
	 */
	public static BusinessDomainException makeReferenceNumberOfInvoicePayablePerFYNotUniqueDomainException(String string) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeReferenceNumberOfInvoicePayablePerFYNotUniqueDomainException", String.valueOf(string), 71, "Reference number of invoice payable per fynot unique");
	}

	/**
	 * Number 72; the object argument reaches the detail through toString.
	 */
	public static BusinessDomainException makeRelatedCompanyRequiredDomainException(Object object) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeRelatedCompanyRequiredDomainException", String.valueOf(object), 72, "Related company required");
	}

	/**
	 * Number 73 opens the remainder open item block, 73 to 79: account cleanup, advice posting,
	 * BSI, currency revaluation, dunning letter, instalment and payment sessions; only this block
	 * has a dunning letter case.
	 */
	public static BusinessDomainException makeRemainderOIInAccountCleanupSessionDomainException(String string) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeRemainderOIInAccountCleanupSessionDomainException", String.valueOf(string), 73, "Remainder oiin account cleanup session");
	}

	/**
	 * Number 74, the advice posting session member of the remainder block, text detail.
	 */
	public static BusinessDomainException makeRemainderOIInAdvicePostingSessionDomainException(String string) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeRemainderOIInAdvicePostingSessionDomainException", String.valueOf(string), 74, "Remainder oiin advice posting session");
	}

	/**
	 * Number 75, the BSI session member; the key writes BSI in capitals as the method name does.
	 */
	public static BusinessDomainException makeRemainderOIInBSISessionDomainException(String string) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeRemainderOIInBSISessionDomainException", String.valueOf(string), 75, "Remainder oiin bsisession");
	}

	/**
	 * Number 76, the currency revaluation session member.
	 */
	public static BusinessDomainException makeRemainderOIInCurrencyRevaluationSessionDomainException(String string) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeRemainderOIInCurrencyRevaluationSessionDomainException", String.valueOf(string), 76, "Remainder oiin currency revaluation session");
	}

	/**
	 * Number 77, the dunning letter session member, the case the other session blocks lack.
	 */
	public static BusinessDomainException makeRemainderOIInDunningLetterSessionDomainException(String string) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeRemainderOIInDunningLetterSessionDomainException", String.valueOf(string), 77, "Remainder oiin dunning letter session");
	}

	/**
	 * Number 78, the instalment session member.
	 */
	public static BusinessDomainException makeRemainderOIInInstalmentSessionDomainException(String string) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeRemainderOIInInstalmentSessionDomainException", String.valueOf(string), 78, "Remainder oiin instalment session");
	}

	/**
	 * Number 79 closes the remainder block with the payment session.
	 */
	public static BusinessDomainException makeRemainderOIInPaymentSessionDomainException(String string) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeRemainderOIInPaymentSessionDomainException", String.valueOf(string), 79, "Remainder oiin payment session");
	}

	/**
	 * Number 80 opens the Removing block, 80 to 86, in the same suffix order as the Deleting block
	 * 25 to 31.
	 */
	public static BusinessDomainException makeRemovingDownPaymentRequestHasBeenAllocatedDomainException(String string) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeRemovingDownPaymentRequestHasBeenAllocatedDomainException", String.valueOf(string), 80, "Removing down payment request has been allocated");
	}

	/**
	 * Number 81, account cleanup session member of the Removing block.
	 */
	public static BusinessDomainException makeRemovingDownPaymentRequestInAccountCleanupSessionDomainException(String string) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeRemovingDownPaymentRequestInAccountCleanupSessionDomainException", String.valueOf(string), 81, "Removing down payment request in account cleanup session");
	}

	/**
	 * Number 82, advice posting session member.
	 */
	public static BusinessDomainException makeRemovingDownPaymentRequestInAdvicePostingSessionDomainException(String string) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeRemovingDownPaymentRequestInAdvicePostingSessionDomainException", String.valueOf(string), 82, "Removing down payment request in advice posting session");
	}

	/**
	 * Number 83, bsi session member.
	 */
	public static BusinessDomainException makeRemovingDownPaymentRequestInBsiSessionDomainException(String string) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeRemovingDownPaymentRequestInBsiSessionDomainException", String.valueOf(string), 83, "Removing down payment request in bsi session");
	}

	/**
	 * Number 84, currency revaluation session member.
	 */
	public static BusinessDomainException makeRemovingDownPaymentRequestInCurrencyRevaluationSessionDomainException(String string) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeRemovingDownPaymentRequestInCurrencyRevaluationSessionDomainException", String.valueOf(string), 84, "Removing down payment request in currency revaluation session");
	}

	/**
	 * Number 85, instalment session member.
	 */
	public static BusinessDomainException makeRemovingDownPaymentRequestInInstalmentSessionDomainException(String string) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeRemovingDownPaymentRequestInInstalmentSessionDomainException", String.valueOf(string), 85, "Removing down payment request in instalment session");
	}

	/**
	 * Number 86 closes the Removing block with the payment session.
	 */
	public static BusinessDomainException makeRemovingDownPaymentRequestInPaymentSessionDomainException(String string) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeRemovingDownPaymentRequestInPaymentSessionDomainException", String.valueOf(string), 86, "Removing down payment request in payment session");
	}

	/**
	 * Number 87 opens the Reversing block, 87 to 93, again in the same suffix order, each taking a
	 * text for the detail.
	 */
	public static BusinessDomainException makeReversingFinalInvoiceDownPaymentRequestHasBeenAllocatedDomainException(String string) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeReversingFinalInvoiceDownPaymentRequestHasBeenAllocatedDomainException", String.valueOf(string), 87, "Reversing final invoice down payment request has been allocated");
	}

	/**
	 * Number 88, account cleanup session member of the Reversing block.
	 */
	public static BusinessDomainException makeReversingFinalInvoiceDownPaymentRequestInAccountCleanupSessionDomainException(String string) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeReversingFinalInvoiceDownPaymentRequestInAccountCleanupSessionDomainException", String.valueOf(string), 88, "Reversing final invoice down payment request in account cleanup session");
	}

	/**
	 * Number 89, advice posting session member.
	 */
	public static BusinessDomainException makeReversingFinalInvoiceDownPaymentRequestInAdvicePostingSessionDomainException(String string) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeReversingFinalInvoiceDownPaymentRequestInAdvicePostingSessionDomainException", String.valueOf(string), 89, "Reversing final invoice down payment request in advice posting session");
	}

	/**
	 * Number 90, bsi session member.
	 */
	public static BusinessDomainException makeReversingFinalInvoiceDownPaymentRequestInBsiSessionDomainException(String string) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeReversingFinalInvoiceDownPaymentRequestInBsiSessionDomainException", String.valueOf(string), 90, "Reversing final invoice down payment request in bsi session");
	}

	/**
	 * Number 91, currency revaluation session member.
	 */
	public static BusinessDomainException makeReversingFinalInvoiceDownPaymentRequestInCurrencyRevaluationSessionDomainException(String string) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeReversingFinalInvoiceDownPaymentRequestInCurrencyRevaluationSessionDomainException", String.valueOf(string), 91, "Reversing final invoice down payment request in currency revaluation session");
	}

	/**
	 * Number 92, instalment session member.
	 */
	public static BusinessDomainException makeReversingFinalInvoiceDownPaymentRequestInInstalmentSessionDomainException(String string) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeReversingFinalInvoiceDownPaymentRequestInInstalmentSessionDomainException", String.valueOf(string), 92, "Reversing final invoice down payment request in instalment session");
	}

	/**
	 * Number 93 closes the Reversing block with the payment session.
	 */
	public static BusinessDomainException makeReversingFinalInvoiceDownPaymentRequestInPaymentSessionDomainException(String string) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeReversingFinalInvoiceDownPaymentRequestInPaymentSessionDomainException", String.valueOf(string), 93, "Reversing final invoice down payment request in payment session");
	}

	/**
	 * Number 94; the text lets the caller show the amount that failed the check, null becoming the
	 * word null.
	 */
	public static BusinessDomainException makeRoundingNotCorrectDomainException(String string) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeRoundingNotCorrectDomainException", String.valueOf(string), 94, "Rounding not correct");
	}

	/**
	 * Number 95 starts four sequence-number entries, 95 to 98, all without detail.
	 */
	public static BusinessDomainException makeSequenceNumberForAdjustmentTransactionMissingDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeSequenceNumberForAdjustmentTransactionMissingDomainException", "", 95, "Sequence number for adjustment transaction missing");
	}

	/**
	 * Number 96, the cancellation-transaction counterpart of number 95.
	 */
	public static BusinessDomainException makeSequenceNumberForCancellationTransactionMissingDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeSequenceNumberForCancellationTransactionMissingDomainException", "", 96, "Sequence number for cancellation transaction missing");
	}

	/**
	 * Number 97; the duplicate sequence number is not included in the detail.
	 */
	public static BusinessDomainException makeSequenceNumberIsNotUniqueDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeSequenceNumberIsNotUniqueDomainException", "", 97, "Sequence number is not unique");
	}

	/**
	 * Number 98 closes the sequence-number group; number 99 covers a missing slip or sequence
	 * number together.
	 */
	public static BusinessDomainException makeSequenceNumberMissingDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeSequenceNumberMissingDomainException", "", 98, "Sequence number missing");
	}

	/**
	 * Number 99, empty detail.
	 */
	public static BusinessDomainException makeSlipOrSequenceNumberNotSetDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeSlipOrSequenceNumberNotSetDomainException", "", 99, "Slip or sequence number not set");
	}

	/**
	 * Number 100, empty detail.
	 */
	public static BusinessDomainException makeStateUnfinishedNotAllowedDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeStateUnfinishedNotAllowedDomainException", "", 100, "State unfinished not allowed");
	}

	/**
	 * Number 101, paired with number 102 below; the two differ only in whether the date falls
	 * after or before the open item date.
	 */
	public static BusinessDomainException makeStornoDateAfterNLAccountOpenItemDateFromDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeStornoDateAfterNLAccountOpenItemDateFromDomainException", "", 101, "Storno date after nlaccount open item date from");
	}

	/**
	 * Number 102, the before-date partner of number 101, also without detail.
	 */
	public static BusinessDomainException makeStornoDateBeforeNLAccountOpenItemDateFromDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeStornoDateBeforeNLAccountOpenItemDateFromDomainException", "", 102, "Storno date before nlaccount open item date from");
	}

	/**
	 * Number 103; the blocked tax code arrives as an Object and prints through its toString.
	 */
	public static BusinessDomainException makeTaxCodeBlockedDomainException(Object object) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeTaxCodeBlockedDomainException", String.valueOf(object), 103, "Tax code blocked");
	}

	/**
	 * Number 104, empty detail; neither date is included.
	 */
	public static BusinessDomainException makeTaxDateAndDocumentDateNotInSamePeriodDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeTaxDateAndDocumentDateNotInSamePeriodDomainException", "", 104, "Tax date and document date not in same period");
	}

	/**
	 * Number 105, empty detail.
	 */
	public static BusinessDomainException makeTaxDateMissingDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeTaxDateMissingDomainException", "", 105, "Tax date missing");
	}

	/**
	 * Number 106; its name mirrors CREATED_VAT_RETURN of ProcessingStatus, which reads
	 * createdTaxReturnReport on the transaction.
	 */
	public static BusinessDomainException makeTaxReturnReportExistDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeTaxReturnReportExistDomainException", "", 106, "Tax return report exist");
	}

	/**
	 * Number 107; the blocked terms of payment object prints through its toString into the detail.
	 */
	public static BusinessDomainException makeTermsOfPaymentBlockedDomainException(Object object) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeTermsOfPaymentBlockedDomainException", String.valueOf(object), 107, "Terms of payment blocked");
	}

	/**
	 * Number 108; unlike the document date entry 32, this one takes a text for the detail.
	 */
	public static BusinessDomainException makeTransactionDateBlockedDomainException(String string) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeTransactionDateBlockedDomainException", String.valueOf(string), 108, "Transaction date blocked");
	}

	/**
	 * Number 109, empty detail.
	 */
	public static BusinessDomainException makeTransactionDateCannotBeChangedBecauseSequenceNoDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeTransactionDateCannotBeChangedBecauseSequenceNoDomainException", "", 109, "Transaction date cannot be changed because sequence no");
	}

	/**
	 * Number 110, empty detail; the missing-date counterpart of number 108.
	 */
	public static BusinessDomainException makeTransactionDateMissingDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeTransactionDateMissingDomainException", "", 110, "Transaction date missing");
	}

	/**
	 * Number 111, empty detail; the closed period is not named.
	 */
	public static BusinessDomainException makeTransactionDateNotAllowedAsPeriodClosedDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeTransactionDateNotAllowedAsPeriodClosedDomainException", "", 111, "Transaction date not allowed as period closed");
	}

	/**
	 * Number 112; its name mirrors the CANCELLED type of ProcessingStatus, which holds for an
	 * original with a reverse transaction.
	 */
	public static BusinessDomainException makeTransactionHasBeenCancelledDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeTransactionHasBeenCancelledDomainException", "", 112, "Transaction has been cancelled");
	}

	/**
	 * Number 113; both texts pass through String.valueOf and are joined with a comma and a space,
	 * so T1 and T2 give T1, T2, and a null first text gives null, T2.
	 */
	public static BusinessDomainException makeTransactionIsReferencedByTransferDomainException(String string, String string1) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeTransactionIsReferencedByTransferDomainException", String.valueOf(string) + ", " + String.valueOf(string1), 113, "Transaction is referenced by transfer");
	}

	/**
	 * Number 114, empty detail.
	 */
	public static BusinessDomainException makeValueDateNotAllowedDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeValueDateNotAllowedDomainException", "", 114, "Value date not allowed");
	}

	/**
	 * Number 115 ends the numbered run.
	 */
	public static BusinessDomainException makeWrongInvoiceTotalDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makeWrongInvoiceTotalDomainException", "", 115, "Wrong invoice total");
	}

	/**
	 * Sentence-style message outside the numbered run, with an empty detail; it follows number 115
	 * at the end of the class rather than sitting in name order.
	 */
	public static BusinessDomainException makePersonalAccountMustBeCustomerDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makePersonalAccountMustBeCustomerDomainException", "", 900, "Personal account must be a customer");
	}

	/** a line of the transaction preset is on the side of the personal account entry (error 310, see ReturnPaymentManager) */
	public static BusinessDomainException makePresetOnSideOfPersonalAccountDomainException(String value) {
		// Unlike the other one-argument factories, the value goes in as given, without
		// String.valueOf, so a null value stays null instead of becoming the word null.
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transaction", "TransactionExceptionMapper.makePresetOnSideOfPersonalAccountDomainException", value, 310, "Transaction preset line on the side of the personal account");
	}
}
