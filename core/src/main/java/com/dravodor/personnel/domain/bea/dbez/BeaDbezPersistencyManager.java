/*
 * Converts between BeaDbez objects and the BeadbezContainer rows of the beadbezDao bean to query,
 * load, save and delete. fill copies a container into an object, and fillContainer copies the
 * other way. Both carry the parent id, the five data columns, and the bookkeeping values: object
 * id, version, last user and timestamp. Runtime exceptions from DAO calls are rethrown through
 * ExceptionMapper.makeApplicationException. After an insert or update, the bookkeeping values
 * returned by the DAO are written back onto the object.
 */
package com.dravodor.personnel.domain.bea.dbez;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.bea.dseu.BeaDseu;
import com.dravodor.personnel.persistency.bea.beadbez.BeadbezContainer;
import com.dravodor.personnel.persistency.bea.beadbez.IBeadbezDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Maps {@link BeaDbez} to and from BEADBEZ_T rows (bean {@code beaDbezPersistencyManager}).
 */
public class BeaDbezPersistencyManager {

    /**
     * Looked up in UtilitiesManager on every call rather than kept in a field.
     */
    private IBeadbezDao getDao() {
        return UtilitiesManager.getBean("beadbezDao", IBeadbezDao.class);
    }


    /** One filled object per row; no rows gives an empty array. */
    public BeaDbez[] query(final Order[] sort, final Criterion filters, final boolean readOnly) {
        try {
            final BeadbezContainer[] containers = getDao().getRows(sort, filters);
            // Sized to the row count, so a query that matches nothing returns a zero-length array.
            final BeaDbez[] result = new BeaDbez[containers.length];
            for (int i = 0; i < containers.length; i++) {
                // readOnly is passed to each new object's constructor, and each object is then
                // filled from its row instead of being loaded by id.
                result[i] = new BeaDbez(readOnly);
                fill(result[i], containers[i]);
            }
            return result;
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }


    public void load(final BeaDbez bo) {
        final BeadbezContainer container;
        try {
            // Looks up the row by the id the object already carries, so the object must have been
            // constructed with one.
            container = getDao().getRowByObjectID(bo.getObjectid());
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
        // This check sits outside the try, so a missing row raises the data-not-found exception
        // and is not wrapped as an application exception.
        if (container == null) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
        }
        fill(bo, container);
    }


    public void save(final BeaDbez bo) {
        // Builds a fresh container from the object's getters. This runs before the try, so
        // exceptions raised here are not mapped.
        BeadbezContainer container = getDao().getInitializedInstance();
        fillContainer(container, bo);
        try {
            final String user = SessionContext.getInstance().getSession().getUserCode();
            // isNew chooses insert or update. The container returned by the DAO replaces the local
            // one, so the values read back come from the stored row.
            container = bo.isNew() ? getDao().insert(user, container) : getDao().update(user, container);
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
        // Copying back the id, version, last user and timestamp keeps the object in step with its
        // row, so a later update or delete sends the version just stored.
        bo.setObjectid(container.getObjectid());
        bo.setVersion(container.getVersion());
        bo.setLastuser(container.getLastUserid());
        bo.setTimestamp(container.getObjectTS());
    }


    public void delete(final BeaDbez bo) {
        try {
            // Only the user code, id and version are sent; the data fields play no part in a
            // delete.
            getDao().delete(SessionContext.getInstance().getSession().getUserCode(), bo.getObjectid(), bo.getVersion());
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }

    private void fill(final BeaDbez bo, final BeadbezContainer container) {
        // The parent is rebuilt as a new BeaDseu that holds only its object id. An id that
        // StringMapper.isNullString flags leaves the record without a parent.
        bo.setBeaDseu(StringMapper.isNullString(container.oidbeadseu) ? null : new BeaDseu(container.oidbeadseu));
        bo.setAzwoech(container.azwoech);
        bo.setAzaegr(container.azaegr);
        bo.setAzaebeg(container.azaebeg);
        bo.setAzduwoech(container.azduwoech);
        bo.setAtduwoe(container.atduwoe);
        bo.setObjectid(container.getObjectid());
        bo.setVersion(container.getVersion());
        bo.setLastuser(container.getLastUserid());
        bo.setTimestamp(container.getObjectTS());
    }

    private void fillContainer(final BeadbezContainer container, final BeaDbez bo) {
        container.oidbeadseu = PersistentObjectUtils.getObjectidForContainer(bo.getBeaDseu());
        container.azwoech = bo.getAzwoech();
        container.azaegr = bo.getAzaegr();
        container.azaebeg = bo.getAzaebeg();
        container.azduwoech = bo.getAzduwoech();
        container.atduwoe = bo.getAtduwoe();
        container.setObjectid(bo.getObjectid());
        container.setVersion(bo.getVersion());
        container.setLastUserid(bo.getLastuser());
        container.setObjectTS(bo.getTimestamp());
    }
}
