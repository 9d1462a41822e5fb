/*
 * Holds one persisted record per company and plant: two identifier strings, a begin and end date,
 * and three groups of amounts. The three groups are base amounts, a parallel "schaetz" group and a
 * parallel "rest" group, and the "schaetz" and "rest" groups repeat the same nineteen stems.
 * Loading, saving and deleting are handed to InsuranceDsbnPersistencyManager, which receives this
 * instance. Every getter calls requireLoaded() before reading its field, while setters and setData
 * write fields directly without that call. hasDifference() inspects only the "rest" group, and
 * toString() renders every field into one line.
 */
package com.dravodor.personnel.domain.employee.paymentofcontributions.insurancedsbn;

import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Fills in the PersistentObject hooks (load, saveImpl, deleteImpl) and the identity methods, and
 * carries sixty-nine data fields, each with its own getter and setter. Nothing in this class
 * rejects null for any field, so callers and the persistence manager must handle missing values
 * themselves.
 */
public class InsuranceDsbn extends PersistentObject {

    /**
     * All four constructors pass this value as the first superclass argument, so every instance of
     * this type reports the same priority to PersistentObject. Changing it changes the value for
     * every construction path at once.
     */
    private static final int PRIORITY = 2;

    /**
     * mPcompany and mPlant are object references rather than keys. toString() reads their keys
     * through getPCompanyKey() and getPlantKey(), and substitutes empty text when either reference
     * is null.
     */
    private PCompany mPcompany;
    private Plant mPlant;
    /**
     * Filled from the setData parameter named bbnrabs, yet read back through getBbnrMandant() and
     * printed under the label "Mandant:". Anyone searching by parameter name must follow that
     * mapping.
     */
    private String mBbnrMandant;
    private String mBbnrkk;

    /**
     * The begin and end dates are stored as the Date references they were given, and their getters
     * return those same references. A caller that later mutates such a Date object therefore
     * changes the value held by this record.
     */
    private Date mZrbeg;
    private Date mZrend;
    /**
     * Base amount group, running through mBeitr. mZbp, mU1, mU2, mZbf, mBeitr2, mBeitr3 and mBeitr
     * share their stems with the "schaetz" and "rest" groups below. mErstaag, mSumm, mBeitrsa and
     * mBeitrsh have no counterpart in those groups.
     */
    private BigDecimal mKvbeitr1;
    private BigDecimal mKvbeitr3;
    private BigDecimal mPvbeitr;
    private BigDecimal mRvbeitr1;
    private BigDecimal mZbp;
    private BigDecimal mAvbeitr1;
    private BigDecimal mRvbeitr3;
    private BigDecimal mInsgu;
    private BigDecimal mAvbeitr2;
    private BigDecimal mU1;
    private BigDecimal mU2;
    private BigDecimal mKvbeitr6;
    private BigDecimal mRvbeitr5;
    private BigDecimal mKvbeitrf;
    private BigDecimal mPvbeitrf;
    private BigDecimal mErstaag;
    private BigDecimal mZbf;
    private BigDecimal mBeitr2;
    private BigDecimal mBeitr3;
    private BigDecimal mSumm;
    private BigDecimal mBeitrsa;
    private BigDecimal mBeitrsh;
    /**
     * One of the two String fields inside the amount block, placed between BigDecimal fields.
     * toString() concatenates it directly rather than through formatAmount, so a null value
     * appears as the text "null" instead of empty text.
     */
    private String mKennzrk;
    private BigDecimal mBeitr;
    /**
     * Like mKennzrk, this field is a String and goes into toString() without formatting, so null
     * prints as "null".
     */
    private String mStnr;
    /**
     * Start of the nineteen "schaetz" amounts, which are listed in the same stem order as the
     * nineteen "rest" amounts that begin at mKv1rest. Keeping both lists aligned makes setData's
     * parameter order and toString's output easier to check.
     */
    private BigDecimal mKv1schaetz;
    private BigDecimal mKv3schaetz;
    private BigDecimal mPvschaetz;
    private BigDecimal mRv1schaetz;
    private BigDecimal mZbpschaetz;
    private BigDecimal mAv1schaetz;
    private BigDecimal mRv3schaetz;
    private BigDecimal mInsgschaetz;
    /**
     * The field, its getter/setter pair and its setData parameter all use the spelling "scaetz",
     * while toString() labels it "Av2schaetz". A search for "schaetz" alone will miss the member
     * names.
     */
    private BigDecimal mAv2scaetz;
    private BigDecimal mU1schaetz;
    private BigDecimal mU2schaetz;
    private BigDecimal mKv6schaetz;
    private BigDecimal mRv5schaetz;
    private BigDecimal mKvfschaetz;
    private BigDecimal mPvfschaetz;
    private BigDecimal mZbfschaetz;
    private BigDecimal mBeitr2schaetz;
    private BigDecimal mBeitr3schaetz;
    private BigDecimal mBeitrschaetz;
    /**
     * Start of the nineteen "rest" amounts, the only fields hasDifference() reads. A new field
     * added to this group must also be added to that method, or a nonzero value in it would never
     * be reported.
     */
    private BigDecimal mKv1rest;
    private BigDecimal mKv3rest;
    private BigDecimal mPvrest;
    private BigDecimal mRv1rest;
    private BigDecimal mZbprest;
    private BigDecimal mAv1rest;
    private BigDecimal mRv3rest;
    private BigDecimal mInsgrest;
    private BigDecimal mAv2rest;
    private BigDecimal mU1rest;
    private BigDecimal mU2rest;
    private BigDecimal mKv6rest;
    private BigDecimal mRv5rest;
    private BigDecimal mKvfrest;
    private BigDecimal mPvfrest;
    private BigDecimal mZbfrest;
    private BigDecimal mBeitr2rest;
    private BigDecimal mBeitr3rest;
    private BigDecimal mBeitrrest;

