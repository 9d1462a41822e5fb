/*
 * Holds one DSAK record for the DEUEV procedure as a persistent object, and hands its loading,
 * saving and deleting to the persistency manager obtained from DeuvDsakHelper. Each header getter
 * calls requireLoaded() first, while the setters write straight to their fields. Up to five
 * optional data blocks belong to the record, and each is paired with a has-flag. A block's getter
 * fetches it by this record's object id the first time it is asked for while the flag is set, and
 * create/remove keep the flag and the cached block in step. Read-only and saveable state is pushed
 * down to every present block, and the validity date is the earliest date any block carries.
 */
package com.dravodor.personnel.domain.deuv.dsak.dsak;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.deuv.Deuv;
import com.dravodor.personnel.domain.deuv.DeuvBasics;
import com.dravodor.personnel.domain.deuv.dsak.DeuvDsakHelper;
import com.dravodor.personnel.domain.deuv.dsak.dbdl.DsakDbdl;
import com.dravodor.personnel.domain.deuv.dsak.dbdl.DsakDbdlPersistencyManager;
import com.dravodor.personnel.domain.deuv.dsak.dbgd.DsakDbgd;
import com.dravodor.personnel.domain.deuv.dsak.dbgd.DsakDbgdPersistencyManager;
import com.dravodor.personnel.domain.deuv.dsak.dbko.DsakDbko;
import com.dravodor.personnel.domain.deuv.dsak.dbko.DsakDbkoPersistencyManager;
import com.dravodor.personnel.domain.deuv.dsak.dbsl.DsakDbsl;
import com.dravodor.personnel.domain.deuv.dsak.dbsl.DsakDbslPersistencyManager;
import com.dravodor.personnel.domain.deuv.dsak.dbwu.DsakDbwu;
import com.dravodor.personnel.domain.deuv.dsak.dbwu.DsakDbwuPersistencyManager;
import com.dravodor.personnel.domain.deuvmessaging.AdviceStateEnum;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.personnel.framework.basictypes.PDateHelper;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.util.Date;

public class DeuvDsak extends PersistentObject implements IDeuvDsak {
    /**
     * Passed to the base class by every constructor below; its effect is defined by
     * PersistentObject.
     */
    private static final int PRIORITY = 5;

    /**
     * Long texts returned by getLongReasonOfDelivery for Abgabegrund 1 and 2; any other reason
     * yields an empty string.
     */
    private static final String GD_01 = "01 - Rückmeldung zur Anforderung";
    private static final String GD_02 = "02 - Änderungsmeldung";

    /*
     * Attributes and Constants - Start
     */
    private static final String DSAK = "DSAK";
    private static final String VERFAHREN = "DEUEV";
    /**
     * Default for mVersionsNr, so a freshly constructed record reports version "01" until
     * setVersionsNr overwrites it.
     */
    private static final String VERSION_NR = "01";

    /* non-javadoc
     * compositions
     */
    private DEUVSender mDEUVSender;
    private DEUVRecipient mDEUVRecipient;

    /* non-javadoc
     * standard attributes
     */
    private int mFileNumber;
    private String mErrorMessage;
    private String mCanceled;

    /**
     * New records start in AUFGEBAUT; within this class only setAdviceState changes the state.
     */
    private AdviceStateEnum mAdviceState = AdviceStateEnum.AUFGEBAUT;

    private String mKennzStorno;
    private String mBbnrAbsender;
    private String mBbnrEmpfaenger;
    private String mVersionsNr = VERSION_NR;
    /**
     * getGueltigAb parses this string through DeuvBasics as its fallback validity date when no
     * block supplies one.
     */
    private String mDatumErstellung; /* YYYYMMDD */
    private String mProdId;
    private String mModId;
    private String mDatensatzId;
    private String mDatensatzIdUrsprung;
    private String mBbnrVerursacher;
    private String mAzVerursacher;
    private String mBbnrAbrechnungsstelle;
    private int mAbgabegrund; /* Meldegrund */

    /**
     * Presence flags for the five blocks: GD guards mDbgd, KO mDbko, DL mDbdl, WA mDbwu and SL
     * mDbsl. A lazy block getter queries storage only while its flag is true.
     */
    private boolean mMmGd;
    private boolean mMmKo;
    private boolean mMmDl;
    private boolean mMmWa;
    private boolean mMmSl;

