/*
 * Maps PuegAccount objects to and from containers of the "puegaccountDao" bean. Reads go through
 * fill, which resolves employee, DEUV sender and recipient from their stored ids and turns stored
 * ints into the reason-of-delivery and advice-state enums. save goes through fillContainer, then
 * copies the stored id, version, user and timestamp back. Each DAO call catches only
 * RuntimeException and rethrows it as an application exception, and writes record the current
 * session's user code.
 */
package com.dravodor.personnel.domain.pueg.puegaccount;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.personnel.persistency.pueg.puegaccount.IPuegaccountDao;
import com.dravodor.personnel.persistency.pueg.puegaccount.PuegaccountContainer;
import com.dravodor.serverbase.mapper.BooleanMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Maps {@link PuegAccount} to and from PUEGACCOUNT_T rows (bean {@code puegAccountPersistencyManager}).
 */
public class PuegAccountPersistencyManager implements IPuegAccountPersistencyManager {

    /**
     * Looked up on every call rather than held in a field.
     */
    private IPuegaccountDao getDao() {
        return UtilitiesManager.getBean("puegaccountDao", IPuegaccountDao.class);
    }


    /** One filled object per row; no rows gives an empty array. */
    public PuegAccount[] query(final Order[] sort, final Criterion filters, final boolean readOnly) {
        try {
            final PuegaccountContainer[] containers = getDao().getRows(sort, filters);
            final PuegAccount[] result = new PuegAccount[containers.length];
            for (int i = 0; i < containers.length; i++) {
                // The readOnly flag goes to the constructor, so each account is created read-only
                // or writable before fill sets its values.
                result[i] = new PuegAccount(readOnly);
                // Filling runs inside the try, so a failing lookup of employee, sender or
                // recipient is also mapped to an application exception.
                fill(result[i], containers[i]);
            }
            return result;
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }


    public PuegAccount[] queryAll(final Order[] sort, final Criterion filters, final boolean readOnly) {
        // Does the same as query here, including the readOnly flag.
        return query(sort, filters, readOnly);
    }


    public long getRowCount(final Criterion criterion) {
        try {
            return getDao().getRowCount(criterion);
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }


    public void load(final PuegAccount bo) {
        final PuegaccountContainer container;
        try {
            container = getDao().getRowByObjectID(bo.getObjectid());
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
        // A missing row is reported as data-not-found with the object id, apart from DAO failures
        // mapped above.
        if (container == null) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
        }
        fill(bo, container);
    }


    public void save(final PuegAccount bo) {
        PuegaccountContainer container = getDao().getInitializedInstance();
        // The container is fetched and filled outside the try, so failures there are not mapped.
        fillContainer(container, bo);
        try {
            final String user = SessionContext.getInstance().getSession().getUserCode();
            // isNew selects insert or update; both take the session's user code.
            container = bo.isNew() ? getDao().insert(user, container) : getDao().update(user, container);
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
        // Copying back keeps the object's id and version in step with the stored row, so a later
        // update or delete sends the current version.
        bo.setObjectid(container.getObjectid());
        bo.setVersion(container.getVersion());
        bo.setLastuser(container.getLastUserid());
        bo.setTimestamp(container.getObjectTS());
    }


    public void delete(final PuegAccount bo) {
        try {
            getDao().delete(SessionContext.getInstance().getSession().getUserCode(), bo.getObjectid(), bo.getVersion());
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }

    private void fill(final PuegAccount bo, final PuegaccountContainer container) {
        // Each reference is loaded only when StringMapper does not count its stored id as a null
        // string; otherwise the field is set to null.
        bo.setEmployee(StringMapper.isNullString(container.oidemployee) ? null : UtilitiesManager.getBean("employeePersistencyManager", IEmployeePersistencyManager.class).getEmployee(container.oidemployee));
        bo.setDEUVSender(StringMapper.isNullString(container.oiddeuvsender) ? null : DEUVSender.getDEUVSender(container.oiddeuvsender));
        bo.setDEUVRecipient(StringMapper.isNullString(container.oiddeuvrecipient) ? null : DEUVRecipient.getDEUVRecipient(container.oiddeuvrecipient));
        bo.setCreatedOn(container.createdon);
        // Stored ints are turned back into enums through from_int; fillContainer writes value()
        // the other way.
        bo.setReasonOfDelivery(PuegReasonOfDeliveryEnum.from_int(container.reasonofdelivery));
        bo.setAdviceState(PuegAdviceStateEnum.from_int(container.advicestate));
        bo.setCurrentFileNumber(container.currentfilenumber);
        bo.setErrorMessage(container.errormessage);
        bo.setValidDate(container.validdate);
        bo.setAbo(container.abo);
        bo.setObjectid(container.getObjectid());
        bo.setVersion(container.getVersion());
        bo.setLastuser(container.getLastUserid());
        bo.setTimestamp(container.getObjectTS());
    }

    private void fillContainer(final PuegaccountContainer container, final PuegAccount bo) {
        container.oidemployee = PersistentObjectUtils.getObjectidForContainer(bo.getEmployee());
        // Without an employee the personnel number is stored as 0.
        container.personnelnumber = bo.getEmployee() == null ? 0 : bo.getEmployee().getPersonnelnumber();
        container.oiddeuvsender = PersistentObjectUtils.getObjectidForContainer(bo.getDEUVSender());
        container.oiddeuvrecipient = PersistentObjectUtils.getObjectidForContainer(bo.getDEUVRecipient());
        container.createdon = bo.getCreatedOn();
        // A missing enum is stored as 0.
        container.reasonofdelivery = bo.getReasonOfDelivery() == null ? 0 : bo.getReasonOfDelivery().value();
        container.advicestate = bo.getAdviceState() == null ? 0 : bo.getAdviceState().value();
        container.currentfilenumber = bo.getCurrentFileNumber();
        container.errormessage = bo.getErrorMessage();
        container.validdate = bo.getValidDate();
        container.abo = bo.getAbo();
        // The valid date and abo flag are also kept as strings in the two additional columns,
        // through DateMapper and BooleanMapper; a null valid date leaves the first one null. fill
        // does not read either column.
        container.additionalstring = bo.getValidDate() == null ? null : DateMapper.toString(bo.getValidDate());
        container.additionalstring1 = BooleanMapper.toString(bo.getAbo());
        container.setObjectid(bo.getObjectid());
        container.setVersion(bo.getVersion());
        container.setLastUserid(bo.getLastuser());
        container.setObjectTS(bo.getTimestamp());
    }
}
