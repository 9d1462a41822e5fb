/*
 * Maps EubpDsan objects to and from EubpdsanContainer rows of an IEubpdsanDao, which is looked up
 * once from the application context when the class initialises. Queries wrap each row in a new
 * EubpDsan and fill it with fillEubpDsan. Save copies the object into a fresh container with
 * fillContainer, inserts or updates it, and writes the returned id, version, user and timestamp
 * back. Exceptions thrown inside the DAO try blocks are converted by ExceptionMapper into
 * application exceptions.
 */
package com.dravodor.personnel.domain.eubp.dsan;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.domain.eubp.account.EubpAccount;
import com.dravodor.personnel.domain.eubp.basics.BasicRecord;
import com.dravodor.personnel.domain.eubp.dsst.EubpDsst;
import com.dravodor.personnel.persistency.eubp.eubpdsan.EubpdsanContainer;
import com.dravodor.personnel.persistency.eubp.eubpdsan.IEubpdsanDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

public  class EubpDsanPersistencyManager {

    /**
     * Static, so every manager instance shares the one DAO resolved at class load; a failure in
     * this lookup surfaces as a class initialisation error.
     */
    private static IEubpdsanDao dao = (IEubpdsanDao)UtilitiesManager.getApplicationContext().getBean("eubpdsanDao");

    public static EubpDsanPersistencyManager getInstance() {
        return UtilitiesManager.getBean("eubpDsanPersistencyManager",
            EubpDsanPersistencyManager.class);
    }


    public EubpDsan getEubpDsan(final String oid) {
        return new EubpDsan(oid);
    }

    public EubpDsan[] getEubpDsans(final Criterion filters,
                                                     final Order[] sortierung) {
        // Always passes readOnly as true; call query directly to choose the flag.
        return query(sortierung, filters, true);
    }

