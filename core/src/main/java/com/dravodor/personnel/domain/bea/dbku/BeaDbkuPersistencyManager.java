/*
 * Converts between BeaDbku objects and the BeadbkuContainer rows of the beadbkuDao bean to query,
 * load, save and delete. Each row links to one BeaDseu parent by id and carries 26 data columns,
 * besides object id, version, last user and timestamp. fill copies a row into an object, and
 * fillContainer copies the same columns, in the same order, back into a row. Runtime exceptions
 * from the DAO are rethrown through ExceptionMapper.makeApplicationException. After an insert or
 * update, the bookkeeping values returned by the DAO are set on the object.
 */
package com.dravodor.personnel.domain.bea.dbku;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.bea.dseu.BeaDseu;
import com.dravodor.personnel.persistency.bea.beadbku.BeadbkuContainer;
import com.dravodor.personnel.persistency.bea.beadbku.IBeadbkuDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Maps {@link BeaDbku} to and from BEADBKU_T rows (bean {@code beaDbkuPersistencyManager}).
 */
public class BeaDbkuPersistencyManager {

    /**
     * A fresh bean lookup is done on every use.
     */
    private IBeadbkuDao getDao() {
        return UtilitiesManager.getBean("beadbkuDao", IBeadbkuDao.class);
    }


    /** One filled object per row; no rows gives an empty array. */
    public BeaDbku[] query(final Order[] sort, final Criterion filters, final boolean readOnly) {
        try {
            final BeadbkuContainer[] containers = getDao().getRows(sort, filters);
            // Matches the number of rows, so an empty result yields a zero-length array.
            final BeaDbku[] result = new BeaDbku[containers.length];
            for (int i = 0; i < containers.length; i++) {
                // Built with the readOnly flag and filled directly from its row; no per-row load
                // follows.
                result[i] = new BeaDbku(readOnly);
                fill(result[i], containers[i]);
            }
            return result;
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }


    public void load(final BeaDbku bo) {
        final BeadbkuContainer container;
        try {
            // Depends on the id already set on the object.
            container = getDao().getRowByObjectID(bo.getObjectid());
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
        // Checked outside the try, so a missing row produces the data-not-found exception
        // unwrapped.
        if (container == null) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
        }
        fill(bo, container);
    }


    public void save(final BeaDbku bo) {
        // Every column is filled from the object's getters before the try, so exceptions raised
        // here are not mapped.
        BeadbkuContainer container = getDao().getInitializedInstance();
        fillContainer(container, bo);
        try {
            final String user = SessionContext.getInstance().getSession().getUserCode();
            // isNew chooses insert or update; the DAO's returned container supplies the values
            // written back below.
            container = bo.isNew() ? getDao().insert(user, container) : getDao().update(user, container);
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
        // After this, the object holds the stored id and version, which a later update or delete
        // passes to the DAO.
        bo.setObjectid(container.getObjectid());
        bo.setVersion(container.getVersion());
        bo.setLastuser(container.getLastUserid());
        bo.setTimestamp(container.getObjectTS());
    }


    public void delete(final BeaDbku bo) {
        try {
            // Only the user code, id and version identify what is removed.
            getDao().delete(SessionContext.getInstance().getSession().getUserCode(), bo.getObjectid(), bo.getVersion());
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }

    /**
     * Any column added here must also be added to fillContainer, or it will not survive a save and
     * reload.
     */
    private void fill(final BeaDbku bo, final BeadbkuContainer container) {
        // The BeaDseu parent is rebuilt from the stored id alone; a null-string id gives no
        // parent.
        bo.setBeaDseu(StringMapper.isNullString(container.oidbeadseu) ? null : new BeaDseu(container.oidbeadseu));
        bo.setAvend(container.avend);
        bo.setBvend(container.bvend);
        bo.setAvbfr(container.avbfr);
        bo.setAvbfursp(container.avbfursp);
        bo.setAvuwfwz(container.avuwfwz);
        bo.setAvuwfwzbeg(container.avuwfwzbeg);
        bo.setAvkueam(container.avkueam);
        bo.setAvkuedu(container.avkuedu);
        bo.setAvkuebetr(container.avkuebetr);
        bo.setAvkueschukl(container.avkueschukl);
        bo.setAvkueal(container.avkueal);
        bo.setAvenlz(container.avenlz);
        bo.setAvenlzg(container.avenlzg);
        bo.setAbf(container.abf);
        bo.setAbfhoe(container.abfhoe);
        bo.setBetzu(container.betzu);
        bo.setBvegen(container.bvegen);
        bo.setBvegenb(container.bvegenb);
        bo.setAvenuag(container.avenuag);
        bo.setUrltageav(container.urltageav);
        bo.setAvenur(container.avenur);
        bo.setUaghoe(container.uaghoe);
        bo.setAvverz(container.avverz);
        bo.setKf(container.kf);
        bo.setKfze(container.kfze);
        bo.setKfbz(container.kfbz);
        bo.setObjectid(container.getObjectid());
        bo.setVersion(container.getVersion());
        bo.setLastuser(container.getLastUserid());
        bo.setTimestamp(container.getObjectTS());
    }

    /**
     * Mirrors fill column for column in the same order, with the parent stored by its object id.
     */
    private void fillContainer(final BeadbkuContainer container, final BeaDbku bo) {
        container.oidbeadseu = PersistentObjectUtils.getObjectidForContainer(bo.getBeaDseu());
        container.avend = bo.getAvend();
        container.bvend = bo.getBvend();
        container.avbfr = bo.getAvbfr();
        container.avbfursp = bo.getAvbfursp();
        container.avuwfwz = bo.getAvuwfwz();
        container.avuwfwzbeg = bo.getAvuwfwzbeg();
        container.avkueam = bo.getAvkueam();
        container.avkuedu = bo.getAvkuedu();
        container.avkuebetr = bo.getAvkuebetr();
        container.avkueschukl = bo.getAvkueschukl();
        container.avkueal = bo.getAvkueal();
        container.avenlz = bo.getAvenlz();
        container.avenlzg = bo.getAvenlzg();
        container.abf = bo.getAbf();
        container.abfhoe = bo.getAbfhoe();
        container.betzu = bo.getBetzu();
        container.bvegen = bo.getBvegen();
        container.bvegenb = bo.getBvegenb();
        container.avenuag = bo.getAvenuag();
        container.urltageav = bo.getUrltageav();
        container.avenur = bo.getAvenur();
        container.uaghoe = bo.getUaghoe();
        container.avverz = bo.getAvverz();
        container.kf = bo.getKf();
        container.kfze = bo.getKfze();
        container.kfbz = bo.getKfbz();
        container.setObjectid(bo.getObjectid());
        container.setVersion(bo.getVersion());
        container.setLastUserid(bo.getLastuser());
        container.setObjectTS(bo.getTimestamp());
    }
}
