/*
 * Moves BeaDbna objects between the domain layer and the beadbna DAO. query and load read rows and
 * copy them into objects through fill. save copies an object into a fresh container through
 * fillContainer, then inserts or updates it. delete removes a row by its id and version. The DAO
 * is looked up anew on every call through getDao, runtime failures of the DAO calls become
 * application exceptions through ExceptionMapper, and the user code of the current session is
 * passed as the acting user. fill and fillContainer mirror each other, so a column added to one
 * must also be added to the other.
 */
package com.dravodor.personnel.domain.bea.dbna;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.bea.dsab.BeaDsab;
import com.dravodor.personnel.domain.bea.dseu.BeaDseu;
import com.dravodor.personnel.domain.bea.dsne.BeaDsne;
import com.dravodor.personnel.persistency.bea.beadbna.BeadbnaContainer;
import com.dravodor.personnel.persistency.bea.beadbna.IBeadbnaDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Maps {@link BeaDbna} to and from BEADBNA_T rows (bean {@code beaDbnaPersistencyManager}).
 */
public class BeaDbnaPersistencyManager {

    /**
     * Resolves the beadbnaDao bean on every call instead of keeping it in a field, so each public
     * method uses whatever UtilitiesManager returns at that moment.
     */
    private IBeadbnaDao getDao() {
        return UtilitiesManager.getBean("beadbnaDao", IBeadbnaDao.class);
    }


    /** One filled object per row; no rows gives an empty array. */
    public BeaDbna[] query(final Order[] sort, final Criterion filters, final boolean readOnly) {
        try {
            // Each container the DAO returns becomes one result slot, in the same order, so the
            // sort order given here carries through to the array.
            final BeadbnaContainer[] containers = getDao().getRows(sort, filters);
            final BeaDbna[] result = new BeaDbna[containers.length];
            for (int i = 0; i < containers.length; i++) {
                // The readOnly flag goes to each new object's constructor, so every object from
                // one query shares the same flag.
                result[i] = new BeaDbna(readOnly);
                fill(result[i], containers[i]);
            }
            return result;
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }


    public void load(final BeaDbna bo) {
        final BeadbnaContainer container;
        try {
            // Only the DAO lookup is inside the try; a null result means no row has this object's
            // id.
            container = getDao().getRowByObjectID(bo.getObjectid());
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
        // This exception is thrown outside the try, so it reaches the caller as a data-not-found
        // error and is not passed through makeApplicationException.
        if (container == null) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
        }
        fill(bo, container);
    }


    public void save(final BeaDbna bo) {
        // Builds a new container rather than reusing a loaded one, so every column comes from the
        // object's current fields; this step and fillContainer run outside the try, so their
        // runtime exceptions are not mapped.
        BeadbnaContainer container = getDao().getInitializedInstance();
        fillContainer(container, bo);
        try {
            final String user = SessionContext.getInstance().getSession().getUserCode();
            // isNew chooses between insert and update, and both return the container whose
            // bookkeeping values are copied back below.
            container = bo.isNew() ? getDao().insert(user, container) : getDao().update(user, container);
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
        // Copies id, version, last user and timestamp from the DAO's result into the object, so a
        // just-inserted object takes the id the insert returned and a later save sends the
        // returned version.
        bo.setObjectid(container.getObjectid());
        bo.setVersion(container.getVersion());
        bo.setLastuser(container.getLastUserid());
        bo.setTimestamp(container.getObjectTS());
    }


    public void delete(final BeaDbna bo) {
        try {
            // Only the id, the version and the session user are sent; no data column is read for a
            // delete.
            getDao().delete(SessionContext.getInstance().getSession().getUserCode(), bo.getObjectid(), bo.getVersion());
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }

    private void fill(final BeaDbna bo, final BeadbnaContainer container) {
        // A reference column that StringMapper treats as a null string becomes a null reference;
        // otherwise a referenced object is built from the stored id alone, and the same holds for
        // the two lines that follow.
        bo.setBeaDsab(StringMapper.isNullString(container.oidbeadsab) ? null : new BeaDsab(container.oidbeadsab));
        bo.setBeaDseu(StringMapper.isNullString(container.oidbeadseu) ? null : new BeaDseu(container.oidbeadseu));
        bo.setBeaDsne(StringMapper.isNullString(container.oidbeadsne) ? null : new BeaDsne(container.oidbeadsne));
        bo.setFamilienname(container.familienname);
        bo.setVorname(container.vorname);
        bo.setVorsatzwort(container.vorsatzwort);
        bo.setNamenszusatz(container.namenszusatz);
        bo.setTitel(container.titel);
        // Data columns are public container fields, while the bookkeeping values go through
        // accessors.
        bo.setObjectid(container.getObjectid());
        bo.setVersion(container.getVersion());
        bo.setLastuser(container.getLastUserid());
        bo.setTimestamp(container.getObjectTS());
    }

    private void fillContainer(final BeadbnaContainer container, final BeaDbna bo) {
        // getObjectidForContainer turns each referenced object into the id written to its column;
        // this is the inverse of the isNullString checks in fill.
        container.oidbeadsab = PersistentObjectUtils.getObjectidForContainer(bo.getBeaDsab());
        container.oidbeadseu = PersistentObjectUtils.getObjectidForContainer(bo.getBeaDseu());
        container.oidbeadsne = PersistentObjectUtils.getObjectidForContainer(bo.getBeaDsne());
        container.familienname = bo.getFamilienname();
        container.vorname = bo.getVorname();
        container.vorsatzwort = bo.getVorsatzwort();
        container.namenszusatz = bo.getNamenszusatz();
        container.titel = bo.getTitel();
        container.setObjectid(bo.getObjectid());
        container.setVersion(bo.getVersion());
        container.setLastUserid(bo.getLastuser());
        container.setObjectTS(bo.getTimestamp());
    }
}
