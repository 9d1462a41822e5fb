/*
 * Moves BeaDbag objects to and from BeadbagContainer rows through the beadbagDao bean. Each row
 * links to a DSAB, DSEU or DSNE parent by oid and carries fifteen text columns, from name1ag to
 * agemailp. DAO RuntimeExceptions are rethrown as application exceptions. save inserts or updates
 * by isNew and copies the stored id, version, last user and timestamp back. fill and fillContainer
 * must name the same fifteen columns in both directions.
 */
package com.dravodor.personnel.domain.bea.dbag;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.bea.dsab.BeaDsab;
import com.dravodor.personnel.domain.bea.dseu.BeaDseu;
import com.dravodor.personnel.domain.bea.dsne.BeaDsne;
import com.dravodor.personnel.persistency.bea.beadbag.BeadbagContainer;
import com.dravodor.personnel.persistency.bea.beadbag.IBeadbagDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Maps {@link BeaDbag} to and from BEADBAG_T rows (bean {@code beaDbagPersistencyManager}).
 */
public class BeaDbagPersistencyManager {

    /**
     * Resolved by bean name on every call.
     */
    private IBeadbagDao getDao() {
        return UtilitiesManager.getBean("beadbagDao", IBeadbagDao.class);
    }


    /** One filled object per row; no rows gives an empty array. */
    public BeaDbag[] query(final Order[] sort, final Criterion filters, final boolean readOnly) {
        try {
            // Both the DAO call and the mapping are inside the try, so any RuntimeException,
            // including one from fill, is converted.
            final BeadbagContainer[] containers = getDao().getRows(sort, filters);
            final BeaDbag[] result = new BeaDbag[containers.length];
            for (int i = 0; i < containers.length; i++) {
                // readOnly reaches only the constructor; fill overwrites every field afterwards,
                // identifiers included.
                result[i] = new BeaDbag(readOnly);
                fill(result[i], containers[i]);
            }
            return result;
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }


    public void load(final BeaDbag bo) {
        final BeadbagContainer container;
        try {
            container = getDao().getRowByObjectID(bo.getObjectid());
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
        // A missing row raises the data-not-found exception outside the try, so the catch does not
        // convert it.
        if (container == null) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
        }
        fill(bo, container);
    }


    public void save(final BeaDbag bo) {
        // Starts from a fresh container on each save, and fillContainer then sets every column
        // from the object.
        BeadbagContainer container = getDao().getInitializedInstance();
        fillContainer(container, bo);
        try {
            final String user = SessionContext.getInstance().getSession().getUserCode();
            // An object for which isNew holds is inserted and any other is updated; the session
            // user code goes with both.
            container = bo.isNew() ? getDao().insert(user, container) : getDao().update(user, container);
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
        // The returned id, version, last user and timestamp replace the object's own, so a new
        // object takes the id from the container the insert returned.
        bo.setObjectid(container.getObjectid());
        bo.setVersion(container.getVersion());
        bo.setLastuser(container.getLastUserid());
        bo.setTimestamp(container.getObjectTS());
    }


    public void delete(final BeaDbag bo) {
        try {
            // Deletes by object id and version, passing the session user code.
            getDao().delete(SessionContext.getInstance().getSession().getUserCode(), bo.getObjectid(), bo.getVersion());
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }

    private void fill(final BeaDbag bo, final BeadbagContainer container) {
        // Each parent is a new object built from its oid alone; an oid for which isNullString
        // holds gives null.
        bo.setBeaDsab(StringMapper.isNullString(container.oidbeadsab) ? null : new BeaDsab(container.oidbeadsab));
        bo.setBeaDseu(StringMapper.isNullString(container.oidbeadseu) ? null : new BeaDseu(container.oidbeadseu));
        bo.setBeaDsne(StringMapper.isNullString(container.oidbeadsne) ? null : new BeaDsne(container.oidbeadsne));
        // The fifteen text columns are copied one to one, with no trimming or checks.
        bo.setName1ag(container.name1ag);
        bo.setName2ag(container.name2ag);
        bo.setName3ag(container.name3ag);
        bo.setAgldkz(container.agldkz);
        bo.setAgplz(container.agplz);
        bo.setAgort(container.agort);
        bo.setAgstr(container.agstr);
        bo.setAghausnr(container.aghausnr);
        bo.setAgadrzu(container.agadrzu);
        bo.setAgape(container.agape);
        bo.setAgtele(container.agtele);
        bo.setAgemaile(container.agemaile);
        bo.setAgapp(container.agapp);
        bo.setAgtelp(container.agtelp);
        bo.setAgemailp(container.agemailp);
        bo.setObjectid(container.getObjectid());
        bo.setVersion(container.getVersion());
        bo.setLastuser(container.getLastUserid());
        bo.setTimestamp(container.getObjectTS());
    }

    private void fillContainer(final BeadbagContainer container, final BeaDbag bo) {
        // Parents are written back as their object ids via getObjectidForContainer.
        container.oidbeadsab = PersistentObjectUtils.getObjectidForContainer(bo.getBeaDsab());
        container.oidbeadseu = PersistentObjectUtils.getObjectidForContainer(bo.getBeaDseu());
        container.oidbeadsne = PersistentObjectUtils.getObjectidForContainer(bo.getBeaDsne());
        container.name1ag = bo.getName1ag();
        container.name2ag = bo.getName2ag();
        container.name3ag = bo.getName3ag();
        container.agldkz = bo.getAgldkz();
        container.agplz = bo.getAgplz();
        container.agort = bo.getAgort();
        container.agstr = bo.getAgstr();
        container.aghausnr = bo.getAghausnr();
        container.agadrzu = bo.getAgadrzu();
        container.agape = bo.getAgape();
        container.agtele = bo.getAgtele();
        container.agemaile = bo.getAgemaile();
        container.agapp = bo.getAgapp();
        container.agtelp = bo.getAgtelp();
        container.agemailp = bo.getAgemailp();
        // Identifiers and bookkeeping come last, matching the order in fill.
        container.setObjectid(bo.getObjectid());
        container.setVersion(bo.getVersion());
        container.setLastUserid(bo.getLastuser());
        container.setObjectTS(bo.getTimestamp());
    }
}
