/*
 * Maps EubpDsag objects to and from EubpdsagContainer rows through an IEubpdsagDao taken from the
 * application context. Reads fetch containers, create EubpDsag objects and fill them in
 * fillEubpDsag, which also resolves the referenced account, DSST, company, plant and place by
 * their object ids. save runs the reverse mapping in fillContainer, inserts or updates depending
 * on isNew, and copies the object id, version, last user and timestamp from the returned container
 * back onto the object. DAO failures are turned into application exceptions by ExceptionMapper.
 */
package com.dravodor.personnel.domain.eubp.dsag;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.eubp.account.EubpAccount;
import com.dravodor.personnel.domain.eubp.basics.BasicRecord;
import com.dravodor.personnel.domain.eubp.dsst.EubpDsst;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager;
import com.dravodor.personnel.domain.plant.IPlantPersistencyManager;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.domain.plant.place.IPlantPlacePersistencyManager;
import com.dravodor.personnel.domain.plant.place.PlantPlace;
import com.dravodor.personnel.persistency.eubp.eubpdsag.EubpdsagContainer;
import com.dravodor.personnel.persistency.eubp.eubpdsag.IEubpdsagDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

public class EubpDsagPersistencyManager {
    /**
     * Looked up once when the class is initialized, so the application context must be ready
     * before this class is first used.
     */
    private static IEubpdsagDao dao = (IEubpdsagDao) UtilitiesManager.getApplicationContext().getBean("eubpdsagDao");

    public static EubpDsagPersistencyManager getInstance() {
        return UtilitiesManager.getBean("eubpDsagPersistencyManager",
                EubpDsagPersistencyManager.class);
    }

    /**
     * Only builds an object carrying the id; no DAO call happens here.
     */
    public EubpDsag getEubpDsag(String oideubpdsag) {
        return new EubpDsag(oideubpdsag);
    }

    /**
     * Objects returned here are always read-only.
     */
    public EubpDsag[ ] getEubpDsags(Criterion filters, Order[ ] sortierung) {
        return query(sortierung, filters, true);
    }

