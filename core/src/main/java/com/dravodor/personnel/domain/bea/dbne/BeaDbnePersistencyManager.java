/*
 * Moves BeaDbne objects between the domain layer and the beadbne DAO. query and load copy rows
 * into objects with fill. save copies an object into a new container with fillContainer and then
 * inserts or updates it, and delete removes a row using the id and version. getDao looks up the
 * DAO on every call, DAO runtime failures are mapped through ExceptionMapper, and writes carry the
 * session's user code.
 */
package com.dravodor.personnel.domain.bea.dbne;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.bea.dsne.BeaDsne;
import com.dravodor.personnel.persistency.bea.beadbne.BeadbneContainer;
import com.dravodor.personnel.persistency.bea.beadbne.IBeadbneDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Maps {@link BeaDbne} to and from BEADBNE_T rows (bean {@code beaDbnePersistencyManager}).
 */
public class BeaDbnePersistencyManager {

    /**
     * Fetches the beadbneDao bean anew for each operation.
     */
    private IBeadbneDao getDao() {
        return UtilitiesManager.getBean("beadbneDao", IBeadbneDao.class);
    }


    /** One filled object per row; no rows gives an empty array. */
    public BeaDbne[] query(final Order[] sort, final Criterion filters, final boolean readOnly) {
        try {
            // One container per row; the result array is sized to match, so no rows gives a
            // zero-length array.
            final BeadbneContainer[] containers = getDao().getRows(sort, filters);
            final BeaDbne[] result = new BeaDbne[containers.length];
            for (int i = 0; i < containers.length; i++) {
                // All objects from one query get the same readOnly flag through the
                // package-visible protected constructor.
                result[i] = new BeaDbne(readOnly);
                fill(result[i], containers[i]);
            }
            return result;
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }


    public void load(final BeaDbne bo) {
        final BeadbneContainer container;
        try {
            // The object must already carry the id to read; its fields are filled in place.
            container = getDao().getRowByObjectID(bo.getObjectid());
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
        // A null container means no row was found, and the not-found exception is raised outside
        // the try, so it keeps its own type.
        if (container == null) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
        }
        fill(bo, container);
    }


    public void save(final BeaDbne bo) {
        // A new initialized container receives every field from the object; exceptions from here
        // to the try are not mapped.
        BeadbneContainer container = getDao().getInitializedInstance();
        fillContainer(container, bo);
        try {
            final String user = SessionContext.getInstance().getSession().getUserCode();
            // isNew decides between insert and update, and the container each returns replaces the
            // local one.
            container = bo.isNew() ? getDao().insert(user, container) : getDao().update(user, container);
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
        // Copying these four values back keeps id, version, last user and timestamp in step with
        // the row just written, which a later update or delete relies on when it sends them.
        bo.setObjectid(container.getObjectid());
        bo.setVersion(container.getVersion());
        bo.setLastuser(container.getLastUserid());
        bo.setTimestamp(container.getObjectTS());
    }


    public void delete(final BeaDbne bo) {
        try {
            // Only the id, the version and the user are passed; the data fields play no part.
            getDao().delete(SessionContext.getInstance().getSession().getUserCode(), bo.getObjectid(), bo.getVersion());
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }

    private void fill(final BeaDbne bo, final BeadbneContainer container) {
        // An id that StringMapper treats as a null string leaves the parent null; any other id
        // creates a BeaDsne from it.
        bo.setBeaDsne(StringMapper.isNullString(container.oidbeadsne) ? null : new BeaDsne(container.oidbeadsne));
        bo.setAvend(container.avend);
        bo.setMonatbeg(container.monatbeg);
        bo.setMonatend(container.monatend);
        bo.setSvbreglf(container.svbreglf);
        bo.setSvbrege(container.svbrege);
        bo.setSvbregebeg(container.svbregebeg);
        bo.setSvbregeend(container.svbregeend);
        bo.setNettolfd(container.nettolfd);
        bo.setNettoeinmal(container.nettoeinmal);
        bo.setAzwoech(container.azwoech);
        // The value goes into the int setter, so the object holds a plain number after loading.
        bo.setTtaufent(container.ttaufent);
        bo.setBvunfort(container.bvunfort);
        bo.setBvunfortu(container.bvunfortu);
        bo.setObjectid(container.getObjectid());
        bo.setVersion(container.getVersion());
        bo.setLastuser(container.getLastUserid());
        bo.setTimestamp(container.getObjectTS());
    }

    private void fillContainer(final BeadbneContainer container, final BeaDbne bo) {
        // Writes the parent's id, or whatever getObjectidForContainer gives for a missing parent,
        // to the reference column.
        container.oidbeadsne = PersistentObjectUtils.getObjectidForContainer(bo.getBeaDsne());
        container.avend = bo.getAvend();
        container.monatbeg = bo.getMonatbeg();
        container.monatend = bo.getMonatend();
        container.svbreglf = bo.getSvbreglf();
        container.svbrege = bo.getSvbrege();
        container.svbregebeg = bo.getSvbregebeg();
        container.svbregeend = bo.getSvbregeend();
        container.nettolfd = bo.getNettolfd();
        container.nettoeinmal = bo.getNettoeinmal();
        container.azwoech = bo.getAzwoech();
        container.ttaufent = bo.getTtaufent();
        container.bvunfort = bo.getBvunfort();
        container.bvunfortu = bo.getBvunfortu();
        container.setObjectid(bo.getObjectid());
        container.setVersion(bo.getVersion());
        container.setLastUserid(bo.getLastuser());
        container.setObjectTS(bo.getTimestamp());
    }
}
