/*
 * Maps EubpAccount objects to and from rows through a DAO that is fetched from the application
 * context on every call, while the manager itself is reached as a bean through getInstance. query
 * and load fill objects from containers with fill, and save and delete write through fillContainer
 * with the session user's code. References to the DEUV sender, the DEUV recipient, the company,
 * the plant and the plant place are kept in the row as object ids and resolved again on read. Only
 * runtime exceptions are caught, and they are rethrown as application exceptions.
 */
package com.dravodor.personnel.domain.eubp.account;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager;
import com.dravodor.personnel.domain.plant.IPlantPersistencyManager;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.domain.plant.place.IPlantPlacePersistencyManager;
import com.dravodor.personnel.domain.plant.place.PlantPlace;
import com.dravodor.personnel.persistency.eubp.eubpaccount.EubpaccountContainer;
import com.dravodor.personnel.persistency.eubp.eubpaccount.IEubpaccountDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Maps {@link EubpAccount} to and from EUBPACCOUNT_T rows (bean {@code eubpAccountPersistencyManager}).
 */
public class EubpAccountPersistencyManager {

    /**
     * Looked up anew at each use rather than held in a field, so each method call goes through the
     * application context.
     */
    private IEubpaccountDao getDao() {
        return UtilitiesManager.getBean("eubpaccountDao", IEubpaccountDao.class);
    }


    public static EubpAccountPersistencyManager getInstance() {
        return UtilitiesManager.getBean("eubpAccountPersistencyManager", EubpAccountPersistencyManager.class);
    }


