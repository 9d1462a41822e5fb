package com.dravodor.personnel.domain.eubp.account;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.eubp.EubpHelper;
import com.dravodor.personnel.domain.eubp.dsag.EubpDsag;
import com.dravodor.personnel.domain.eubp.dsag.EubpDsagPersistencyManager;
import com.dravodor.personnel.domain.eubp.dsan.EubpDsan;
import com.dravodor.personnel.domain.eubp.dsan.EubpDsanPersistencyManager;
import com.dravodor.personnel.domain.eubp.dsbn.EubpDsbn;
import com.dravodor.personnel.domain.eubp.dsek.EubpDsek;
import com.dravodor.personnel.domain.eubp.dsla.EubpDsla;
import com.dravodor.personnel.domain.eubp.dsst.EubpDsst;
import com.dravodor.personnel.domain.eubp.dsst.EubpDsstPersistencyManager;
import com.dravodor.personnel.domain.eubp.mapper.EubpExceptionMapper;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.domain.plant.place.PlantPlace;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kernpruefung.Rueckgabe;

/**
 * Internal EUBP Account.
 * 
 */
public class EubpAccount extends PersistentObject {

    /**
     * Field delimiter for a CVS file.
     */
    public static final String FD = ";";
    /**
     * Quotation mark for a CVS file.
     */
    public static final String QM = "\"";
    /**
     * Line delimiter for a CVS file.
     */
    public static final String LD = System.getProperty("line.separator");
    /**
     * CVS value.
     */
    public static final String ZERO = "0";
    /**
     * CVS value.
     */
    public static final String N = "N";
    /**
     * CVS value.
     */
    public static final String J = "J";
    /**
     * CVS value.
     */
    public static final String X = "X";
    private static final int PRIORITY = 1;
    private String mProdid;
    private String mModid;
    private DEUVSender mDeuvSender;
    private DEUVRecipient mDeuvRecipient;
    private Date mEffectiveFrom;
    private Date mValidFrom;
    private Date mValidUntil;
    private String mBbnrvu;
    private String mCreatedOn;
    private EubpAccountStateEnum mAdviceState;
    private boolean mTransmitted;
    private String mCanceled;
    private int mReasonOfDelivery;
    private int mFileNumberFrom;
    private int mFileNumberUntil;
    private Date mDeliveryDate;
    private String mErrorMessage;
    private PCompany mPCompany;
    private Plant mPlant;
    private PlantPlace mPlantPlace;
    private boolean mOnlyListOfEmployees;
    private int mForAssignment;
    private List<EubpDsst> mDsstList;
    private List<EubpDsag> mDsagList;
    private List<EubpDsek> mDsekList;
    private List<EubpDsbn> mDsbnList;
    private List<EubpDsan> mDsanList;
    private List<EubpDsla> mDslaList;
    private EubpDsst[] mDsstsPersistent;
    private EubpDsag[] mDsagsPersistent;

    private EubpDsan[] mDsansPersistent;

    /**
     * Konstruktor for a new EubpAccount.
     */
    public EubpAccount() {
        super(PRIORITY);
    }

    /**
     * Returns an instance of an EubpAccount.
     * 
     * @param objectID the objectID
     * @return new instance of EubpAccount
     */
    public static EubpAccount getEubpAccount(String objectID) {
        return new EubpAccount(objectID);
    }

    /**
     * Constructor.
     *
     * @param readOnly flag for read only 
     */
    public EubpAccount(boolean readOnly) {
        super(PRIORITY, readOnly);
    }

    /**
     * Constructor with delegation on PersistentObject.
     *
     * @param objectID the id
     * @param version object version
     */
    public EubpAccount(String objectID, int version) {
        super(PRIORITY, objectID, version);
    }

    /**
     * Constructor with delegation on PersistentObject and priority.
     *
     * @param objectID the id
     */
    public EubpAccount(String objectID) {
        super(PRIORITY, objectID);
    }