    /**
     * Creates an instance with only the priority set, for use when the record will be filled by
     * setData or the setters and then saved.
     */
    public InsuranceDsbn() {
        super(PRIORITY);
    }

    /**
     * Private, so callers reach it only through getInsuranceDsbn(String). It passes the id to the
     * superclass together with the priority.
     */
    private InsuranceDsbn(String objectID) {
        super(PRIORITY, objectID);
    }

    /**
     * Passes an object id and a version number to the superclass alongside the priority. The
     * version's meaning is handled entirely by PersistentObject.
     */
    public InsuranceDsbn(String objectId, int version) {
        super(PRIORITY, objectId, version);
    }

    /**
     * Protected, so only subclasses and code in the same package can request the read-only form.
     * The flag goes straight to the superclass constructor.
     */
    protected InsuranceDsbn(boolean readOnly) {
        super(PRIORITY, readOnly);
    }

    /**
     * Returns a new instance on every call, even for an id already requested, so two calls with
     * the same id yield two distinct objects. The body does nothing else, so no field is read or
     * loaded here.
     */
    public static InsuranceDsbn getInsuranceDsbn(String objectID) {
        return new InsuranceDsbn(objectID);
    }

    /**
     * Delegates to InsuranceDsbnPersistencyManager.load with this instance, which is expected to
     * populate the fields. PersistentObject decides when this hook runs.
     */
    protected void load() {
        InsuranceDsbnPersistencyManager.load(this);
    }

    /**
     * Public, unlike load() and deleteImpl(), which are protected. The work is passed to
     * InsuranceDsbnPersistencyManager.save with this instance.
     */
    public void saveImpl() {
        InsuranceDsbnPersistencyManager.save(this);
    }

    /**
     * Passes this instance to InsuranceDsbnPersistencyManager.delete. No field is cleared here, so
     * the in-memory values remain after the call.
     */
    protected void deleteImpl() {
        InsuranceDsbnPersistencyManager.delete(this);
    }

    /**
     * Uses the runtime class, so a subclass instance reports the subclass's fully qualified name
     * rather than this class's name.
     */
    public String getClassName() {
        return getClass().getName();
    }

    /**
     * The domain key is the object id inherited from PersistentObject; no data field such as the
     * company, plant or dates contributes to it.
     */
    public String getDomainKey() {
        return getObjectid();
    }

