/*
 * Holds one DBKO record belonging to a DeuvDsak: a valid-from date, a correspondence NameAddress
 * and a Kennzloeschen string. Loading, saving and deleting are passed to the manager from
 * DeuvDsakHelper.getDsakDbkoPM(), and createCopy builds a matching record under another DeuvDsak.
 */
package com.dravodor.personnel.domain.deuv.dsak.dbko;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.deuv.dsak.DeuvDsakHelper;
import com.dravodor.personnel.domain.deuv.dsak.dsak.DeuvDsak;
import com.dravodor.personnel.domain.deuvmessaging.basictypes.NameAddress;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.util.Date;

public class DsakDbko
 extends PersistentObject
 implements IDsakDbko {

    private static final int PRIORITY = 10;
    /**
     * Returned by getKennung for every instance of this class.
     */
    private static final String DBKO = "DBKO";

    private DeuvDsak mDeuvDsak;
    private Date mGueltigAb;
    private NameAddress mKorrespondenzAnschrift;
    private String mKennzloeschen;

    public DsakDbko() {
        super(PRIORITY);
    }

     public DsakDbko(boolean aReadOnly) {
        super(PRIORITY, aReadOnly);
    }

    /**
     * Sets the parent at construction, so the new record is already linked to its DeuvDsak before
     * it is saved.
     */
    public DsakDbko(DeuvDsak aDsak) {
        this();
        mDeuvDsak = aDsak;
    }

    /**
     * Fills this object from the row found by its object id, through the DBKO manager.
     */
    protected void load() {
        DeuvDsakHelper.getDsakDbkoPM().load(this);
    }

    /**
     * Persistence is done entirely by the DBKO manager obtained from DeuvDsakHelper.
     */
    protected void saveImpl() throws BusinessDomainException {
        DeuvDsakHelper.getDsakDbkoPM().save(this);
    }

    protected void deleteImpl() {
        DeuvDsakHelper.getDsakDbkoPM().delete(this);
    }

    public String getClassName() {
        return getClass().getName();
    }

    public String getDomainKey() {
        return getObjectid();
    }

    /* (non-Javadoc)
     * @see com.dravodor.personnel.domain.deuv.dsak.dbko.IDsakDbko#getKennung()
     */
    public String getKennung() {
        return DBKO;
    }

    public DeuvDsak getDeuvDsak() {
        return mDeuvDsak;
    }

    public void setDeuvDsak(DeuvDsak aValue) {
        mDeuvDsak = aValue;
    }

    /* (non-Javadoc)
     * @see com.dravodor.personnel.domain.deuv.dsak.dbko.IDsakDbko#getGueltigAb()
     */
    public Date getGueltigAb() {
        return mGueltigAb;
    }

    public void setGueltigAb(Date aValue) {
        mGueltigAb = aValue;
    }

    /* (non-Javadoc)
     * @see com.dravodor.personnel.domain.deuv.dsak.dbko.IDsakDbko#getKorrespondenzAnschrift()
     */
    public NameAddress getKorrespondenzAnschrift() {
        return mKorrespondenzAnschrift;
    }

    public void setKorrespondenzAnschrift(NameAddress aValue) {
        mKorrespondenzAnschrift = aValue;
    }

    /* (non-Javadoc)
     * @see com.dravodor.personnel.domain.deuv.dsak.dbko.IDsakDbko#getKennzloeschen()
     */
    public String getKennzloeschen() {
        return mKennzloeschen;
    }

    public void setKennzloeschen(String aValue) {
        mKennzloeschen = aValue;
    }

    /**
     * Requires a loaded record, asks the target DeuvDsak to create a new record, and copies only
     * the correspondence address into it, using makeCopy. The valid-from date and Kennzloeschen
     * stay unset, and the address must not be null, since makeCopy is called on it directly.
     */
    public DsakDbko createCopy(DeuvDsak aDsak) {
        requireLoaded();

        DsakDbko ret = aDsak.createDbko();
        ret.setKorrespondenzAnschrift(getKorrespondenzAnschrift().makeCopy());
        return ret;
    }

}
