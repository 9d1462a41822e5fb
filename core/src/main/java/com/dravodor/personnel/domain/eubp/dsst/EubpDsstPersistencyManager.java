/*
 * Reads and writes EubpDsst objects through the IEubpdsstDao bean, which getDao looks up on each
 * call. Reads fetch EubpdsstContainer rows and copy them column by column into objects with fill;
 * save copies the object into a fresh container with fillContainer, inserts or updates it, then
 * writes the stored row's id, version, user and timestamp back into the object. RuntimeExceptions
 * from the DAO calls are rethrown as application exceptions via ExceptionMapper, except for
 * getInitializedInstance in save. Writes and deletes take the user code from the current
 * SessionContext session.
 */
package com.dravodor.personnel.domain.eubp.dsst;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.eubp.account.EubpAccount;
import com.dravodor.personnel.domain.eubp.account.EubpAccountStateEnum;
import com.dravodor.personnel.domain.eubp.basics.BasicRecord;
import com.dravodor.personnel.persistency.eubp.eubpdsst.EubpdsstContainer;
import com.dravodor.personnel.persistency.eubp.eubpdsst.IEubpdsstDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Maps {@link EubpDsst} to and from EUBPDSST_T rows (bean {@code eubpDsstPersistencyManager}).
 */
public class EubpDsstPersistencyManager {

    /**
     * Looked up by bean name on each call, so no DAO reference is kept in the manager.
     */
    private IEubpdsstDao getDao() {
        return UtilitiesManager.getBean("eubpdsstDao", IEubpdsstDao.class);
    }


    /**
     * Returns the registered bean named eubpDsstPersistencyManager; the class keeps no static
     * instance of its own.
     */
    public static EubpDsstPersistencyManager getInstance() {
        return UtilitiesManager.getBean("eubpDsstPersistencyManager", EubpDsstPersistencyManager.class);
    }


