/*
 * Translates between EelDbvoPart objects and DAO containers. query turns rows into parts that hold
 * only an id and a version, and load copies one row's columns onto a part. save writes a part and
 * takes back the id, version, user and timestamp the DAO returns, and delete removes a row by id
 * and version. Every DAO failure is rethrown through ExceptionMapper as an application exception.
 */
package com.dravodor.personnel.domain.eel.eeldbvo;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.persistency.eel.eeldbvopart.EeldbvopartContainer;
import com.dravodor.personnel.persistency.eel.eeldbvopart.IEeldbvopartDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Maps EelDbvoPart objects to rows of EELDBVOPART_T and back.
 */
public class EelDbvoPartPersistencyManager implements IEelDbvoPartPersistencyManager {
	/**
	 * The DAO is looked up from the application context on each call.
	 */
	private IEeldbvopartDao dao() {
		return UtilitiesManager.getApplicationContext().getBean("eeldbvopartDao", IEeldbvopartDao.class);
	}

	@Override
	public EelDbvoPart[] query(Order[] order, Criterion filter, boolean readOnly) {
		EeldbvopartContainer[] rows;
		try {
			rows = dao().getRows(order, filter);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		EelDbvoPart[] result = new EelDbvoPart[rows.length];
		for (int i = 0; i < rows.length; i++) {
			result[i] = new EelDbvoPart(rows[i].getObjectid(), rows[i].getVersion(), readOnly);
		}
		return result;
	}

	@Override
	public void load(EelDbvoPart part) {
		EeldbvopartContainer c;
		try {
			c = dao().getRowByObjectID(part.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// A missing row is reported as data-not-found for that object id, so the part is never
		// left silently empty.
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(part.getObjectid());
		}
		part.setBeginnAu(c.beginnau);
		part.setEndeAu(c.endeau);
		part.setKzNachweis(c.kznachweis);
		part.setTeilNachweisAuBeginn(c.teilnachweisaubeginn);
		part.setTeilNachweisAuEnde(c.teilnachweisauende);
		part.setKzAu(c.kzau);
		part.setTeilAnrAuBeginn(c.teilanraubeginn);
		part.setTeilAnrAuEnde(c.teilanrauende);
		// The parent is looked up by id only when the part has none yet, so a parent already given
		// in memory, for example through the constructor, is kept.
		if (part.getEelDbvo() == null && c.oideeldbvo != null) {
			part.setEelDbvo(EelDbvo.getEelDbvo(c.oideeldbvo));
		}
		part.setLastuser(c.getLastUserid());
		part.setTimestamp(c.getObjectTS());
	}

	@Override
	public void save(EelDbvoPart part) {
		EeldbvopartContainer c = dao().getInitializedInstance();
		c.oideeldbvo = part.getEelDbvo() == null ? null : part.getEelDbvo().getObjectid();
		c.beginnau = part.getBeginnAu();
		c.endeau = part.getEndeAu();
		c.kznachweis = part.getKzNachweis();
		c.teilnachweisaubeginn = part.getTeilNachweisAuBeginn();
		c.teilnachweisauende = part.getTeilNachweisAuEnde();
		c.kzau = part.getKzAu();
		c.teilanraubeginn = part.getTeilAnrAuBeginn();
		c.teilanrauende = part.getTeilAnrAuEnde();
		c.setObjectid(part.getObjectid());
		c.setVersion(part.getVersion());
		c.setLastUserid(part.getLastuser());
		c.setObjectTS(part.getTimestamp());
		try {
			String user = SessionContext.getInstance().getSession().getUserCode();
			// isNew picks insert or update. The container that comes back, not the one sent,
			// supplies the id and version copied below, so a later update or delete uses the
			// current version.
			c = part.isNew() ? dao().insert(user, c) : dao().update(user, c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		part.setObjectid(c.getObjectid());
		part.setVersion(c.getVersion());
		part.setLastuser(c.getLastUserid());
		part.setTimestamp(c.getObjectTS());
	}

	@Override
	public void delete(EelDbvoPart part) {
		try {
			dao().delete(SessionContext.getInstance().getSession().getUserCode(), part.getObjectid(), part.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}
}
