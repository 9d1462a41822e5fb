/*
 * Copies BeaDbee records between domain objects and the containers of the beadbee DAO. query and
 * load fill objects from containers, and save builds a container from the object before it inserts
 * or updates. delete removes a row by object id and version. Runtime failures from the DAO are
 * wrapped in application exceptions. save copies the id, version, last user and timestamp that the
 * DAO returns back into the object, so later writes carry them.
 */
package com.dravodor.personnel.domain.bea.dbee;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.bea.dseu.BeaDseu;
import com.dravodor.personnel.persistency.bea.beadbee.BeadbeeContainer;
import com.dravodor.personnel.persistency.bea.beadbee.IBeadbeeDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Maps {@link BeaDbee} to and from BEADBEE_T rows (bean {@code beaDbeePersistencyManager}).
 */
public class BeaDbeePersistencyManager {

    /**
     * Looked up by bean name on each call; save calls it twice.
     */
    private IBeadbeeDao getDao() {
        return UtilitiesManager.getBean("beadbeeDao", IBeadbeeDao.class);
    }


    /** One filled object per row; no rows gives an empty array. */
    public BeaDbee[] query(final Order[] sort, final Criterion filters, final boolean readOnly) {
        try {
            // fill runs inside the try too, so a failure while copying a row is wrapped like a DAO
            // failure.
            final BeadbeeContainer[] containers = getDao().getRows(sort, filters);
            final BeaDbee[] result = new BeaDbee[containers.length];
            for (int i = 0; i < containers.length; i++) {
                result[i] = new BeaDbee(readOnly);
                fill(result[i], containers[i]);
            }
            return result;
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }


    public void load(final BeaDbee bo) {
        final BeadbeeContainer container;
        try {
            container = getDao().getRowByObjectID(bo.getObjectid());
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
        // Outside the try, so the not-found exception reaches the caller unwrapped.
        if (container == null) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
        }
        fill(bo, container);
    }


    public void save(final BeaDbee bo) {
        // Runs before the try, so failures in creating or filling the container are not wrapped.
        BeadbeeContainer container = getDao().getInitializedInstance();
        fillContainer(container, bo);
        try {
            final String user = SessionContext.getInstance().getSession().getUserCode();
            // isNew selects insert or update; the container returned replaces the local one and
            // feeds the copy-back below.
            container = bo.isNew() ? getDao().insert(user, container) : getDao().update(user, container);
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
        bo.setObjectid(container.getObjectid());
        bo.setVersion(container.getVersion());
        bo.setLastuser(container.getLastUserid());
        bo.setTimestamp(container.getObjectTS());
    }


    public void delete(final BeaDbee bo) {
        try {
            // Sends the version the object holds, which the last fill or save set.
            getDao().delete(SessionContext.getInstance().getSession().getUserCode(), bo.getObjectid(), bo.getVersion());
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }

    private void fill(final BeaDbee bo, final BeadbeeContainer container) {
        // A null-like parent id leaves the link null; any other id gives a new BeaDseu built from
        // that id alone.
        bo.setBeaDseu(StringMapper.isNullString(container.oidbeadseu) ? null : new BeaDseu(container.oidbeadseu));
        bo.setMonatbegeu(container.monatbegeu);
        bo.setMonatendeu(container.monatendeu);
        bo.setStbreglfeu(container.stbreglfeu);
        bo.setStbregsoeu(container.stbregsoeu);
        bo.setObjectid(container.getObjectid());
        bo.setVersion(container.getVersion());
        bo.setLastuser(container.getLastUserid());
        bo.setTimestamp(container.getObjectTS());
    }

    private void fillContainer(final BeadbeeContainer container, final BeaDbee bo) {
        // Reverse of fill: the parent is reduced to its object id through PersistentObjectUtils.
        container.oidbeadseu = PersistentObjectUtils.getObjectidForContainer(bo.getBeaDseu());
        container.monatbegeu = bo.getMonatbegeu();
        container.monatendeu = bo.getMonatendeu();
        container.stbreglfeu = bo.getStbreglfeu();
        container.stbregsoeu = bo.getStbregsoeu();
        container.setObjectid(bo.getObjectid());
        container.setVersion(bo.getVersion());
        container.setLastUserid(bo.getLastuser());
        container.setObjectTS(bo.getTimestamp());
    }
}
