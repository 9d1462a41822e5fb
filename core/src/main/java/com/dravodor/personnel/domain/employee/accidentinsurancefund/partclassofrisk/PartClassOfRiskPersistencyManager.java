/*
 * Answers whether any row of the part-class-of-risk DAO matches a filter.
 */
package com.dravodor.personnel.domain.employee.accidentinsurancefund.partclassofrisk;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.personnel.persistency.employee.partclassofrisk.IPartclassofriskDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** The Spring bean "partClassOfRiskPersistencyManager": queries on the employees' accident insurance funds per plant. */
public class PartClassOfRiskPersistencyManager implements IPartClassOfRiskPersistencyManager {

	@Override
	public boolean existAll(Criterion filter) {
		// The bean is fetched by name and cast on each call; a count above zero means a match, and
		// DAO failures become application exceptions.
		IPartclassofriskDao dao = (IPartclassofriskDao) UtilitiesManager.getApplicationContext().getBean("partclassofriskDao");
		try {
			return dao.getRowCount(filter) > 0;
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}
}
