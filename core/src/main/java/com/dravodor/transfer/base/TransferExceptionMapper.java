/*
 * Builds the domain errors of the transfer import. Every method ending in DomainException passes
 * ExceptionMapper.makeDomainException the area "Transfer", the class-qualified method name, a
 * detail string, a number from 1 to 14 that is unique within this class, and an English text.
 * Details are made with String.valueOf, so a null argument shows as "null", and several arguments
 * are joined with ", ". Methods without arguments pass an empty detail. makeUserNotFoundException
 * instead goes through makeApplicationException with a single message and returns a
 * RuntimeException.
 */
package com.dravodor.transfer.base;

import com.dravodor.base.exception.BusinessDomainException;

public class TransferExceptionMapper {

	public static BusinessDomainException makeAmountCancelTransactionNotMatchingDomainException(Object object) {
		// The parameter is an Object, so any value, for example a BigDecimal, is turned into its
		// text. String.valueOf turns a null argument into "null" instead of throwing here.
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transfer", "TransferExceptionMapper.makeAmountCancelTransactionNotMatchingDomainException", String.valueOf(object), 1, "Amount cancel transaction not matching");
	}

	public static BusinessDomainException makeCancelationNotAllowedDomainException() {
		// There is no detail to report, so the empty string is passed rather than null.
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transfer", "TransferExceptionMapper.makeCancelationNotAllowedDomainException", "", 2, "Cancelation not allowed");
	}

	public static BusinessDomainException makeCorrectionNotAllowedDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transfer", "TransferExceptionMapper.makeCorrectionNotAllowedDomainException", "", 3, "Correction not allowed");
	}

	public static BusinessDomainException makeDownPaymentNotFoundDomainException(String string) {
		// The parameter is already a String but is still wrapped in String.valueOf, so null
		// becomes the text "null" here as well.
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transfer", "TransferExceptionMapper.makeDownPaymentNotFoundDomainException", String.valueOf(string), 4, "Down payment not found");
	}

	public static BusinessDomainException makeEnterInstalmentAmountsManuallyDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transfer", "TransferExceptionMapper.makeEnterInstalmentAmountsManuallyDomainException", "", 5, "Enter instalment amounts manually");
	}

	public static BusinessDomainException makeKSEFNumberTypeMayNotBeSpecifiedDomainException() {
		// Numbers 6 and 7 form a pair for the KSeF number type: one is for a type that may not be
		// given, the other for a type that must be given.
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transfer", "TransferExceptionMapper.makeKSEFNumberTypeMayNotBeSpecifiedDomainException", "", 6, "Ksefnumber type may not be specified");
	}

	public static BusinessDomainException makeKSEFNumberTypeMustBeSpecifiedDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transfer", "TransferExceptionMapper.makeKSEFNumberTypeMustBeSpecifiedDomainException", "", 7, "Ksefnumber type must be specified");
	}

	public static BusinessDomainException makeMoreThanOneOpenItemForAllocationFoundDomainException(String string, String string1) {
		// The two codes are joined: arguments "4711" and null give the detail "4711, null".
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transfer", "TransferExceptionMapper.makeMoreThanOneOpenItemForAllocationFoundDomainException", String.valueOf(string) + ", " + String.valueOf(string1), 8, "More than one open item for allocation found");
	}

	public static BusinessDomainException makeMultipleTransactionWithReferenceNumberFoundDomainException(String string) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transfer", "TransferExceptionMapper.makeMultipleTransactionWithReferenceNumberFoundDomainException", String.valueOf(string), 9, "Multiple transaction with reference number found");
	}

	public static BusinessDomainException makeMultipleTransactionsForCorrectionFoundDomainException(Object object, String string, Object object2, Object object3) {
		// The four values go in argument order, each through String.valueOf and separated by ", ".
		// The detail therefore always has three separators, even when values are null.
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transfer", "TransferExceptionMapper.makeMultipleTransactionsForCorrectionFoundDomainException", String.valueOf(object) + ", " + String.valueOf(string) + ", " + String.valueOf(object2) + ", " + String.valueOf(object3), 10, "Multiple transactions for correction found");
	}

	public static BusinessDomainException makeNoOpenItemForAllocationFoundDomainException(String string, String string1) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transfer", "TransferExceptionMapper.makeNoOpenItemForAllocationFoundDomainException", String.valueOf(string) + ", " + String.valueOf(string1), 11, "No open item for allocation found");
	}

	public static BusinessDomainException makeNoTransactionForCorrectionFoundDomainException(Object object, String string, Object object2, Object object3) {
		// This builds the same four-part detail as the multiple-transactions case, with number 12
		// instead of 10.
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transfer", "TransferExceptionMapper.makeNoTransactionForCorrectionFoundDomainException", String.valueOf(object) + ", " + String.valueOf(string) + ", " + String.valueOf(object2) + ", " + String.valueOf(object3), 12, "No transaction for correction found");
	}

	public static BusinessDomainException makeOpenItemIsAlreadyBalancedDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transfer", "TransferExceptionMapper.makeOpenItemIsAlreadyBalancedDomainException", "", 13, "Open item is already balanced");
	}

	public static BusinessDomainException makeTransactionWithReferenceNumberNotFoundDomainException(String string) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Transfer", "TransferExceptionMapper.makeTransactionWithReferenceNumberNotFoundDomainException", String.valueOf(string), 14, "Transaction with reference number not found");
	}

	public static RuntimeException makeUserNotFoundException(String string) {
		// Uses plain string concatenation, so a null code gives "User not found: null". Unlike the
		// methods above, it carries no area, key or number.
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeApplicationException("User not found: " + string);
	}
}
