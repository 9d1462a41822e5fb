/*
 * Maps DsakDbdl objects to and from DeuvdsakdbdlContainer rows through a DAO bean that is fetched
 * once from the application context. query and load turn containers into domain objects with
 * fillDsakDbdl. save builds a container with fillContainer, then copies the stored identity fields
 * back into the object. delete works from the object id and version alone. Exceptions raised by
 * the DAO calls are wrapped into application exceptions by ExceptionMapper.
 */
package com.dravodor.personnel.domain.deuv.dsak.dbdl;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.deuv.dsak.DeuvDsakHelper;
import com.dravodor.personnel.domain.deuvmessaging.basictypes.NameAddress;
import com.dravodor.personnel.persistency.deuv.deuvdsakdbdl.DeuvdsakdbdlContainer;
import com.dravodor.personnel.persistency.deuv.deuvdsakdbdl.IDeuvdsakdbdlDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

public class DsakDbdlPersistencyManager
implements IDsakDbdlPersistencyManager {
    /**
     * Resolved once when the class is initialized and shared by every call, so the application
     * context must already be available when this class is first used.
     */
    private static IDeuvdsakdbdlDao dao = UtilitiesManager.getApplicationContext().getBean("deuvdsakdbdlDao", IDeuvdsakdbdlDao.class);

    /**
     * Equals the name of the container field that links a row to its DeuvDsak.
     */
    public static String OIDDEUVDSAK = "oiddeuvdsak";

    /**
     * Each returned row becomes a new DsakDbdl with the given read-only flag, in DAO order. For
     * example, three matching rows give an array of three filled objects, and no match gives an
     * empty array.
     */
    public DsakDbdl[] query(Order[] aSortCriteria, Criterion aQueryCriteria, boolean aReadOnly) {
        try {
            DeuvdsakdbdlContainer[] containers = dao.getRows(aSortCriteria, aQueryCriteria);
            int nrRows = containers.length;
            DsakDbdl[] ret = new DsakDbdl[nrRows];
            for (int i = 0; i < nrRows; i++) {
                ret[i] = new DsakDbdl(aReadOnly);
                fillDsakDbdl(ret[i], containers[i]);
            }
            return ret;
        } catch (Exception aException) {
            throw ExceptionMapper.makeApplicationException(aException);
        }
    }

    public void load(DsakDbdl aDsakDbdl) {
        DeuvdsakdbdlContainer container = null;
        try {
            container = dao.getRowByObjectID(aDsakDbdl.getObjectid());
        } catch (Exception aException) {
            throw ExceptionMapper.makeApplicationException(aException);
        }
        // The not-found exception is thrown outside the try block, so it reaches the caller as
        // created and is not remapped as an application exception.
        if (container != null) {
            fillDsakDbdl(aDsakDbdl, container);
        } else {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(aDsakDbdl.getObjectid());
        }
    }

    public void save(DsakDbdl aDsakDbdl) {
        // A fresh container is filled from the object before the try block, so an exception caused
        // by a missing parent DeuvDsak or address is not wrapped by ExceptionMapper.
        DeuvdsakdbdlContainer container = dao.getInitializedInstance();
        fillContainer(container, aDsakDbdl);
        try {
            // A new object is inserted and any other object is updated; both calls record the
            // current session's user code.
            if (aDsakDbdl.isNew())
                container = dao.insert(SessionContext.getInstance().getSession().getUserCode(), container);
            else
                container = dao.update(SessionContext.getInstance().getSession().getUserCode(), container);
        } catch (Exception aException) {
            throw ExceptionMapper.makeApplicationException(aException);
        }
        // Copying back the id, version, last user and timestamp keeps the object in step with the
        // stored row, so a later update or delete sends the current version.
        aDsakDbdl.setObjectid(container.getObjectid());
        aDsakDbdl.setVersion(container.getVersion());
        aDsakDbdl.setLastuser(container.getLastUserid());
        aDsakDbdl.setTimestamp(container.getObjectTS());
    }

    public void delete(DsakDbdl aDsakDbdl) {
        try {
            // Only the object id and version are sent, so the object's field values play no part
            // in the delete.
            dao.delete(SessionContext.getInstance().getSession().getUserCode(), aDsakDbdl.getObjectid(), aDsakDbdl.getVersion());
        } catch (Exception aException) {
            throw ExceptionMapper.makeApplicationException(aException);
        }
    }

    private void fillDsakDbdl(DsakDbdl aDsakDbdl, DeuvdsakdbdlContainer aContainer) {
        // The parent DeuvDsak is fetched through its own persistency manager from the stored link
        // id.
        aDsakDbdl.setDeuvDsak(DeuvDsakHelper.getDeuvDsakPM().getDeuvDsak(aContainer.oiddeuvdsak));
        aDsakDbdl.setGueltigAb(aContainer.dtga);
        aDsakDbdl.setNameAP(aContainer.nameap);
        aDsakDbdl.setTelAP(aContainer.telap);
        aDsakDbdl.setEmailAP(aContainer.emailap);
        // The nine address columns are combined into one NameAddress, passed in the order the
        // constructor takes them.
        aDsakDbdl.setAnschriftDL(new NameAddress(aContainer.name1, aContainer.name2, aContainer.name3, aContainer.plz, aContainer.ort, aContainer.str, aContainer.hausnr, aContainer.postfach, aContainer.ldkz));
        aDsakDbdl.setKennzloeschen(aContainer.kennzl);
        aDsakDbdl.setObjectid(aContainer.getObjectid());
        aDsakDbdl.setVersion(aContainer.getVersion());
        aDsakDbdl.setLastuser(aContainer.getLastUserid());
        aDsakDbdl.setTimestamp(aContainer.getObjectTS());
    }

    private void fillContainer(DeuvdsakdbdlContainer aContainer, DsakDbdl aDsakDbdl) {
        // Throws if the parent DeuvDsak or, below, the address is null, because both are
        // dereferenced without checks.
        aContainer.oiddeuvdsak = aDsakDbdl.getDeuvDsak().getObjectid();
        aContainer.kennung = aDsakDbdl.getKennung();
        aContainer.dtga = aDsakDbdl.getGueltigAb();
        aContainer.nameap = aDsakDbdl.getNameAP();
        aContainer.telap = aDsakDbdl.getTelAP();
        aContainer.emailap = aDsakDbdl.getEmailAP();
        aContainer.name1 = aDsakDbdl.getAnschriftDL().getName1();
        aContainer.name2 = aDsakDbdl.getAnschriftDL().getName2();
        aContainer.name3 = aDsakDbdl.getAnschriftDL().getName3();
        aContainer.plz = aDsakDbdl.getAnschriftDL().getPostleitzahl();
        aContainer.ort = aDsakDbdl.getAnschriftDL().getOrt();
        aContainer.str = aDsakDbdl.getAnschriftDL().getStrasse();
        aContainer.hausnr = aDsakDbdl.getAnschriftDL().getHausnummer();
        aContainer.postfach = aDsakDbdl.getAnschriftDL().getPostfach();
        aContainer.ldkz = aDsakDbdl.getAnschriftDL().getLaenderKennz();
        aContainer.kennzl = aDsakDbdl.getKennzloeschen();
        aContainer.setObjectid(aDsakDbdl.getObjectid());
        aContainer.setObjectTS(aDsakDbdl.getTimestamp());
        aContainer.setLastUserid(aDsakDbdl.getLastuser());
        aContainer.setVersion(aDsakDbdl.getVersion());
        // additionalstring is always written as null, whatever the row held before.
        aContainer.additionalstring = null;
    }
}
