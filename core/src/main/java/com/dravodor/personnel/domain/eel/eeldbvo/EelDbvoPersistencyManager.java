/*
 * Translates between EelDbvo blocks and their DAO rows, which are tied to the owning DSLW record
 * by oideeldslw. query builds id-and-version shells that are already linked to the given record.
 * load fills the header fields and resolves the record if it is still missing, save writes the
 * fields and copies back what the DAO returns, and delete removes a row by id and version.
 */
package com.dravodor.personnel.domain.eel.eeldbvo;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.eel.eeldslw.EelDslw;
import com.dravodor.personnel.persistency.eel.eeldbvo.EeldbvoContainer;
import com.dravodor.personnel.persistency.eel.eeldbvo.IEeldbvoDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Maps EelDbvo blocks to rows of EELDBVO_T and back; the parts are saved by their own objects.
 */
public class EelDbvoPersistencyManager implements IEelDbvoPersistencyManager {
	private IEeldbvoDao dao() {
		return UtilitiesManager.getApplicationContext().getBean("eeldbvoDao", IEeldbvoDao.class);
	}

	@Override
	public EelDbvo[] query(EelDslw dslw) {
		EeldbvoContainer[] rows;
		try {
			// Rows are matched by the record's object id, and no ordering is requested.
			rows = dao().getRows(null, Restrictions.eq("oideeldslw", dslw.getObjectid()));
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		EelDbvo[] result = new EelDbvo[rows.length];
		for (int i = 0; i < rows.length; i++) {
			// filled on first access (load); the record is known already
			result[i] = new EelDbvo(rows[i].getObjectid(), rows[i].getVersion());
			result[i].setEelDslw(dslw);
		}
		return result;
	}

	@Override
	public void load(EelDbvo dbvo) {
		EeldbvoContainer c;
		try {
			c = dao().getRowByObjectID(dbvo.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(dbvo.getObjectid());
		}
		fill(dbvo, c);
		// The owning record is fetched only when the block has none. If the query by objectid
		// finds nothing, the link stays null and no error is raised.
		if (c.oideeldslw != null && (dbvo.getEelDslw() == null)) {
			EelDslw[] d = EelDslw.getEelDslws(Restrictions.eq("objectid", c.oideeldslw), null);
			if (d.length > 0) {
				dbvo.setEelDslw(d[0]);
			}
		}
	}

	@Override
	public void save(EelDbvo dbvo) {
		EeldbvoContainer c = dao().getInitializedInstance();
		// A block without a record is saved with a null oideeldslw.
		c.oideeldslw = dbvo.getEelDslw() == null ? null : dbvo.getEelDslw().getObjectid();
		c.grundav = dbvo.getGrundAv();
		c.auabag = dbvo.getAuAbag();
		c.auabsv = dbvo.getAuAbsv();
		c.kzakau = dbvo.getKzAkau();
		c.monatsfristab = dbvo.getMonatsfristab();
		c.anzahlau = dbvo.getAnzahlAu();
		c.setObjectid(dbvo.getObjectid());
		c.setVersion(dbvo.getVersion());
		c.setLastUserid(dbvo.getLastuser());
		c.setObjectTS(dbvo.getTimestamp());
		try {
			String user = SessionContext.getInstance().getSession().getUserCode();
			// The session's user code goes with the insert or update, and isNew decides which of
			// the two runs.
			c = dbvo.isNew() ? dao().insert(user, c) : dao().update(user, c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		dbvo.setObjectid(c.getObjectid());
		dbvo.setVersion(c.getVersion());
		dbvo.setLastuser(c.getLastUserid());
		dbvo.setTimestamp(c.getObjectTS());
	}

	@Override
	public void delete(EelDbvo dbvo) {
		try {
			dao().delete(SessionContext.getInstance().getSession().getUserCode(), dbvo.getObjectid(), dbvo.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Copies the header columns and the audit user and timestamp. Object id and version are not
	 * set here, because the block already carries them from query or save.
	 */
	private static void fill(EelDbvo dbvo, EeldbvoContainer c) {
		dbvo.setGrundAv(c.grundav);
		dbvo.setAuAbag(c.auabag);
		dbvo.setAuAbsv(c.auabsv);
		dbvo.setKzAkau(c.kzakau);
		dbvo.setMonatsfristab(c.monatsfristab);
		dbvo.setAnzahlAu(c.anzahlau);
		dbvo.setLastuser(c.getLastUserid());
		dbvo.setTimestamp(c.getObjectTS());
	}
}
