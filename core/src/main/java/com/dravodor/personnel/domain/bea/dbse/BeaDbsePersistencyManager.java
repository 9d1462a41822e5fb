/*
 * Translates BeaDbse objects to and from DAO row containers and runs the DAO calls for query,
 * load, save and delete. fill builds or refreshes an object through its setters. fillContainer
 * reads the object through its getters before insert or update, after which save writes the
 * returned identity and audit values back. DAO RuntimeExceptions are rethrown through
 * ExceptionMapper.makeApplicationException, and load reports a missing row as a not-found
 * exception.
 */
package com.dravodor.personnel.domain.bea.dbse;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.bea.dsab.BeaDsab;
import com.dravodor.personnel.domain.bea.dseu.BeaDseu;
import com.dravodor.personnel.persistency.bea.beadbse.BeadbseContainer;
import com.dravodor.personnel.persistency.bea.beadbse.IBeadbseDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Maps {@link BeaDbse} to and from BEADBSE_T rows (bean {@code beaDbsePersistencyManager}).
 */
public class BeaDbsePersistencyManager {

    private IBeadbseDao getDao() {
        // Fetches the DAO bean fresh on every call.
        return UtilitiesManager.getBean("beadbseDao", IBeadbseDao.class);
    }


    /** One filled object per row; no rows gives an empty array. */
    public BeaDbse[] query(final Order[] sort, final Criterion filters, final boolean readOnly) {
        try {
            final BeadbseContainer[] containers = getDao().getRows(sort, filters);
            final BeaDbse[] result = new BeaDbse[containers.length];
            for (int i = 0; i < containers.length; i++) {
                // Each row gets its own instance built with the caller's read-only flag before
                // fill copies the row into it.
                result[i] = new BeaDbse(readOnly);
                fill(result[i], containers[i]);
            }
            return result;
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }


    public void load(final BeaDbse bo) {
        final BeadbseContainer container;
        try {
            container = getDao().getRowByObjectID(bo.getObjectid());
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
        // Kept outside the try so this not-found exception is not rewrapped by
        // makeApplicationException.
        if (container == null) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
        }
        fill(bo, container);
    }


    public void save(final BeaDbse bo) {
        // The container is filled outside the try, so an exception from bo's getters reaches the
        // caller unmapped.
        BeadbseContainer container = getDao().getInitializedInstance();
        fillContainer(container, bo);
        try {
            final String user = SessionContext.getInstance().getSession().getUserCode();
            // New objects are inserted and existing ones updated, each under the session user's
            // code.
            container = bo.isNew() ? getDao().insert(user, container) : getDao().update(user, container);
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
        // The object takes on the id, version, last user and timestamp of the returned container.
        // For example, after an update returns version 5, a following delete passes 5.
        bo.setObjectid(container.getObjectid());
        bo.setVersion(container.getVersion());
        bo.setLastuser(container.getLastUserid());
        bo.setTimestamp(container.getObjectTS());
    }


    public void delete(final BeaDbse bo) {
        try {
            getDao().delete(SessionContext.getInstance().getSession().getUserCode(), bo.getObjectid(), bo.getVersion());
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }

    private void fill(final BeaDbse bo, final BeadbseContainer container) {
        // A null-like id per StringMapper gives a null link; any other id yields a new reference
        // built from that id only.
        bo.setBeaDsab(StringMapper.isNullString(container.oidbeadsab) ? null : new BeaDsab(container.oidbeadsab));
        bo.setBeaDseu(StringMapper.isNullString(container.oidbeadseu) ? null : new BeaDseu(container.oidbeadseu));
        bo.setStkl(container.stkl);
        bo.setFkt(container.fkt);
        bo.setKindfrb(container.kindfrb);
        bo.setAestedatbeg(container.aestedatbeg);
        bo.setObjectid(container.getObjectid());
        bo.setVersion(container.getVersion());
        bo.setLastuser(container.getLastUserid());
        bo.setTimestamp(container.getObjectTS());
    }

    private void fillContainer(final BeadbseContainer container, final BeaDbse bo) {
        container.oidbeadsab = PersistentObjectUtils.getObjectidForContainer(bo.getBeaDsab());
        container.oidbeadseu = PersistentObjectUtils.getObjectidForContainer(bo.getBeaDseu());
        // getStkl returns an int, so an object never given a value writes 0 here.
        container.stkl = bo.getStkl();
        container.fkt = bo.getFkt();
        container.kindfrb = bo.getKindfrb();
        container.aestedatbeg = bo.getAestedatbeg();
        container.setObjectid(bo.getObjectid());
        container.setVersion(bo.getVersion());
        container.setLastUserid(bo.getLastuser());
        container.setObjectTS(bo.getTimestamp());
    }
}
