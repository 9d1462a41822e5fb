/*
 * Copies BeaDben records between domain objects and the containers of the beadben DAO. query and
 * load fill objects from containers, and save builds a container from the object, then inserts or
 * updates it. delete removes a row by object id and version. Runtime failures from the DAO are
 * wrapped in application exceptions. The fibgr enum is stored as an int. save copies the id,
 * version, last user and timestamp that the DAO returns back into the object.
 */
package com.dravodor.personnel.domain.bea.dben;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.bea.basics.GrundFiktivBruttoEnum;
import com.dravodor.personnel.domain.bea.dsab.BeaDsab;
import com.dravodor.personnel.persistency.bea.beadben.BeadbenContainer;
import com.dravodor.personnel.persistency.bea.beadben.IBeadbenDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Maps {@link BeaDben} to and from BEADBEN_T rows (bean {@code beaDbenPersistencyManager}).
 */
public class BeaDbenPersistencyManager {

    /**
     * Looked up by bean name on each call, so save performs two lookups.
     */
    private IBeadbenDao getDao() {
        return UtilitiesManager.getBean("beadbenDao", IBeadbenDao.class);
    }


    /** One filled object per row; no rows gives an empty array. */
    public BeaDben[] query(final Order[] sort, final Criterion filters, final boolean readOnly) {
        try {
            // fill also runs inside the try, so a failure while copying a row is wrapped like a
            // DAO failure.
            final BeadbenContainer[] containers = getDao().getRows(sort, filters);
            final BeaDben[] result = new BeaDben[containers.length];
            for (int i = 0; i < containers.length; i++) {
                result[i] = new BeaDben(readOnly);
                fill(result[i], containers[i]);
            }
            return result;
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }


    public void load(final BeaDben bo) {
        final BeadbenContainer container;
        try {
            container = getDao().getRowByObjectID(bo.getObjectid());
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
        // Outside the try, so the not-found exception is thrown without further wrapping.
        if (container == null) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
        }
        fill(bo, container);
    }


    public void save(final BeaDben bo) {
        // Runs before the try; failures in creating or filling the container are not wrapped.
        BeadbenContainer container = getDao().getInitializedInstance();
        fillContainer(container, bo);
        try {
            final String user = SessionContext.getInstance().getSession().getUserCode();
            // isNew picks insert or update; the returned container feeds the copy-back below.
            container = bo.isNew() ? getDao().insert(user, container) : getDao().update(user, container);
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
        bo.setObjectid(container.getObjectid());
        bo.setVersion(container.getVersion());
        bo.setLastuser(container.getLastUserid());
        bo.setTimestamp(container.getObjectTS());
    }


    public void delete(final BeaDben bo) {
        try {
            // Sends the version the object holds, which the last fill or save set.
            getDao().delete(SessionContext.getInstance().getSession().getUserCode(), bo.getObjectid(), bo.getVersion());
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }

    private void fill(final BeaDben bo, final BeadbenContainer container) {
        // A null-like parent id gives a null link; any other id gives a new BeaDsab built from
        // that id alone.
        bo.setBeaDsab(StringMapper.isNullString(container.oidbeadsab) ? null : new BeaDsab(container.oidbeadsab));
        bo.setMonatbeg(container.monatbeg);
        bo.setMonatend(container.monatend);
        bo.setKennzrk(container.kennzrk);
        bo.setSvbreglf(container.svbreglf);
        bo.setSvbrege(container.svbrege);
        bo.setFibr(container.fibr);
        // The stored int is turned back into the enum through from_int, the counterpart of value()
        // in fillContainer.
        bo.setFibgr(GrundFiktivBruttoEnum.from_int(container.fibgr));
        bo.setMia(container.mia);
        bo.setMiabeg(container.miabeg);
        bo.setMiaend(container.miaend);
        bo.setObjectid(container.getObjectid());
        bo.setVersion(container.getVersion());
        bo.setLastuser(container.getLastUserid());
        bo.setTimestamp(container.getObjectTS());
    }

    private void fillContainer(final BeadbenContainer container, final BeaDben bo) {
        container.oidbeadsab = PersistentObjectUtils.getObjectidForContainer(bo.getBeaDsab());
        container.monatbeg = bo.getMonatbeg();
        container.monatend = bo.getMonatend();
        container.kennzrk = bo.getKennzrk();
        container.svbreglf = bo.getSvbreglf();
        container.svbrege = bo.getSvbrege();
        container.fibr = bo.getFibr();
        // A null enum is written as 0; otherwise the enum's value() is stored.
        container.fibgr = bo.getFibgr() == null ? 0 : bo.getFibgr().value();
        container.mia = bo.getMia();
        container.miabeg = bo.getMiabeg();
        container.miaend = bo.getMiaend();
        container.setObjectid(bo.getObjectid());
        container.setVersion(bo.getVersion());
        container.setLastUserid(bo.getLastuser());
        container.setObjectTS(bo.getTimestamp());
    }
}