    /**
     * Parameters are positional and most share the type BigDecimal, so swapping two arguments
     * compiles without error and silently stores amounts in the wrong fields. The order runs:
     * company, plant, two identifiers, two dates, the base group (including kennzrk and stnr), the
     * nineteen "schaetz" amounts, then the nineteen "rest" amounts. That matches the field
     * declaration order, sixty-nine values in all.
     */
    public void setData(PCompany pcompany, Plant plant, String bbnrabs, String bbnrkk,
                            Date zrbeg, Date zrend, BigDecimal kvbeitr1, BigDecimal kvbeitr3,
                            BigDecimal pvbeitr, BigDecimal rvbeitr1, BigDecimal zbp,
                            BigDecimal avbeitr1, BigDecimal rvbeitr3, BigDecimal insgu,
                            BigDecimal avbeitr2, BigDecimal u1, BigDecimal u2,
                            BigDecimal kvbeitr6, BigDecimal rvbeitr5, BigDecimal kvbeitrf,
                            BigDecimal pvbeitrf, BigDecimal erstaag, BigDecimal zbf,
                            BigDecimal beitr2, BigDecimal beitr3, BigDecimal summ, 
                            BigDecimal beitrsa, BigDecimal beitrsh, String kennzrk,
                            BigDecimal beitr, String stnr, BigDecimal kv1schaetz,
                            BigDecimal kv3schaetz, BigDecimal pvschaetz, 
                            BigDecimal rv1schaetz, BigDecimal zbpschaetz, 
                            BigDecimal av1schaetz, BigDecimal rv3schaetz, 
                            BigDecimal insgschaetz, BigDecimal av2scaetz,
                            BigDecimal u1schaetz, BigDecimal u2schaetz, BigDecimal kv6schaetz,
                            BigDecimal rv5schaetz, BigDecimal kvfschaetz, BigDecimal pvfschaetz, 
                            BigDecimal zbfschaetz, BigDecimal beitr2schaetz,
                            BigDecimal beitr3schaetz, BigDecimal beitrschaetz,
                            BigDecimal kv1rest, BigDecimal kv3rest,
                            BigDecimal pvrest, BigDecimal rv1rest, BigDecimal zbprest, 
                            BigDecimal av1rest, BigDecimal rv3rest, BigDecimal insgrest, 
                            BigDecimal av2rest, BigDecimal u1rest, BigDecimal u2rest, 
                            BigDecimal kv6rest, BigDecimal rv5rest, BigDecimal kvfrest, 
                            BigDecimal pvfrest, BigDecimal zbfrest, BigDecimal beitr2rest, 
                            BigDecimal beitr3rest, BigDecimal beitrrest) {

        // Each parameter is assigned to exactly one field with no checks, defaults or conversions,
        // so null arguments are stored as null. The assignments are independent, and their order
        // has no effect on the result.
        mPcompany = pcompany;
        mPlant = plant;
        // The parameter bbnrabs lands in mBbnrMandant, which is read through getBbnrMandant().
        mBbnrMandant = bbnrabs;
        mBbnrkk = bbnrkk;
        // The same Date references are kept, so the caller's objects and this record share them
        // after the call.
        mZrbeg = zrbeg;
        mZrend = zrend;
        mKvbeitr1 = kvbeitr1;
        mKvbeitr3 = kvbeitr3;
        mPvbeitr = pvbeitr;
        mRvbeitr1 = rvbeitr1;
        mZbp = zbp;
        mAvbeitr1 = avbeitr1;
        mRvbeitr3 = rvbeitr3;
        mInsgu = insgu;
        mAvbeitr2 = avbeitr2;
        mU1 = u1;
        mU2 = u2;
        mKvbeitr6 = kvbeitr6;
        mRvbeitr5 = rvbeitr5;
        mKvbeitrf = kvbeitrf;
        mPvbeitrf = pvbeitrf;
        mErstaag = erstaag;
        mZbf = zbf;
        mBeitr2 = beitr2;
        mBeitr3 = beitr3;
        mSumm = summ;
        mBeitrsa = beitrsa;
        mBeitrsh = beitrsh;
        mKennzrk = kennzrk;
        mBeitr = beitr;
        mStnr = stnr;
        // From here the nineteen "schaetz" assignments follow, including av2scaetz into mAv2scaetz
        // with the member spelling unchanged.
        mKv1schaetz = kv1schaetz;
        mKv3schaetz = kv3schaetz;
        mPvschaetz = pvschaetz;
        mRv1schaetz = rv1schaetz;
        mZbpschaetz = zbpschaetz;
        mAv1schaetz = av1schaetz;
        mRv3schaetz = rv3schaetz;
        mInsgschaetz = insgschaetz;
        mAv2scaetz = av2scaetz;
        mU1schaetz = u1schaetz;
        mU2schaetz = u2schaetz;
        mKv6schaetz = kv6schaetz;
        mRv5schaetz = rv5schaetz;
        mKvfschaetz = kvfschaetz;
        mPvfschaetz = pvfschaetz;
        mZbfschaetz = zbfschaetz;
        mBeitr2schaetz = beitr2schaetz;
        mBeitr3schaetz = beitr3schaetz;
        mBeitrschaetz = beitrschaetz;

        // The nineteen "rest" assignments that follow are the only values hasDifference() examines
        // afterwards. A call with all of them null or zero leaves that method returning false.
        mKv1rest = kv1rest;
        mKv3rest = kv3rest;
        mPvrest = pvrest;
        mRv1rest = rv1rest;
        mZbprest = zbprest;
        mAv1rest = av1rest;
        mRv3rest = rv3rest;
        mInsgrest = insgrest;
        mAv2rest = av2rest;
        mU1rest = u1rest;
        mU2rest = u2rest;
        mKv6rest = kv6rest;
        mRv5rest = rv5rest;
        mKvfrest = kvfrest; 
        mPvfrest = pvfrest;
        mZbfrest = zbfrest;
        mBeitr2rest = beitr2rest;
        mBeitr3rest = beitr3rest;
        mBeitrrest = beitrrest;
    }