    /**
     * Cached block objects. Null means either that the block is absent or that it has not been
     * fetched yet, and the matching flag tells the two apart.
     */
    private DsakDbgd mDbgd;
    private DsakDbko mDbko;
    private DsakDbdl mDbdl;
    private DsakDbwu mDbwu;
    private DsakDbsl mDbsl;

    /**
     * Stored dates without any logic here; unlike the header fields, their getters do not call
     * requireLoaded().
     */
    private Date mDbkoChangeDate;
    private Date mDbdlChangeDate;

    /*
     * Attributes and Constants - End
     */

    public DeuvDsak() {
        // The three constructors differ only in what they forward next to the fixed priority:
        // nothing, a read-only flag, or an existing object id.
        super(PRIORITY);
    }

    public DeuvDsak(final boolean readOnly) {
        super(PRIORITY, readOnly);
    }

    public DeuvDsak(final String objectID) {
        super(PRIORITY, objectID);
    }

    protected void load() {
        // Load, save and delete all go to the same manager from DeuvDsakHelper; this class
        // performs no storage access of its own for the record.
        DeuvDsakHelper.getDeuvDsakPM().load(this);
    }

    protected void saveImpl() throws BusinessDomainException {
        DeuvDsakHelper.getDeuvDsakPM().save(this);
    }

    protected void deleteImpl() {
        DeuvDsakHelper.getDeuvDsakPM().delete(this);
    }

    public String getClassName() {
        return this.getClass().getName();
    }

    public String getDomainKey() {
        // The object id doubles as the domain key, so two instances with the same id report the
        // same key.
        return getObjectid();
    }

    @Override
    public String getKennung() {
        return  DSAK;
    }

    @Override
    public String getVerfahren() {
        return VERFAHREN;
    }

    public DEUVSender getDEUVSender() {
        // Header getters call requireLoaded() before reading their field, whereas setters skip
        // that call and assign directly.
        requireLoaded();
        return mDEUVSender;
    }

    public void setDEUVSender(final DEUVSender dEUVSender) {
        mDEUVSender = dEUVSender;
    }

    public DEUVRecipient getDEUVRecipient() {
        requireLoaded();
        return mDEUVRecipient;
    }

    public void setDEUVRecipient(final DEUVRecipient dEUVRecipient) {
        mDEUVRecipient = dEUVRecipient;
    }

    @Override
    public int getFileNumber() {
        requireLoaded();
        return mFileNumber;
    }

    public void setFileNumber(final int fileNumber) {
        mFileNumber = fileNumber;
    }

    @Override
    public String getErrorMessage() {
        requireLoaded();
        return mErrorMessage;
    }

    public void setErrorMessage(final String errorMessage) {
        mErrorMessage = errorMessage;
    }

    @Override
    public String getCanceled() {
        requireLoaded();
        return mCanceled;
    }

    public void setCanceled(final String canceled) {
        mCanceled = canceled;
    }

    @Override
    public AdviceStateEnum getAdviceState() {
        requireLoaded();
        return mAdviceState;
    }

    public void setAdviceState(final AdviceStateEnum adviceState) {
        mAdviceState = adviceState;
    }

    @Override
    public String getVersionsNr() {
        requireLoaded();
        return mVersionsNr;
    }

    public void setVersionsNr(final String versionsNr) {
        mVersionsNr = versionsNr;
    }

    @Override
    public String getKennzStorno() {
        requireLoaded();
        return mKennzStorno;
    }

    public void setKennzStorno(final String kennzStorno) {
        mKennzStorno = kennzStorno;
    }

    @Override
    public String getBbnrAbsender() {
        requireLoaded();
        return mBbnrAbsender;
    }

    public void setBbnrAbsender(final String bbnrAbsender) {
        mBbnrAbsender = bbnrAbsender;
    }

    @Override
    public String getBbnrEmpfaenger() {
        requireLoaded();
        return mBbnrEmpfaenger;
    }

    public void setBbnrEmpfaenger(final String bbnrEmpfaenger) {
        mBbnrEmpfaenger = bbnrEmpfaenger;
    }

    @Override
    public String getDatumErstellung() {
        requireLoaded();
        return mDatumErstellung;
    }

