/*
 * Builds the business domain exceptions for open items. Each static factory method returns,
 * without throwing it, the exception that ExceptionMapper.makeDomainException makes from five
 * things: the domain name "OpenItem", a key made of this class's name and the method's name, a
 * parameter text, a number, and an English default message. Callers must throw or pass on the
 * result themselves. The class has no fields, so the methods share no state and can be called in
 * any order.
 */
package com.dravodor.accounting.domain.openitem;

import com.dravodor.base.exception.BusinessDomainException;

/**
 * Each factory passes its own number, from 1 to 20 in declaration order, and no two factories
 * share one. A factory added here would therefore take a number not yet used.
 */
public class OpenItemExceptionMapper {

	/**
	 * The key string repeats the class and method name as a literal. Renaming a method leaves its
	 * key unchanged unless the string is edited as well.
	 */
	public static BusinessDomainException makeAmountOfRemainderOpenItemIsZeroDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("OpenItem", "OpenItemExceptionMapper.makeAmountOfRemainderOpenItemIsZeroDomainException", "", 1, "Amount of remainder open item is zero");
	}

	public static BusinessDomainException makeChangeNotAllowedAsCompleteAllocatedDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("OpenItem", "OpenItemExceptionMapper.makeChangeNotAllowedAsCompleteAllocatedDomainException", "", 2, "Change not allowed as complete allocated");
	}

	/**
	 * Rejects a change to an open item because it is allocated. The message text keeps the
	 * method's own spelling word for word.
	 */
	public static BusinessDomainException makeChangeNotAllowedBacauseAllocatedDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("OpenItem", "OpenItemExceptionMapper.makeChangeNotAllowedBacauseAllocatedDomainException", "", 3, "Change not allowed bacause allocated");
	}

	public static BusinessDomainException makeChangeNotAllowedBacauseBankStatementSessionDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("OpenItem", "OpenItemExceptionMapper.makeChangeNotAllowedBacauseBankStatementSessionDomainException", "", 4, "Change not allowed bacause bank statement session");
	}

	public static BusinessDomainException makeChangeNotAllowedBacauseDunningSessionDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("OpenItem", "OpenItemExceptionMapper.makeChangeNotAllowedBacauseDunningSessionDomainException", "", 5, "Change not allowed bacause dunning session");
	}

	/**
	 * String.valueOf turns a null argument into the text "null", so the parameter text passed on
	 * is never null.
	 */
	public static BusinessDomainException makeChangeNotAllowedBacauseOfDownPaymentRequestAllocationDomainException(String string) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("OpenItem", "OpenItemExceptionMapper.makeChangeNotAllowedBacauseOfDownPaymentRequestAllocationDomainException", String.valueOf(string), 6, "Change not allowed bacause of down payment request allocation");
	}

	public static BusinessDomainException makeChangeNotAllowedBacausePaymentSessionDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("OpenItem", "OpenItemExceptionMapper.makeChangeNotAllowedBacausePaymentSessionDomainException", "", 7, "Change not allowed bacause payment session");
	}

	/**
	 * This factory accepts any object, and that object's toString result (or "null") becomes the
	 * parameter text. The other parameterised factories take a String instead.
	 */
	public static BusinessDomainException makeChangeNotAllowedBecauseCurrencyRevaluationDomainException(Object object) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("OpenItem", "OpenItemExceptionMapper.makeChangeNotAllowedBecauseCurrencyRevaluationDomainException", String.valueOf(object), 8, "Change not allowed because currency revaluation");
	}

	/**
	 * This factory and the next one differ only in key, number (9 and 10) and message. Neither
	 * takes a parameter.
	 */
	public static BusinessDomainException makeConversionRateMissingDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("OpenItem", "OpenItemExceptionMapper.makeConversionRateMissingDomainException", "", 9, "Conversion rate missing");
	}

	public static BusinessDomainException makeConversionRateNegativeMissingDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("OpenItem", "OpenItemExceptionMapper.makeConversionRateNegativeMissingDomainException", "", 10, "Conversion rate negative missing");
	}

	public static BusinessDomainException makeDeleteNotAllowedBecauseChequeAllocatedDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("OpenItem", "OpenItemExceptionMapper.makeDeleteNotAllowedBecauseChequeAllocatedDomainException", "", 11, "Delete not allowed because cheque allocated");
	}

	public static BusinessDomainException makeDocumentDateMissingDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("OpenItem", "OpenItemExceptionMapper.makeDocumentDateMissingDomainException", "", 12, "Document date missing");
	}

	/**
	 * The two down payment factories handle their argument the same way and differ in key, number
	 * (13 and 14) and message. Their names tell "not zero" from "zero" only by the word Not, so
	 * pick with care.
	 */
	public static BusinessDomainException makeDownPaymentOpenAmountNotZeroDomainException(String string) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("OpenItem", "OpenItemExceptionMapper.makeDownPaymentOpenAmountNotZeroDomainException", String.valueOf(string), 13, "Down payment open amount not zero");
	}

	public static BusinessDomainException makeDownPaymentOpenAmountZeroDomainException(String string) {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("OpenItem", "OpenItemExceptionMapper.makeDownPaymentOpenAmountZeroDomainException", String.valueOf(string), 14, "Down payment open amount zero");
	}

	public static BusinessDomainException makeDownPaymentRequestHasBeenAssignedToFinalInvoiceUpdateDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("OpenItem", "OpenItemExceptionMapper.makeDownPaymentRequestHasBeenAssignedToFinalInvoiceUpdateDomainException", "", 15, "Down payment request has been assigned to final invoice update");
	}

	public static BusinessDomainException makeDueDateMissingDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("OpenItem", "OpenItemExceptionMapper.makeDueDateMissingDomainException", "", 16, "Due date missing");
	}

	/**
	 * A document date that falls in no financial year is reported through this factory, with no
	 * parameter text.
	 */
	public static BusinessDomainException makeNoFinancialYearForDocumentDateDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("OpenItem", "OpenItemExceptionMapper.makeNoFinancialYearForDocumentDateDomainException", "", 17, "No financial year for document date");
	}

	public static BusinessDomainException makeOpenItemStatusMissingDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("OpenItem", "OpenItemExceptionMapper.makeOpenItemStatusMissingDomainException", "", 18, "Open item status missing");
	}

	public static BusinessDomainException makeProcessidMissingDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("OpenItem", "OpenItemExceptionMapper.makeProcessidMissingDomainException", "", 19, "Processid missing");
	}

	/**
	 * This is the last factory, with number 20, the highest used here. Like every parameterless
	 * factory, it passes no caller value into the exception.
	 */
	public static BusinessDomainException makeValueDateMissingDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("OpenItem", "OpenItemExceptionMapper.makeValueDateMissingDomainException", "", 20, "Value date missing");
	}
}
