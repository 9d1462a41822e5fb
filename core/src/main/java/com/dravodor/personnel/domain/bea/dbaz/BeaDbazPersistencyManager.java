/*
 * Copies BeaDbaz records between domain objects and the containers of the beadbaz DAO. query and
 * load fill objects from containers, and save fills a container from the object before it inserts
 * or updates. delete removes a row by object id and version. DAO runtime failures are wrapped in
 * application exceptions. After a write, the id, version, last user and timestamp returned by the
 * DAO are copied back into the object.
 */
package com.dravodor.personnel.domain.bea.dbaz;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.bea.dsab.BeaDsab;
import com.dravodor.personnel.persistency.bea.beadbaz.BeadbazContainer;
import com.dravodor.personnel.persistency.bea.beadbaz.IBeadbazDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Maps {@link BeaDbaz} to and from BEADBAZ_T rows (bean {@code beaDbazPersistencyManager}).
 */
public class BeaDbazPersistencyManager {

    /**
     * Looked up by bean name on each call, so save performs two lookups.
     */
    private IBeadbazDao getDao() {
        return UtilitiesManager.getBean("beadbazDao", IBeadbazDao.class);
    }


    /** One filled object per row; no rows gives an empty array. */
    public BeaDbaz[] query(final Order[] sort, final Criterion filters, final boolean readOnly) {
        try {
            // Because fill runs inside the try, a failure while copying a row is wrapped like a
            // DAO failure.
            final BeadbazContainer[] containers = getDao().getRows(sort, filters);
            final BeaDbaz[] result = new BeaDbaz[containers.length];
            for (int i = 0; i < containers.length; i++) {
                result[i] = new BeaDbaz(readOnly);
                fill(result[i], containers[i]);
            }
            return result;
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }


    public void load(final BeaDbaz bo) {
        final BeadbazContainer container;
        try {
            container = getDao().getRowByObjectID(bo.getObjectid());
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
        // This check is outside the try, so the not-found exception is not wrapped again.
        if (container == null) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
        }
        fill(bo, container);
    }


    public void save(final BeaDbaz bo) {
        // Runs before the try, so failures in creating or filling the container are not wrapped.
        BeadbazContainer container = getDao().getInitializedInstance();
        fillContainer(container, bo);
        try {
            final String user = SessionContext.getInstance().getSession().getUserCode();
            // isNew decides between insert and update; the returned container supplies the values
            // copied back below.
            container = bo.isNew() ? getDao().insert(user, container) : getDao().update(user, container);
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
        bo.setObjectid(container.getObjectid());
        bo.setVersion(container.getVersion());
        bo.setLastuser(container.getLastUserid());
        bo.setTimestamp(container.getObjectTS());
    }


    public void delete(final BeaDbaz bo) {
        try {
            // Uses the version the object currently holds, set by the last fill or save.
            getDao().delete(SessionContext.getInstance().getSession().getUserCode(), bo.getObjectid(), bo.getVersion());
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }

    private void fill(final BeaDbaz bo, final BeadbazContainer container) {
        // A null-like parent id gives a null link; any other id gives a new BeaDsab built from
        // that id alone.
        bo.setBeaDsab(StringMapper.isNullString(container.oidbeadsab) ? null : new BeaDsab(container.oidbeadsab));
        bo.setAzwoech(container.azwoech);
        bo.setAzvg(container.azvg);
        bo.setAzaegr(container.azaegr);
        bo.setAzaebeg(container.azaebeg);
        bo.setObjectid(container.getObjectid());
        bo.setVersion(container.getVersion());
        bo.setLastuser(container.getLastUserid());
        bo.setTimestamp(container.getObjectTS());
    }

    private void fillContainer(final BeadbazContainer container, final BeaDbaz bo) {
        // Reverse of fill: the parent is reduced to its object id, and azaegr is copied as a plain
        // int.
        container.oidbeadsab = PersistentObjectUtils.getObjectidForContainer(bo.getBeaDsab());
        container.azwoech = bo.getAzwoech();
        container.azvg = bo.getAzvg();
        container.azaegr = bo.getAzaegr();
        container.azaebeg = bo.getAzaebeg();
        container.setObjectid(bo.getObjectid());
        container.setVersion(bo.getVersion());
        container.setLastUserid(bo.getLastuser());
        container.setObjectTS(bo.getTimestamp());
    }
}
