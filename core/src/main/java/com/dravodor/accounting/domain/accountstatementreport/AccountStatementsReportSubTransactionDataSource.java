package com.dravodor.accounting.domain.accountstatementreport;

import com.dravodor.accounting.persistency.accstrepnlentry.AccstrepnlentryContainer;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Order;

import java.lang.reflect.Method;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

/**
 * The transaction rows of one account statement (sub report): the rows written under the statement's session id,
 * in transaction date and entry order. A field "Field_Xxx" is the value of the row's getXxx (or isXxx).
 */
public class AccountStatementsReportSubTransactionDataSource implements JRDataSource {

	private final String mSessionID;
	private PersistencyDataSet mRows;
	private AccountStatementsReportSubTransactionContainer mCurrent;

	public AccountStatementsReportSubTransactionDataSource(String sessionID) {
		mSessionID = sessionID;
	}

	public String getSessionID() {
		return mSessionID;
	}

	/** the number of rows written under the session */
	public long getNumberOfTransactions() {
		// This queries the store each time it is called, independently of the rows already read by
		// next().
		return AccountStatementsReportSubTransactionPersistencyManager.getRowCount(mSessionID);
	}

	@Override
	public boolean next() throws JRException {
		// The rows are read on the first next(), not in the constructor.
		if (mRows == null) {
			mRows = AccountStatementsReportSubTransactionPersistencyManager.getDataSet(mSessionID,
					new Order[] { Order.asc("transactiondate"), Order.asc("entryno") });
		}
		if (!mRows.hasNext()) {
			// Cleared so that getFieldValue returns null once the rows are exhausted.
			mCurrent = null;
			return false;
		}
		mCurrent = AccountStatementsReportSubTransactionPersistencyManager
				.buildObjectFromContainer((AccstrepnlentryContainer) mRows.getNext());
		return true;
	}

	@Override
	public Object getFieldValue(JRField field) throws JRException {
		if (mCurrent == null) {
			return null;
		}
		// "Field_" is 6 characters long. So "Field_Amount" tries getAmount(), then isAmount();
		// names without the prefix are used as they are.
		String name = field.getName().startsWith("Field_") ? field.getName().substring(6) : field.getName();
		for (String prefix : new String[] { "get", "is" }) {
			try {
				// getMethod finds only public methods without parameters.
				Method getter = mCurrent.getClass().getMethod(prefix + name);
				return getter.invoke(mCurrent);
			} catch (NoSuchMethodException e) {
				// try the next prefix
			} catch (ReflectiveOperationException e) {
				// Exceptions from invoking the getter are wrapped. A missing getter is not an
				// error.
				throw new JRException(e);
			}
		}
		// Null when neither getter exists.
		return null;
	}
}
