package com.dravodor.accounting.domain.daofactory;

import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddressPersistencyManagerBase;
import com.dravodor.accounting.domain.custsupaddress.CustsupaddressContainer;
import com.dravodor.accounting.domain.custsupaddress.ICustsupaddressDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Gives the persistency managers for the data of an accounting company. The data of all
 * companies lives in one database, so every company gets the same factory.
 */
public class DAOFactory {

	/**
	 * One instance serves every company, because the data of all companies lives in one database.
	 */
	private static final DAOFactory INSTANCE = new DAOFactory();

	/**
	 * Created once with the factory, so every caller shares this manager.
	 */
	private final CustSupAddressPersistencyMgr mCustSupAddressPersistencyMgr = new CustSupAddressPersistencyMgr();

	private DAOFactory() {
	}

	/** the factory for the data of the company with the object id */
	public static DAOFactory getDAOFactory(String oidCompany) {
		// The company id plays no part: every company gets this same instance.
		return INSTANCE;
	}

	public CustSupAddressPersistencyMgr getCustSupAddressPersistencyMgr() {
		return mCustSupAddressPersistencyMgr;
	}

	/** Looks up customer/supplier addresses (CUSTSUPADDRESS_T, bean {@code custsupaddressDao}). */
	public static class CustSupAddressPersistencyMgr {

		/** the address of the company with the short address (exact match), read-only; null if there is none */
		public CustSupAddress getCustSupAddressByShortAddressOrNull(String oidCompany, String shortAddress) {
			CustsupaddressContainer[] rows;
			try {
				rows = UtilitiesManager.getBean("custsupaddressDao", ICustsupaddressDao.class).getRows(null,
						Restrictions.conjunction(Restrictions.eq("oidcompany", oidCompany),
								Restrictions.eq("shortaddress", shortAddress)));
			} catch (RuntimeException e) {
				// Runtime failures of the lookup reach the caller as application exceptions.
				throw ExceptionMapper.makeApplicationException(e);
			}
			// If several rows match, only the first row returned is used.
			return rows.length == 0 ? null
					: CustSupAddressPersistencyManagerBase.getCustSupAddress(oidCompany, rows[0].getObjectid());
		}
	}
}
