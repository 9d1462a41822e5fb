/*
 * Holds one DBDL record that belongs to a DeuvDsak: a valid-from date, a contact name, phone and
 * e-mail, a NameAddress and a Kennzloeschen string. Loading, saving and deleting are passed to the
 * manager returned by DeuvDsakHelper.getDsakDbdlPM(), which reads and fills these fields through
 * the getters and setters. createCopy builds a matching record under another DeuvDsak from a
 * loaded one.
 */
package com.dravodor.personnel.domain.deuv.dsak.dbdl;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.deuv.dsak.DeuvDsakHelper;
import com.dravodor.personnel.domain.deuv.dsak.dsak.DeuvDsak;
import com.dravodor.personnel.domain.deuvmessaging.basictypes.NameAddress;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.util.Date;

public class DsakDbdl
 extends PersistentObject
 implements IDsakDbdl {

    private static final int PRIORITY = 10;
    /**
     * Returned by getKennung for every instance; the persistency manager writes it into the row's
     * kennung column on each save.
     */
    private static final String DBDL = "DBDL";

    private DeuvDsak mDeuvDsak;
    private Date mGueltigAb;
    private String mNameAP;
    private String mTelAP;
    private String mEmailAP;
    private NameAddress mAnschriftDL;
    private String mKennzloeschen;

    public DsakDbdl() {
        super(PRIORITY);
    }

     public DsakDbdl(boolean aReadOnly) {
        super(PRIORITY, aReadOnly);
    }

    /**
     * Links the record to its parent at construction; saving needs this link, because the parent's
     * object id is written as the row's reference.
     */
    public DsakDbdl(DeuvDsak aDsak) {
        this();
        mDeuvDsak = aDsak;
    }

    /**
     * The manager looks the row up by getObjectid(), overwrites every field including the parent
     * link, and throws a data-not-found exception if no row exists.
     */
    protected void load() {
        DeuvDsakHelper.getDsakDbdlPM().load(this);
    }

    /**
     * After the insert or update, the manager writes the stored object id, version, last user and
     * timestamp back into this object.
     */
    protected void saveImpl() throws BusinessDomainException {
        DeuvDsakHelper.getDsakDbdlPM().save(this);
    }

    protected void deleteImpl() {
        DeuvDsakHelper.getDsakDbdlPM().delete(this);
    }

    public String getClassName() {
        return getClass().getName();
    }

    public String getDomainKey() {
        return getObjectid();
    }

    /* (non-Javadoc)
     * @see com.dravodor.personnel.domain.deuv.dsak.dbdl.IDsakDbdl#getKennung()
     */
    public String getKennung() {
        return DBDL;
    }

    public DeuvDsak getDeuvDsak() {
        return mDeuvDsak;
    }

    public void setDeuvDsak(DeuvDsak aValue) {
        mDeuvDsak = aValue;
    }

    /* (non-Javadoc)
     * @see com.dravodor.personnel.domain.deuv.dsak.dbdl.IDsakDbdl#getGueltigAb()
     */
    public Date getGueltigAb() {
        return mGueltigAb;
    }

    public void setGueltigAb(Date aValue) {
        mGueltigAb = aValue;
    }

    /* (non-Javadoc)
     * @see com.dravodor.personnel.domain.deuv.dsak.dbdl.IDsakDbdl#getNameAP()
     */
    public String getNameAP() {
        return mNameAP;
    }

    public void setNameAP(String aValue) {
        mNameAP = aValue;
    }

    /* (non-Javadoc)
     * @see com.dravodor.personnel.domain.deuv.dsak.dbdl.IDsakDbdl#getTelAP()
     */
    public String getTelAP() {
        return mTelAP;
    }

    public void setTelAP(String aValue) {
        mTelAP = aValue;
    }

    /* (non-Javadoc)
     * @see com.dravodor.personnel.domain.deuv.dsak.dbdl.IDsakDbdl#getEmailAP()
     */
    public String getEmailAP() {
        return mEmailAP;
    }

    public void setEmailAP(String aValue) {
        mEmailAP = aValue;
    }

    /* (non-Javadoc)
     * @see com.dravodor.personnel.domain.deuv.dsak.dbdl.IDsakDbdl#getAnschriftDL()
     */
    public NameAddress getAnschriftDL() {
        return mAnschriftDL;
    }

    public void setAnschriftDL(NameAddress aValue) {
        mAnschriftDL = aValue;
    }

    /* (non-Javadoc)
     * @see com.dravodor.personnel.domain.deuv.dsak.dbdl.IDsakDbdl#getKennzloeschen()
     */
    public String getKennzloeschen() {
        return mKennzloeschen;
    }

    public void setKennzloeschen(String aValue) {
        mKennzloeschen = aValue;
    }

    /**
     * Requires a loaded record, asks the target DeuvDsak to create a fresh record, and copies the
     * contact name, phone, e-mail and a copy of the address into it. The valid-from date and
     * Kennzloeschen are not copied, and the address must not be null, since makeCopy is called on
     * it directly.
     */
    public DsakDbdl createCopy(DeuvDsak aDsak) {
        requireLoaded();

        DsakDbdl ret = aDsak.createDbdl();
        ret.setNameAP(getNameAP());
        ret.setTelAP(getTelAP());
        ret.setEmailAP(getEmailAP());
        ret.setAnschriftDL(getAnschriftDL().makeCopy());
        return ret;
    }

}