    /**
     * Returns true as soon as any "rest" amount is present and not zero. A null value counts the
     * same as zero, so a record whose "rest" fields are all null or all zero reports no
     * difference. Only the "rest" group is read here; base and "schaetz" amounts never affect the
     * result. Like the getters, this calls requireLoaded() first, so an instance created from an
     * id sees stored values. Evaluation stops at the first
     * nonzero field. Example: mKv1rest = 0.00 and mPvrest = 1.50, with all other fields null,
     * gives true.
     */
    public boolean hasDifference() {
        requireLoaded();
        // The checks cover exactly the nineteen "rest" fields declared from mKv1rest through
        // mBeitrrest, in declaration order.
        return !BigDecimalMapper.isZeroOrNull(mKv1rest) ||
               !BigDecimalMapper.isZeroOrNull(mKv3rest) ||
               !BigDecimalMapper.isZeroOrNull(mPvrest) ||
               !BigDecimalMapper.isZeroOrNull(mRv1rest) ||
               !BigDecimalMapper.isZeroOrNull(mZbprest) ||
               !BigDecimalMapper.isZeroOrNull(mAv1rest) ||
               !BigDecimalMapper.isZeroOrNull(mRv3rest) ||
               !BigDecimalMapper.isZeroOrNull(mInsgrest) ||
               !BigDecimalMapper.isZeroOrNull(mAv2rest) ||
               !BigDecimalMapper.isZeroOrNull(mU1rest) ||
               !BigDecimalMapper.isZeroOrNull(mU2rest) ||
               !BigDecimalMapper.isZeroOrNull(mKv6rest) ||
               !BigDecimalMapper.isZeroOrNull(mRv5rest) ||
               !BigDecimalMapper.isZeroOrNull(mKvfrest) ||
               !BigDecimalMapper.isZeroOrNull(mPvfrest) ||
               !BigDecimalMapper.isZeroOrNull(mZbfrest) ||
               !BigDecimalMapper.isZeroOrNull(mBeitr2rest) ||
               !BigDecimalMapper.isZeroOrNull(mBeitr3rest) ||
               !BigDecimalMapper.isZeroOrNull(mBeitrrest);
    }

    /**
     * Each getter in this class follows the pattern shown here, calling requireLoaded() and then
     * returning the field as held.
     */
    public PCompany getPcompany() {
        requireLoaded();
        return mPcompany;
    }

    /**
     * Setters, unlike getters, skip requireLoaded(). A setter called before any getter writes the
     * field without first touching the loading logic in PersistentObject.
     */
    public void setPcompany(PCompany pcompany) {
        this.mPcompany = pcompany;
    }

    public Plant getPlant() {
        requireLoaded();
        return mPlant;
    }

    public void setPlant(Plant plant) {
        this.mPlant = plant;
    }

    /**
     * The getter/setter pair uses the name BbnrMandant, while setData calls the matching parameter
     * bbnrabs; both refer to the same field.
     */
    public String getBbnrMandant() {
        requireLoaded();
        return mBbnrMandant;
    }

    public void setBbnrMandant(String bbnrMandant) {
        this.mBbnrMandant = bbnrMandant;
    }

    /**
     * toString() prints this value under the label "Krankenkasse:".
     */
    public String getBbnrkk() {
        requireLoaded();
        return mBbnrkk;
    }

    public void setBbnrkk(String bbnrkk) {
        this.mBbnrkk = bbnrkk;
    }

    /**
     * getZrbeg and getZrend return the stored Date objects themselves, so modifying a returned
     * date alters this record without any setter being called.
     */
    public Date getZrbeg() {
        requireLoaded();
        return mZrbeg;
    }

    public void setZrbeg(Date zrbeg) {
        this.mZrbeg = zrbeg;
    }

    public Date getZrend() {
        requireLoaded();
        return mZrend;
    }

    public void setZrend(Date zrend) {
        this.mZrend = zrend;
    }

    /**
     * Base amount accessors start here and run through getBeitr/setBeitr, in the same order as the
     * field declarations.
     */
    public BigDecimal getKvbeitr1() {
        requireLoaded();
        return mKvbeitr1;
    }

    public void setKvbeitr1(BigDecimal kvbeitr1) {
        this.mKvbeitr1 = kvbeitr1;
    }

    public BigDecimal getKvbeitr3() {
        requireLoaded();
        return mKvbeitr3;
    }

    public void setKvbeitr3(BigDecimal kvbeitr3) {
        this.mKvbeitr3 = kvbeitr3;
    }

    public BigDecimal getPvbeitr() {
        requireLoaded();
        return mPvbeitr;
    }

    public void setPvbeitr(BigDecimal pvbeitr) {
        this.mPvbeitr = pvbeitr;
    }

    public BigDecimal getRvbeitr1() {
        requireLoaded();
        return mRvbeitr1;
    }

