package com.dravodor.personnel.domain.bea.dsab;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.bea.account.BeaAccount;
import com.dravodor.personnel.domain.bea.basics.BasicRecord;
import com.dravodor.personnel.domain.bea.dbab.BeaDbab;
import com.dravodor.personnel.domain.bea.dbab.BeaDbabPersistencyManager;
import com.dravodor.personnel.domain.bea.dbag.BeaDbag;
import com.dravodor.personnel.domain.bea.dbag.BeaDbagPersistencyManager;
import com.dravodor.personnel.domain.bea.dban.BeaDban;
import com.dravodor.personnel.domain.bea.dban.BeaDbanPersistencyManager;
import com.dravodor.personnel.domain.bea.dbaz.BeaDbaz;
import com.dravodor.personnel.domain.bea.dbaz.BeaDbazPersistencyManager;
import com.dravodor.personnel.domain.bea.dben.BeaDben;
import com.dravodor.personnel.domain.bea.dben.BeaDbenPersistencyManager;
import com.dravodor.personnel.domain.bea.dbfz.BeaDbfz;
import com.dravodor.personnel.domain.bea.dbfz.BeaDbfzPersistencyManager;
import com.dravodor.personnel.domain.bea.dbke.BeaDbke;
import com.dravodor.personnel.domain.bea.dbke.BeaDbkePersistencyManager;
import com.dravodor.personnel.domain.bea.dbna.BeaDbna;
import com.dravodor.personnel.domain.bea.dbna.BeaDbnaPersistencyManager;
import com.dravodor.personnel.domain.bea.dbsa.BeaDbsa;
import com.dravodor.personnel.domain.bea.dbsa.BeaDbsaPersistencyManager;
import com.dravodor.personnel.domain.bea.dbsb.BeaDbsb;
import com.dravodor.personnel.domain.bea.dbsb.BeaDbsbPersistencyManager;
import com.dravodor.personnel.domain.bea.dbse.BeaDbse;
import com.dravodor.personnel.domain.bea.dbse.BeaDbsePersistencyManager;
import com.dravodor.personnel.domain.bea.mapper.BeaExceptionMapper;
import com.dravodor.personnel.domain.deuv.Deuv;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class BeaDsab extends PersistentObject {
    private final BeaDsabPersistencyManager pm = UtilitiesManager.getBean("beaDsabPersistencyManager", BeaDsabPersistencyManager.class);
    private static final int PRIORITY = 5;
    private static final String DSAB = "DSAB";

    public BeaDsab getBeaDsabForBeaAccount(final String oidBeaAccount) {
        // Exactly one Dsab per account is expected. Zero results or more than one both throw.
        final BeaDsab[] rs = pm.getBeaDsabs(Restrictions.eq("oidbeaaccount", oidBeaAccount), null);
        if (rs.length != 1)
            throw new IllegalStateException("Advice inconsistent, " + rs.length + " Dsab (not 1).");
        return rs[0];
    }

    /**
     * All Mm flags start out false, so a new object reports no subrecords until a create method is
     * called. The other constructors leave this flag setup to the field defaults, which are also
     * false.
     */
    protected BeaDsab(int priority) {
        super(priority);
        mMmDbna = false;
        mMmDban = false;
        mMmDbag = false;
        mMmDbab = false;
        mMmDbse = false;
        mMmDbsa = false;
        mMmDbsb = false;
        mMmDbaz = false;
        mMmDben = false;
        mMmDbfz = false;
        mMmDbke = false;
    }

    public BeaDsab() {
        this(PRIORITY);
    }

    public BeaDsab(String objectID) {
        super(PRIORITY, objectID);
    }

    public BeaDsab(String objectId, int version) {
        super(PRIORITY, objectId, version);
    }

    public BeaDsab(boolean readOnly) {
        super(PRIORITY, readOnly);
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

    public String getDomainKey() {
        return getObjectid();
    }

    public String getKennung() {
        // Throws unless the object is loaded, even though the value returned is a constant.
        requireLoaded();
        return DSAB;
    }

    public BeaAccount getBeaAccount() {
        requireLoaded();
        return mBeaAccount;
    }

    public void setBeaAccount(BeaAccount account) {
        mBeaAccount = account;
    }

    /**
     * Getter for property versionsnr.
     *
     * @return Value of property versionsnr.
     */
    public int getVersionsnr() {
        return mVersionsnr;
    }

    /**
     * Setter for property versionsnr.
     *
     * @param versionsnr New value of property versionsnr.
     */
    public void setVersionsnr(int versionsnr) {
        this.mVersionsnr = versionsnr;
    }

    /**
     * Getter for property basicRecord.
     *
     * @return Value of property basicRecord.
     */
    public BasicRecord getBasicRecord() {
        requireLoaded();
        return mBasicRecord;
    }

    /**
     * Setter for property basicRecord.
     *
     * @param basicRecord New value of property basicRecord.
     */
    public void setBasicRecord(BasicRecord basicRecord) {
        this.mBasicRecord = basicRecord;
    }

    /**
     * Getter for property mmDbna.
     *
     * @return Value of property mmDbna.
     */
    public boolean hasMmDbna() {
        requireLoaded();
        return mMmDbna;
    }

    /**
     * Getter for property mmDban.
     *
     * @return Value of property mmDban.
     */
    public boolean hasMmDban() {
        requireLoaded();
        return mMmDban;
    }

    /**
     * Getter for property mmDbag.
     *
     * @return Value of property mmDbag.
     */
    public boolean hasMmDbag() {
        requireLoaded();
        return mMmDbag;
    }

    /**
     * Getter for property mmDbab.
     *
     * @return Value of property mmDbab.
     */
    public boolean hasMmDbab() {
        requireLoaded();
        return mMmDbab;
    }

    /**
     * Getter for property mmDbse.
     *
     * @return Value of property mmDbse.
     */
    public boolean hasMmDbse() {
        requireLoaded();
        return mMmDbse;
    }

    /**
     * Getter for property mmDbsa.
     *
     * @return Value of property mmDbsa.
     */
    public boolean hasMmDbsa() {
        requireLoaded();
        return mMmDbsa;
    }

    /**
     * Getter for property mmDbsb.
     *
     * @return Value of property mmDbsb.
     */
    public boolean hasMmDbsb() {
        requireLoaded();
        return mMmDbsb;
    }

    /**
     * Getter for property mmDbaz.
     *
     * @return Value of property mmDbaz.
     */
    public boolean hasMmDbaz() {
        requireLoaded();
        return mMmDbaz;
    }

    /**
     * Getter for property mmDben.
     *
     * @return Value of property mmDben.
     */
    public boolean hasMmDben() {
        requireLoaded();
        return mMmDben;
    }

    /**
     * Getter for property mmDbfz.
     *
     * @return Value of property mmDbfz.
     */
    public boolean hasMmDbfz() {
        requireLoaded();
        return mMmDbfz;
    }

    /**
     * Getter for property mmDbke.
     *
     * @return Value of property mmDbke.
     */
    public boolean hasMmDbke() {
        requireLoaded();
        return mMmDbke;
    }

    /**
     * Setter for property mmDbna.
     *
     * @param mmDbna New value of property mmDbna.
     */
    public void setMmDbna(boolean mmDbna) {
        mMmDbna = mmDbna;
    }

    /**
     * Setter for property mmDban.
     *
     * @param mmDban New value of property mmDban.
     */
    public void setMmDban(boolean mmDban) {
        this.mMmDban = mmDban;
    }

    /**
     * Setter for property mmDbag.
     *
     * @param mmDbag New value of property mmDbag.
     */
    public void setMmDbag(boolean mmDbag) {
        this.mMmDbag = mmDbag;
    }

    /**
     * Setter for property mmDbab.
     *
     * @param mmDbab New value of property mmDbab.
     */
    public void setMmDbab(boolean mmDbab) {
        this.mMmDbab = mmDbab;
    }

    /**
     * Setter for property mmDbse.
     *
     * @param mmDbse New value of property mmDbse.
     */
    public void setMmDbse(boolean mmDbse) {
        this.mMmDbse = mmDbse;
    }

    /**
     * Setter for property mmDbsa.
     *
     * @param mmDbsa New value of property mmDbsa.
     */
    public void setMmDbsa(boolean mmDbsa) {
        this.mMmDbsa = mmDbsa;
    }

    /**
     * Setter for property mmDbsb.
     *
     * @param mmDbsb New value of property mmDbsb.
     */
    public void setMmDbsb(boolean mmDbsb) {
        this.mMmDbsb = mmDbsb;
    }

    /**
     * Setter for property mmDbaz.
     *
     * @param mmDbaz New value of property mmDbaz.
     */
    public void setMmDbaz(boolean mmDbaz) {
        this.mMmDbaz = mmDbaz;
    }

    /**
     * Setter for property mmDben.
     *
     * @param mmDben New value of property mmDben.
     */
    public void setMmDben(boolean mmDben) {
        this.mMmDben = mmDben;
    }

    /**
     * Setter for property mmDbfz.
     *
     * @param mmDbfz New value of property mmDbfz.
     */
    public void setMmDbfz(boolean mmDbfz) {
        this.mMmDbfz = mmDbfz;
    }

    /**
     * Setter for property mmDbke.
     *
     * @param mmDbke New value of property mmDbke.
     */
    public void setMmDbke(boolean mmDbke) {
        this.mMmDbke = mmDbke;
    }

    /**
     * All subrecord queries select rows whose oidbeadsab equals this object's id, so the object
     * must already have its id before any getter queries.
     */
    private Criterion filter() {
        return Restrictions.eq("oidbeadsab", getObjectid());
    }

    /**
     * Getter for property Dbna.
     *
     * @return Value of property Dbna.
     */
    public BeaDbna getDbna() {
        // The subrecord is fetched lazily, only when the Mm flag says it is present and nothing is
        // cached yet. Deuv.checkDistinct is given every row that matches this object id.
        if (hasMmDbna() && mDbna == null)
            mDbna = Deuv.checkDistinct(UtilitiesManager.getBean("beaDbnaPersistencyManager", BeaDbnaPersistencyManager.class).query(null, filter(), true));
        return mDbna;
    }

    /**
     * Getter for property Dban.
     *
     * @return Value of property Dban.
     */
    public BeaDban getDban() {
        if (hasMmDban() && mDban == null)
            mDban = Deuv.checkDistinct(UtilitiesManager.getBean("beaDbanPersistencyManager", BeaDbanPersistencyManager.class).query(null, filter(), true));
        return mDban;
    }

    /**
     * Getter for property Dbag.
     *
     * @return Value of property Dbag.
     */
    public BeaDbag getDbag() {
        if (hasMmDbag() && mDbag == null)
            mDbag = Deuv.checkDistinct(UtilitiesManager.getBean("beaDbagPersistencyManager", BeaDbagPersistencyManager.class).query(null, filter(), true));
        return mDbag;
    }

    /**
     * Getter for property Dbab.
     *
     * @return Value of property Dbab.
     */
    public BeaDbab getDbab() {
        if (hasMmDbab() && mDbab == null)
            mDbab = Deuv.checkDistinct(UtilitiesManager.getBean("beaDbabPersistencyManager", BeaDbabPersistencyManager.class).query(null, filter(), true));
        return mDbab;
    }

    /**
     * Getter for property Dbse.
     *
     * @return Value of property Dbse.
     */
    public BeaDbse[] getDbse() {
        // An empty cached array counts as not loaded, so each call queries again while the stored
        // result is empty. Records are sorted by Aestedatbeg, using DateHelper.compareDateWithNull
        // for null dates.
        if (hasMmDbse() && (mDbse == null || mDbse.length == 0)) {
            mDbse = UtilitiesManager.getBean("beaDbsePersistencyManager", BeaDbsePersistencyManager.class).query(null, filter(), true);
            Arrays.sort(mDbse, (BeaDbse o1, BeaDbse o2) -> DateHelper.compareDateWithNull(o1.getAestedatbeg(), o2.getAestedatbeg()));
        }
        // Callers never get null here, which is why makeSaveable, makeReadOnly and createNew can
        // iterate over the result directly.
        if (mDbse == null)
            return new BeaDbse[0];
        return mDbse;
    }

    /**
     * Getter for property Dbsa.
     *
     * @return Value of property Dbsa.
     */
    public BeaDbsa getDbsa() {
        if (hasMmDbsa() && mDbsa == null)
            mDbsa = Deuv.checkDistinct(UtilitiesManager.getBean("beaDbsaPersistencyManager", BeaDbsaPersistencyManager.class).query(null, filter(), true));
        return mDbsa;
    }

    /**
     * Getter for property Dbsb.
     *
     * @return Value of property Dbsb.
     */
    public BeaDbsb[] getDbsb() {
        // The database returns these in ascending PERSBYGRBEG order; no sort is done in memory.
        if (hasMmDbsb() && (mDbsb == null || mDbsb.length == 0))
            mDbsb = UtilitiesManager.getBean("beaDbsbPersistencyManager", BeaDbsbPersistencyManager.class).query(new Order[]{Order.asc("PERSBYGRBEG")}, filter(), true);
        if (mDbsb == null)
            return new BeaDbsb[0];
        return mDbsb;
    }

    /**
     * Getter for property Dbaz.
     *
     * @return Value of property Dbaz.
     */
    public BeaDbaz[] getDbaz() {
        // Like getDbse, an empty array triggers a new query each time. Records are sorted by
        // Azaebeg, so the first record found without a begin date in checkAttributes depends on
        // how nulls are placed by that sort.
        if (hasMmDbaz() && (mDbaz == null || mDbaz.length == 0)) {
            mDbaz = UtilitiesManager.getBean("beaDbazPersistencyManager", BeaDbazPersistencyManager.class).query(null, filter(), true);
            Arrays.sort(mDbaz, (BeaDbaz o1, BeaDbaz o2) -> DateHelper.compareDateWithNull(o1.getAzaebeg(), o2.getAzaebeg()));
        }
        if (mDbaz == null)
            return new BeaDbaz[0];
        return mDbaz;
    }

    /**
     * Getter for property Dben.
     *
     * @return Value of property Dben.
     */
    public BeaDben[] getDben() {
        if (hasMmDben() && (mDben == null || mDben.length == 0))
            mDben = UtilitiesManager.getBean("beaDbenPersistencyManager", BeaDbenPersistencyManager.class).query(new Order[]{Order.asc("MONATBEG")}, filter(), true);
        if (mDben == null)
            return new BeaDben[0];
        return mDben;
    }

    /**
     * Getter for property Dbfz.
     *
     * @return Value of property Dbfz.
     */
    public BeaDbfz[] getDbfz() {
        if (hasMmDbfz() && (mDbfz == null || mDbfz.length == 0))
            mDbfz = UtilitiesManager.getBean("beaDbfzPersistencyManager", BeaDbfzPersistencyManager.class).query(new Order[]{Order.asc("FEHLBEG")}, filter(), true);
        if (mDbfz == null)
            return new BeaDbfz[0];
        return mDbfz;
    }

    /**
     * Getter for property Dbke.
     *
     * @return Value of property Dbke.
     */
    public BeaDbke getDbke() {
        if (hasMmDbke() && mDbke == null)
            mDbke = Deuv.checkDistinct(UtilitiesManager.getBean("beaDbkePersistencyManager", BeaDbkePersistencyManager.class).query(null, filter(), true));
        return mDbke;
    }

    /**
     * Creates the Dbna record and marks it as present.
     *
     * @return the new Dbna record.
     */
    public BeaDbna createDbna() {
        // A create method sets the Mm flag so that the getter returns the new in-memory record and
        // does not query. The create fails if a record is already cached, but a record that only
        // exists in the database and has not been fetched yet does not block it.
        if (mDbna != null)
            throw new IllegalStateException("DBNA already exists");
        mMmDbna = true;
        mDbna = new BeaDbna(this);
        return mDbna;
    }

    /**
     * Creates the Dban record and marks it as present.
     *
     * @return the new Dban record.
     */
    public BeaDban createDban() {
        if (mDban != null)
            throw new IllegalStateException("DBAN already exists");
        mMmDban = true;
        mDban = new BeaDban(this);
        return mDban;
    }

    /**
     * Creates the Dbag record and marks it as present.
     *
     * @return the new Dbag record.
     */
    public BeaDbag createDbag() {
        if (mDbag != null)
            throw new IllegalStateException("DBAG already exists");
        mMmDbag = true;
        mDbag = new BeaDbag(this);
        return mDbag;
    }

    /**
     * Creates the Dbab record and marks it as present.
     *
     * @return the new Dbab record.
     */
    public BeaDbab createDbab() {
        if (mDbab != null)
            throw new IllegalStateException("DBAB already exists");
        mMmDbab = true;
        mDbab = new BeaDbab(this);
        return mDbab;
    }

    /**
     * Creates the given number of Dbse records and marks them as present.
     *
     * @param length number of records to create.
     * @return the new Dbse records.
     */
    public BeaDbse[] createDbse(int length) {
        // A cached empty array does not block a new create. A length of 0 still sets the Mm flag,
        // but it leaves an empty array, so the getter will query again.
        if (mDbse != null && mDbse.length > 0)
            throw new IllegalStateException("DBSE already exists");
        mMmDbse = true;

        mDbse = new BeaDbse[length];

        for (int i = 0; i < mDbse.length; i++)
            mDbse[i] = createDbse();
        return mDbse;
    }

    public BeaDbse createDbse() {
        return new BeaDbse(this);
    }

    /**
     * This setter does not change the Mm flag. If the flag is false, the getter still returns the
     * array that was set, and that array is never replaced.
     */
    public void setDbse(BeaDbse[] dbse) {
        mDbse = dbse;
    }

    /**
     * Creates the Dbsa record and marks it as present.
     *
     * @return the new Dbsa record.
     */
    public BeaDbsa createDbsa() {
        if (mDbsa != null)
            throw new IllegalStateException("DBSA already exists");
        mMmDbsa = true;

        mDbsa = new BeaDbsa(this);
        return mDbsa;
    }

    /**
     * Creates the given number of Dbsb records and marks them as present.
     *
     * @param length number of records to create.
     * @return the new Dbsb records.
     */
    public BeaDbsb[] createDbsb(int length) {
        if (mDbsb != null && mDbsb.length > 0)
            throw new IllegalStateException("DBSB already exists");
        mMmDbsb = true;

        mDbsb = new BeaDbsb[length];

        for (int i = 0; i < mDbsb.length; i++)
            mDbsb[i] = createDbsb();
        return mDbsb;
    }

    public BeaDbsb createDbsb() {
        return new BeaDbsb(this);
    }

    public void setDbsb(BeaDbsb[] dbsb) {
        mDbsb = dbsb;
    }

    /**
     * Creates the given number of Dbaz records and marks them as present.
     *
     * @param length number of records to create.
     * @return the new Dbaz records.
     */
    public BeaDbaz[] createDbaz(int length) {
        if (mDbaz != null && mDbaz.length > 0)
            throw new IllegalStateException("DBAZ already exists");
        mMmDbaz = true;

        mDbaz = new BeaDbaz[length];

        for (int i = 0; i < mDbaz.length; i++)
            mDbaz[i] = createDbaz();
        return mDbaz;
    }

    public BeaDbaz createDbaz() {
        return new BeaDbaz(this);
    }

    public void setDbaz(BeaDbaz[] dbaz) {
        mDbaz = dbaz;
    }

    /**
     * Creates the given number of Dben records and marks them as present.
     *
     * @param length number of records to create.
     * @return the new Dben records.
     */
    public BeaDben[] createDben(int length) {
        if (mDben != null && mDben.length > 0)
            throw new IllegalStateException("DBEN already exists");
        mMmDben = true;

        mDben = new BeaDben[length];

        for (int i = 0; i < mDben.length; i++)
            mDben[i] = createDben();
        return mDben;
    }

    public BeaDben createDben() {
        return new BeaDben(this);
    }

    public void setDben(BeaDben[] dben) {
        mDben = dben;
    }

    /**
     * Creates the given number of Dbfz records and marks them as present.
     *
     * @param length number of records to create.
     * @return the new Dbfz records.
     */
    public BeaDbfz[] createDbfz(int length) {
        if (mDbfz != null && mDbfz.length > 0)
            throw new IllegalStateException("DBFZ already exists");
        mMmDbfz = true;

        mDbfz = new BeaDbfz[length];

        for (int i = 0; i < mDbfz.length; i++)
            mDbfz[i] = createDbfz();
        return mDbfz;
    }

    public BeaDbfz createDbfz() {
        return new BeaDbfz(this);
    }

    public void setDbfz(BeaDbfz[] dbfz) {
        mDbfz = dbfz;
    }

    /**
     * Creates the Dbke record and marks it as present.
     *
     * @return the new Dbke record.
     */
    public BeaDbke createDbke() {
        if (mDbke != null)
            throw new IllegalStateException("DBKE already exists");
        mMmDbke = true;

        mDbke = new BeaDbke(this);
        return mDbke;
    }

    @Override
    public void makeSaveable() {
        // Each getter call loads a subrecord that is present but not yet cached, so every existing
        // subrecord gets switched before this object itself is switched.
        if (getDbna() != null)
            mDbna.makeSaveable();
        if (getDban() != null)
            mDban.makeSaveable();
        if (getDbag() != null)
            mDbag.makeSaveable();
        if (getDbab() != null)
            mDbab.makeSaveable();
        for (BeaDbse beaDbse : getDbse())
            beaDbse.makeSaveable();
        if (getDbsa() != null)
            getDbsa().makeSaveable();
        for (BeaDbsb beaDbsb : getDbsb())
            beaDbsb.makeSaveable();
        for (BeaDbaz beaDbaz : getDbaz())
            beaDbaz.makeSaveable();
        for (BeaDben beaDben : getDben())
            beaDben.makeSaveable();
        for (BeaDbfz beaDbfz : getDbfz())
            beaDbfz.makeSaveable();
        if (getDbke() != null)
            mDbke.makeSaveable();
        super.makeSaveable();
    }

    @Override
    public void makeReadOnly() {
        if (getDbna() != null)
            mDbna.makeReadOnly();
        if (getDban() != null)
            mDban.makeReadOnly();
        if (getDbag() != null)
            mDbag.makeReadOnly();
        if (getDbab() != null)
            mDbab.makeReadOnly();
        for (BeaDbse beaDbse : getDbse())
            beaDbse.makeReadOnly();
        if (getDbsa() != null)
            mDbsa.makeReadOnly();
        for (BeaDbsb beaDbsb : getDbsb())
            beaDbsb.makeReadOnly();
        for (BeaDbaz beaDbaz : getDbaz())
            beaDbaz.makeReadOnly();
        for (BeaDben beaDben : getDben())
            beaDben.makeReadOnly();
        for (BeaDbfz beaDbfz : getDbfz())
            beaDbfz.makeReadOnly();
        if (getDbke() != null)
            mDbke.makeReadOnly();
        super.makeReadOnly();
    }

    /**
     * Copies this record and all its loaded subrecords into a new object created through the
     * account. Single subrecords are created by passing the new parent bo to createNew; the arrays
     * are assigned to bo directly.
     */
    public BeaDsab createNew(BeaAccount account) throws BusinessDomainException {
        BeaDsab bo = account.createBeaDsab();
        bo.mVersionsnr = mVersionsnr;
        bo.mBasicRecord = getBasicRecord().createNew();
        if (getDbna() != null)
            mDbna.createNew(bo);
        if (getDban() != null)
            mDban.createNew(bo);
        if (getDbag() != null)
            mDbag.createNew(bo);
        if (getDbab() != null)
            mDbab.createNew(bo);
        if (getDbse().length > 0) {
            BeaDbse[] newDbse = new BeaDbse[mDbse.length];
            for (int i = 0; i < newDbse.length; i++)
                newDbse[i] = mDbse[i].createNew(bo);
            bo.mDbse = newDbse;
        }
        if (getDbsa() != null)
            mDbsa.createNew(bo);
        if (getDbsb().length > 0) {
            BeaDbsb[] newDbsb = new BeaDbsb[mDbsb.length];
            for (int i = 0; i < newDbsb.length; i++)
                newDbsb[i] = mDbsb[i].createNew(bo);
            bo.mDbsb = newDbsb;
        }
        if (getDbaz().length > 0) {
            BeaDbaz[] newDbaz = new BeaDbaz[mDbaz.length];
            for (int i = 0; i < newDbaz.length; i++)
                newDbaz[i] = mDbaz[i].createNew(bo);
            bo.mDbaz = newDbaz;
        }
        if (getDben().length > 0) {
            BeaDben[] newDben = new BeaDben[mDben.length];
            for (int i = 0; i < newDben.length; i++)
                newDben[i] = mDben[i].createNew(bo);
            bo.mDben = newDben;
        }
        if (getDbfz().length > 0) {
            BeaDbfz[] newDbfz = new BeaDbfz[mDbfz.length];
            for (int i = 0; i < newDbfz.length; i++)
                newDbfz[i] = mDbfz[i].createNew(bo);
            bo.mDbfz = newDbfz;
        }
        if (getDbke() != null)
            mDbke.createNew(bo);

        // The Mm flags are copied last. The subrecord createNew calls may set them on bo, and
        // these lines then overwrite them with this object's values.
        bo.mMmDbna = mMmDbna;
        bo.mMmDban = mMmDban;
        bo.mMmDbag = mMmDbag;
        bo.mMmDbab = mMmDbab;
        bo.mMmDbse = mMmDbse;
        bo.mMmDbsa = mMmDbsa;
        bo.mMmDbsb = mMmDbsb;
        bo.mMmDbaz = mMmDbaz;
        bo.mMmDben = mMmDben;
        bo.mMmDbfz = mMmDbfz;
        bo.mMmDbke = mMmDbke;

        return bo;
    }

    /**
     * Runs all attribute checks on this record and its subrecords and returns the messages joined
     * into one string. The empty string means no error was found.
     */
    public String checkAttributes() {
        List<String> errorList = new ArrayList<>();

        if (StringMapper.isNullString(getBasicRecord().getVsnr()))
            errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(210));
        // getDbag and getDbke are dereferenced without a null check, so this method needs a loaded
        // record that has both Dbag and Dbke present, or it throws a NullPointerException.
        // getBasicRecord must be non-null as well.
        errorList.addAll(getDbag().checkAttributes());

        if (getDbab() != null)
            errorList.addAll(getDbab().checkAttributes());

        errorList.addAll(getDbke().checkAttributes(this));

        BeaDbke tempDbke = getDbke();
        Date end;

        if (tempDbke.getAvend() == null)
            end = tempDbke.getBvend();
        else if (tempDbke.getBvend() != null)
            end = DateHelper.min(tempDbke.getAvend(), tempDbke.getBvend());
        else
            end = tempDbke.getAvend();
        for (BeaDbfz dbfz : getDbfz())
            errorList.addAll(dbfz.checkAttributes(end));

        List<Date> dateWithReason04and09 = new ArrayList<>();
        int countOfDbazWithoutBegin = 0;
        int countOfDbazWithoutReason = 0;
        BeaDbaz dbazWithoutBegin = null;
        for (BeaDbaz dbaz : getDbaz()) {
            errorList.addAll(dbaz.checkAttributes());
            // Begin dates of Dbaz with reason 4 or 9 are collected for the Dben checks. Null begin
            // dates are added as well.
            if (dbaz.getAzaegr() == 4 || dbaz.getAzaegr() == 9)
                dateWithReason04and09.add(dbaz.getAzaebeg());
            if (dbaz.getAzaebeg() == null)
                if (++countOfDbazWithoutBegin == 1)
                    dbazWithoutBegin = dbaz;
            if (dbaz.getAzaegr() == 0)
                countOfDbazWithoutReason++;
        }
        // exactly one Dbaz without begin and exactly one without reason are required
        if (countOfDbazWithoutBegin == 0 || countOfDbazWithoutBegin > 1 || countOfDbazWithoutReason == 0
                || countOfDbazWithoutReason > 1)
            errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(151));

        // Only the first Dbaz found without a begin date is kept. Its Azvg must be zero or null,
        // or error 151 is added again.
        if (dbazWithoutBegin != null)
            if (!BigDecimalMapper.isZeroOrNull(dbazWithoutBegin.getAzvg()))
                errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(151));

        if (getDben().length == 0)
            errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(154));
        else {
            // A second end date, this one for the Dben checks, is the earliest of Avend, Bvend and
            // Avletztrl, ignoring whichever are null. For example, Avend null, Bvend in March and
            // Avletztrl in January give January. With all three null, end is null.
            tempDbke = getDbke();
            if (tempDbke.getAvend() == null) {
                if (tempDbke.getBvend() == null)
                    end = tempDbke.getAvletztrl();
                else {
                    end = tempDbke.getBvend();
                    if (tempDbke.getAvletztrl() != null)
                        end = DateHelper.min(tempDbke.getBvend(), tempDbke.getAvletztrl());
                }
            } else if (tempDbke.getBvend() == null) {
                if (tempDbke.getAvletztrl() != null)
                    end = DateHelper.min(tempDbke.getAvend(), tempDbke.getAvletztrl());
                else
                    end = tempDbke.getAvend();
            } else {
                end = DateHelper.min(tempDbke.getAvend(), tempDbke.getBvend());
                if (tempDbke.getAvletztrl() != null)
                    end = DateHelper.min(new Date[]{tempDbke.getAvend(), tempDbke.getBvend(), tempDbke.getAvletztrl()});
            }

            for (BeaDben dben : getDben())
                errorList.addAll(dben.checkAttributes(dateWithReason04and09, end));
        }
        // This check also runs when the Dben array is empty, in which case it adds nothing. Any
        // Dben whose Monatend lies after Avend adds error 197, once for each such Dben.
        if (tempDbke.getAvend() != null)
            for (BeaDben dben : getDben()) {
                if (DateHelper.after(dben.getMonatend(), tempDbke.getAvend()))
                    errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(197));
            }

        String errorMessage = "";

        // Each error is followed by one space, so a non-empty message always ends in a space. No
        // errors gives the empty string.
        for (int i = 0; i < errorList.size(); i++)
            errorMessage = errorMessage + errorList.get(i) + " ";

        // The joined message is cut to 249 characters and then gets " ..." appended, so the result
        // is at most 253 characters long. Messages of exactly 249 characters or fewer keep their
        // trailing space.
        if (errorMessage.length() > 249) {
            errorMessage = errorMessage.substring(0, 249);
            errorMessage = errorMessage + " ...";
        }

        return errorMessage;
    }

    @Override
    public String toString() {
        // Throws a NullPointerException if mBasicRecord is null. No separator is written between
        // the version number and the basic record text.
        return "BeaDsab [" + "mVersionsnr = " + mVersionsnr + mBasicRecord.toString() + ", mMmDbna = " +
                mMmDbna + ", mMmDban = " + mMmDban + ", mMmDbag = " + mMmDbag + ", mMmDbab = " +
                mMmDbab + ", mMmDbse = " + mMmDbse + ", mMmDbsa = " + mMmDbsa + ", mMmDbsb = " +
                mMmDbsb + ", mMmDbaz = " + mMmDbaz + ", mMmDben = " + mMmDben + ", mMmDbfz = " +
                mMmDbfz + ", mMmDbke = " + mMmDbke + ']';
    }

    private BeaAccount mBeaAccount;
    private int mVersionsnr;
    private BasicRecord mBasicRecord;

    private BeaDbna mDbna;
    private boolean mMmDbna;
    private BeaDban mDban;
    private boolean mMmDban;
    private BeaDbag mDbag;
    private boolean mMmDbag;
    private BeaDbab mDbab;
    private boolean mMmDbab;
    private BeaDbse[] mDbse;
    private boolean mMmDbse;
    private BeaDbsa mDbsa;
    private boolean mMmDbsa;
    private BeaDbsb[] mDbsb;
    private boolean mMmDbsb;
    private BeaDbaz[] mDbaz;
    private boolean mMmDbaz;
    private BeaDben[] mDben;
    private boolean mMmDben;
    private BeaDbfz[] mDbfz;
    private boolean mMmDbfz;
    private BeaDbke mDbke;
    private boolean mMmDbke;
}
