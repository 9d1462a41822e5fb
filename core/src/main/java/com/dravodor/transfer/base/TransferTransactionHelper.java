package com.dravodor.transfer.base;

import com.dravodor.accounting.domain.batch.Batch;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.FinancialPeriod;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;
import com.dravodor.transfer.domain.accounting.invoicetransaction.TransferInvoice;
import com.dravodor.transfer.domain.accounting.session.TransferSession;
import java.util.Date;
import java.util.Objects;

/** Batch, dates and side of an imported transfer invoice. */
public class TransferTransactionHelper {

	/**
	 * The open batch of the import session for the company and batch type of the record; the first
	 * record of a company and type opens a new batch of the session's user.
	 */
	public static Batch getBatch(TransferInvoice transferInvoice) {
		TransferSession session = transferInvoice.getSession();
		AccountingCompany company = TransferHelper.getCompany(transferInvoice.getCompanyID());
		// Only an open batch of the record's company is reused, and only if it is the session's
		// first open batch of the record's batch type in that company.
		for (Batch batch : session.getBatches()) {
			// getBatchByType returns the first open batch registered for the type in the batch's
			// company, so a batch of another type in the same company is never returned here.
			if (!batch.getIsClosed() && PersistentObjectUtils.haveEqualObjectids(batch.getCompany(), company)
					&& Objects.equals(batch, session.getBatchByType(batch, transferInvoice.getBatchType()))) {
				return batch;
			}
		}
		// The new batch is registered under the record's batch type so that the next record of
		// this company and type finds it.
		Batch batch = Batch.ofSessionUser(company);
		session.addBatch(batch, transferInvoice.getBatchType());
		return batch;
	}

	/**
	 * The first day from the transaction date of the record on that lies in a period of the year
	 * still open for the side of the record (customers or suppliers); null when there is none.
	 */
	public static Date getFirstOpenDay(FinancialYear financialYear, TransferInvoice transferInvoice) {
		Date date = transferInvoice.getTransactionDate();
		// The first period that qualifies, in the order the year returns them, gives the result.
		for (FinancialPeriod period : financialYear.getFinancialPeriodsWithoutEndPeriods()) {
			boolean closed = isCustomer(transferInvoice) ? period.getIsCustomersClosed() : period.getIsSuppliersClosed();
			// A period with no end date is skipped, as is a period that ends before the
			// transaction date or is closed for the record's side.
			if (closed || period.getValidUntil() == null || (date != null && period.getValidUntil().before(date))) {
				continue;
			}
			// A date inside the period is kept, and a date before the period moves to its first
			// day. For example, with 15 January and a closed January, the result is 1 February.
			// With no transaction date, the result is the start of the first open period.
			return date == null || period.getValidFrom().after(date) ? period.getValidFrom() : date;
		}
		return null;
	}

	/** a customer (sales) invoice; otherwise a supplier invoice */
	public static boolean isCustomer(TransferInvoice transferInvoice) {
		return transferInvoice.isCustomerInvoice();
	}
}
