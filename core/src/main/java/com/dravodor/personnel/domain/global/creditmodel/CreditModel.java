/*
 * A credit model with its type and key, whose dated periods (CreditModelTP) are kept in a
 * PersonnelHistory. load reads the model's own row through the "creditmodelDao" bean and throws
 * data-not-found when it is missing. getHistory builds the history only once, from the
 * CreditModelTP.PM rows with a matching oidcreditmodel sorted by validfrom and then effectivefrom,
 * and keeps it in mHistory. getCreditModelTP picks from that history the period covering an
 * effective and a valid time point.
 */
package com.dravodor.personnel.domain.global.creditmodel;

import java.util.Date;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.persistency.global.creditmodel.CreditmodelContainer;
import com.dravodor.personnel.persistency.global.creditmodel.ICreditmodelDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelHistory;

public class CreditModel extends PersonnelPersistenceObject<CreditModelTP> {
	private TypeOfCreditEnum mTypeOfCredit;
	private String mCreditModelKey;

	public CreditModelTP getCreditModelTP(Date effectiveTimePoint, Date validTimePoint) {
		// Null when no stored period covers both time points.
		return getHistory().getItemOrNull(effectiveTimePoint, validTimePoint);
	}

	public TypeOfCreditEnum getTypeOfCredit() {
		requireLoaded();
		return mTypeOfCredit;
	}

	public String getCreditModelKey() {
		requireLoaded();
		return mCreditModelKey;
	}

	/** the stored credit model with the object id (loaded on first access), null for null */
	public static CreditModel getCreditModel(String objectid) {
		return objectid == null ? null : new CreditModel(objectid);
	}

	CreditModel(String objectid) {
		super(1, objectid);
	}

	@Override
	protected void load() {
		// The DAO bean is looked up again on each load.
		CreditmodelContainer c = UtilitiesManager.getBean("creditmodelDao", ICreditmodelDao.class).getRowByObjectID(getObjectid());
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(getObjectid());
		}
		// The object id is not set here, as the row was found by that id.
		setVersion(c.getVersion());
		setLastuser(c.getLastUserid());
		setTimestamp(c.getObjectTS());
		mCreditModelKey = c.creditmodelkey;
		mTypeOfCredit = TypeOfCreditEnum.from_int(c.typeofcredit);
	}

	public CreditModel() {
		super(1);
	}

	protected CreditModel(boolean readOnly) {
		super(1, readOnly);
	}

	/** the stored periods of this object; a new object starts with an empty history */
	@Override
	public PersonnelHistory<CreditModelTP> getHistory() {
		requireLoaded();
		// Built on the first call; later calls return the same history object.
		if (mHistory == null) {
			// A new model has no stored periods to query, so it starts empty.
			mHistory = new PersonnelHistory<CreditModelTP>(isNew() ? new CreditModelTP[0]
					: CreditModelTP.PM.query(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") },
							Restrictions.eq("oidcreditmodel", getObjectid()), new CreditModelTP[0]));
		}
		return mHistory;
	}
}
