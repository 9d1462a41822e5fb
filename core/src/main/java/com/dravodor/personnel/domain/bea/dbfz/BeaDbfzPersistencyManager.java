/*
 * Converts between BeaDbfz objects and the BeadbfzContainer rows of the beadbfzDao bean to query,
 * load, save and delete. A row carries two parent ids, one for BeaDsab and one for BeaDseu,
 * besides the three data columns. fill and fillContainer map these, together with the object id,
 * version, last user and timestamp, in opposite directions. Runtime exceptions from the DAO become
 * application exceptions through ExceptionMapper. After an insert or update, the object takes the
 * bookkeeping values the DAO returned.
 */
package com.dravodor.personnel.domain.bea.dbfz;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.bea.dsab.BeaDsab;
import com.dravodor.personnel.domain.bea.dseu.BeaDseu;
import com.dravodor.personnel.persistency.bea.beadbfz.BeadbfzContainer;
import com.dravodor.personnel.persistency.bea.beadbfz.IBeadbfzDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Maps {@link BeaDbfz} to and from BEADBFZ_T rows (bean {@code beaDbfzPersistencyManager}).
 */
public class BeaDbfzPersistencyManager {

    /**
     * A new bean lookup happens on every DAO access.
     */
    private IBeadbfzDao getDao() {
        return UtilitiesManager.getBean("beadbfzDao", IBeadbfzDao.class);
    }


    /** One filled object per row; no rows gives an empty array. */
    public BeaDbfz[] query(final Order[] sort, final Criterion filters, final boolean readOnly) {
        try {
            final BeadbfzContainer[] containers = getDao().getRows(sort, filters);
            // Sized to the row count; an empty result gives a zero-length array, not null.
            final BeaDbfz[] result = new BeaDbfz[containers.length];
            for (int i = 0; i < containers.length; i++) {
                // Objects are created with the readOnly flag and filled straight from their
                // containers, with no separate load per row.
                result[i] = new BeaDbfz(readOnly);
                fill(result[i], containers[i]);
            }
            return result;
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }


    public void load(final BeaDbfz bo) {
        final BeadbfzContainer container;
        try {
            // Uses the object's current id, so this only works for an object constructed with an
            // id.
            container = getDao().getRowByObjectID(bo.getObjectid());
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
        // Handled after the try, so a missing row raises the data-not-found exception itself
        // rather than an application exception.
        if (container == null) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
        }
        fill(bo, container);
    }


    public void save(final BeaDbfz bo) {
        // The container is filled through the object's getters before the try, so failures at this
        // step pass through unmapped.
        BeadbfzContainer container = getDao().getInitializedInstance();
        fillContainer(container, bo);
        try {
            // The session's user code goes to the DAO with every insert, update and delete.
            final String user = SessionContext.getInstance().getSession().getUserCode();
            // isNew selects insert or update; the DAO's returned container is kept so the stored
            // bookkeeping values can be read from it.
            container = bo.isNew() ? getDao().insert(user, container) : getDao().update(user, container);
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
        // Taking the returned id and version means that the next update or delete of this object
        // sends the values now stored.
        bo.setObjectid(container.getObjectid());
        bo.setVersion(container.getVersion());
        bo.setLastuser(container.getLastUserid());
        bo.setTimestamp(container.getObjectTS());
    }


    public void delete(final BeaDbfz bo) {
        try {
            // Identifies the row by id and version only, together with the user code.
            getDao().delete(SessionContext.getInstance().getSession().getUserCode(), bo.getObjectid(), bo.getVersion());
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }

    private void fill(final BeaDbfz bo, final BeadbfzContainer container) {
        // Each parent is rebuilt independently as an object holding only its id; a null-string id
        // leaves that link null, so a row may yield one parent, both or neither.
        bo.setBeaDsab(StringMapper.isNullString(container.oidbeadsab) ? null : new BeaDsab(container.oidbeadsab));
        bo.setBeaDseu(StringMapper.isNullString(container.oidbeadseu) ? null : new BeaDseu(container.oidbeadseu));
        bo.setFehlbeg(container.fehlbeg);
        bo.setFehlart(container.fehlart);
        bo.setFehlend(container.fehlend);
        bo.setObjectid(container.getObjectid());
        bo.setVersion(container.getVersion());
        bo.setLastuser(container.getLastUserid());
        bo.setTimestamp(container.getObjectTS());
    }

    private void fillContainer(final BeadbfzContainer container, final BeaDbfz bo) {
        // Both parent ids are written separately, each taken from its own link.
        container.oidbeadsab = PersistentObjectUtils.getObjectidForContainer(bo.getBeaDsab());
        container.oidbeadseu = PersistentObjectUtils.getObjectidForContainer(bo.getBeaDseu());
        container.fehlbeg = bo.getFehlbeg();
        container.fehlart = bo.getFehlart();
        container.fehlend = bo.getFehlend();
        container.setObjectid(bo.getObjectid());
        container.setVersion(bo.getVersion());
        container.setLastUserid(bo.getLastuser());
        container.setObjectTS(bo.getTimestamp());
    }
}