    public void setDatumErstellung(final String datumErstellung) {
        mDatumErstellung = datumErstellung;
    }

    @Override
    public String getProdId() {
        requireLoaded();
        return mProdId;
    }

    public void setProdId(final String prodId) {
        mProdId = prodId;
    }

    @Override
    public String getModId() {
        requireLoaded();
        return mModId;
    }

    public void setModId(final String modId) {
        mModId = modId;
    }

    @Override
    public String getDatensatzId() {
        requireLoaded();
        return mDatensatzId;
    }

    public void setDatensatzId(final String datensatzId) {
        mDatensatzId = datensatzId;
    }

    @Override
    public String getDatensatzIdUrsprung() {
        requireLoaded();
        return mDatensatzIdUrsprung;
    }

    public void setDatensatzIdUrsprung(final String datensatzIdUrsprung) {
        mDatensatzIdUrsprung = datensatzIdUrsprung;
    }

    @Override
    public String getBbnrVerursacher() {
        requireLoaded();
        return mBbnrVerursacher;
    }

    public void setBbnrVerursacher(final String bbnrVerursacher) {
        mBbnrVerursacher = bbnrVerursacher;
    }

    @Override
    public String getAzVerursacher() {
        requireLoaded();
        return mAzVerursacher;
    }

    public void setAzVerursacher(final String azVerursacher) {
        mAzVerursacher = azVerursacher;
    }

    @Override
    public String getBbnrAbrechnungsstelle() {
        requireLoaded();
        return mBbnrAbrechnungsstelle;
    }

    public void setBbnrAbrechnungsstelle(final String bbnrAbrechnungsstelle) {
        mBbnrAbrechnungsstelle = bbnrAbrechnungsstelle;
    }

    @Override
    public int getAbgabegrund() {
        requireLoaded();
        return mAbgabegrund;
    }

    public void setAbgabegrund(final int abgabegrund) {
        mAbgabegrund = abgabegrund;
    }

    @Override
    public boolean hasMmGd() {
        requireLoaded();
        return mMmGd;
    }

    public void setMmGd(final boolean mmGd) {
        mMmGd = mmGd;
    }

    @Override
    public boolean hasMmKo() {
        requireLoaded();
        return mMmKo;
    }

    public void setMmKo(final boolean mmKo) {
        mMmKo = mmKo;
    }

    @Override
    public boolean hasMmDl() {
        requireLoaded();
        return mMmDl;
    }

    public void setMmDl(final boolean mmDl) {
        mMmDl = mmDl;
    }

    @Override
    public boolean hasMmWa() {
        requireLoaded();
        return mMmWa;
    }

    public void setMmWa(final boolean mmWa) {
        mMmWa = mmWa;
    }

    @Override
    public boolean hasMmSl() {
        requireLoaded();
        return mMmSl;
    }

    public void setMmSl(final boolean mmSl) {
        mMmSl = mmSl;
    }

    @Override
    public DsakDbgd getDbgd() {
        // The query runs only when nothing is cached and hasMmGd() is true. It selects the DBGD
        // rows whose owner id equals this record's object id and passes the result through
        // Deuv.checkDistinct. For example, with the flag false the method returns null without
        // touching storage. With the flag true, the first call queries and caches the result, and
        // later calls return that cached block.
        if (mDbgd == null && this.hasMmGd()) {
            /* load the related mDBGD */
            mDbgd = Deuv.checkDistinct(DeuvDsakHelper.getDsakDbgdPM().query(null, Restrictions
                    .eq(DsakDbgdPersistencyManager.OIDDEUVDSAK, this.getObjectid()), true));
        }
        return mDbgd;

    }

    public DsakDbgd createDbgd() {
        // Only the cached field is checked, so a block that is stored but not yet fetched through
        // getDbgd counts as absent here. Creating sets the flag and builds the block with this
        // record as its owner.
        if (mDbgd != null) {
            throw new IllegalStateException("DBGD already exists");
        }
        mMmGd = true;
        mDbgd = new DsakDbgd(this);
        return mDbgd;
    }

    public void removeDbgd() {
        // The same cached-field check applies, so a stored block must have been fetched or created
        // in this instance before it can be removed. The block is made read-only before the
        // reference is dropped, and clearing the flag stops getDbgd from reloading it.
        if (mDbgd == null) {
            throw new IllegalStateException("DBGD not existent");
        }
        mMmGd = false;
        mDbgd.makeReadOnly();
        mDbgd = null;
    }

