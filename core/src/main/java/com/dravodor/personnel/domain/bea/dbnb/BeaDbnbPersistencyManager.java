/*
 * Moves BeaDbnb objects between the domain layer and the beadbnb DAO. query and load turn rows
 * into objects through fill. save turns an object into a new container through fillContainer and
 * inserts or updates it, and delete removes a row by id and version. The DAO bean is looked up on
 * every call, runtime failures of DAO calls are mapped to application exceptions, and the
 * session's user code is the acting user for every write.
 */
package com.dravodor.personnel.domain.bea.dbnb;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.bea.dsne.BeaDsne;
import com.dravodor.personnel.persistency.bea.beadbnb.BeadbnbContainer;
import com.dravodor.personnel.persistency.bea.beadbnb.IBeadbnbDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Maps {@link BeaDbnb} to and from BEADBNB_T rows (bean {@code beaDbnbPersistencyManager}).
 */
public class BeaDbnbPersistencyManager {

    /**
     * No DAO is cached; each call asks UtilitiesManager for the beadbnbDao bean again.
     */
    private IBeadbnbDao getDao() {
        return UtilitiesManager.getBean("beadbnbDao", IBeadbnbDao.class);
    }


    /** One filled object per row; no rows gives an empty array. */
    public BeaDbnb[] query(final Order[] sort, final Criterion filters, final boolean readOnly) {
        try {
            // An empty row array gives an empty result array, and the loop never runs.
            final BeadbnbContainer[] containers = getDao().getRows(sort, filters);
            final BeaDbnb[] result = new BeaDbnb[containers.length];
            for (int i = 0; i < containers.length; i++) {
                // Uses BeaDbnb's protected readOnly constructor, which is reachable here because
                // both classes share a package.
                result[i] = new BeaDbnb(readOnly);
                fill(result[i], containers[i]);
            }
            return result;
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }


    public void load(final BeaDbnb bo) {
        final BeadbnbContainer container;
        try {
            // Reads by the id already set on the object and fills that same instance, so the
            // caller keeps its reference.
            container = getDao().getRowByObjectID(bo.getObjectid());
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
        // Raised after the try block, so a missing row is reported as not found and not rewrapped
        // as a general application exception.
        if (container == null) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
        }
        fill(bo, container);
    }


    public void save(final BeaDbnb bo) {
        // fillContainer reads the object through its getters, each of which calls requireLoaded,
        // and that work happens before the try, so its exceptions are not mapped.
        BeadbnbContainer container = getDao().getInitializedInstance();
        fillContainer(container, bo);
        try {
            final String user = SessionContext.getInstance().getSession().getUserCode();
            // New objects are inserted and existing ones updated, both under the current session
            // user.
            container = bo.isNew() ? getDao().insert(user, container) : getDao().update(user, container);
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
        // The returned container's id, version, last user and timestamp replace the object's own,
        // so the object matches the stored row after the write.
        bo.setObjectid(container.getObjectid());
        bo.setVersion(container.getVersion());
        bo.setLastuser(container.getLastUserid());
        bo.setTimestamp(container.getObjectTS());
    }


    public void delete(final BeaDbnb bo) {
        try {
            // Deletes by the object's id and version for the session user, with no data fields
            // involved.
            getDao().delete(SessionContext.getInstance().getSession().getUserCode(), bo.getObjectid(), bo.getVersion());
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }

    private void fill(final BeaDbnb bo, final BeadbnbContainer container) {
        // A null-string parent id gives a null parent; otherwise a BeaDsne is created from the id
        // alone.
        bo.setBeaDsne(StringMapper.isNullString(container.oidbeadsne) ? null : new BeaDsne(container.oidbeadsne));
        bo.setStu1kw(container.stu1kw);
        bo.setStu2kw(container.stu2kw);
        bo.setStu3kw(container.stu3kw);
        bo.setStu4kw(container.stu4kw);
        bo.setStu5kw(container.stu5kw);
        bo.setStu6kw(container.stu6kw);
        bo.setObjectid(container.getObjectid());
        bo.setVersion(container.getVersion());
        bo.setLastuser(container.getLastUserid());
        bo.setTimestamp(container.getObjectTS());
    }

    private void fillContainer(final BeadbnbContainer container, final BeaDbnb bo) {
        // The parent becomes its id through getObjectidForContainer, the reverse of the
        // isNullString check in fill.
        container.oidbeadsne = PersistentObjectUtils.getObjectidForContainer(bo.getBeaDsne());
        container.stu1kw = bo.getStu1kw();
        container.stu2kw = bo.getStu2kw();
        container.stu3kw = bo.getStu3kw();
        container.stu4kw = bo.getStu4kw();
        container.stu5kw = bo.getStu5kw();
        container.stu6kw = bo.getStu6kw();
        container.setObjectid(bo.getObjectid());
        container.setVersion(bo.getVersion());
        container.setLastUserid(bo.getLastuser());
        container.setObjectTS(bo.getTimestamp());
    }
}