    /**
     * Loads the persistent object from the persistency layer.
     */
    @Override
    protected void load() {
        EubpAccountPersistencyManager.getInstance().load(this);
    }

    /**
     * Writes the persistent object into the persistency layer.
     *
     * @throws BusinessDomainException wenn ein Fehler w?hrend dem Speichern
     *             oder berpr?fen auftritt
     */
    @Override
    protected void saveImpl() throws BusinessDomainException {
        EubpAccountPersistencyManager.getInstance().save(this);
    }

    /**
     * Deletes the persistent object from the persistency layer.
     */
    @Override
    protected void deleteImpl() {
        EubpAccountPersistencyManager.getInstance().delete(this);
    }

    @Override
    public String getClassName() {
        return getClass().getName();
    }

    @Override
    public String getDomainKey() {
        return getObjectid();
    }

    /**
     * Field delimiter for a CVS file.
     *
     * @return the static FD variable
     */
    public static String getFd() {
        return FD;
    }

    /**
     * Quotation mark for a CVS file.
     *
     * @return the static QM variable
     */
    public static String getQm() {
        return QM;
    }

    /**
     * Line delimiter for a CVS file.
     *
     * @return the static LD variable
     */
    public static String getLd() {
        return LD;
    }

    /**
     * CVS value.
     *
     * @return the static ZERO variable
     */
    public static String getZero() {
        return ZERO;
    }

    /**
     * CVS value.
     *
     * @return the static N variable
     */
    public static String getN() {
        return N;
    }

    /**
     * CVS value.
     *
     * @return the static J variable
     */
    public static String getJ() {
        return J;
    }

    /**
     * CVS value.
     *
     * @return the static X variable
     */
    public static String getX() {
        return X;
    }

    /**
     * Returns the field prodid.
     * 
     * @return prodid
     */
    public String getProdid() {
        requireLoaded();
        return mProdid;
    }

    /**
     * Sets the field prodid.
     * 
     * @param prodid the prodid
     */
    public void setProdid(String prodid) {
        mProdid = prodid;
    }

    /**
     * Returns the field modid.
     * 
     * @return modid
     */
    public String getModid() {
        requireLoaded();
        return mModid;
    }

    /**
     * Sets the field modid.
     * 
     * @param modid the modid
     */
    public void setModid(String modid) {
        mModid = modid;
    }

    /**
     * Returns the field deuvSender.
     * 
     * @return deuvSender
     */
    public DEUVSender getDeuvSender() {
        requireLoaded();
        return mDeuvSender;
    }

    /**
     * Sets the field deuvSender.
     * 
     * @param deuvSender the deuvSender
     */
    public void setDeuvSender(DEUVSender deuvSender) {
        mDeuvSender = deuvSender;
    }

    /**
     * Returns the field deuvRecipient.
     * 
     * @return deuvRecipient
     */
    public DEUVRecipient getDeuvRecipient() {
        requireLoaded();
        return mDeuvRecipient;
    }

    /**
     * Sets the field deuvRecipient.
     * 
     * @param deuvRecipient the deuvRecipient
     */
    public void setDeuvRecipient(DEUVRecipient deuvRecipient) {
        mDeuvRecipient = deuvRecipient;
    }

    /**
     * Returns the field effectiveFrom.
     * 
     * @return effectiveFrom
     */
    public Date getEffectiveFrom() {
        requireLoaded();
        return mEffectiveFrom;
    }

    /**
     * Sets the field effectiveFrom.
     * 
     * @param effectiveFrom the effectiveFrom
     */
    public void setEffectiveFrom(Date effectiveFrom) {
        mEffectiveFrom = effectiveFrom;
    }

    /**
     * Returns the field validFrom.
     * 
     * @return validFrom
     */
    public Date getValidFrom() {
        requireLoaded();
        return mValidFrom;
    }

