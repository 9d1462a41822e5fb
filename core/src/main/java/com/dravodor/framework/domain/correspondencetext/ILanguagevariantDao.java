/*
 * Reads variant rows by order and criterion, and deletes every row that matches a criterion, given
 * the user's code.
 */
package com.dravodor.framework.domain.correspondencetext;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to LANGUAGEVARIANT_T (bean {@code languagevariantDao}). */
public interface ILanguagevariantDao {

	LanguagevariantContainer[] getRows(Order[] order, Criterion criterion);

	int delete(String user, Criterion criterion);
}