    public void setRvbeitr1(BigDecimal rvbeitr1) {
        this.mRvbeitr1 = rvbeitr1;
    }

    public BigDecimal getZbp() {
        requireLoaded();
        return mZbp;
    }

    public void setZbp(BigDecimal zbp) {
        this.mZbp = zbp;
    }

    public BigDecimal getAvbeitr1() {
        requireLoaded();
        return mAvbeitr1;
    }

    public void setAvbeitr1(BigDecimal avbeitr1) {
        this.mAvbeitr1 = avbeitr1;
    }

    public BigDecimal getRvbeitr3() {
        requireLoaded();
        return mRvbeitr3;
    }

    public void setRvbeitr3(BigDecimal rvbeitr3) {
        this.mRvbeitr3 = rvbeitr3;
    }

    public BigDecimal getInsgu() {
        requireLoaded();
        return mInsgu;
    }

    public void setInsgu(BigDecimal insgu) {
        this.mInsgu = insgu;
    }

    public BigDecimal getAvbeitr2() {
        requireLoaded();
        return mAvbeitr2;
    }

    public void setAvbeitr2(BigDecimal avbeitr2) {
        this.mAvbeitr2 = avbeitr2;
    }

    public BigDecimal getU1() {
        requireLoaded();
        return mU1;
    }

    public void setU1(BigDecimal u1) {
        this.mU1 = u1;
    }

    public BigDecimal getU2() {
        requireLoaded();
        return mU2;
    }

    public void setU2(BigDecimal u2) {
        this.mU2 = u2;
    }

    public BigDecimal getKvbeitr6() {
        requireLoaded();
        return mKvbeitr6;
    }

    public void setKvbeitr6(BigDecimal kvbeitr6) {
        this.mKvbeitr6 = kvbeitr6;
    }

    public BigDecimal getRvbeitr5() {
        requireLoaded();
        return mRvbeitr5;
    }

    public void setRvbeitr5(BigDecimal rvbeitr5) {
        this.mRvbeitr5 = rvbeitr5;
    }

    public BigDecimal getKvbeitrf() {
        requireLoaded();
        return mKvbeitrf;
    }

    public void setKvbeitrf(BigDecimal kvbeitrf) {
        this.mKvbeitrf = kvbeitrf;
    }

    public BigDecimal getPvbeitrf() {
        requireLoaded();
        return mPvbeitrf;
    }

    public void setPvbeitrf(BigDecimal pvbeitrf) {
        this.mPvbeitrf = pvbeitrf;
    }

    public BigDecimal getErstaag() {
        requireLoaded();
        return mErstaag;
    }

    public void setErstaag(BigDecimal erstaag) {
        this.mErstaag = erstaag;
    }

    public BigDecimal getZbf() {
        requireLoaded();
        return mZbf;
    }

    public void setZbf(BigDecimal zbf) {
        this.mZbf = zbf;
    }

    public BigDecimal getBeitr2() {
        requireLoaded();
        return mBeitr2;
    }

    public void setBeitr2(BigDecimal beitr2) {
        this.mBeitr2 = beitr2;
    }

    public BigDecimal getBeitr3() {
        requireLoaded();
        return mBeitr3;
    }

    public void setBeitr3(BigDecimal beitr3) {
        this.mBeitr3 = beitr3;
    }

    public BigDecimal getSumm() {
        requireLoaded();
        return mSumm;
    }

    public void setSumm(BigDecimal summ) {
        this.mSumm = summ;
    }

    public BigDecimal getBeitrsa() {
        requireLoaded();
        return mBeitrsa;
    }

    public void setBeitrsa(BigDecimal beitrsa) {
        this.mBeitrsa = beitrsa;
    }

    public BigDecimal getBeitrsh() {
        requireLoaded();
        return mBeitrsh;
    }

    public void setBeitrsh(BigDecimal beitrsh) {
        this.mBeitrsh = beitrsh;
    }

    /**
     * A String accessor pair sitting among the BigDecimal accessors. toString() shows this value
     * under the label "Rechtskreis:".
     */
    public String getKennzrk() {
        requireLoaded();
        return mKennzrk;
    }

    public void setKennzrk(String kennzrk) {
        this.mKennzrk = kennzrk;
    }

    public BigDecimal getBeitr() {
        requireLoaded();
        return mBeitr;
    }

    public void setBeitr(BigDecimal beitr) {
        this.mBeitr = beitr;
    }

    /**
     * toString() shows this String under the label "Steuernummer:".
     */
    public String getStnr() {
        requireLoaded();
        return mStnr;
    }

    public void setStnr(String stnr) {
        this.mStnr = stnr;
    }

    /**
     * The "schaetz" accessors start here and follow the same nineteen-stem order as the "rest"
     * accessors further down.
     */
    public BigDecimal getKv1schaetz() {
        requireLoaded();
        return mKv1schaetz;
    }