    /** One filled object per row; no rows gives an empty array. */
    public EubpAccount[] query(final Order[] sort, final Criterion filters, final boolean readOnly) {
        try {
            // The sort and the filter go to the DAO unchanged, and each returned object is created
            // with the caller's readOnly flag.
            final EubpaccountContainer[] containers = getDao().getRows(sort, filters);
            final EubpAccount[] result = new EubpAccount[containers.length];
            for (int i = 0; i < containers.length; i++) {
                result[i] = new EubpAccount(readOnly);
                fill(result[i], containers[i]);
            }
            return result;
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }


    public void load(final EubpAccount bo) {
        final EubpaccountContainer container;
        try {
            container = getDao().getRowByObjectID(bo.getObjectid());
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
        if (container == null) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
        }
        // fill runs outside the try, so failures while resolving references here are not wrapped.
        fill(bo, container);
    }


    public void save(final EubpAccount bo) {
        // The container is filled before the try, so its failures are not turned into application
        // exceptions. The user code is read once and used for whichever call runs.
        EubpaccountContainer container = getDao().getInitializedInstance();
        fillContainer(container, bo);
        try {
            final String user = SessionContext.getInstance().getSession().getUserCode();
            container = bo.isNew() ? getDao().insert(user, container) : getDao().update(user, container);
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
        // Copying back the id and version lets the next save update the same row and delete pass
        // the current version.
        bo.setObjectid(container.getObjectid());
        bo.setVersion(container.getVersion());
        bo.setLastuser(container.getLastUserid());
        bo.setTimestamp(container.getObjectTS());
    }


    public void delete(final EubpAccount bo) {
        try {
            getDao().delete(SessionContext.getInstance().getSession().getUserCode(), bo.getObjectid(), bo.getVersion());
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }

    private void fill(final EubpAccount bo, final EubpaccountContainer container) {
        bo.setProdid(container.prodid);
        bo.setModid(container.modid);
        // When StringMapper.isNullString reports the id as unset, the reference stays null;
        // otherwise it is loaded by its id.
        bo.setDeuvSender(StringMapper.isNullString(container.oiddeuvsender) ? null : DEUVSender.getDEUVSender(container.oiddeuvsender));
        bo.setDeuvRecipient(StringMapper.isNullString(container.oiddeuvrecipient) ? null : DEUVRecipient.getDEUVRecipient(container.oiddeuvrecipient));
        bo.setEffectiveFrom(container.effectivefrom);
        bo.setValidFrom(container.validfrom);
        bo.setValidUntil(container.validuntil);
        bo.setBbnrvu(container.bbnrvu);
        bo.setCreatedOn(container.createdon);
        // There is no negative check here. Because fillContainer writes a null state as 0, a null
        // advice state reads back as the first constant, from_int(0).
        bo.setAdviceState(EubpAccountStateEnum.from_int(container.advicestate));
        bo.setTransmitted(container.transmitted);
        bo.setCanceled(container.canceled);
        bo.setReasonOfDelivery(container.reasonofdelivery);
        bo.setFileNumberFrom(container.filenumberfrom);
        bo.setFileNumberUntil(container.filenumberuntil);
        bo.setDeliveryDate(container.deliverydate);
        bo.setErrorMessage(container.errormessage);
        bo.setPCompany(StringMapper.isNullString(container.oidpcompany) ? null : PCompanyPersistencyManager.getPCompany(container.oidpcompany));
        // The plant and the plant place are resolved through their persistency manager beans,
        // which are looked up again for each row.
        bo.setPlant(StringMapper.isNullString(container.oidplant) ? null : UtilitiesManager.getBean("plantPersistencyManager", IPlantPersistencyManager.class).getPlant(container.oidplant));
        bo.setPlantPlace(StringMapper.isNullString(container.oidplantplace) ? null : UtilitiesManager.getBean("plantPlacePersManager", IPlantPlacePersistencyManager.class).getPlantPlace(container.oidplantplace));
        bo.setOnlyListOfEmployees(container.onlylistofemployees);
        bo.setForAssignment(container.forassignment);
        // The bookkeeping fields are set after the data fields, from the row's own id, version,
        // user and time stamp.
        bo.setObjectid(container.getObjectid());
        bo.setVersion(container.getVersion());
        bo.setLastuser(container.getLastUserid());
        bo.setTimestamp(container.getObjectTS());
    }

    private void fillContainer(final EubpaccountContainer container, final EubpAccount bo) {
        container.prodid = bo.getProdid();
        container.modid = bo.getModid();
        // Each reference is turned into its object id through PersistentObjectUtils, which is the
        // form fill reads back.
        container.oiddeuvsender = PersistentObjectUtils.getObjectidForContainer(bo.getDeuvSender());
        container.oiddeuvrecipient = PersistentObjectUtils.getObjectidForContainer(bo.getDeuvRecipient());
        container.effectivefrom = bo.getEffectiveFrom();
        container.validfrom = bo.getValidFrom();
        container.validuntil = bo.getValidUntil();
        container.bbnrvu = bo.getBbnrvu();
        container.createdon = bo.getCreatedOn();
        // A missing state is stored as 0, not as -1 as in other tables.
        container.advicestate = bo.getAdviceState() == null ? 0 : bo.getAdviceState().value();
        container.transmitted = bo.getTransmitted();
        container.canceled = bo.getCanceled();
        container.reasonofdelivery = bo.getReasonOfDelivery();
        container.filenumberfrom = bo.getFileNumberFrom();
        container.filenumberuntil = bo.getFileNumberUntil();
        container.deliverydate = bo.getDeliveryDate();
        container.errormessage = bo.getErrorMessage();
        container.oidpcompany = PersistentObjectUtils.getObjectidForContainer(bo.getPCompany());
        container.oidplant = PersistentObjectUtils.getObjectidForContainer(bo.getPlant());
        container.oidplantplace = PersistentObjectUtils.getObjectidForContainer(bo.getPlantPlace());
        container.onlylistofemployees = bo.getOnlyListOfEmployees();
        container.forassignment = bo.getForAssignment();
        // The id and version come from the object, so an update or delete addresses the row it was
        // read from.
        container.setObjectid(bo.getObjectid());
        container.setVersion(bo.getVersion());
        container.setLastUserid(bo.getLastuser());
        container.setObjectTS(bo.getTimestamp());
    }
}
