/*
 * Holds one DSAG record of the EUBP data, with its account, optional DSST, company, plant and
 * place links, the shared header fields of a BasicRecord, the client text and its part records.
 * Loading, saving and deleting go through EubpDsagPersistencyManager, which fills these fields
 * from a database row and writes them back. Every field getter calls requireLoaded before it
 * returns a value. print reads the fields directly and turns them into one fixed-width text line,
 * so the BasicRecord and the part array must be set before it is called.
 */
package com.dravodor.personnel.domain.eubp.dsag;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.eubp.EubpHelper;
import com.dravodor.personnel.domain.eubp.account.EubpAccount;
import com.dravodor.personnel.domain.eubp.basics.BasicRecord;
import com.dravodor.personnel.domain.eubp.dsst.EubpDsst;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.domain.plant.place.PlantPlace;
import com.dravodor.personnel.domain.reports.reportdatatransfer.ReportDataTransfer;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.util.Date;

/**
 * 
 *          EUBP-DSAG-Satzarten, Kennung 'DSAG'
 * 
 */

public class EubpDsag extends PersistentObject {
    /** Manager used to ( un )persist objects of this type. */
    private final EubpDsagPersistencyManager pm = EubpDsagPersistencyManager.getInstance();

    /**
     * Priority handed to the PersistentObject superclass by each public constructor.
     */
    private static final int PRIORITY = 10;

    /** EUBP Data record type identifier */
    private static final String DSAG = "DSAG";

    /** Version number according to EUBP Specification */
    private final int mEubpVersion = 3;

    /**
     * Default of "06" for a new record; fillEubpDsag replaces it with the stored value, and print
     * writes it as a two-digit numeric field.
     */
    private String mVersionsnr = "06";

    /**
     * Supplies the absn, epnr, ed, fekz and fean header fields; print, fillContainer and
     * toString's callers dereference it, so it must be non-null before printing or saving.
     */
    private BasicRecord mBasicRecord;

    private String mMandant;

    private int mAnstag;

    /**
     * print writes the array length as a three-digit field and then each part's own print output
     * in array order; fillEubpDsag does not set this array, so only setPartDsags fills it.
     */
    private PartDsag[] mPartDsags;

    /**
     * The persistency manager stores this flag as "J" for true and "N" for false.
     */
    private boolean mMms1;

    private EubpDsst mEubpDsst;

    private EubpAccount mEubpAccount;

    private PCompany mPCompany;

    private Plant mPlant;

    private PlantPlace mPlantPlace;

    /**
     * Reads, as read-only objects, all DSAG rows whose oideubpaccount column equals the given id
     * and requires exactly one; zero matches or several raise IllegalStateException with the count
     * in the message. It uses only pm, not this object's fields.
     */
    public EubpDsag getEubpDsagForEubpAccount(String oidEubpAccount) {
        EubpDsag[ ] rs = pm.getEubpDsags(Restrictions.eq("oideubpaccount", oidEubpAccount), null);

        if (rs.length != 1) {
            throw new IllegalStateException("Advice inconsistent, " + rs.length + " Dsag (not 1).");
        }

        return rs[0];

    }

    /**
     * Lets subclasses pass their own priority; the no-argument constructor delegates here with
     * PRIORITY.
     */
    protected EubpDsag(int priority) {
        super(priority);
    }

    public EubpDsag() {
        this(PRIORITY);
    }

    public EubpDsag(String objectID) {
        super(PRIORITY, objectID);
    }

    public EubpDsag(String objectId, int version) {
        super(PRIORITY, objectId, version);
    }

    /**
     * query in the persistency manager uses this constructor for each row it returns.
     */
    public EubpDsag(boolean readOnly) {
        super(PRIORITY, readOnly);
    }

    /**
     * load, saveImpl and deleteImpl hand the object to pm; save copies the new object id, version,
     * last user and timestamp back onto this object.
     */
    protected void load() {
        pm.load(this);
    }

    protected void saveImpl() throws BusinessDomainException {
        pm.save(this);
    }

    protected void deleteImpl() {
        pm.delete(this);
    }

    public String getClassName() {
        return getClass().getName();
    }

    public String getDomainKey() {
        return getObjectid();
    }

    /** Data record type identifier */
    public String getKennung() {
        // Checked although the returned identifier is a constant.
        requireLoaded();

        return DSAG;
    }

    /** Version number according to EUBP Specification */
    public int getEubpVersion() {
        requireLoaded();

        return mEubpVersion;
    }

    public EubpDsst getEubpDsst() {
        requireLoaded();

        return mEubpDsst;
    }

    public void setEubpDsst(EubpDsst eubpDsst) {
        mEubpDsst = eubpDsst;
    }