    public void setKv1schaetz(BigDecimal kv1schaetz) {
        this.mKv1schaetz = kv1schaetz;
    }

    public BigDecimal getKv3schaetz() {
        requireLoaded();
        return mKv3schaetz;
    }

    public void setKv3schaetz(BigDecimal kv3schaetz) {
        this.mKv3schaetz = kv3schaetz;
    }

    public BigDecimal getPvschaetz() {
        requireLoaded();
        return mPvschaetz;
    }

    public void setPvschaetz(BigDecimal pvschaetz) {
        this.mPvschaetz = pvschaetz;
    }

    public BigDecimal getRv1schaetz() {
        requireLoaded();
        return mRv1schaetz;
    }

    public void setRv1schaetz(BigDecimal rv1schaetz) {
        this.mRv1schaetz = rv1schaetz;
    }

    public BigDecimal getZbpschaetz() {
        requireLoaded();
        return mZbpschaetz;
    }

    public void setZbpschaetz(BigDecimal zbpschaetz) {
        this.mZbpschaetz = zbpschaetz;
    }

    public BigDecimal getAv1schaetz() {
        requireLoaded();
        return mAv1schaetz;
    }

    public void setAv1schaetz(BigDecimal av1schaetz) {
        this.mAv1schaetz = av1schaetz;
    }

    public BigDecimal getRv3schaetz() {
        requireLoaded();
        return mRv3schaetz;
    }

    public void setRv3schaetz(BigDecimal rv3schaetz) {
        this.mRv3schaetz = rv3schaetz;
    }

    public BigDecimal getInsgschaetz() {
        requireLoaded();
        return mInsgschaetz;
    }

    public void setInsgschaetz(BigDecimal insgschaetz) {
        this.mInsgschaetz = insgschaetz;
    }

    /**
     * The accessor names keep the field's "scaetz" spelling, so callers must use
     * getAv2scaetz/setAv2scaetz.
     */
    public BigDecimal getAv2scaetz() {
        requireLoaded();
        return mAv2scaetz;
    }

    public void setAv2scaetz(BigDecimal av2scaetz) {
        this.mAv2scaetz = av2scaetz;
    }

    public BigDecimal getU1schaetz() {
        requireLoaded();
        return mU1schaetz;
    }

    public void setU1schaetz(BigDecimal u1schaetz) {
        this.mU1schaetz = u1schaetz;
    }

    public BigDecimal getU2schaetz() {
        requireLoaded();
        return mU2schaetz;
    }

    public void setU2schaetz(BigDecimal u2schaetz) {
        this.mU2schaetz = u2schaetz;
    }

    public BigDecimal getKv6schaetz() {
        requireLoaded();
        return mKv6schaetz;
    }

    public void setKv6schaetz(BigDecimal kv6schaetz) {
        this.mKv6schaetz = kv6schaetz;
    }

    public BigDecimal getRv5schaetz() {
        requireLoaded();
        return mRv5schaetz;
    }

    public void setRv5schaetz(BigDecimal rv5schaetz) {
        this.mRv5schaetz = rv5schaetz;
    }

    public BigDecimal getKvfschaetz() {
        requireLoaded();
        return mKvfschaetz;
    }

    public void setKvfschaetz(BigDecimal kvfschaetz) {
        this.mKvfschaetz = kvfschaetz;
    }

    public BigDecimal getPvfschaetz() {
        requireLoaded();
        return mPvfschaetz;
    }

    public void setPvfschaetz(BigDecimal pvfschaetz) {
        this.mPvfschaetz = pvfschaetz;
    }

    public BigDecimal getZbfschaetz() {
        requireLoaded();
        return mZbfschaetz;
    }

    public void setZbfschaetz(BigDecimal zbfschaetz) {
        this.mZbfschaetz = zbfschaetz;
    }

    public BigDecimal getBeitr2schaetz() {
        requireLoaded();
        return mBeitr2schaetz;
    }

    public void setBeitr2schaetz(BigDecimal beitr2schaetz) {
        this.mBeitr2schaetz = beitr2schaetz;
    }

    public BigDecimal getBeitr3schaetz() {
        requireLoaded();
        return mBeitr3schaetz;
    }

    public void setBeitr3schaetz(BigDecimal beitr3schaetz) {
        this.mBeitr3schaetz = beitr3schaetz;
    }

    public BigDecimal getBeitrschaetz() {
        requireLoaded();
        return mBeitrschaetz;
    }

    public void setBeitrschaetz(BigDecimal beitrschaetz) {
        this.mBeitrschaetz = beitrschaetz;
    }

    /**
     * The "rest" accessors start here. Setting any of these fields to a nonzero value makes
     * hasDifference() return true.
     */
    public BigDecimal getKv1rest() {
        requireLoaded();
        return mKv1rest;
    }