    /**
     * Sets the field validFrom.
     * 
     * @param validFrom the validFrom
     */
    public void setValidFrom(Date validFrom) {
        mValidFrom = validFrom;
    }

    /**
     * Returns the field validUntil.
     * 
     * @return validUntil
     */
    public Date getValidUntil() {
        requireLoaded();
        return mValidUntil;
    }

    /**
     * Sets the field validUntil.
     * 
     * @param validUntil the validUntil
     */
    public void setValidUntil(Date validUntil) {
        mValidUntil = validUntil;
    }

    /**
     * Returns the field bbnrvu.
     * 
     * @return bbnrvu
     */
    public String getBbnrvu() {
        // Unlike most getters here, bbnrvu, createdOn and forAssignment do not call requireLoaded,
        // so they return whatever is in the field without forcing a load.
        return mBbnrvu;
    }

    /**
     * Sets the field bbnrvu.
     * 
     * @param bbnrvu the bbnrvu
     */
    public void setBbnrvu(String bbnrvu) {
        mBbnrvu = bbnrvu;
    }

    /**
     * Returns the field createdOn.
     * 
     * @return createdOn
     */
    public String getCreatedOn() {
        return mCreatedOn;
    }

    /**
     * Sets the field createdOn.
     * 
     * @param createdOn the createdOn
     */
    public void setCreatedOn(String createdOn) {
        mCreatedOn = createdOn;
    }

    /**
     * Returns the field adviceState.
     * 
     * @return adviceState
     */
    public EubpAccountStateEnum getAdviceState() {
        requireLoaded();
        return mAdviceState;
    }

    /**
     * Sets the field adviceState.
     * 
     * @param adviceState the adviceState
     */
    public void setAdviceState(EubpAccountStateEnum adviceState) {
        mAdviceState = adviceState;
    }

    /**
     * Returns the field transmitted.
     * 
     * @return transmitted
     */
    public boolean getTransmitted() {
        requireLoaded();
        return mTransmitted;
    }

    /**
     * Sets the field transmitted.
     * 
     * @param transmitted the transmitted
     */
    public void setTransmitted(boolean transmitted) {
        mTransmitted = transmitted;
    }

    /**
     * Returns the field canceled.
     * 
     * @return canceled
     */
    public String getCanceled() {
        requireLoaded();
        return mCanceled;
    }

    /**
     * Sets the field canceled.
     * 
     * @param canceled the canceled
     */
    public void setCanceled(String canceled) {
        mCanceled = canceled;
    }

    /**
     * Returns the field reasonOfDelivery.
     * 
     * @return reasonOfDelivery
     */
    public int getReasonOfDelivery() {
        requireLoaded();
        return mReasonOfDelivery;
    }

    /**
     * Sets the field reasonOfDelivery.
     * 
     * @param reasonOfDelivery the reasonOfDelivery
     */
    public void setReasonOfDelivery(int reasonOfDelivery) {
        mReasonOfDelivery = reasonOfDelivery;
    }

    /**
     * Returns the field fileNumberFrom.
     * 
     * @return fileNumberFrom
     */
    public int getFileNumberFrom() {
        requireLoaded();
        return mFileNumberFrom;
    }

    /**
     * Sets the field fileNumberFrom.
     * 
     * @param fileNumberFrom the fileNumberFrom
     */
    public void setFileNumberFrom(int fileNumberFrom) {
        mFileNumberFrom = fileNumberFrom;
    }

    /**
     * Returns the field fileNumberUntil.
     * 
     * @return fileNumberUntil
     */
    public int getFileNumberUntil() {
        requireLoaded();
        return mFileNumberUntil;
    }

    /**
     * Sets the field fileNumberUntil.
     * 
     * @param fileNumberUntil the fileNumberUntil
     */
    public void setFileNumberUntil(int fileNumberUntil) {
        mFileNumberUntil = fileNumberUntil;
    }

