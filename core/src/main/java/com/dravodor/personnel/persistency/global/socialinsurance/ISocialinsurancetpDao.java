/*
 * Declares insert, update and delete under the acting user, lookup by object id, and ordered
 * filtered reads for SocialinsurancetpContainer rows; unlike IRegiontpDao, it has no getRowCount.
 */
package com.dravodor.personnel.persistency.global.socialinsurance;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to SOCIALINSURANCETP_T (bean {@code socialinsurancetpDao}). */
public interface ISocialinsurancetpDao {

	SocialinsurancetpContainer getInitializedInstance();

	SocialinsurancetpContainer insert(String user, SocialinsurancetpContainer container);

	SocialinsurancetpContainer update(String user, SocialinsurancetpContainer container);

	void delete(String user, String objectid, int version);

	SocialinsurancetpContainer getRowByObjectID(String objectid);

	SocialinsurancetpContainer[] getRows(Order[] order, Criterion criterion);
}
