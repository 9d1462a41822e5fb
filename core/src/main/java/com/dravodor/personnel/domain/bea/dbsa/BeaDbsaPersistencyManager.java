/*
 * Moves BeaDbsa objects between the domain layer and the beadbsa DAO. query and load copy rows
 * into objects through fill. save fills a fresh container through fillContainer and inserts or
 * updates it, and delete removes a row by id and version. Each of the three parent references is
 * stored as an id column and rebuilt as an id-only object when read. The DAO is looked up on every
 * call, DAO runtime failures go through ExceptionMapper, and writes use the session's user code.
 */
package com.dravodor.personnel.domain.bea.dbsa;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.bea.dsab.BeaDsab;
import com.dravodor.personnel.domain.bea.dseu.BeaDseu;
import com.dravodor.personnel.domain.bea.dsne.BeaDsne;
import com.dravodor.personnel.persistency.bea.beadbsa.BeadbsaContainer;
import com.dravodor.personnel.persistency.bea.beadbsa.IBeadbsaDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Maps {@link BeaDbsa} to and from BEADBSA_T rows (bean {@code beaDbsaPersistencyManager}).
 */
public class BeaDbsaPersistencyManager {

    /**
     * Looks up the beadbsaDao bean again on every call.
     */
    private IBeadbsaDao getDao() {
        return UtilitiesManager.getBean("beadbsaDao", IBeadbsaDao.class);
    }


    /** One filled object per row; no rows gives an empty array. */
    public BeaDbsa[] query(final Order[] sort, final Criterion filters, final boolean readOnly) {
        try {
            // The DAO applies the given sort and filter; the loop keeps its row order.
            final BeadbsaContainer[] containers = getDao().getRows(sort, filters);
            final BeaDbsa[] result = new BeaDbsa[containers.length];
            for (int i = 0; i < containers.length; i++) {
                // Every object from this query is created with the caller's readOnly flag.
                result[i] = new BeaDbsa(readOnly);
                fill(result[i], containers[i]);
            }
            return result;
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }


    public void load(final BeaDbsa bo) {
        final BeadbsaContainer container;
        try {
            // Looks up the row by the object's current id and fills the same object in place.
            container = getDao().getRowByObjectID(bo.getObjectid());
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
        // Checked after the try, so a missing row surfaces as a data-not-found exception and is
        // not rewrapped.
        if (container == null) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
        }
        fill(bo, container);
    }


    public void save(final BeaDbsa bo) {
        // The container is built fresh from the object's getters, each of which calls
        // requireLoaded, before the try, so failures here are not mapped.
        BeadbsaContainer container = getDao().getInitializedInstance();
        fillContainer(container, bo);
        try {
            final String user = SessionContext.getInstance().getSession().getUserCode();
            // New objects are inserted and others updated, each under the session user.
            container = bo.isNew() ? getDao().insert(user, container) : getDao().update(user, container);
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
        // Takes id, version, last user and timestamp from the container the DAO returned, so the
        // object reflects the row just written.
        bo.setObjectid(container.getObjectid());
        bo.setVersion(container.getVersion());
        bo.setLastuser(container.getLastUserid());
        bo.setTimestamp(container.getObjectTS());
    }


    public void delete(final BeaDbsa bo) {
        try {
            // Deletes by id and version for the session user, without reading any data field.
            getDao().delete(SessionContext.getInstance().getSession().getUserCode(), bo.getObjectid(), bo.getVersion());
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }

    private void fill(final BeaDbsa bo, final BeadbsaContainer container) {
        // Each of the three parent ids is checked on its own: a null-string id gives a null link,
        // and any other id gives an object built from that id, so a row can carry several links at
        // once.
        bo.setBeaDsab(StringMapper.isNullString(container.oidbeadsab) ? null : new BeaDsab(container.oidbeadsab));
        bo.setBeaDseu(StringMapper.isNullString(container.oidbeadseu) ? null : new BeaDseu(container.oidbeadseu));
        bo.setBeaDsne(StringMapper.isNullString(container.oidbeadsne) ? null : new BeaDsne(container.oidbeadsne));
        bo.setBygra(container.bygra);
        // Goes through the String setter, so the column text is kept exactly as stored.
        bo.setPersgra(container.persgra);
        bo.setKnapprv(container.knapprv);
        bo.setKnapprvbeg(container.knapprvbeg);
        bo.setTtsc(container.ttsc);
        bo.setObjectid(container.getObjectid());
        bo.setVersion(container.getVersion());
        bo.setLastuser(container.getLastUserid());
        bo.setTimestamp(container.getObjectTS());
    }

    private void fillContainer(final BeadbsaContainer container, final BeaDbsa bo) {
        // The three parent links become id columns through getObjectidForContainer, the
        // counterpart of the checks in fill.
        container.oidbeadsab = PersistentObjectUtils.getObjectidForContainer(bo.getBeaDsab());
        container.oidbeadseu = PersistentObjectUtils.getObjectidForContainer(bo.getBeaDseu());
        container.oidbeadsne = PersistentObjectUtils.getObjectidForContainer(bo.getBeaDsne());
        container.bygra = bo.getBygra();
        container.persgra = bo.getPersgra();
        container.knapprv = bo.getKnapprv();
        container.knapprvbeg = bo.getKnapprvbeg();
        container.ttsc = bo.getTtsc();
        container.setObjectid(bo.getObjectid());
        container.setVersion(bo.getVersion());
        container.setLastUserid(bo.getLastuser());
        container.setObjectTS(bo.getTimestamp());
    }
}
