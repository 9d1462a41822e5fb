/*
 * Converts DEUVSending objects to and from DeuvsendingContainer rows, using an IDeuvsendingDao
 * bean fetched once when the class is initialized and shared by every later call. query builds
 * read-only objects only. load, save and delete are package-private and serve the load, saveImpl
 * and deleteImpl methods of DEUVSending. The type is stored as an int through
 * TypeOfSendingEnum.toInt and turned back into the enum with from_int. Each DAO exception is
 * rethrown as an ExceptionMapper application exception.
 */
package com.dravodor.personnel.domain.deuv.deuvsending;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.persistency.deuv.deuvsending.DeuvsendingContainer;
import com.dravodor.personnel.persistency.deuv.deuvsending.IDeuvsendingDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Maps DEUVSending objects to rows of DEUVSENDING_T and back.
 */
public class DEUVSendingPersistencyManager {
	/**
	 * Resolved once at class initialization rather than on each call.
	 */
	private static IDeuvsendingDao dao =
		UtilitiesManager.getApplicationContext().getBean("deuvsendingDao", IDeuvsendingDao.class);

	public static DEUVSending[] query(Order[] sort, Criterion filter) {
		try {
			DeuvsendingContainer[] containers = dao.getRows(sort, filter);
			DEUVSending[] result = new DEUVSending[containers.length];
			for (int i = 0; i < containers.length; i++) {
				// Every object returned here is read-only, whatever the caller intends.
				result[i] = new DEUVSending(true);
				fill(result[i], containers[i]);
			}
			return result;
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	static void load(DEUVSending sending) {
		DeuvsendingContainer container;
		try {
			container = dao.getRowByObjectID(sending.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// A missing row raises the data-not-found exception carrying the sending's object id.
		if (container == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(sending.getObjectid());
		}
		fill(sending, container);
	}

	static void save(DEUVSending sending) {
		DeuvsendingContainer c = dao.getInitializedInstance();
		// These reads go through the getters, so each one runs requireLoaded on the sending.
		c.oidpcompany = sending.getOidPCompany();
		c.dateofsending = sending.getDateofSending();
		c.typeofsending = TypeOfSendingEnum.toInt(sending.getTypeOfSending());
		c.setObjectid(sending.getObjectid());
		c.setVersion(sending.getVersion());
		c.setLastUserid(sending.getLastuser());
		c.setObjectTS(sending.getTimestamp());
		try {
			String user = SessionContext.getInstance().getSession().getUserCode();
			// Insert for a sending never stored, update otherwise, both in the name of the
			// session's user code.
			c = sending.isNew() ? dao.insert(user, c) : dao.update(user, c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// Takes over the id, version, last user and timestamp the DAO returns, so the next update
		// or delete carries the stored version.
		sending.setObjectid(c.getObjectid());
		sending.setVersion(c.getVersion());
		sending.setLastuser(c.getLastUserid());
		sending.setTimestamp(c.getObjectTS());
	}

	static void delete(DEUVSending sending) {
		try {
			dao.delete(SessionContext.getInstance().getSession().getUserCode(), sending.getObjectid(), sending.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static void fill(DEUVSending sending, DeuvsendingContainer c) {
		sending.setOidPCompany(c.oidpcompany);
		sending.setDateofSending(c.dateofsending);
		// The stored int is turned back into the enum; toInt in save does the reverse.
		sending.setTypeOfSending(TypeOfSendingEnum.from_int(c.typeofsending));
		sending.setObjectid(c.getObjectid());
		sending.setVersion(c.getVersion());
		sending.setLastuser(c.getLastUserid());
		sending.setTimestamp(c.getObjectTS());
	}
}
