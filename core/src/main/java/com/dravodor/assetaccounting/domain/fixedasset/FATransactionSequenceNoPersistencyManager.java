package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.assetaccounting.persistency.fatransactionseqno.FatransactionseqnoContainer;
import com.dravodor.assetaccounting.persistency.fatransactionseqno.IFatransactionseqnoDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Sequence numbers of the asset transactions, counted per company (FATRANSACTIONSEQNO_T); the
 * counter row is updated with its version check, so two sessions never get the same number.
 */
public class FATransactionSequenceNoPersistencyManager {

	private static IFatransactionseqnoDao dao() {
		return UtilitiesManager.getBean("fatransactionseqnoDao", IFatransactionseqnoDao.class);
	}

	/** the company's next transaction sequence number (1 for the first) */
	public static synchronized int getNextNumber(AccountingCompany company) {
		String user = SessionContext.getInstance().getSession().getUserCode();
		try {
			FatransactionseqnoContainer[] rows = dao().getRows(null, Restrictions.eq("oidcompany", company.getObjectid()));
			FatransactionseqnoContainer row;
			// The first call for a company creates its counter row with 1, which is why numbering
			// starts at 1.
			if (rows.length == 0) {
				row = dao().getInitializedInstance();
				row.oidcompany = company.getObjectid();
				row.lastnumber = 1;
				dao().insert(user, row);
			} else {
				// If several rows match the company, only the first one is counted on.
				row = rows[0];
				row.lastnumber++;
				dao().update(user, row);
			}
			// The number returned is the one just stored. For example, a row holding 41 is updated
			// to 42 and 42 is returned.
			return row.lastnumber;
		} catch (RuntimeException e) {
			// Any DAO failure is rethrown as an application exception, so no number is returned
			// when the insert or update fails.
			throw ExceptionMapper.makeApplicationException(e);
		}
	}
}
