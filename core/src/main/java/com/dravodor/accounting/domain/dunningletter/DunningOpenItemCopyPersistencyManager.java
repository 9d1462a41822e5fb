package com.dravodor.accounting.domain.dunningletter;

import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.base.session.SessionContext;

/** The copies of dunned open items in DUNNINGOICOPY_T. */
public class DunningOpenItemCopyPersistencyManager {

	/**
	 * Points the copies of {@code oldOpenItem} to {@code newOpenItem} (e.g. an invoice's open item
	 * replaced by its down payment request): those of the given run, or of every run if it is null.
	 */
	public static void replaceOpenItem(DunningLetterSession session, OpenItem newOpenItem, OpenItem oldOpenItem) {
		// Always limited to copies of the old item. The run condition is added only when a run is
		// given.
		Junction filter = Restrictions.conjunction(Restrictions.eq("oidopenitem", oldOpenItem.getObjectid()));
		if (session != null) {
			filter.add(Restrictions.eq("oidsession", session.getObjectid()));
		}
		// The user code of the current session is passed to each update.
		String user = SessionContext.getInstance().getSession().getUserCode();
		IDunningoicopyDao dao = DunningOpenItemCopy.dao();
		try {
			// Rows are updated one by one. A failure ends the loop after the rows already updated.
			for (DunningoicopyContainer copy : dao.getRows(null, filter)) {
				copy.oidopenitem = newOpenItem.getObjectid();
				dao.update(user, copy);
			}
		} catch (RuntimeException e) {
			// Runtime failures reach the caller as application exceptions.
			throw ExceptionMapper.makeApplicationException(e);
		}
	}
}