    public void setKv1rest(BigDecimal kv1rest) {
        this.mKv1rest = kv1rest;
    }

    public BigDecimal getKv3rest() {
        requireLoaded();
        return mKv3rest;
    }

    public void setKv3rest(BigDecimal kv3rest) {
        this.mKv3rest = kv3rest;
    }

    public BigDecimal getPvrest() {
        requireLoaded();
        return mPvrest;
    }

    public void setPvrest(BigDecimal pvrest) {
        this.mPvrest = pvrest;
    }

    public BigDecimal getRv1rest() {
        requireLoaded();
        return mRv1rest;
    }

    public void setRv1rest(BigDecimal rv1rest) {
        this.mRv1rest = rv1rest;
    }

    public BigDecimal getZbprest() {
        requireLoaded();
        return mZbprest;
    }

    public void setZbprest(BigDecimal zbprest) {
        this.mZbprest = zbprest;
    }

    public BigDecimal getAv1rest() {
        requireLoaded();
        return mAv1rest;
    }

    public void setAv1rest(BigDecimal av1rest) {
        this.mAv1rest = av1rest;
    }

    public BigDecimal getRv3rest() {
        requireLoaded();
        return mRv3rest;
    }

    public void setRv3rest(BigDecimal rv3rest) {
        this.mRv3rest = rv3rest;
    }

    public BigDecimal getInsgrest() {
        requireLoaded();
        return mInsgrest;
    }

    public void setInsgrest(BigDecimal insgrest) {
        this.mInsgrest = insgrest;
    }

    public BigDecimal getAv2rest() {
        requireLoaded();
        return mAv2rest;
    }

    public void setAv2rest(BigDecimal av2rest) {
        this.mAv2rest = av2rest;
    }

    public BigDecimal getU1rest() {
        requireLoaded();
        return mU1rest;
    }

    public void setU1rest(BigDecimal u1rest) {
        this.mU1rest = u1rest;
    }

    public BigDecimal getU2rest() {
        requireLoaded();
        return mU2rest;
    }

    public void setU2rest(BigDecimal u2rest) {
        this.mU2rest = u2rest;
    }

    public BigDecimal getKv6rest() {
        requireLoaded();
        return mKv6rest;
    }

    public void setKv6rest(BigDecimal kv6rest) {
        this.mKv6rest = kv6rest;
    }

    public BigDecimal getRv5rest() {
        requireLoaded();
        return mRv5rest;
    }

    public void setRv5rest(BigDecimal rv5rest) {
        this.mRv5rest = rv5rest;
    }

    public BigDecimal getKvfrest() {
        requireLoaded();
        return mKvfrest;
    }

    public void setKvfrest(BigDecimal kvfrest) {
        this.mKvfrest = kvfrest;
    }

    public BigDecimal getPvfrest() {
        requireLoaded();
        return mPvfrest;
    }

    public void setPvfrest(BigDecimal pvfrest) {
        this.mPvfrest = pvfrest;
    }

    public BigDecimal getZbfrest() {
        requireLoaded();
        return mZbfrest;
    }

    public void setZbfrest(BigDecimal zbfrest) {
        this.mZbfrest = zbfrest;
    }

    public BigDecimal getBeitr2rest() {
        requireLoaded();
        return mBeitr2rest;
    }

    public void setBeitr2rest(BigDecimal beitr2rest) {
        this.mBeitr2rest = beitr2rest;
    }

    public BigDecimal getBeitr3rest() {
        requireLoaded();
        return mBeitr3rest;
    }

    public void setBeitr3rest(BigDecimal beitr3rest) {
        this.mBeitr3rest = beitr3rest;
    }

    public BigDecimal getBeitrrest() {
        requireLoaded();
        return mBeitrrest;
    }

    public void setBeitrrest(BigDecimal beitrrest) {
        this.mBeitrrest = beitrrest;
    }