    /**
     * Returns the field deliveryDate.
     * 
     * @return deliveryDate
     */
    public Date getDeliveryDate() {
        requireLoaded();
        return mDeliveryDate;
    }

    /**
     * Sets the field deliveryDate.
     * 
     * @param deliveryDate the deliveryDate
     */
    public void setDeliveryDate(Date deliveryDate) {
        mDeliveryDate = deliveryDate;
    }

    /**
     * Returns the field errorMessage.
     * 
     * @return errorMessage
     */
    public String getErrorMessage() {
        requireLoaded();
        return mErrorMessage;
    }

    /**
     * Sets the field errorMessage.
     * 
     * @param errorMessage the errorMessage
     */
    public void setErrorMessage(String errorMessage) {
        mErrorMessage = errorMessage;
    }

    /**
     * Returns the field pCompany.
     * 
     * @return pCompany
     */
    public PCompany getPCompany() {
        requireLoaded();
        return mPCompany;
    }

    /**
     * Sets the field pCompany.
     * 
     * @param pCompany the pCompany
     */
    public void setPCompany(PCompany pCompany) {
        mPCompany = pCompany;
    }

    /**
     * Returns the field plant.
     * 
     * @return plant
     */
    public Plant getPlant() {
        requireLoaded();
        return mPlant;
    }

    /**
     * Sets the field plant.
     * 
     * @param plant the plant
     */
    public void setPlant(Plant plant) {
        mPlant = plant;
    }

    /**
     * Returns the field plantPlace.
     * 
     * @return plantPlace
     */
    public PlantPlace getPlantPlace() {
        requireLoaded();
        return mPlantPlace;
    }

    /**
     * Sets the field plantPlace.
     * 
     * @param plantPlace the plantPlace
     */
    public void setPlantPlace(PlantPlace plantPlace) {
        mPlantPlace = plantPlace;
    }

    /**
     * @return mOnlyListOfEmployees
     */
    public boolean getOnlyListOfEmployees() {
        requireLoaded();
        return mOnlyListOfEmployees;
    }

    /**
     * @param onlyListOfEmployees the mOnlyListOfEmployees to set
     */
    public void setOnlyListOfEmployees(boolean onlyListOfEmployees) {
        mOnlyListOfEmployees = onlyListOfEmployees;
    }

    /**
     * @return mForAssignment
     */
    public int getForAssignment() {
        return mForAssignment;
    }

    /**
     * @param forAssignment the mForAssignment to set
     */
    public void setForAssignment(int forAssignment) {
        mForAssignment = forAssignment;
    }

    /**
     * Creates an EubpDsst belongs to the EubpAccount.
     * 
     * @return the new instance
     */
    public EubpDsst createEubpDsst() {
        EubpDsst dsst = new EubpDsst();
        dsst.setEubpAccount(this);
        addDsst(dsst);
        return dsst;
    }

    /**
     * Creates an EubpDsag.
     * 
     * @return the new instance
     */
    public EubpDsag createEubpDsag() {
        EubpDsag dsag = new EubpDsag();
        dsag.setEubpAccount(this);
        addDsag(dsag);

        return dsag;
    }

    /**
     * Creates an EubpDsek belongs to the EubpAccount.
     * 
     * @return the new instance
     */
    public EubpDsek createEubpDsek() {
        EubpDsek dsek = new EubpDsek();
        dsek.setEubpAccount(this);
        addDsek(dsek);
        return dsek;
    }

    /**
     * Creates an EubpDsbn belongs to the EubpAccount.
     * 
     * @return the new instance
     */
    public EubpDsbn createEubpDsbn() {
        EubpDsbn dsbn = new EubpDsbn();
        dsbn.setEubpAccount(this);
        addDsbn(dsbn);
        return dsbn;
    }

