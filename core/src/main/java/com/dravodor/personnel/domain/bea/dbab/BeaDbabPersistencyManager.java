/*
 * Moves BeaDbab objects to and from BeadbabContainer rows through the beadbabDao bean. DAO
 * RuntimeExceptions become application exceptions. save picks insert or update by isNew and copies
 * the stored id, version, last user and timestamp back onto the object.
 */
package com.dravodor.personnel.domain.bea.dbab;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.bea.dsab.BeaDsab;
import com.dravodor.personnel.domain.bea.dseu.BeaDseu;
import com.dravodor.personnel.domain.bea.dsne.BeaDsne;
import com.dravodor.personnel.persistency.bea.beadbab.BeadbabContainer;
import com.dravodor.personnel.persistency.bea.beadbab.IBeadbabDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Maps {@link BeaDbab} to and from BEADBAB_T rows (bean {@code beaDbabPersistencyManager}).
 */
public class BeaDbabPersistencyManager {

    /**
     * Looked up on each call.
     */
    private IBeadbabDao getDao() {
        return UtilitiesManager.getBean("beadbabDao", IBeadbabDao.class);
    }


    /** One filled object per row; no rows gives an empty array. */
    public BeaDbab[] query(final Order[] sort, final Criterion filters, final boolean readOnly) {
        try {
            final BeadbabContainer[] containers = getDao().getRows(sort, filters);
            final BeaDbab[] result = new BeaDbab[containers.length];
            for (int i = 0; i < containers.length; i++) {
                // Constructed with the readOnly flag, then fully filled, object id and version
                // included.
                result[i] = new BeaDbab(readOnly);
                fill(result[i], containers[i]);
            }
            return result;
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }


    public void load(final BeaDbab bo) {
        final BeadbabContainer container;
        try {
            container = getDao().getRowByObjectID(bo.getObjectid());
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
        // Thrown outside the try, so it reaches the caller as is rather than passing through the
        // catch.
        if (container == null) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
        }
        fill(bo, container);
    }


    public void save(final BeaDbab bo) {
        // Container creation and mapping run before the try; only the session lookup and the DAO
        // write are wrapped.
        BeadbabContainer container = getDao().getInitializedInstance();
        fillContainer(container, bo);
        try {
            final String user = SessionContext.getInstance().getSession().getUserCode();
            // isNew decides between insert and update; either call returns the stored container
            // used below.
            container = bo.isNew() ? getDao().insert(user, container) : getDao().update(user, container);
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
        // Updating these means a later save or delete on the same object uses the values the DAO
        // returned.
        bo.setObjectid(container.getObjectid());
        bo.setVersion(container.getVersion());
        bo.setLastuser(container.getLastUserid());
        bo.setTimestamp(container.getObjectTS());
    }


    public void delete(final BeaDbab bo) {
        try {
            // Sends the current version along with the object id.
            getDao().delete(SessionContext.getInstance().getSession().getUserCode(), bo.getObjectid(), bo.getVersion());
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }

    private void fill(final BeaDbab bo, final BeadbabContainer container) {
        // Parents are rebuilt as new objects carrying only their object id; an oid for which
        // isNullString holds leaves that reference null.
        bo.setBeaDsab(StringMapper.isNullString(container.oidbeadsab) ? null : new BeaDsab(container.oidbeadsab));
        bo.setBeaDseu(StringMapper.isNullString(container.oidbeadseu) ? null : new BeaDseu(container.oidbeadseu));
        bo.setBeaDsne(StringMapper.isNullString(container.oidbeadsne) ? null : new BeaDsne(container.oidbeadsne));
        bo.setBortldkz(container.bortldkz);
        bo.setBplz(container.bplz);
        bo.setBort(container.bort);
        bo.setObjectid(container.getObjectid());
        bo.setVersion(container.getVersion());
        bo.setLastuser(container.getLastUserid());
        bo.setTimestamp(container.getObjectTS());
    }

    private void fillContainer(final BeadbabContainer container, final BeaDbab bo) {
        // Each parent reference becomes its object id through getObjectidForContainer; the getters
        // used here call requireLoaded.
        container.oidbeadsab = PersistentObjectUtils.getObjectidForContainer(bo.getBeaDsab());
        container.oidbeadseu = PersistentObjectUtils.getObjectidForContainer(bo.getBeaDseu());
        container.oidbeadsne = PersistentObjectUtils.getObjectidForContainer(bo.getBeaDsne());
        container.bortldkz = bo.getBortldkz();
        container.bplz = bo.getBplz();
        container.bort = bo.getBort();
        // Copied from the object so that the DAO receives the current id and version.
        container.setObjectid(bo.getObjectid());
        container.setVersion(bo.getVersion());
        container.setLastUserid(bo.getLastuser());
        container.setObjectTS(bo.getTimestamp());
    }
}