    /**
     * Builds a single line with labelled values and no separators between entries. Amounts are
     * shown with scale 2, so 5 is printed as 5.00. Company, plant and amounts are printed as empty
     * text when null. The labels are fixed texts written next to their fields; changing
     * one affects only the output, not any stored data.
     */
    @Override
    public String toString() {
        // Reads the fields directly instead of calling the getters, so requireLoaded() is never
        // called here and the output shows whatever the fields currently hold. The four String
        // fields are concatenated as they stand, so a null one prints as "null", while company and
        // plant print as empty text when null. The order of labels follows the field declaration
        // order.
        return  "Company:" + ((mPcompany == null) ? "" : mPcompany.getPCompanyKey()) +
                "Plant:" + ((mPlant == null) ? "" : mPlant.getPlantKey()) +
                "Mandant:" + mBbnrMandant +
                "Krankenkasse:" + mBbnrkk +
                "Begin:" + DateMapper.toString(mZrbeg) +
                "End:" + DateMapper.toString(mZrend) +
                "Kv1:" + formatAmount(mKvbeitr1) +
                "Kv3:" + formatAmount(mKvbeitr3) +
                "Pvbeitr:" + formatAmount(mPvbeitr) +
                "Rv1:" + formatAmount(mRvbeitr1) +
                "Zbp:" + formatAmount(mZbp) +
                "Av1:" + formatAmount(mAvbeitr1) +
                "RV3:" + formatAmount(mRvbeitr3) +
                "Insgu:" + formatAmount(mInsgu) +
                "Av2:" + formatAmount(mAvbeitr2) +
                "U1:" +  formatAmount(mU1) +
                "U2:" +  formatAmount(mU2) +
                "Kv6:" +  formatAmount(mKvbeitr6) +
                "Rv5:" +  formatAmount(mRvbeitr5) +
                "Kvbeitrf:" +  formatAmount(mKvbeitrf) +
                "Pvbeitrf:" +  formatAmount(mPvbeitrf) +
                "Erstaag:" +  formatAmount(mErstaag) +
                "Zbf:" +  formatAmount(mZbf) +
                "Beitr2:" +  formatAmount(mBeitr2) +
                "Beitr3:" +  formatAmount(mBeitr3) +
                "Summ:" +  formatAmount(mSumm) +
                "Beitrsa:" +  formatAmount(mBeitrsa) +
                "Beitrsh:" +  formatAmount(mBeitrsh) +
                "Rechtskreis:" +  mKennzrk +
                "Beitr:" +  formatAmount(mBeitr) +
                "Steuernummer:" + mStnr +
                "Kv1schaetz:" + formatAmount(mKv1schaetz) +
                "Kv3schaetz:" + formatAmount(mKv3schaetz) +
                "Pvschaetz:" + formatAmount(mPvschaetz) +
                "Rv1schaetz:" + formatAmount(mRv1schaetz) +
                "Zbpschaetz:" + formatAmount(mZbpschaetz) +
                "Av1schaetz:" + formatAmount(mAv1schaetz) +
                "Rv3schaetz:" + formatAmount(mRv3schaetz) +
                "Insgschaetz:" + formatAmount(mInsgschaetz) +
                "Av2schaetz" + formatAmount(mAv2scaetz) +
                "U1schaetz" + formatAmount(mU1schaetz) +
                "U2schaetz:" + formatAmount(mU2schaetz) +
                "Kv6schaetz:" + formatAmount(mKv6schaetz) +
                "Rv5schaetz:" + formatAmount(mRv5schaetz) +
                "Kvfschaetz:" + formatAmount(mKvfschaetz) +
                "Pvfschaetz:" + formatAmount(mPvfschaetz) +
                "Zbfschaetz:" + formatAmount(mZbfschaetz) +
                "eitr2schaetz:" + formatAmount(mBeitr2schaetz) +
                "Beitr3schaetz:" + formatAmount(mBeitr3schaetz) +
                "Beitrschaetz:" + formatAmount(mBeitrschaetz) +
                "Kv1rest:" + formatAmount(mKv1rest) +
                "Kv3rest:" + formatAmount(mKv3rest) +
                "Pvrest:" + formatAmount(mPvrest) +
                "Rv1rest:" + formatAmount(mRv1rest) +
                "Zbprest:" + formatAmount(mZbprest) +
                "Av1rest:" + formatAmount(mAv1rest) +
                "Rv3rest:" + formatAmount(mRv3rest) +
                "Insgrest:" + formatAmount(mInsgrest) +
                "Av2rest" + formatAmount(mAv2rest) +
                "U1rest" + formatAmount(mU1rest) +
                "U2rest:" + formatAmount(mU2rest) +
                "Kv6rest:" + formatAmount(mKv6rest) +
                "Rv5rest:" + formatAmount(mRv5rest) +
                "Kvfrest:" + formatAmount(mKvfrest) +
                "Pvfrest:" + formatAmount(mPvfrest) +
                "Zbfrest:" + formatAmount(mZbfrest) +
                "eitr2rest:" + formatAmount(mBeitr2rest) +
                "Beitr3rest:" + formatAmount(mBeitr3rest) +
                "Beitrrest:" + formatAmount(mBeitrrest);
    }

    /**
     * Shared by toString() for every BigDecimal field, and the result is passed on to
     * BigDecimalMapper.toString. setScale(2) is given no rounding mode, so it can only add or drop
     * zero digits: 5 becomes 5.00 and 1.500 becomes 1.50. A value such as 1.234 needs rounding, so
     * setScale throws ArithmeticException, and that exception propagates out of toString().
     */
    private static String formatAmount(BigDecimal value) {
        return (value == null) ? "" : BigDecimalMapper.toString(value.setScale(2));
    }
}