    /**
     * Creates an EubpDsan belongs to the EubpAccount.
     * 
     * @return the new instance
     */
    public EubpDsan createEubpDsan() {
        // Unlike the other create methods, the new dsan is linked to this account but is not added
        // to the dsan list. Call addDsan to add it there.
        EubpDsan dsan = new EubpDsan();
        dsan.setAccount(this);
        return dsan;
    }

    /**
     * Creates an EubpDsla which belongs to the EubpAccount.
     * 
     * @return the new instance
     */
    public EubpDsla createEubpDsla() {
        EubpDsla dsla = new EubpDsla();
        dsla.setEubpAccount(this);
        addDsla(dsla);
        return dsla;
    }

    // Dsst...
    /**
     * Add the dsst entry to the dsst list.
     * 
     * @param dsst the dsst entry
     */
    public void addDsst(EubpDsst dsst) {
        // The child lists are created lazily, so the list getters return null until something has
        // been added or a list has been set.
        if (mDsstList == null) {
            mDsstList = new ArrayList<>();
        }
        mDsstList.add(dsst);
    }

    // Dsag...
    /**
     * Add the dsag entry to the dsag list.
     * 
     * @param dsag the dsag entry
     */
    public void addDsag(EubpDsag dsag) {
        if (mDsagList == null) {
            mDsagList = new ArrayList<>();
        }
        mDsagList.add(dsag);
    }

    // Dsek...
    /**
     * Add the dsek entry to the dsek list.
     * 
     * @param dsek the dsek entry
     */
    public void addDsek(EubpDsek dsek) {
        if (mDsekList == null) {
            mDsekList = new ArrayList<>();
        }
        mDsekList.add(dsek);
    }

    // Dsbn...
    /**
     * Add the dsbn entry to the dsbn list.
     * 
     * @param dsbn the dsbn entry
     */
    public void addDsbn(EubpDsbn dsbn) {
        if (mDsbnList == null) {
            mDsbnList = new ArrayList<>();
        }
        mDsbnList.add(dsbn);
    }

    // Dsan...
    /**
     * Add the dsan entry to the dsan list.
     * 
     * @param dsan the dsan entry
     */
    public void addDsan(EubpDsan dsan) {
        if (mDsanList == null) {
            mDsanList = new ArrayList<>();
        }
        mDsanList.add(dsan);
    }

    // Dsla..
    /**
     * Add the dsla entry to the dsla list.
     * 
     * @param dsla the dsla entry
     */
    public void addDsla(EubpDsla dsla) {
        if (mDslaList == null) {
            mDslaList = new ArrayList<>();
        }
        mDslaList.add(dsla);
    }

    /**
     * Returns the complete list of all dsst entries.
     * 
     * @return the dsst list
     */
    public List<EubpDsst> getDsstList() {
        return mDsstList;
    }

    /**
     * Sets the complete list of all dsst entries.
     * 
     * @param dsstList the dsst list
     */
    public void setDsstList(List<EubpDsst> dsstList) {
        mDsstList = dsstList;
    }

    /**
     * Returns the complete list of all dsag entries.
     * 
     * @return the dsag list
     */
    public List<EubpDsag> getDsagList() {
        return mDsagList;
    }

    /**
     * Sets the complete list of all dsag entries.
     * 
     * @param dsagList the dsag list
     */
    public void setDsagList(List<EubpDsag> dsagList) {
        mDsagList = dsagList;
    }

    /**
     * Returns the complete list of all dsek entries.
     * 
     * @return the dsek list
     */
    public List<EubpDsek> getDsekList() {
        return mDsekList;
    }

    /**
     * Sets the complete list of all dsek entries.
     * 
     * @param dsekList the dsek list
     */
    public void setDsekList(List<EubpDsek> dsekList) {
        mDsekList = dsekList;
    }

    /**
     * Returns the complete list of all dsbn entries.
     * 
     * @return the dsbn list
     */
    public List<EubpDsbn> getDsbnList() {
        return mDsbnList;
    }

