package com.dravodor.accounting.persistency.ritenutaacttax;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.SimpleExpression;

public interface IRitenutaacttaxDao {

	void delete(String string, Criterion criterion);

	int getRowCount(SimpleExpression simpleExpression);

	void insert(String string, RitenutaacttaxContainer ritenutaacttaxContainer);

	void updateAttributes(RitenutaacttaxContainer ritenutaacttaxContainer, String[] string, Object object);
}
