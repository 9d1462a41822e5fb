/*
 * Moves BeaAccount objects to and from BeaaccountContainer rows through the beaaccountDao bean.
 * query builds one object per returned row, and load refreshes a given object by its object id.
 * save inserts or updates depending on isNew and copies the stored id, version, last user and
 * timestamp back. delete removes either one object or every account of an employee. fill and
 * fillContainer are the two mapping directions and must list the same columns, and
 * RuntimeExceptions from DAO calls are rethrown as application exceptions.
 */
package com.dravodor.personnel.domain.bea.account;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.personnel.persistency.bea.beaaccount.BeaaccountContainer;
import com.dravodor.personnel.persistency.bea.beaaccount.IBeaaccountDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Maps {@link BeaAccount} to and from BEAACCOUNT_T rows (bean {@code beaAccountPersistencyManager}).
 */
public class BeaAccountPersistencyManager {

    /**
     * Fetched anew on every call rather than kept in a field.
     */
    private IBeaaccountDao getDao() {
        return UtilitiesManager.getBean("beaaccountDao", IBeaaccountDao.class);
    }


    /** One filled object per row; no rows gives an empty array. */
    public BeaAccount[] query(final Order[] sort, final Criterion filters, final boolean readOnly) {
        try {
            final BeaaccountContainer[] containers = getDao().getRows(sort, filters);
            final BeaAccount[] result = new BeaAccount[containers.length];
            for (int i = 0; i < containers.length; i++) {
                // The readOnly flag is passed only to the constructor; fill then sets all fields,
                // object id and version included.
                result[i] = new BeaAccount(readOnly);
                fill(result[i], containers[i]);
            }
            return result;
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }


    /**
     * Delegates unchanged to query.
     */
    public BeaAccount[] queryAll(final Order[] sort, final Criterion filters, final boolean readOnly) {
        return query(sort, filters, readOnly);
    }


    public void load(final BeaAccount bo) {
        final BeaaccountContainer container;
        try {
            container = getDao().getRowByObjectID(bo.getObjectid());
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
        // The not-found check sits outside the try, so this exception reaches the caller without
        // going through the catch.
        if (container == null) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
        }
        fill(bo, container);
    }


    public void save(final BeaAccount bo) {
        // getInitializedInstance and fillContainer run outside the try, so failures there,
        // including from the getters' requireLoaded, are not converted by the catch below.
        BeaaccountContainer container = getDao().getInitializedInstance();
        fillContainer(container, bo);
        try {
            final String user = SessionContext.getInstance().getSession().getUserCode();
            // A new object is inserted and any other is updated; both calls get the session's user
            // code and return the container as stored.
            container = bo.isNew() ? getDao().insert(user, container) : getDao().update(user, container);
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
        // Copying these back keeps a later update or delete of the same object in step with the id
        // and version the DAO returned.
        bo.setObjectid(container.getObjectid());
        bo.setVersion(container.getVersion());
        bo.setLastuser(container.getLastUserid());
        bo.setTimestamp(container.getObjectTS());
    }


    public void delete(final BeaAccount bo) {
        try {
            // The current version is sent along with the object id and the user code.
            getDao().delete(SessionContext.getInstance().getSession().getUserCode(), bo.getObjectid(), bo.getVersion());
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }

    private void fill(final BeaAccount bo, final BeaaccountContainer container) {
        // An oid for which isNullString holds becomes a null reference. The employee is fetched at
        // once through the employee persistency manager, while the sender and recipient come from
        // their static getters.
        bo.setEmployee(StringMapper.isNullString(container.oidemployee) ? null : UtilitiesManager.getBean("employeePersistencyManager", IEmployeePersistencyManager.class).getEmployee(container.oidemployee));
        bo.setDEUVSender(StringMapper.isNullString(container.oiddeuvsender) ? null : DEUVSender.getDEUVSender(container.oiddeuvsender));
        bo.setDEUVRecipient(StringMapper.isNullString(container.oiddeuvrecipient) ? null : DEUVRecipient.getDEUVRecipient(container.oiddeuvrecipient));
        bo.setCreatedOn(container.createdon);
        // The stored int is the enum ordinal; a value outside 0 to 1 makes from_int throw
        // ArrayIndexOutOfBoundsException.
        bo.setAdviceState(BeaAdviceStateEnum.from_int(container.advicestate));
        bo.setCurrentFileNumber(container.currentfilenumber);
        bo.setErrorMessage(container.errormessage);
        bo.setObjectid(container.getObjectid());
        bo.setVersion(container.getVersion());
        bo.setLastuser(container.getLastUserid());
        bo.setTimestamp(container.getObjectTS());
    }

    private void fillContainer(final BeaaccountContainer container, final BeaAccount bo) {
        container.oidemployee = PersistentObjectUtils.getObjectidForContainer(bo.getEmployee());
        container.oiddeuvsender = PersistentObjectUtils.getObjectidForContainer(bo.getDEUVSender());
        container.oiddeuvrecipient = PersistentObjectUtils.getObjectidForContainer(bo.getDEUVRecipient());
        container.createdon = bo.getCreatedOn();
        // A null state is stored as 0, so it reads back as VERARBEITET.
        container.advicestate = bo.getAdviceState() == null ? 0 : bo.getAdviceState().value();
        container.currentfilenumber = bo.getCurrentFileNumber();
        container.errormessage = bo.getErrorMessage();
        container.setObjectid(bo.getObjectid());
        container.setVersion(bo.getVersion());
        container.setLastUserid(bo.getLastuser());
        container.setObjectTS(bo.getTimestamp());
    }

    /** Deletes all BEA accounts of the employee. */
    public void delete(final String oidEmployee) {
        // Queries read-only objects filtered on oidemployee and deletes them one at a time. With
        // no rows nothing happens, and a failure stops the loop after the earlier deletions have
        // already gone to the DAO.
        for (final BeaAccount bo : query(null, com.dravodor.base.persistency.criterion.Restrictions.eq("oidemployee", oidEmployee), true)) {
            delete(bo);
        }
    }
}