    /**
     * Sets the complete list of all dsbn entries.
     * 
     * @param dsbnList the dsbn list
     */
    public void setDsbnList(List<EubpDsbn> dsbnList) {
        mDsbnList = dsbnList;
    }

    /**
     * Returns the complete list of all dsan entries.
     * 
     * @return the dsan list
     */
    public List<EubpDsan> getDsanList() {
        return mDsanList;
    }

    /**
     * Sets the complete list of all dsan entries.
     * 
     * @param dsanList the dsan list
     */
    public void setDsanList(List<EubpDsan> dsanList) {
        mDsanList = dsanList;
    }

    /**
     * Returns the complete list of all dsla entries.
     * 
     * @return the dsla list
     */
    public List<EubpDsla> getDslaList() {
        return mDslaList;
    }

    /**
     * Sets the complete list of all dsla entries.
     * 
     * @param dslaList the dsla list
     */
    public void setDslaList(List<EubpDsla> dslaList) {
        mDslaList = dslaList;
    }

    /**
     * Selects the child records whose oideubpaccount column matches this account's object id.
     */
    private Criterion filter() {
        return Restrictions.eq("oideubpaccount", this.getObjectid());
    }

    /**
     * Get all persistent dssts for this account.
     * 
     * @return the dssts
     */
    public EubpDsst[] getDsstsPersistent() {
        // Each persistent array is queried once and then cached for the lifetime of this object,
        // so records saved later are not seen through it. Dssts come back ordered by FILENUMBER.
        if (this.mDsstsPersistent == null) {
            this.mDsstsPersistent = EubpDsstPersistencyManager.getInstance().query(new Order[]{Order.asc("FILENUMBER")},
                    filter(), true);
        }

        return this.mDsstsPersistent;
    }

    /**
     * Get all persistent dsags for this account.
     * 
     * @return the dsags
     */
    public EubpDsag[] getDsagsPersistent() {
        if (this.mDsagsPersistent == null) {
            this.mDsagsPersistent = EubpDsagPersistencyManager.getInstance().query(null, filter(), true);
        }

        return this.mDsagsPersistent;
    }

    /**
     * Get all persistent dsans for this account.
     * 
     * @return the dsans
     */
    public EubpDsan[] getDsansPersistent() {
        if (this.mDsansPersistent == null) {
            this.mDsansPersistent = EubpDsanPersistencyManager.getInstance().query(null, filter(), true);
        }

        return this.mDsansPersistent;
    }

    /**
     * A transmitted account is never destroyed, and the check throws before any child record is
     * touched. Children are destroyed in the order dsst, dsag, dsan.
     */
    protected void destroyImpl() throws BusinessDomainException {
        requireLoaded();
        if (mTransmitted) {
            throw new IllegalStateException("never destroy transmitted accounts!");
        }
        for (EubpDsst dsst : getDsstsPersistent()) {
            dsst.destroy();
        }

        for (EubpDsag dsag : getDsagsPersistent()) {
            dsag.destroy();
        }

        for (EubpDsan dsan : getDsansPersistent()) {
            dsan.destroy();
        }
    }

    @SuppressWarnings("sh:S1215")
    @Override
    public void makeReadOnly() {
        // The read-only state is passed on to every persistent dsst, dsag and dsan, which loads
        // them if they are not cached yet.
        super.makeReadOnly();
        for (EubpDsst dsst : getDsstsPersistent()) {
            dsst.makeReadOnly();
        }

        for (EubpDsag dsag : getDsagsPersistent()) {
            dsag.makeReadOnly();
        }

        for (EubpDsan dsan : getDsansPersistent()) {
            dsan.makeReadOnly();
        }
    }