    /**
     * An empty DAO result gives an empty array; any exception inside the try, including one raised
     * while fillEubpDsag resolves references, becomes an application exception.
     */
    public EubpDsag[ ] query(Order[ ] sort, Criterion filters, boolean readOnly) {
        EubpdsagContainer[ ] containers;
        try {
            containers = dao.getRows(sort, filters);
            int count = containers.length;
            EubpDsag[ ] result = new EubpDsag[count];
            for (int i = 0; i < count; i++) {
                result[i] = new EubpDsag(readOnly);
                fillEubpDsag(result[i], containers[i]);
            }
            return result;
        } catch (Exception e) {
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
     * fillEubpDsag runs outside the try, so its exceptions are not mapped; a missing row raises a
     * data-not-found exception carrying the object id.
     */
    public void load(EubpDsag eubpDsag) {
        EubpdsagContainer container = null;
        try {
            container = dao.getRowByObjectID(eubpDsag.getObjectid());
        } catch (Exception e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
        if (container != null) {
            fillEubpDsag(eubpDsag, container);
        } else {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(eubpDsag.getObjectid());
        }
    }

    /**
     * fillContainer runs before the try, so a null account or BasicRecord fails unmapped; both
     * insert and update record the current session's user code.
     */
    public void save(EubpDsag eubpDsag) {
        EubpdsagContainer container = dao.getInitializedInstance();
        fillContainer(container, eubpDsag);
        try {
            if (eubpDsag.isNew()) {
                container =
                    dao.insert(SessionContext.getInstance().getSession().getUserCode(), container);
            } else {
                container =
                    dao.update(SessionContext.getInstance().getSession().getUserCode(), container);
            }
        } catch (Exception e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
        // Copying back the returned version lets a later update or delete on the same object send
        // the value the database now holds.
        eubpDsag.setObjectid(container.getObjectid());
        eubpDsag.setVersion(container.getVersion());
        eubpDsag.setLastuser(container.getLastUserid());
        eubpDsag.setTimestamp(container.getObjectTS());
    }

    public void delete(EubpDsag eubpDsag) {
        try {
            // Sends the object's current version along with its id.
            dao.delete(SessionContext.getInstance().getSession().getUserCode(), eubpDsag
                .getObjectid(), eubpDsag.getVersion());
        } catch (Exception e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }

    /**
     * The account is resolved unconditionally, while the DSST, company, plant and place are loaded
     * only when their id column is not a null string per StringMapper, otherwise set to null.
     * Anstag and the part records are not read here.
     */
    private void fillEubpDsag(EubpDsag bo, EubpdsagContainer container) {

        bo.setEubpAccount(EubpAccount.getEubpAccount(container.oideubpaccount));

        EubpDsst dsst = null;
        if (!StringMapper.isNullString(container.oideubpdsst)) {
            dsst = EubpDsst.getEubpDsst(container.oideubpdsst);
            // Gives the DSST a back-reference to the DSAG that owns it.
            dsst.setEubpDsag(bo);
        }
        bo.setEubpDsst(dsst);

        PCompany pCompany = null;
        if (!StringMapper.isNullString(container.oidpcompany)) {
            pCompany = PCompanyPersistencyManager.getPCompany(container.oidpcompany);
        }
        bo.setPCompany(pCompany);

        Plant plant = null;
        if (!StringMapper.isNullString(container.oidplant)) {
            plant = getIPlantPM().getPlant(container.oidplant);
        }
        bo.setPlant(plant);

        PlantPlace plantPlace = null;
        if (!StringMapper.isNullString(container.oidplantplace)) {
            plantPlace = getIPlantPlacePM().getPlantPlace(container.oidplantplace);
        }
        bo.setPlantPlace(plantPlace);

        bo.setVersionsnr(container.versionsnr);

        // A new BasicRecord is built from the five header columns on every fill.
        bo.setBasicRecord(new BasicRecord(container.absn, container.epnr, container.ed, container.fekz,
            container.fean));

        bo.setMandant(container.mandant);
        // Only the stored value "J" yields true.
        bo.setMms1(toBoolean(container.mms1));

        bo.setObjectid(container.getObjectid());
        bo.setVersion(container.getVersion());
        bo.setLastuser(container.getLastUserid());
        bo.setTimestamp(container.getObjectTS());
    }

    private void fillContainer(EubpdsagContainer container, EubpDsag bo) {
        // The account must be set; the optional references go through getObjectidForContainer
        // instead.
        container.oideubpaccount = bo.getEubpAccount().getObjectid();
        container.oideubpdsst = PersistentObjectUtils.getObjectidForContainer(bo.getEubpDsst());
        container.oidpcompany = PersistentObjectUtils.getObjectidForContainer(bo.getPCompany());
        container.oidplant = PersistentObjectUtils.getObjectidForContainer(bo.getPlant());
        container.oidplantplace = PersistentObjectUtils.getObjectidForContainer(bo.getPlantPlace());

        container.versionsnr = bo.getVersionsnr();
        container.absn = bo.getBasicRecord().getAbsn();
        container.epnr = bo.getBasicRecord().getEpnr();
        container.ed = bo.getBasicRecord().getEd();
        container.fekz = bo.getBasicRecord().getFekz();
        container.fean = bo.getBasicRecord().getFean();

        container.mandant = bo.getMandant();
        container.mms1 = toString(bo.getMms1());

        container.setObjectid(bo.getObjectid());
        container.setObjectTS(bo.getTimestamp());
        container.setLastUserid(bo.getLastuser());
        container.setVersion(bo.getVersion());

        // This column is written as null on every save.
        container.additionalstring = null;
    }

    /**
     * Inverse of toBoolean, so true round-trips as "J" and false as "N".
     */
    private String toString(boolean bool) {
        return bool ? "J" : "N";
    }

    private boolean toBoolean(String yesOrNo) {
        return StringMapper.equal(yesOrNo, "J");
    }

    /**
     * Both helper methods look up their bean on every call instead of caching it, under the names
     * "plantPersistencyManager" and "plantPlacePersManager".
     */
    private IPlantPersistencyManager getIPlantPM() {
        return UtilitiesManager.getBean("plantPersistencyManager",
            IPlantPersistencyManager.class);
    }

    private IPlantPlacePersistencyManager getIPlantPlacePM() {
        return UtilitiesManager.getBean("plantPlacePersManager",
            IPlantPlacePersistencyManager.class);
    }
}
