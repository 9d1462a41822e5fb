package com.dravodor.accounting.domain.openitem;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.persistency.criterion.SubSelect;
import com.dravodor.base.persistency.criterion.Subqueries;

/** Criteria on open item rows (OPENITEM_T). */
public class OpenItemFilters {

	/**
	 * open items of the personal account with the code
	 *
	 * @param code personal account code
	 * @param alias table alias of the open item rows, or null for unqualified columns
	 */
	public static Criterion byPersonalAccountCode(String code, String alias) {
		// A null or empty alias gives the unqualified column.
		String column = (alias == null || alias.isEmpty() ? "" : alias + ".") + "OIDPERSONALACC";
		return Subqueries.in(column, new SubSelect("SELECT OBJECTID FROM PERSONALACCOUNT_T",
			Restrictions.eq("CODE", code)));
	}

	/** open items of invoices or credit notes (OPENITEMTYPE INVOICE or CREDITNOTE) */
	public static Criterion invoiceOrCreditNote() {
		// Compares the column with the enum's persisted integer values, not its names. The column
		// stays unqualified, so it needs an unambiguous open item table.
		return Restrictions.or(
			Restrictions.eq("openitemtype", (int) com.branerix.igf.core.util.PersistableEnumUtils.toPersistentValue(OpenItemType.INVOICE)),
			Restrictions.eq("openitemtype", (int) com.branerix.igf.core.util.PersistableEnumUtils.toPersistentValue(OpenItemType.CREDITNOTE)));
	}
}