    @SuppressWarnings("sh:S1215")
    @Override
    public void makeSaveable() {
        requireLoaded();
        // Once transmitted, the account and its children are left as they are. Otherwise the
        // account is made saveable first and then each persistent child.
        if (mTransmitted) {
            return; // no need to set saveable if already transmitted
        }
        super.makeSaveable();
        for (EubpDsst dsst : getDsstsPersistent()) {
            dsst.makeSaveable();
        }

        for (EubpDsag dsag : getDsagsPersistent()) {
            dsag.makeSaveable();
        }

        for (EubpDsan dsan : getDsansPersistent()) {
            dsan.makeSaveable();
        }
    }

    /**
     * Add errormessage. It will be concatenated to avoid multiple errors be
     * lost.
     * 
     * @param errorMessage the field errorMessage
     */
    public void addError(String errorMessage) {
        // getErrorMessage() forces a load before the field is read. Each further message is joined
        // with ", " after trimming the text already stored.
        if (StringMapper.isNullString(getErrorMessage())) {
            mErrorMessage = errorMessage;
        } else {
            mErrorMessage = mErrorMessage.trim() + ", " + errorMessage;
        }
        // truncate to at most 254 characters
        if (mErrorMessage.length() > 254) {
            mErrorMessage = mErrorMessage.substring(0, 254);
        }
    }

    /**
     * Appends the values of the internal EubpAccount to the given builder.
     * 
     * @param b the String as StringBuilder
     */
    public void toStringValues(StringBuilder b) {
        // Every appended value, including the last, is followed by a comma. The transmitted flag
        // is written as J or N.
        b.append(mCanceled).append(',');
        b.append(mTransmitted ? J : N).append(',');
        b.append(mCreatedOn).append(',');
        b.append(DateMapper.toString(mValidFrom)).append(',');
        b.append(DateMapper.toString(mValidUntil)).append(',');
    }

    /**
     * Has this account possible errors?
     * 
     * @return flag whether this account has errors
     */
    public boolean hasErrors() {
        // Null and the empty string both count as "no errors". Whitespace-only text counts as an
        // error.
        return (mErrorMessage != null) && !mErrorMessage.isEmpty();
    }

    /**
     * Adds a rueckgabe to this account. If the rueckgabe-code is 2, 3 or 4 the
     * error messages are added to the account.
     * 
     * @param rueckgabe the rueckgabe to add
     */
    public void addIfError(Rueckgabe rueckgabe) {
        // Only return codes 2, 3 and 4 add their messages. Any other code leaves the account
        // unchanged.
        if ((rueckgabe.getReturnCode() == 3) || (rueckgabe.getReturnCode() == 4) || (rueckgabe.getReturnCode() == 2)) {

            for (String error : rueckgabe.getRueckgabeMeldungen()) {
                addError(error);
            }
        }
    }

    /**
     * Deletes the delivered files for this account and then destroys the account together with its
     * persistent dsst, dsag and dsan records.
     */
    public void makeDeletion() throws BusinessDomainException {

        // Deletion is allowed only for accounts in state UEBERMITTELT whose canceled flag is not
        // "J". Both checks run before any file is touched.
        if (getAdviceState() != EubpAccountStateEnum.UEBERMITTELT) {
            throw EubpExceptionMapper.makeStatusNotUebermitteltException();
        }
        if (J.equals(getCanceled())) {
            throw EubpExceptionMapper.makeStornoNotDeletable();
        }

        // All files from getFileNumberFrom() to getFileNumberUntil() inclusive are checked before
        // any is deleted, so a missing file aborts the deletion before anything on disk is
        // touched. If the loops were merged, a missing file in the middle of the range would leave
        // earlier files already deleted while the account survives.
        for (int fileNumber = getFileNumberFrom(); fileNumber <= getFileNumberUntil(); fileNumber++) {
            File file = EubpHelper.getPerfidiaFile(getDeuvSender(), fileNumber);
            if (!file.exists()) {
                throw EubpExceptionMapper.makeFileNotFoundException(file.getPath());
            }
        }

        // The second pass re-checks existence and skips a file that has vanished since the first
        // pass, so only a failed Files.delete aborts. A failure part-way leaves the earlier files
        // of the range deleted and the account not destroyed.
        for (int fileNumber = getFileNumberFrom(); fileNumber <= getFileNumberUntil(); fileNumber++) {
            File file = EubpHelper.getPerfidiaFile(getDeuvSender(), fileNumber);
            if (file.exists()) {
                try {
                    Files.delete(file.toPath());
                } catch (Exception e) {
                    throw EubpExceptionMapper.makeFileNotDeletedException(file.getPath());
                }
            }
        }

        // makeSaveable() returns early for a transmitted account, so destroy() then runs on an
        // object that may still be read-only. destroyImpl itself refuses transmitted accounts with
        // an IllegalStateException.
        makeSaveable();
        destroy();

    }

