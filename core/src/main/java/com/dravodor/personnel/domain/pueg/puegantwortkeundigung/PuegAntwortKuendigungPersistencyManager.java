package com.dravodor.personnel.domain.pueg.puegantwortkeundigung;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.SimpleExpression;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.persistency.pueg.puegantwortkuendigung.IPuegantwortkuendigungDao;
import com.dravodor.personnel.persistency.pueg.puegantwortkuendigung.PuegantwortkuendigungContainer;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Stores {@link PuegAntwortKuendigung} in PUEGANTWORTKUENDIGUNG_T (bean
 * {@code puegAntwortKuendigungPersistencyManager}).
 */
public class PuegAntwortKuendigungPersistencyManager implements IPuegAntwortKuendigungPersistencyManager {

	private IPuegantwortkuendigungDao getDao() {
		return (IPuegantwortkuendigungDao) UtilitiesManager.getBean("puegantwortkuendigungDao", IPuegantwortkuendigungDao.class);
	}

	public boolean exists(SimpleExpression simpleExpression) {
		try {
			return getDao().exists(simpleExpression);
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	public void save(PuegAntwortKuendigung bo) {
		PuegantwortkuendigungContainer c = getDao().getInitializedInstance();
		c.setObjectid(bo.getObjectid());
		c.setVersion(bo.getVersion());
		c.setLastUserid(bo.getLastuser());
		c.setObjectTS(bo.getTimestamp());
		c.oidemployee = PersistentObjectUtils.getObjectidForContainer(bo.getEmployee());
		c.messageid = bo.getMessageid();
		c.messageidref = bo.getMessageidref();
		c.datumanfrage = bo.getDatumanfrage();
		c.datumantwort = bo.getDatumantwort();
		c.kundennummer = bo.getKundennummer();
		c.zuordnungsmerkmal = bo.getZuordnungsmerkmal();
		c.ordnungsbegriff = bo.getOrdnungsbegriff();
		c.idnr = bo.getIdnr();
		c.hinweiscode = bo.getHinweiscode();
		try {
			String user = SessionContext.getInstance().getSession().getUserCode();
			c = bo.isNew() ? getDao().insert(user, c) : getDao().update(user, c);
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		bo.setObjectid(c.getObjectid());
		bo.setVersion(c.getVersion());
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
	}
}
