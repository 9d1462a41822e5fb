/*
 * Holds one DSST data set sent for an euBP account and persists it through the
 * EubpDsstPersistencyManager singleton, which load, saveImpl and deleteImpl hand the object to.
 * Most getters call requireLoaded() before returning their field, while getBbnrMS, getVerGes, the
 * advice state and the error lists return theirs directly. getEubpDsag fetches the related DSAG
 * record on first use when the selection flag is "N", and links it back to this object. createNew
 * copies the record's fields into a fresh DSST made by another account. print turns the fields
 * into the fixed-width line handed to perfidia.
 */
package com.dravodor.personnel.domain.eubp.dsst;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.eubp.EubpHelper;
import com.dravodor.personnel.domain.eubp.account.EubpAccount;
import com.dravodor.personnel.domain.eubp.account.EubpAccountStateEnum;
import com.dravodor.personnel.domain.eubp.basics.BasicRecord;
import com.dravodor.personnel.domain.eubp.dsag.EubpDsag;
import com.dravodor.personnel.domain.eubp.dsag.EubpDsagPersistencyManager;
import com.dravodor.personnel.domain.reports.reportdatatransfer.ReportDataTransfer;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EubpDsst extends PersistentObject {

    /**
     * Each instance keeps its own reference to the singleton manager, so even a bare instance can
     * run the account query in getEubpDsstForEubpAccount.
     */
    private final EubpDsstPersistencyManager pm = EubpDsstPersistencyManager.getInstance();

    private static final int PRIORITY = 5;

    private static final String DSST = "DSST";

    /**
     * Fixed at 3 for every instance. There is no setter, and createNew does not copy it.
     */
    private final int mEubpVersion = 3;

    /**
     * Starts at "02". createNew carries it over and print writes it in a 2-character field.
     */
    private String mVersionsnr = "02";
    private BasicRecord mBasicRecord;
    private String mBbnrVU;
    private String mBbnrAS;
    private String mBbnrMS;
    private Date mZrVon;
    private Date mZrBis;
    private String mKennzSeKo;
    private String mKennzSt;
    /**
     * Defaults to "3.3.0". print writes it in an 8-character field.
     */
    private String mVerGes = "3.3.0";
    private String mAkAb;
    private int mFileNumber;

    private EubpAccount mEubpAccount;

    private EubpDsag mEubpDsag;

    /**
     * Starts as UEBERMITTELT. EubpAcknowledgement changes it to VERARBEITET for an error-free
     * acknowledgement or ABGELEHNT for a rejected file.
     */
    private EubpAccountStateEnum mAdviceState = EubpAccountStateEnum.UEBERMITTELT;
    /**
     * Parallel lists: index i of the numbers belongs to index i of the texts. addFehler and
     * clearFehler change both together, which keeps the two lists the same length.
     */
    private final List<String> mFehlernummern = new ArrayList<String>();
    private final List<String> mFehlertexte = new ArrayList<String>();

    /**
     * Liefert die EubpDsst die zu der übergebenen EubpAccount gesendet wurde.
     *
     * @param oidEubpAccount die OID des betreffenden EubpAccounts
     * @return die EubpDsst des EubpAccounts
     */
    public EubpDsst getEubpDsstForEubpAccount(String oidEubpAccount) {
        // Looks up by the account OID with no further restriction and accepts exactly one hit.
        // Zero or several hits throw, for example two rows give "Advice inconsistent, 2 Dsst (not
        // 1)."
        EubpDsst[] dssts = pm.getEubpDssts(Restrictions.eq("oideubpaccount", oidEubpAccount), null);
        if (dssts.length != 1)
            throw new IllegalStateException("Advice inconsistent, " + dssts.length + " Dsst (not 1).");
        else
            return dssts[0];
    }

    /**
     * Lets subclasses choose their own persistence priority. The public constructors always pass
     * PRIORITY, which is 5.
     */
    protected EubpDsst(int priority) {
        super(priority);
    }

    public EubpDsst() {
        this(PRIORITY);
    }

    public EubpDsst(String objectID) {
        super(PRIORITY, objectID);
    }

    public EubpDsst(String objectId, int version) {
        super(PRIORITY, objectId, version);
    }

    public EubpDsst(boolean readOnly) {
        super(PRIORITY, readOnly);
    }

    /**
     * Interface Basis-Objekt
     */
    public static EubpDsst getEubpDsst(String objectID) {
        // Only wraps the given ID in a new instance. No query runs here.
        return new EubpDsst(objectID);
    }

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

    /**
     * The domain key is simply the object ID.
     */
    public String getDomainKey() {
        return getObjectid();
    }

    // /////////////////////////////////////
    // 1 Kennung
    public String getKennung() {
        // Calls requireLoaded even though the value is a constant, so reading the identifier has
        // the same precondition as the other fields.
        requireLoaded();
        return DSST;
    }

    // /////////////////////////////////////
    // 2 EUBP-Version (Feldnr im Archiv)
    public int getEubpVersion() {
        requireLoaded();
        return mEubpVersion;
    }

    // /////////////////////////////////////
    // EubpAccount
    public EubpAccount getEubpAccount() {
        requireLoaded();
        return mEubpAccount;
    }

    public void setEubpAccount(EubpAccount account) {
        mEubpAccount = account;
    }

    // /////////////////////////////////////
    // EubpDsag
    public EubpDsag getEubpDsag() {
        // Queries only while nothing is cached and the selection flag is "N". A query that finds
        // nothing leaves the field null, so the next call queries again. Two or more DSAG rows for
        // this DSST throw, naming the file number and the row count.
        if ((mEubpDsag == null) && "N".equals(getKennzSt())) {
            EubpDsagPersistencyManager eubpDsagPM = EubpDsagPersistencyManager.getInstance();
            EubpDsag[] eubpDsags = eubpDsagPM.query(null, Restrictions.eq("OIDEUBPDSST", getObjectid()), true);
            if (eubpDsags.length > 1) {
                throw new IllegalStateException("Zum Datensatz DSST wurden mehrere Datensätze DSAG gefunden. Dateinummer: " + getFileNumber() + "; Anzahl DSAG-Datensätze: " + eubpDsags.length);
            } else if (eubpDsags.length == 1) {
                mEubpDsag = eubpDsags[0];
                // Sets the back-reference, so the DSAG points at this same instance.
                mEubpDsag.setEubpDsst(this);
            }
        }
        return mEubpDsag;
    }

    public void setEubpDsag(EubpDsag eubpDsag) {
        mEubpDsag = eubpDsag;
    }

    // /////////////////////////////////////
    // 3 Versionsnummer Datensatzaufbau (nicht pflegbar, sondern changeable)
    public String getVersionsnr() {
        requireLoaded();
        return mVersionsnr;
    }

    public void setVersionsnr(String versionsnr) {
        mVersionsnr = versionsnr;
    }

    // /////////////////////////////////////
    // BASI-Satz
    public BasicRecord getBasicRecord() {
        requireLoaded();
        return mBasicRecord;
    }

    public void setBasicRecord(BasicRecord basicRecord) {
        mBasicRecord = basicRecord;
    }

    // /////////////////////////////////////
    // 4 vorbelegte BBNR des Versicherungsträgers
    public String getBbnrVU() {
        requireLoaded();
        return mBbnrVU;
    }

    public void setBbnrVU(String bbnrVU) {
        mBbnrVU = bbnrVU;
    }

    // /////////////////////////////////////
    // 5 BBNR der Annahmestelle
    public String getBbnrAS() {
        requireLoaded();
        return mBbnrAS;
    }

    public void setBbnrAS(String bbnrAS) {
        mBbnrAS = bbnrAS;
    }

    // /////////////////////////////////////
    // 6 BBNR des Meldepflichtigen. (Wert bei LF nicht erlaubt.)
    public String getBbnrMS() {
        return mBbnrMS;
    }

    public void setBbnrMS(String bbnrMS) {
        mBbnrMS = bbnrMS;
    }

    // /////////////////////////////////////
    // 7 Zeitraum von
    public Date getZrVon() {
        requireLoaded();
        return mZrVon;
    }

    public void setZrVon(Date zrVon) {
        mZrVon = zrVon;
    }

    // /////////////////////////////////////
    // 8 Zeitraum bis
    public Date getZrBis() {
        requireLoaded();
        return mZrBis;
    }

    public void setZrBis(Date zrBis) {
        mZrBis = zrBis;
    }

    // /////////////////////////////////////
    // 9 Kennzeichen Ende Konfiguration
    public String getKennzSeKo() {
        requireLoaded();
        return mKennzSeKo;
    }

    public void setKennzSeKo(String kennzSeKo) {
        mKennzSeKo = kennzSeKo;
    }

    // /////////////////////////////////////
    // 10 Kennzeichen Selektierungsteil
    public String getKennzSt() {
        requireLoaded();
        return mKennzSt;
    }

    public void setKennzSt(String kennzSt) {
        mKennzSt = kennzSt;
    }

    // /////////////////////////////////////
    // 11 Version Übergreifendes Geschäft
    public String getVerGes() {
        return mVerGes;
    }

    public void setVerGes(String verGes) {
        mVerGes = verGes;
    }

    // /////////////////////////////////////
    // 12
    // Aktenzeichen
    // der Annahmestelle/Beitragsabteilung
    public String getAkAb() {
        requireLoaded();
        return mAkAb;
    }

    public void setAkAb(String akAb) {
        mAkAb = akAb;
    }

    // /////////////////////////////////////
    // FileNumber
    public int getFileNumber() {
        requireLoaded();
        return mFileNumber;
    }

    public void setFileNumber(int fileNumber) {
        mFileNumber = fileNumber;
    }

    public String getFileName() {
        try {
            // Resolves the perfidia file from the account's DEUV sender and this file number, and
            // returns only its name. A BusinessDomainException does not propagate; the caller gets
            // the literal "Fehler" instead.
            return EubpHelper.getPerfidiaFile(getEubpAccount().getDeuvSender(), getFileNumber()).getName();
        } catch (BusinessDomainException e) {
            return "Fehler";
        }
    }

    // /////////////////////////////////////
    // Advicestatus
    public void setAdviceState(EubpAccountStateEnum adviceState) {
        mAdviceState = adviceState;
    }

    public EubpAccountStateEnum getAdviceState() {
        return mAdviceState;
    }

    // /////////////////////////////////////
    // Fehler
    public void clearFehler() {
        // Empties both lists together, so numbers and texts stay paired.
        mFehlernummern.clear();
        mFehlertexte.clear();
    }

    public void addFehler(String fehlernummer, String fehlertext) {
        mFehlernummern.add(fehlernummer);
        mFehlertexte.add(fehlertext);
    }

    public List<String> getFehlernummern() {
        // Returns the list itself, not a copy. Changes made by a caller act directly on this
        // record's errors.
        return mFehlernummern;
    }

    public List<String> getFehlertexte() {
        return mFehlertexte;
    }

    public EubpDsst createNew(EubpAccount account) throws BusinessDomainException {
        // The target comes from the given account's createEubpDsst. Only the data fields are
        // copied; the account link, DSAG, advice state and error lists of the new record stay as
        // the new object sets them.
        EubpDsst newEubpDsst = account.createEubpDsst();

        newEubpDsst.mVersionsnr = mVersionsnr;
        newEubpDsst.mBasicRecord = getBasicRecord(); // ACHTUNG: BasicRecord darf nur nicht-editierbar zugeordnet werden!
        newEubpDsst.mBbnrAS = getBbnrAS();
        newEubpDsst.mBbnrVU = getBbnrVU();
        newEubpDsst.mBbnrMS = getBbnrMS();
        newEubpDsst.mZrVon = getZrVon();
        newEubpDsst.mZrBis = getZrBis();
        newEubpDsst.mKennzSeKo = getKennzSeKo();
        newEubpDsst.mKennzSt = getKennzSt();
        newEubpDsst.mVerGes = getVerGes();
        newEubpDsst.mAkAb = getAkAb();
        newEubpDsst.mFileNumber = getFileNumber();

        return newEubpDsst;
    }

    /**
     * Gibt den EubpDsst als String, so wie er an perfidia übergeben wird, zurück
     *
     * @return den EubpDsst als String
     */
    public String print() {
        // Each field goes through makeToNeededAlphanumericLeftLength with its width, in the record
        // layout's order. The widths passed add up to 180, and Fekz and Fean from the basic record
        // are appended between them as they are, with no width. The fields are read directly, so
        // print does not call requireLoaded.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(DSST, 4));
        stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength("EUBP", 5));
        stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mBasicRecord.getAbsn(), 15));
        stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mBasicRecord.getEpnr(), 15));
        stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mVersionsnr, 2));
        stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mBasicRecord.getEd(), 17));
        stringBuilder.append(mBasicRecord.getFekz());
        stringBuilder.append(mBasicRecord.getFean());
        stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mBbnrVU, 15));
        stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mBbnrAS, 15));
        stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mBbnrMS, 15));
        // Both period dates are written through DateMapper as YYYYMMDD strings in 8-character
        // fields.
        stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(DateMapper.toYYYYMMDDString(mZrVon), 8));
        stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(DateMapper.toYYYYMMDDString(mZrBis), 8));
        stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mKennzSeKo, 1));
        stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mKennzSt, 1));
        stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mVerGes, 8));
        stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mAkAb, 50));
        // A literal "E" closes every printed line.
        stringBuilder.append("E");
        return stringBuilder.toString();
    }

    @Override
    public String toString() {
        // Reads the fields directly, so it needs no requireLoaded. The file number is shown under
        // the label mCurrentFileNumber.
        return "EubpDsst [" +
                "mVersionsnr = " + mVersionsnr +
                ", mBasicRecord = " + mBasicRecord +
                ", mBbnrVU = " + mBbnrVU +
                ", mBbnrMS = " + mBbnrMS +
                ", mZrVon\t= " + mZrVon +
                ", mZrBis = " + mZrBis +
                ", mKennzSeKo = " + mKennzSeKo +
                ", mKennzSt = " + mKennzSt +
                ", mVerGes = " + mVerGes +
                ", mAkAb = " + mAkAb +
                ", mCurrentFileNumber = " + mFileNumber +
                "]";
    }
}
