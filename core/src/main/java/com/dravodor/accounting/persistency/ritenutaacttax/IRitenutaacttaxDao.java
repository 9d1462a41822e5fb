/*
 * Declares persistence operations on Ritenutaacttax rows. delete and updateAttributes pick rows by
 * a Criterion, getRowCount counts matches, and insert stores a container and returns one.
 */
package com.dravodor.accounting.persistency.ritenutaacttax;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.SimpleExpression;

public interface IRitenutaacttaxDao {

	int delete(String user, Criterion criterion);

	long getRowCount(Criterion criterion);

	RitenutaacttaxContainer insert(String user, RitenutaacttaxContainer ritenutaacttaxContainer);

	int updateAttributes(RitenutaacttaxContainer container, String[] attributes, Criterion criterion);
}