    @Override
    public DsakDbko getDbko() {
        // Same lazy pattern as getDbgd, keyed on hasMmKo() and the DBKO manager's owner-id column.
        if (mDbko == null && this.hasMmKo()) {
            /* load the related mDBKO */
            mDbko = Deuv.checkDistinct(DeuvDsakHelper.getDsakDbkoPM().query(null, Restrictions
                    .eq(DsakDbkoPersistencyManager.OIDDEUVDSAK, this.getObjectid()), true));
        }
        return mDbko;
    }

    public DsakDbko createDbko() {
        // Mirrors createDbgd for the DBKO block and its KO flag.
        if (mDbko != null) {
            throw new IllegalStateException("DBKO already exists");
        }
        mMmKo = true;
        mDbko = new DsakDbko(this);
        return mDbko;
    }

    public void removeDbko() {
        if (mDbko == null) {
            throw new IllegalStateException("DBKO not existent");
        }
        mMmKo = false;
        mDbko.makeReadOnly();
        mDbko = null;
    }

    @Override
    public DsakDbdl getDbdl() {
        // Same lazy pattern as getDbgd, keyed on hasMmDl() and the DBDL manager's owner-id column.
        if (mDbdl == null && this.hasMmDl()) {
            /* load the related mDBDL */
            mDbdl = Deuv.checkDistinct(DeuvDsakHelper.getDsakDbdlPM().query(null, Restrictions
                    .eq(DsakDbdlPersistencyManager.OIDDEUVDSAK, this.getObjectid()), true));
        }
        return mDbdl;
    }

    public DsakDbdl createDbdl() {
        if (mDbdl != null) {
            throw new IllegalStateException("DBDL already exists");
        }
        mMmDl = true;
        mDbdl = new DsakDbdl(this);
        return mDbdl;
    }

    public void removeDbdl() {
        if (mDbdl == null) {
            throw new IllegalStateException("DBDL not existent");
        }
        mMmDl = false;
        mDbdl.makeReadOnly();
        mDbdl = null;
    }

    @Override
    public DsakDbwu getDbwu() {
        // The WA flag (hasMmWa) guards the DBWU block, and createDbwu and removeDbwu set and clear
        // that same flag.
        if (mDbwu == null && this.hasMmWa()) {
            /* load the related mDBWU */
            mDbwu = Deuv.checkDistinct(DeuvDsakHelper.getDsakDbwuPM().query(null, Restrictions
                    .eq(DsakDbwuPersistencyManager.OIDDEUVDSAK, this.getObjectid()), true));
        }
        return mDbwu;
    }

    public DsakDbwu createDbwu() {
        if (mDbwu != null) {
            throw new IllegalStateException("DBWU already exists");
        }
        mMmWa = true;
        mDbwu = new DsakDbwu(this);
        return mDbwu;
    }

    public void removeDbwu() {
        if (mDbwu == null) {
            throw new IllegalStateException("DBWU not existent");
        }
        mMmWa = false;
        mDbwu.makeReadOnly();
        mDbwu = null;
    }

    @Override
    public DsakDbsl getDbsl() {
        // Same lazy pattern as getDbgd, keyed on hasMmSl() and the DBSL manager's owner-id column.
        if (mDbsl == null && this.hasMmSl()) {
            /* load the related mDBSL */
            mDbsl = Deuv.checkDistinct(DeuvDsakHelper.getDsakDbslPM().query(null, Restrictions
                    .eq(DsakDbslPersistencyManager.OIDDEUVDSAK, this.getObjectid()), true));
        }
        return mDbsl;
    }

    public DsakDbsl createDbsl() {
        if (mDbsl != null) {
            throw new IllegalStateException("DBSL already exists");
        }
        mMmSl = true;
        mDbsl = new DsakDbsl(this);
        return mDbsl;
    }

    public void removeDbsl() {
        if (mDbsl == null) {
            throw new IllegalStateException("DBSL not existent");
        }
        mMmSl = false;
        mDbsl.makeReadOnly();
        mDbsl = null;
    }

