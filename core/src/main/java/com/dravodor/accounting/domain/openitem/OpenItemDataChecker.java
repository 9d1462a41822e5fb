package com.dravodor.accounting.domain.openitem;

import com.dravodor.accounting.domain.openitembase.OpenItemOperationType;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.currency.ConversionRate;

import java.math.BigDecimal;

/**
 * Checks of an open item: whether it may be changed, cancelled or deleted (not while allocated or
 * held by a session), and whether its data is complete before it is saved.
 */
public class OpenItemDataChecker {
	private final OpenItem mOpenItem;

	/**
	 * The item is read when each check runs, so changes made after construction are seen.
	 */
	public OpenItemDataChecker(OpenItem openItem) {
		mOpenItem = openItem;
	}

	/**
	 * An item whose allocation is complete (it has a complete allocation date) was settled in a
	 * closed allocation and cannot be deleted.
	 */
	public static void checkAllClosedSessions(OpenItem openItem) throws BusinessDomainException {
		// This looks only at the complete allocation date, not at the allocated flag.
		if (openItem.getCompleteAllocationDate() != null) {
			throw OpenItemExceptionMapper.makeChangeNotAllowedAsCompleteAllocatedDomainException();
		}
	}

	/**
	 * An item held by a payment, dunning, bank statement, advice or account cleanup session cannot be
	 * changed, cancelled or deleted until the session releases it.
	 */
	public static void checkAllSessions(OpenItem openItem, OpenItemOperationType operation) throws BusinessDomainException {
		// The checks run in a fixed order, and only the first session found produces an exception.
		if (openItem.getGeneratePaymentSession() != null) {
			throw OpenItemExceptionMapper.makeChangeNotAllowedBacausePaymentSessionDomainException();
		}
		if (openItem.getDunningLetterSession() != null) {
			throw OpenItemExceptionMapper.makeChangeNotAllowedBacauseDunningSessionDomainException();
		}
		if (openItem.getBankStatementPostingSession() != null || openItem.getAdvicePostingSession() != null) {
			throw OpenItemExceptionMapper.makeChangeNotAllowedBacauseBankStatementSessionDomainException();
		}
		if (openItem.getAccountCleanupSession() != null) {
			// An account cleanup session raises the allocated exception rather than a
			// session-specific one.
			throw OpenItemExceptionMapper.makeChangeNotAllowedBacauseAllocatedDomainException();
		}
	}

	/** the item's data must be complete: dates, status and, in a foreign currency, a positive rate */
	public void checkData() throws BusinessDomainException {
		if (mOpenItem.getDocumentDate() == null) {
			throw OpenItemExceptionMapper.makeDocumentDateMissingDomainException();
		}
		if (mOpenItem.getValueDate() == null) {
			throw OpenItemExceptionMapper.makeValueDateMissingDomainException();
		}
		if (mOpenItem.getDueDate() == null) {
			throw OpenItemExceptionMapper.makeDueDateMissingDomainException();
		}
		if (mOpenItem.getCurrentStatus() == null) {
			throw OpenItemExceptionMapper.makeOpenItemStatusMissingDomainException();
		}
		// The rate is checked only when both the entered currency and the finance setup are known
		// and the currency differs from the base currency.
		if (mOpenItem.getEnteredCurrency() != null && mOpenItem.getFinanceSetup() != null
			&& !mOpenItem.getEnteredCurrency().equals(mOpenItem.getFinanceSetup().getBaseCurrency())) {
			ConversionRate rate = mOpenItem.getConversionRate();
			BigDecimal value = rate == null ? null : rate.getRate();
			// A zero rate counts as missing, the same as null. For example, 0 reports missing and
			// -1.5 reports negative.
			if (value == null || value.signum() == 0) {
				throw OpenItemExceptionMapper.makeConversionRateMissingDomainException();
			}
			if (value.signum() < 0) {
				throw OpenItemExceptionMapper.makeConversionRateNegativeMissingDomainException();
			}
		}
	}

	/** an item with allocations cannot be changed, cancelled or deleted */
	public static void checkIfAllocated(OpenItem openItem, OpenItemOperationType operation) throws BusinessDomainException {
		if (openItem.getIsAllocated()) {
			// Updating an item with a complete allocation date gives the complete-allocation
			// exception. Every other allocated case gives the allocated exception.
			throw operation == OpenItemOperationType.UPDATE && openItem.getCompleteAllocationDate() != null
				? OpenItemExceptionMapper.makeChangeNotAllowedAsCompleteAllocatedDomainException()
				: OpenItemExceptionMapper.makeChangeNotAllowedBacauseAllocatedDomainException();
		}
	}
}
