package com.dravodor.personnel.persistency.global.socialinsurance;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Reads the contribution rates of the social insurance periods (view SOCIALINSURANCEALL_V, bean {@code socialinsuranceDao}). */
public interface ISocialinsuranceDao {
	/**
	 * Reads only; there are no writes in this interface.
	 */
	SocialinsuranceContainer[] getRows(Order[] order, Criterion criterion);
}