    /**
     * These setters replace the cached block but leave its presence flag untouched. A non-null
     * block set here is therefore returned by its getter even while the flag is false, and it is
     * also picked up by makeReadOnly, makeSaveable and getGueltigAb.
     */
    public void setDbgd(final DsakDbgd dbgd) {
        mDbgd = dbgd;
    }

    public void setDbko(final DsakDbko dbko) {
        mDbko = dbko;
    }

    public void setDbdl(final DsakDbdl dbdl) {
        mDbdl = dbdl;
    }

    public void setDbwu(final DsakDbwu dbwu) {
        mDbwu = dbwu;
    }

    public void setDbsl(final DsakDbsl dbsl) {
        mDbsl = dbsl;
    }


    public boolean hasErrors() {
        // Reads the field directly without requireLoaded(); both null and "" count as no errors.
        return (mErrorMessage != null && !mErrorMessage.isEmpty());
    }

    public String getLongReasonOfDelivery() {
        // Goes through getAbgabegrund, so requireLoaded() runs first. For example, Abgabegrund 2
        // gives GD_02, while 0 or 3 give "".
        switch (getAbgabegrund()) {
            case 1:
                return GD_01;
            case 2:
                return GD_02;
            default:
                return "";
        }
    }

    @Override
    public void makeReadOnly() {
        // Each block is reached through its getter, so a flagged block that has not been fetched
        // yet is queried here before it is switched to read-only.
        if (getDbgd() != null) {
            getDbgd().makeReadOnly();
        }
        if (getDbko() != null) {
            getDbko().makeReadOnly();
        }
        if (getDbdl() != null) {
            getDbdl().makeReadOnly();
        }
        if (getDbwu() != null) {
            getDbwu().makeReadOnly();
        }
        if (getDbsl() != null) {
            getDbsl().makeReadOnly();
        }
        // The record itself is switched only after all present blocks.
        super.makeReadOnly();
    }

    @Override
    public void makeSaveable() {
        // Mirrors makeReadOnly: present blocks, including any fetched on demand here, are made
        // saveable first, then the record itself.
        if (getDbgd() != null) {
            getDbgd().makeSaveable();
        }
        if (getDbko() != null) {
            getDbko().makeSaveable();
        }
        if (getDbdl() != null) {
            getDbdl().makeSaveable();
        }
        if (getDbwu() != null) {
            getDbwu().makeSaveable();
        }
        if (getDbsl() != null) {
            getDbsl().makeSaveable();
        }
        super.makeSaveable();
    }

    @Override
    public Date getGueltigAb() {
        // Starts at null and folds in each present block's date with minIgnoringNulls. For
        // example, if DBGD has 01.03, DBKO has null and DBSL has 15.01, the result is 15.01.
        // Absent blocks and null dates never replace a date already found.
        Date result = null;

        if (getDbgd() != null) {
            result = PDateHelper.minIgnoringNulls(result, getDbgd().getGueltigAb());
        }
        if (getDbko() != null) {
            result = PDateHelper.minIgnoringNulls(result, getDbko().getGueltigAb());
        }
        if (getDbdl() != null) {
            result = PDateHelper.minIgnoringNulls(result, getDbdl().getGueltigAb());
        }
        if (getDbwu() != null) {
            result = PDateHelper.minIgnoringNulls(result, getDbwu().getGueltigAb());
        }
        if (getDbsl() != null) {
            result = PDateHelper.minIgnoringNulls(result, getDbsl().getGueltigAb());
        }
        if (result == null) {
            // no block carries a date: fall back to the creation date
            result = DeuvBasics.deuvDateStringToDate(getDatumErstellung());
        }
        return result;
    }

    public Date getDbkoChangeDate() {
        return mDbkoChangeDate;
    }

    public void setDbkoChangeDate(final Date dbkoChangeDate) {
        this.mDbkoChangeDate = dbkoChangeDate;
    }

    public Date getDbdlChangeDate() {
        return mDbdlChangeDate;
    }

    public void setDbdlChangeDate(final Date dbdlChangeDate) {
        this.mDbdlChangeDate = dbdlChangeDate;
    }

    protected void toStringValues(final StringBuilder b) {
        // Contributes only the creation date and the causer's reference, each followed by a comma,
        // to the base class's string form. The fields are read directly, so null appears as
        // "null".
        b.append(mDatumErstellung).append(',');
        b.append(mAzVerursacher).append(',');
    }
}