    public EubpAccount getEubpAccount() {
        requireLoaded();

        return mEubpAccount;
    }

    public void setEubpAccount(EubpAccount account) {
        mEubpAccount = account;
    }

    public PCompany getPCompany() {
        requireLoaded();

        return mPCompany;
    }

    public void setPCompany(PCompany pCompany) {
        mPCompany = pCompany;
    }

    public Plant getPlant() {
        requireLoaded();

        return mPlant;
    }

    public void setPlant(Plant plant) {
        mPlant = plant;
    }

    public PlantPlace getPlantPlace() {
        requireLoaded();

        return mPlantPlace;
    }

    public void setPlantPlace(PlantPlace plantPlace) {
        mPlantPlace = plantPlace;
    }

    public String getVersionsnr() {
        requireLoaded();

        return mVersionsnr;
    }

    public void setVersionsnr(String versionsnr) {
        mVersionsnr = versionsnr;
    }

    public BasicRecord getBasicRecord() {
        requireLoaded();

        return mBasicRecord;
    }

    public void setBasicRecord(BasicRecord basicRecord) {
        mBasicRecord = basicRecord;
    }

    public String getMandant() {
        requireLoaded();

        return mMandant;
    }

    public void setMandant(String mandant) {
        mMandant = mandant;
    }

    public int getAnstag() {
        requireLoaded();

        return mAnstag;
    }

    public void setAnstag(int anstag) {
        mAnstag = anstag;
    }

    public PartDsag[ ] getPartDsags() {
        requireLoaded();

        return mPartDsags;
    }

    public void setPartDsags(PartDsag[ ] partDsags) {
        mPartDsags = partDsags;
    }

    public boolean getMms1() {
        requireLoaded();

        return mMms1;
    }

    public void setMms1(boolean mms1) {
        mMms1 = mms1;
    }

    /**
     * Field widths: 4 for the identifier, the five-character "EUBP " literal, 15 each for absn and
     * epnr, 2 for the version, 17 for ed, 1 each for fekz and fean, 100 for the client and 3 for
     * the part count, 163 characters before the parts, then the closing "E".
     */
    public String print() {

        final StringBuilder sb = new StringBuilder();

        sb.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(DSAG, 4));
        sb.append("EUBP ");

        sb.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mBasicRecord.getAbsn(), 15));
        sb.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mBasicRecord.getEpnr(), 15));
        sb.append(ReportDataTransfer.makeToNeededNumberLengthPEM(mVersionsnr, 2));
        sb.append(ReportDataTransfer.makeToNeededNumberLengthPEM(mBasicRecord.getEd(), 17));
        // fekz and fean are ints, so they are turned into strings before being fitted to one-digit
        // numeric fields.
        sb.append(ReportDataTransfer.makeToNeededNumberLengthPEM(Integer.toString(mBasicRecord.getFekz()), 1));
        sb.append(ReportDataTransfer.makeToNeededNumberLengthPEM(Integer.toString(mBasicRecord.getFean()), 1));

        sb.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mMandant, 100));

        sb.append(ReportDataTransfer.makeToNeededNumberLengthPEM(Integer.toString(mPartDsags.length), 3));

        for (PartDsag partDsag : mPartDsags) {
            sb.append(partDsag.print());
        }

        sb.append("E");

        return sb.toString();
    }

    @Override
    public String toString() {
        // The array is concatenated as an object reference, so the output shows its identity, not
        // its elements.
        return "EubpDsag [ " + ", mBasicRecord = " + mBasicRecord + ", mMandant = " + mMandant + ", mAnstag = "
               + mAnstag + ", mMms1 = " + mMms1 + ", mPartDsags = " + mPartDsags + "]";
    }

    // Helperclass
    public String getPCompanyShortDescription(Date validDate) {
        // Goes through the getter, so requireLoaded runs before EubpHelper builds the text.
        return EubpHelper.getShortDescription(getPCompany(), validDate);
    }

    // Helperclass
    public String getPlantShortDescription(Date validDate) {
        return EubpHelper.getShortDescription(getPlant(), validDate);
    }

    // Helperclass
    public String getPlantPlaceShortDescription(Date validDate) {
        return EubpHelper.getShortDescription(getPlantPlace(), validDate);
    }

    // Helperclass
    public String getShortDescription(Date validDate) {
        return EubpHelper.getShortDescription(getPCompany(), getPlant(), getPlantPlace(), validDate);

    }

    // Helperclass
    public String getShortDescription() {
        // Uses the account's validUntil date as the reference date, so the account must be set.
        return getShortDescription(getEubpAccount().getValidUntil());

    }
}
