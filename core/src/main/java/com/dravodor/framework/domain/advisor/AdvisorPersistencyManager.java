/*
 * Static lookups of advisors, all going through Advisor.PM.
 */
package com.dravodor.framework.domain.advisor;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Reads Advisor objects from ADVISOR_T. */
public class AdvisorPersistencyManager {

	public static Advisor getAdvisor(String objectid) {
		// Builds the object from its id without querying here; a null id gives null.
		return objectid == null ? null : new Advisor(objectid);
	}

	public static Advisor[] query(Order[] order, Criterion criterion) {
		return Advisor.PM.query(order, criterion, new Advisor[0]);
	}

	public static Advisor[] getAdvisors(String oidCompany) {
		// Advisors of one company, sorted by name ascending.
		return query(new Order[] { Order.asc("name") }, com.dravodor.base.persistency.criterion.Restrictions.eq("oidcompany", oidCompany));
	}
}