    public EubpDsan[] query(final Order[] sort,
                                           final Criterion filters,
                                           final boolean readOnly) {
        try {
            // Each returned row becomes its own EubpDsan, created with the readOnly flag and
            // filled from the container, and an empty row array yields an empty result. Any
            // exception, including one raised while filling, is converted by
            // makeApplicationException.
            final EubpdsanContainer[] containers = dao.getRows(sort, filters);
            final int count = containers.length;
            final EubpDsan[] result = new EubpDsan[count];
            for (int i = 0; i < count; i++) {
                result[i] = new EubpDsan(readOnly);
                fillEubpDsan(result[i], containers[i]);
            }
            return result;
        } catch (final Exception e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }

    public boolean exists(Criterion criterion) {
        try {
            return dao.exists(criterion);
        } catch (Exception e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }

    /**
     * Fetches the row by the object's own id and fills that same instance. DAO errors are
     * converted before the null check, and a missing row raises a data-not-found exception
     * carrying the id.
     */
    public void load(final EubpDsan eubpDsan) {
        EubpdsanContainer container = null;
        try {
            container = dao.getRowByObjectID(eubpDsan.getObjectid());
        } catch (final Exception e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
        if (container != null) {
            fillEubpDsan(eubpDsan, container);
        } else {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(eubpDsan.getObjectid());
        }
    }

    public void save(final EubpDsan eubpDsan) {
        // The container is built outside the try block, so an exception while copying, such as a
        // null account or basic record, propagates unconverted.
        EubpdsanContainer container = dao.getInitializedInstance();
        fillContainer(container, eubpDsan);
        try {
            // isNew chooses between insert and update; both are stamped with the current session's
            // user code.
            if (eubpDsan.isNew()) {
                container = dao.insert(SessionContext.getInstance()
                    .getSession().getUserCode(), container);
            } else {
                container = dao.update(SessionContext.getInstance()
                    .getSession().getUserCode(), container);
            }
        } catch (final Exception e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
        // Copies the stored identity and version back, so the next save from this object carries
        // the values the DAO returned.
        eubpDsan.setObjectid(container.getObjectid());
        eubpDsan.setVersion(container.getVersion());
        eubpDsan.setLastuser(container.getLastUserid());
        eubpDsan.setTimestamp(container.getObjectTS());
    }

    public void delete(final EubpDsan bo) {
        try {
            // Passes the version held by the object along with its id.
            dao.delete(SessionContext.getInstance().getSession()
                .getUserCode(), bo.getObjectid(), bo.getVersion());
        } catch (final Exception e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }


    /** Deletes all EUBP DSAN records of the employee. */
    public void delete(final String oidEmployee) {
        // Deletes the matching rows one at a time; if one delete fails, earlier ones have already
        // been issued and later ones are not attempted.
        for (final EubpDsan bo : query(null, Restrictions.eq("oidemployee", oidEmployee), true)) {
            delete(bo);
        }
    }

    // ******************************************************************************
    // ** Utilities
    // ******************************************************************************

    private void fillEubpDsan(final EubpDsan bo,
                                          final EubpdsanContainer container) {
        // The account is always resolved by id, while DSST and employee stay null when their
        // column is empty according to StringMapper.isNullString.
        bo.setAccount(EubpAccount.getEubpAccount(container.oideubpaccount));

        EubpDsst dsst = null;
        if (!StringMapper.isNullString(container.oideubpdsst)) {
            dsst = EubpDsst.getEubpDsst(container.oideubpdsst);
        }
        bo.setEubpDsst(dsst);
        Employee employee = null;
        if (!StringMapper.isNullString(container.oidemployee)) {
            employee = getIEmployeePM().getEmployee(container.oidemployee);
        }
        bo.setEmployee(employee);
        bo.setVersionsnr(container.versionsnr);
        // The five basic-record columns are regrouped into a new BasicRecord.
        bo.setBasicRecord(new BasicRecord(container.absn, container.epnr, container.ed, container.fekz,
                container.fean));
        bo.setMandant(container.mandant);
        bo.setAzvu(container.azvu);
        bo.setVsnr(container.vsnr);
        bo.setObjectid(container.getObjectid());
        bo.setVersion(container.getVersion());
        bo.setLastuser(container.getLastUserid());
        bo.setTimestamp(container.getObjectTS());
    }

    private void fillContainer(final EubpdsanContainer container,
                               final EubpDsan bo) {
        // Account and basic record are dereferenced without checks, so both must be set before
        // saving; the optional links are reduced to ids through PersistentObjectUtils.
        container.oideubpaccount = bo.getAccount().getObjectid();
        container.oideubpdsst = PersistentObjectUtils.getObjectidForContainer(bo.getEubpDsst());
        container.oidemployee = PersistentObjectUtils.getObjectidForContainer(bo.getEmployee());
        container.versionsnr = bo.getVersionsnr();
        container.absn = bo.getBasicRecord().getAbsn();
        container.epnr = bo.getBasicRecord().getEpnr();
        container.ed = bo.getBasicRecord().getEd();
        container.fekz = bo.getBasicRecord().getFekz();
        container.fean = bo.getBasicRecord().getFean();
        container.mandant = bo.getMandant();
        container.azvu = bo.getAzvu();
        container.vsnr = bo.getVsnr();
        container.setObjectid(bo.getObjectid());
        container.setObjectTS(bo.getTimestamp());
        container.setLastUserid(bo.getLastuser());
        container.setVersion(bo.getVersion());
        // Set to null on every save.
        container.additionalstring = null;

    }

    private String toString(final boolean bool) {
        // Encodes true as J and false as N; toBoolean treats only J as true.
        return (bool ? "J" : "N");
    }

    private boolean toBoolean(final String yesOrNo) {
        return StringMapper.equal(yesOrNo, "J");
    }

    private IEmployeePersistencyManager getIEmployeePM() {
        // Resolved from the bean registry on each call rather than cached.
        return UtilitiesManager.getBean("employeePersistencyManager",
                IEmployeePersistencyManager.class);
    }

}