    /**
     * Short description of the linked company, valid at the given date.
     */
    public String getPCompanyShortDescription(Date validDate) {
        return EubpHelper.getShortDescription(getPCompany(), validDate);
    }

    /**
     * Short description of the linked plant, valid at the given date.
     */
    public String getPlantShortDescription(Date validDate) {
        return EubpHelper.getShortDescription(getPlant(), validDate);
    }

    /**
     * Short description of the linked plant place, valid at the given date.
     */
    public String getPlantPlaceShortDescription(Date validDate) {
        return EubpHelper.getShortDescription(getPlantPlace(), validDate);
    }

    /**
     * @param validDate valid until date
     * @return short description of pcomp+plant+plantplace
     */
    public String getShortDescription(Date validDate) {
        return EubpHelper.getShortDescription(getPCompany(), getPlant(), getPlantPlace(), validDate);
    }

    /**
     * Uses the validUntil date as the reference date for the short description.
     */
    public String getShortDescription() {
        return getShortDescription(getValidUntil());
    }

    /**
     * The state changes only when every persistent dsst has reached a final state. Otherwise the
     * account keeps its current state.
     */
    public void calculateStatus() {
        EubpDsst[] eubpDssts = getDsstsPersistent();
        // The ABGELEHNT-only check must come first, because an all-declined set also satisfies the
        // broader ABGELEHNT-or-VERARBEITET check. With no dssts at all, both checks hold, so the
        // account becomes ABGELEHNT.
        if (isAllDsstStatus(eubpDssts, EubpAccountStateEnum.ABGELEHNT)) {
            // all dssts declined
            makeSaveable();
            setAdviceState(EubpAccountStateEnum.ABGELEHNT);
        } else if (isAllDsstStatus(eubpDssts, EubpAccountStateEnum.ABGELEHNT, EubpAccountStateEnum.VERARBEITET)) {
            // all dssts finished, but maybe errors
            makeSaveable();
            // Reaching VERARBEITET clears the collected errors with an empty string, not null.
            // hasErrors() and StringMapper.isNullString both have to treat that as "no error".
            setAdviceState(EubpAccountStateEnum.VERARBEITET);
            setErrorMessage("");
        }
    }

    /**
     * Returns true for an empty array. A dsst with a null advice state never matches, because
     * it is rejected before the list lookup.
     */
    private boolean isAllDsstStatus(EubpDsst[] eubpDssts, EubpAccountStateEnum... status) {
        List<EubpAccountStateEnum> statusList = List.of(status);
        for (EubpDsst eubpDsst : eubpDssts) {
            if (eubpDsst.getAdviceState() == null || !statusList.contains(eubpDsst.getAdviceState())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Searches only the cached persistent dssts and returns null when none has the given object
     * id. A null objectid throws a NullPointerException whenever at least one dsst exists.
     */
    public EubpDsst getDsst(String objectid) {
        for (EubpDsst eubpDsst : getDsstsPersistent()) {
            if (objectid.equals(eubpDsst.getObjectid())) {
                return eubpDsst;
            }
        }
        return null;
    }
}