    /** One filled object per row; no rows gives an empty array. */
    public EubpDsst[] query(final Order[] sort, final Criterion filters, final boolean readOnly) {
        // The try also covers fill, so a RuntimeException while mapping a row, such as from the
        // account lookup, is mapped the same way as one from getRows.
        try {
            final EubpdsstContainer[] containers = getDao().getRows(sort, filters);
            final EubpDsst[] result = new EubpDsst[containers.length];
            for (int i = 0; i < containers.length; i++) {
                // readOnly goes into each new object's constructor; fill then sets every mapped
                // field, including object id and version.
                result[i] = new EubpDsst(readOnly);
                fill(result[i], containers[i]);
            }
            return result;
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }


    /** Read-only objects for the filter. */
    public EubpDsst[] getEubpDssts(final Criterion filters, final Order[] sort) {
        // Argument order differs from query, which takes sort first and filters second.
        return query(sort, filters, true);
    }


    /**
     * Delegates the criterion test to the DAO without building any EubpDsst objects.
     */
    public boolean exists(final Criterion criterion) {
        try {
            return getDao().exists(criterion);
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }


    /**
     * Refreshes bo in place from the row with its object id, so that id must already be set.
     */
    public void load(final EubpDsst bo) {
        final EubpdsstContainer container;
        try {
            container = getDao().getRowByObjectID(bo.getObjectid());
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
        // A missing row becomes a data-not-found exception naming the id; it is thrown outside the
        // try, so it is not mapped to an application exception.
        if (container == null) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
        }
        // Overwrites every mapped field of bo, including version and timestamp.
        fill(bo, container);
    }


    /**
     * Inserts when bo.isNew() and updates otherwise, then copies the id, version, last user and
     * timestamp of the returned container into bo so it matches the stored row.
     */
    public void save(final EubpDsst bo) {
        EubpdsstContainer container = getDao().getInitializedInstance();
        // bo must have a basic record, since fillContainer reads its fields without a null check;
        // it runs outside the try, so its exceptions are not mapped.
        fillContainer(container, bo);
        try {
            final String user = SessionContext.getInstance().getSession().getUserCode();
            // The container returned by insert or update, not the one passed in, supplies the
            // values copied back below.
            container = bo.isNew() ? getDao().insert(user, container) : getDao().update(user, container);
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
        bo.setObjectid(container.getObjectid());
        bo.setVersion(container.getVersion());
        bo.setLastuser(container.getLastUserid());
        bo.setTimestamp(container.getObjectTS());
    }


    /**
     * Sends the object id and version of bo with the session user code; bo itself is left
     * unchanged.
     */
    public void delete(final EubpDsst bo) {
        try {
            getDao().delete(SessionContext.getInstance().getSession().getUserCode(), bo.getObjectid(), bo.getVersion());
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }

    /**
     * Copies every mapped column into bo; an account id that StringMapper.isNullString flags gives
     * a null account, otherwise the account is looked up by id with EubpAccount.getEubpAccount.
     */
    private void fill(final EubpDsst bo, final EubpdsstContainer container) {
        bo.setVersionsnr(container.versionsnr);
        bo.setBbnrVU(container.bbnrvu);
        bo.setBbnrAS(container.bbnras);
        bo.setBbnrMS(container.bbnrms);
        bo.setZrVon(container.zrvon);
        bo.setZrBis(container.zrbis);
        bo.setKennzSeKo(container.kennzseko);
        bo.setKennzSt(container.kennzst);
        bo.setVerGes(container.verges);
        bo.setAkAb(container.akab);
        bo.setFileNumber(container.filenumber);
        bo.setEubpAccount(StringMapper.isNullString(container.oideubpaccount) ? null : EubpAccount.getEubpAccount(container.oideubpaccount));
        // The stored int is turned back into an enum with from_int; fillContainer writes 0 when
        // the state is null.
        bo.setAdviceState(EubpAccountStateEnum.from_int(container.advicestate));
        // A new BasicRecord is built from the five columns in the order absn, epnr, ed, fekz,
        // fean.
        bo.setBasicRecord(new BasicRecord(container.absn, container.epnr, container.ed, container.fekz, container.fean));
        bo.setObjectid(container.getObjectid());
        bo.setVersion(container.getVersion());
        bo.setLastuser(container.getLastUserid());
        bo.setTimestamp(container.getObjectTS());
    }

    /**
     * Reverse of fill, column for column; getBasicRecord() is called once for each of the five
     * basic-record columns, so it must not return null.
     */
    private void fillContainer(final EubpdsstContainer container, final EubpDsst bo) {
        container.versionsnr = bo.getVersionsnr();
        container.bbnrvu = bo.getBbnrVU();
        container.bbnras = bo.getBbnrAS();
        container.bbnrms = bo.getBbnrMS();
        container.zrvon = bo.getZrVon();
        container.zrbis = bo.getZrBis();
        container.kennzseko = bo.getKennzSeKo();
        container.kennzst = bo.getKennzSt();
        container.verges = bo.getVerGes();
        container.akab = bo.getAkAb();
        container.filenumber = bo.getFileNumber();
        container.oideubpaccount = PersistentObjectUtils.getObjectidForContainer(bo.getEubpAccount());
        // A null advice state is stored as 0; reading the row back then goes through from_int(0).
        container.advicestate = bo.getAdviceState() == null ? 0 : bo.getAdviceState().value();
        container.absn = bo.getBasicRecord().getAbsn();
        container.epnr = bo.getBasicRecord().getEpnr();
        container.ed = bo.getBasicRecord().getEd();
        container.fekz = bo.getBasicRecord().getFekz();
        container.fean = bo.getBasicRecord().getFean();
        container.setObjectid(bo.getObjectid());
        container.setVersion(bo.getVersion());
        container.setLastUserid(bo.getLastuser());
        container.setObjectTS(bo.getTimestamp());
    }
}
