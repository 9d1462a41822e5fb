/*
 * Translates BeaDbsb objects to and from DAO row containers and runs the DAO calls for query,
 * load, save and delete. Reads go through fill, which writes through the object's setters. Save
 * goes through fillContainer, which reads through the getters, and then copies the identity and
 * audit values that the DAO returns back onto the object. Every DAO RuntimeException is rethrown
 * as the result of ExceptionMapper.makeApplicationException, and a missing row on load becomes a
 * not-found exception.
 */
package com.dravodor.personnel.domain.bea.dbsb;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.bea.dsab.BeaDsab;
import com.dravodor.personnel.domain.bea.dseu.BeaDseu;
import com.dravodor.personnel.persistency.bea.beadbsb.BeadbsbContainer;
import com.dravodor.personnel.persistency.bea.beadbsb.IBeadbsbDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Maps {@link BeaDbsb} to and from BEADBSB_T rows (bean {@code beaDbsbPersistencyManager}).
 */
public class BeaDbsbPersistencyManager {

    private IBeadbsbDao getDao() {
        // The DAO bean is looked up again on each call; it is not kept in a field.
        return UtilitiesManager.getBean("beadbsbDao", IBeadbsbDao.class);
    }


    /** One filled object per row; no rows gives an empty array. */
    public BeaDbsb[] query(final Order[] sort, final Criterion filters, final boolean readOnly) {
        try {
            final BeadbsbContainer[] containers = getDao().getRows(sort, filters);
            final BeaDbsb[] result = new BeaDbsb[containers.length];
            for (int i = 0; i < containers.length; i++) {
                // Built with the read-only flag the caller passed, then filled from the row at the
                // same index.
                result[i] = new BeaDbsb(readOnly);
                fill(result[i], containers[i]);
            }
            return result;
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }


    public void load(final BeaDbsb bo) {
        final BeadbsbContainer container;
        try {
            container = getDao().getRowByObjectID(bo.getObjectid());
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
        // Checked outside the try, so the not-found exception is thrown as it is and does not pass
        // through makeApplicationException.
        if (container == null) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
        }
        fill(bo, container);
    }


    public void save(final BeaDbsb bo) {
        // Starts from the DAO's initialized container and overwrites every mapped field from bo,
        // including id, version, last user and timestamp. This runs outside the try, so failures
        // from bo's getters are not mapped.
        BeadbsbContainer container = getDao().getInitializedInstance();
        fillContainer(container, bo);
        try {
            final String user = SessionContext.getInstance().getSession().getUserCode();
            // isNew decides between insert and update; both are stamped with the current session's
            // user code.
            container = bo.isNew() ? getDao().insert(user, container) : getDao().update(user, container);
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
        // Copies identity and audit values from the container the DAO returned. For example, a
        // version of 3 returned by update becomes bo's version, and a later delete sends that 3.
        bo.setObjectid(container.getObjectid());
        bo.setVersion(container.getVersion());
        bo.setLastuser(container.getLastUserid());
        bo.setTimestamp(container.getObjectTS());
    }


    public void delete(final BeaDbsb bo) {
        try {
            getDao().delete(SessionContext.getInstance().getSession().getUserCode(), bo.getObjectid(), bo.getVersion());
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }

    private void fill(final BeaDbsb bo, final BeadbsbContainer container) {
        // An id that StringMapper reports as null leaves the link null; otherwise a new reference
        // object is built from the id alone.
        bo.setBeaDsab(StringMapper.isNullString(container.oidbeadsab) ? null : new BeaDsab(container.oidbeadsab));
        bo.setBeaDseu(StringMapper.isNullString(container.oidbeadseu) ? null : new BeaDseu(container.oidbeadseu));
        // The container column persbygrbeg feeds the Prsbygrbeg property, and fillContainer maps
        // it back the same way.
        bo.setPrsbygrbeg(container.persbygrbeg);
        bo.setBygrb(container.bygrb);
        bo.setPersgrb(container.persgrb);
        bo.setObjectid(container.getObjectid());
        bo.setVersion(container.getVersion());
        bo.setLastuser(container.getLastUserid());
        bo.setTimestamp(container.getObjectTS());
    }

    private void fillContainer(final BeadbsbContainer container, final BeaDbsb bo) {
        container.oidbeadsab = PersistentObjectUtils.getObjectidForContainer(bo.getBeaDsab());
        container.oidbeadseu = PersistentObjectUtils.getObjectidForContainer(bo.getBeaDseu());
        container.persbygrbeg = bo.getPrsbygrbeg();
        container.bygrb = bo.getBygrb();
        container.persgrb = bo.getPersgrb();
        container.setObjectid(bo.getObjectid());
        container.setVersion(bo.getVersion());
        container.setLastUserid(bo.getLastuser());
        container.setObjectTS(bo.getTimestamp());
    }
}
