/*
 * Translates PuegKuendigung objects to and from PuegkuendigungContainer rows of the
 * puegkuendigungDao bean. Reading goes DAO row to container to object through fill; writing goes
 * object to fresh container through fillContainer, then insert for new objects or update for
 * existing ones, after which the object takes over the row's object data. Runtime exceptions
 * around DAO calls are rethrown as application exceptions, and writes are stamped with the user
 * code of the current session.
 */
package com.dravodor.personnel.domain.pueg.puegkuendigung;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.pueg.puegaccount.PuegAccount;
import com.dravodor.personnel.persistency.pueg.puegkuendigung.IPuegkuendigungDao;
import com.dravodor.personnel.persistency.pueg.puegkuendigung.PuegkuendigungContainer;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Maps {@link PuegKuendigung} to and from PUEGKUENDIGUNG_T rows (bean {@code puegKuendigungPersistencyManager}).
 */
public class PuegKuendigungPersistencyManager implements IPuegKuendigungPersistencyManager {

    /**
     * Resolved from the bean registry on each call instead of being cached.
     */
    private IPuegkuendigungDao getDao() {
        return UtilitiesManager.getBean("puegkuendigungDao", IPuegkuendigungDao.class);
    }


    /** One filled object per row; no rows gives an empty array. */
    public PuegKuendigung[] query(final Order[] sort, final Criterion filters, final boolean readOnly) {
        try {
            // Exceptions from getRows and from fill inside the loop both end up in the catch
            // below.
            final PuegkuendigungContainer[] containers = getDao().getRows(sort, filters);
            final PuegKuendigung[] result = new PuegKuendigung[containers.length];
            for (int i = 0; i < containers.length; i++) {
                // The read-only constructor carries the caller's flag into every result object.
                result[i] = new PuegKuendigung(readOnly);
                fill(result[i], containers[i]);
            }
            return result;
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }


    public void load(final PuegKuendigung bo) {
        final PuegkuendigungContainer container;
        try {
            container = getDao().getRowByObjectID(bo.getObjectid());
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
        // Raised after the try block, so the not-found exception is not wrapped into an
        // application exception.
        if (container == null) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
        }
        fill(bo, container);
    }


    public void save(final PuegKuendigung bo) {
        // fillContainer runs outside the try, so exceptions from it or from the getters it calls
        // escape unconverted.
        PuegkuendigungContainer container = getDao().getInitializedInstance();
        fillContainer(container, bo);
        try {
            final String user = SessionContext.getInstance().getSession().getUserCode();
            // isNew picks insert or update; the container the DAO returns replaces the local one
            // before its object data is copied back.
            container = bo.isNew() ? getDao().insert(user, container) : getDao().update(user, container);
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
        // Taking over the new version and object id lets a following save or delete send the row's
        // current state.
        bo.setObjectid(container.getObjectid());
        bo.setVersion(container.getVersion());
        bo.setLastuser(container.getLastUserid());
        bo.setTimestamp(container.getObjectTS());
    }


    public void delete(final PuegKuendigung bo) {
        try {
            getDao().delete(SessionContext.getInstance().getSession().getUserCode(), bo.getObjectid(), bo.getVersion());
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }

    private void fill(final PuegKuendigung bo, final PuegkuendigungContainer container) {
        // An account id that StringMapper.isNullString reports as null leaves the account null;
        // any other id becomes a PuegAccount built from that id alone.
        bo.setPuegAccount(StringMapper.isNullString(container.oidpuegaccount) ? null : new PuegAccount(container.oidpuegaccount));
        bo.setMessageid(container.messageid);
        bo.setDatumanfrage(container.datumanfrage);
        bo.setKundennummer(container.kundennummer);
        bo.setZuordnungsmerkmal(container.zuordnungsmerkmal);
        bo.setOrdnungsbegriff(container.ordnungsbegriff);
        bo.setIdnr(container.idnr);
        bo.setGeburtsdatum(container.geburtsdatum);
        bo.setObjectid(container.getObjectid());
        bo.setVersion(container.getVersion());
        bo.setLastuser(container.getLastUserid());
        bo.setTimestamp(container.getObjectTS());
    }

    private void fillContainer(final PuegkuendigungContainer container, final PuegKuendigung bo) {
        // The account reference, null when fill found no id, is converted into the id stored in
        // the row.
        container.oidpuegaccount = PersistentObjectUtils.getObjectidForContainer(bo.getPuegAccount());
        container.messageid = bo.getMessageid();
        container.datumanfrage = bo.getDatumanfrage();
        container.kundennummer = bo.getKundennummer();
        container.zuordnungsmerkmal = bo.getZuordnungsmerkmal();
        container.ordnungsbegriff = bo.getOrdnungsbegriff();
        container.idnr = bo.getIdnr();
        container.geburtsdatum = bo.getGeburtsdatum();
        container.setObjectid(bo.getObjectid());
        container.setVersion(bo.getVersion());
        container.setLastUserid(bo.getLastuser());
        container.setObjectTS(bo.getTimestamp());
    }
}
