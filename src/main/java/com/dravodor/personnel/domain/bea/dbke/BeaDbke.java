/*
 * Holds one persistent record of date, flag, code and amount attributes that belongs to a BeaDsab,
 * and passes loading, saving and deleting to a persistency manager fetched by bean name. The
 * attribute getters call requireLoaded() before reading a field, while the setters only assign.
 * init() puts every attribute to its default, createNew copies all attributes into a record made
 * by a given dsab, and checkAttributes cross-checks the attributes against each other and against
 * that dsab's BeaDbfz entries, returning message strings from BeaExceptionMapper. The methods
 * ending in R render the values as text for display.
 */
package com.dravodor.personnel.domain.bea.dbke;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.bea.dbfz.BeaDbfz;
import com.dravodor.personnel.domain.bea.dsab.BeaDsab;
import com.dravodor.personnel.domain.bea.mapper.BeaExceptionMapper;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BeaDbke extends PersistentObject {

	/**
	 * Each instance looks up its own manager from UtilitiesManager under the name
	 * "beaDbkePersistencyManager" as it is constructed; load, saveImpl and deleteImpl all pass
	 * this object to it.
	 */
	private final BeaDbkePersistencyManager pm = UtilitiesManager.getBean("beaDbkePersistencyManager",
	BeaDbkePersistencyManager.class);

	/**
	 * Passed as the first argument of every super constructor call, so all instances share the
	 * same value whichever constructor is used.
	 */
	private static final int PRIORITY = 10;
	/**
	 * Returned unchanged by getKennung.
	 */
	private static final String DBKE  = "DBKE";

    /**
     * The owning dsab, set only through the BeaDsab constructor or setBeaDsab; createNew does not
     * copy it, and checkAttributes uses its dsab argument rather than this field.
     */
    private BeaDsab mBeaDsab;
    /**
     * The String attributes below act as flags that checkAttributes compares with values such as
     * "J", "N", "Z", "U" and "E", the Date attributes are checked for presence and order, and the
     * int attributes are treated as unset when they are 0.
     */
    private Date mAvend;
    private Date mBvend;
    private String mAvbfr;
    private String mAvbfschr;
    private Date mAvbfursp;
    private Date mAvbfabschl;
    private String mVlbav;
    private Date mAvbfabvl;
    private String mAvbfrl;
    private Date mAvkueam;
    private String mAvuwfwz;
    private Date mAvuwfwzbeg;
    private Date mAvletztrl;
    /**
     * checkAttributes branches on this value: 1 to 5 each switch on different required fields, 6
     * exempts the record from message 110, and 0 with mAvkueam set gives message 112.
     */
    private int mAvkuedu;
    private String mAvkuesch;
    private String mAvkuebetr;
    private String mAvkueschukl;
    private int mAvkuezust;
    private String mAvkueal;
    private String mAvkuealam;
    private Date mAvamdat;
    private String mAvkuezvb;
    private String mSaw;
    private String mSawprsc;
    private Date mAgkueam;
    private Date mAgkuezu;
    private int mKf;
    private int mKfze;
    private int mKfbz;
    private String mKa;
    private String mKau;
    private String mKauaug;
    private String mOkgl;
    private String mOkglfg;
    private String mAvenlz;
    private int mAvenlzg;
    private String mAbf;
    /**
     * Together with mAvenvg, tested with BigDecimalMapper.isZeroOrNull, so null and zero are
     * treated alike by the checks.
     */
    private BigDecimal mAbfhoe;
    private int mBetzu;
    private String mBvegen;
    private Date mBvegenb;
    private String mAvenuag;
    private Date mBvenur;
    private String mAvenvl;
    private Date mAvenvgb;
    private BigDecimal mAvenvg;
    private String mAbfmonat;
    private String mAbfgez;
    private Date mBfhg;

	/**
	 * default constructor
	 */
	public BeaDbke() {
		// Leaves all attribute fields at Java defaults (null and 0) until init() or the setters
		// fill them.
		super(PRIORITY);
	}

	/**
	 * id constructor
	 * @param objectID
	 */
	public BeaDbke(final String objectID) {
		super(PRIORITY, objectID);
	}

	public BeaDbke(final String objectId, final int version) {
		super(PRIORITY, objectId, version);
	}

	/**
	 * read-only constructor
	 * @param readOnly
	 */
	protected BeaDbke(final boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	public BeaDbke(final BeaDsab dsab) {
		// Chaining to this() keeps PRIORITY in the super call; the dsab is stored directly and no
		// attribute is initialised.
		this();
		
		mBeaDsab = dsab;
	}

	/**
	 * @see PersistentObject#load()
	 */
    @Override
    protected void load() {
		// Reading is delegated entirely to the manager, which receives this object to fill.
		pm.load(this);
	}

	/**
	 * @see PersistentObject#saveImpl()
	 */
    @Override
    protected void saveImpl() throws BusinessDomainException {
		// Any BusinessDomainException from the manager propagates to the caller unchanged.
		pm.save(this);
	}

	/**
	 * @see PersistentObject#deleteImpl()
	 */
    @Override
    protected void deleteImpl() {
		pm.delete(this);
	}

	/**
	 * @see com.dravodor.serverbase.persistency.PersistentObject#getClassName()
	 */
    @Override
	public String getClassName() {
		return this.getClass().getName();
	}

	/**
	 * @see PersistentObject#getDomainKey()
	 */
    @Override
    public String getDomainKey() {
        // The domain key is the object id, so two instances with the same id report the same key.
        return getObjectid();
    }

	/**
	 * Path  : this
	 * Target: com.dravodor.personnel.domain.bea.dsab.BeaDsab
	 * Depth : 0
	 * Role  : beaDsab
	 */
	public BeaDsab getBeaDsab() {
		// Calls requireLoaded() before the field is read; setBeaDsab below skips that call, as
		// every setter in this class does.
		requireLoaded();
		return mBeaDsab;
	}

	/**
	 * Path  : this
	 * Target: com.dravodor.personnel.domain.bea.dsab.BeaDsab
	 * Depth : 0
	 * Role  : beaDsab
	 */
	public void setBeaDsab(final BeaDsab beaDsab) {
		mBeaDsab = beaDsab;
	}

	public String getKennung() {
		// Returns the constant without calling requireLoaded(), unlike the attribute getters.
		return DBKE;
	}

	public Date getAvend() {
		requireLoaded();
		return mAvend;
	}

	public void setAvend(final Date avend) {
		mAvend = avend;
	}

	public Date getBvend() {
		requireLoaded();
		return mBvend;
	}

	public void setBvend(final Date bvend) {
		mBvend = bvend;
	}

	public String getAvbfr() {
		requireLoaded();
		return mAvbfr;
	}

	public void setAvbfr(final String avbfr) {
		mAvbfr = avbfr;
	}

	public String getAvbfschr() {
		requireLoaded();
		return mAvbfschr;
	}

	public void setAvbfschr(final String avbfschr) {
		mAvbfschr = avbfschr;
	}

	public Date getAvbfursp() {
		requireLoaded();
		return mAvbfursp;
	}

	public void setAvbfursp(final Date avbfursp) {
		mAvbfursp = avbfursp;
	}

	public Date getAvbfabschl() {
		requireLoaded();
		return mAvbfabschl;
	}

	public void setAvbfabschl(final Date avbfabschl) {
		mAvbfabschl = avbfabschl;
	}

	public String getVlbav() {
		requireLoaded();
		return mVlbav;
	}

	public void setVlbav(final String vlbav) {
		mVlbav = vlbav;
	}

	public Date getAvbfabvl() {
		requireLoaded();
		return mAvbfabvl;
	}

	public void setAvbfabvl(final Date avbfabvl) {
		mAvbfabvl = avbfabvl;
	}

	public String getAvbfrl() {
		requireLoaded();
		return mAvbfrl;
	}

	public void setAvbfrl(final String avbfrl) {
		mAvbfrl = avbfrl;
	}

	public Date getAvkueam() {
		requireLoaded();
		return mAvkueam;
	}

	public void setAvkueam(final Date avkueam) {
		mAvkueam = avkueam;
	}

	public String getAvuwfwz() {
		requireLoaded();
		return mAvuwfwz;
	}

	public void setAvuwfwz(final String avuwfwz) {
		mAvuwfwz = avuwfwz;
	}

	public Date getAvuwfwzbeg() {
		requireLoaded();
		return mAvuwfwzbeg;
	}

	public void setAvuwfwzbeg(final Date avuwfwzbeg) {
		mAvuwfwzbeg = avuwfwzbeg;
	}

	public Date getAvletztrl() {
		requireLoaded();
		return mAvletztrl;
	}

	public void setAvletztrl(final Date avletztrl) {
		mAvletztrl = avletztrl;
	}

	public int getAvkuedu() {
		requireLoaded();
		return mAvkuedu;
	}

	public void setAvkuedu(final int avkuedu) {
		mAvkuedu = avkuedu;
	}

	public String getAvkuesch() {
		requireLoaded();
		return mAvkuesch;
	}

	public void setAvkuesch(final String avkuesch) {
		mAvkuesch = avkuesch;
	}

	public String getAvkuebetr() {
		requireLoaded();
		return mAvkuebetr;
	}

	public void setAvkuebetr(final String avkuebetr) {
		mAvkuebetr = avkuebetr;
	}

	public String getAvkueschukl() {
		requireLoaded();
		return mAvkueschukl;
	}

	public void setAvkueschukl(final String avkueschukl) {
		mAvkueschukl = avkueschukl;
	}

	public int getAvkuezust() {
		requireLoaded();
		return mAvkuezust;
	}

	public void setAvkuezust(final int avkuezust) {
		mAvkuezust = avkuezust;
	}

	public String getAvkueal() {
		requireLoaded();
		return mAvkueal;
	}

	public void setAvkueal(final String avkueal) {
		mAvkueal = avkueal;
	}

	public String getAvkuealam() {
		requireLoaded();
		return mAvkuealam;
	}

	public void setAvkuealam(final String avkuealam) {
		mAvkuealam = avkuealam;
	}

	public Date getAvamdat() {
		requireLoaded();
		return mAvamdat;
	}

	public void setAvamdat(final Date avamdat) {
		mAvamdat = avamdat;
	}

	public String getAvkuezvb() {
		requireLoaded();
		return mAvkuezvb;
	}

	public void setAvkuezvb(final String avkuezvb) {
		mAvkuezvb = avkuezvb;
	}

	public String getSaw() {
		requireLoaded();
		return mSaw;
	}

	public void setSaw(final String saw) {
		mSaw = saw;
	}

	public String getSawprsc() {
		requireLoaded();
		return mSawprsc;
	}

	public void setSawprsc(final String sawprsc) {
		mSawprsc = sawprsc;
	}

	public Date getAgkueam() {
		requireLoaded();
		return mAgkueam;
	}

	public void setAgkueam(final Date agkueam) {
		mAgkueam = agkueam;
	}

	public Date getAgkuezu() {
		requireLoaded();
		return mAgkuezu;
	}

	public void setAgkuezu(final Date agkuezu) {
		mAgkuezu = agkuezu;
	}

	public int getKf() {
		requireLoaded();
		return mKf;
	}

	public void setKf(final int kf) {
		mKf = kf;
	}

	public int getKfze() {
		requireLoaded();
		return mKfze;
	}

	public void setKfze(final int kfze) {
		mKfze = kfze;
	}

	public int getKfbz() {
		requireLoaded();
		return mKfbz;
	}

	public void setKfbz(final int kfbz) {
		mKfbz = kfbz;
	}

	public String getKa() {
		requireLoaded();
		return mKa;
	}

	public void setKa(final String ka) {
		mKa = ka;
	}

	public String getKau() {
		requireLoaded();
		return mKau;
	}

	public void setKau(final String kau) {
		mKau = kau;
	}

	public String getKauaug() {
		requireLoaded();
		return mKauaug;
	}

	public void setKauaug(final String kauaug) {
		mKauaug = kauaug;
	}

	public String getOkgl() {
		requireLoaded();
		return mOkgl;
	}

	public void setOkgl(final String okgl) {
		mOkgl = okgl;
	}

	public String getOkglfg() {
		requireLoaded();
		return mOkglfg;
	}

	public void setOkglfg(final String okglfg) {
		mOkglfg = okglfg;
	}

	public String getAvenlz() {
		requireLoaded();
		return mAvenlz;
	}

	public void setAvenlz(final String avenlz) {
		mAvenlz = avenlz;
	}

	public int getAvenlzg() {
		requireLoaded();
		return mAvenlzg;
	}

	public void setAvenlzg(final int avenlzg) {
		mAvenlzg = avenlzg;
	}

	public String getAbf() {
		requireLoaded();
		return mAbf;
	}

	public void setAbf(final String abf) {
		mAbf = abf;
	}

	public BigDecimal getAbfhoe() {
		requireLoaded();
		return mAbfhoe;
	}

	public void setAbfhoe(final BigDecimal abfhoe) {
		mAbfhoe = abfhoe;
	}

	public int getBetzu() {
		requireLoaded();
		return mBetzu;
	}

	public void setBetzu(final int betzu) {
		mBetzu = betzu;
	}

	public String getBvegen() {
		requireLoaded();
		return mBvegen;
	}

	public void setBvegen(final String bvegen) {
		mBvegen = bvegen;
	}

	public Date getBvegenb() {
		requireLoaded();
		return mBvegenb;
	}

	public void setBvegenb(final Date bvegenb) {
		mBvegenb = bvegenb;
	}

	public String getAvenuag() {
		requireLoaded();
		return mAvenuag;
	}

	public void setAvenuag(final String avenuag) {
		mAvenuag = avenuag;
	}

	public Date getBvenur() {
		requireLoaded();
		return mBvenur;
	}

	public void setBvenur(final Date bvenur) {
		mBvenur = bvenur;
	}

	public String getAvenvl() {
		requireLoaded();
		return mAvenvl;
	}

	public void setAvenvl(final String avenvl) {
		mAvenvl = avenvl;
	}

	public Date getAvenvgb() {
		requireLoaded();
		return mAvenvgb;
	}

	public void setAvenvgb(final Date avenvgb) {
		mAvenvgb = avenvgb;
	}

	public BigDecimal getAvenvg() {
		requireLoaded();
		return mAvenvg;
	}

	public void setAvenvg(final BigDecimal avenvg) {
		mAvenvg = avenvg;
	}

	public String getAbfmonat() {
		requireLoaded();
		return mAbfmonat;
	}

	public void setAbfmonat(final String abfmonat) {
		mAbfmonat = abfmonat;
	}

	public String getAbfgez() {
		requireLoaded();
		return mAbfgez;
	}

	public void setAbfgez(final String abfgez) {
		mAbfgez = abfgez;
	}

	public Date getBfhg() {
		requireLoaded();
		return mBfhg;
	}

	public void setBfhg(final Date bfhg) {
		mBfhg = bfhg;
	}

	/**
	 * Creates a new record in the given dsab and copies all attributes into it.
	 * 
	 * @param dsab
	 * @return the new record
	 */
	public BeaDbke createNew(final BeaDsab dsab) {
		// Runs before any field is read so that the values copied are those of a loaded object.
		requireLoaded();
		
		// The target record comes from dsab.createDbke(); this method only fills its attributes
		// and does not save it.
		final BeaDbke bo = dsab.createDbke();
		
		// Every attribute is copied through the setters, which assign by reference, so the Date
		// and BigDecimal objects end up shared between both records; the dsab link and the object
		// id are not copied.
		bo.setAvend(mAvend);
		bo.setBvend(mBvend);
		bo.setAvbfr(mAvbfr);
		bo.setAvbfschr(mAvbfschr);
		bo.setAvbfursp(mAvbfursp);
		bo.setAvbfabschl(mAvbfabschl);
		bo.setVlbav(mVlbav);
		bo.setAvbfabvl(mAvbfabvl);
		bo.setAvbfrl(mAvbfrl);
		bo.setAvkueam(mAvkueam);
		bo.setAvuwfwz(mAvuwfwz);
		bo.setAvuwfwzbeg(mAvuwfwzbeg);
		bo.setAvletztrl(mAvletztrl);
		bo.setAvkuedu(mAvkuedu);
		bo.setAvkuesch(mAvkuesch);
		bo.setAvkuebetr(mAvkuebetr);
		bo.setAvkueschukl(mAvkueschukl);
		bo.setAvkuezust(mAvkuezust);
		bo.setAvkueal(mAvkueal);
		bo.setAvkuealam(mAvkuealam);
		bo.setAvamdat(mAvamdat);
		bo.setAvkuezvb(mAvkuezvb);
		bo.setSaw(mSaw);
		bo.setSawprsc(mSawprsc);
		bo.setAgkueam(mAgkueam);
		bo.setAgkuezu(mAgkuezu);
		bo.setKf(mKf);
		bo.setKfze(mKfze);
		bo.setKfbz(mKfbz);
		bo.setKa(mKa);
		bo.setKau(mKau);
		bo.setKauaug(mKauaug);
		bo.setOkgl(mOkgl);
		bo.setOkglfg(mOkglfg);
		bo.setAvenlz(mAvenlz);
		bo.setAvenlzg(mAvenlzg);
		bo.setAbf(mAbf);
		bo.setAbfhoe(mAbfhoe);
		bo.setBetzu(mBetzu);
		bo.setBvegen(mBvegen);
		bo.setBvegenb(mBvegenb);
		bo.setAvenuag(mAvenuag);
		bo.setBvenur(mBvenur);
		bo.setAvenvl(mAvenvl);
		bo.setAvenvgb(mAvenvgb);
		bo.setAvenvg(mAvenvg);
		bo.setAbfmonat(mAbfmonat);
		bo.setAbfgez(mAbfgez);
		bo.setBfhg(mBfhg);
		
		
		return bo;
	}

	/**
	 * Resets all attributes to their default values.
	 */
	public void init() {
		// Dates become null, ints 0, amounts BigDecimal.ZERO, mAvbfr, mAvenlz, mAbf, mBvegen,
		// mAvenuag and mAvenvl become "N", and the other Strings "". A record left like this still
		// fails checkAttributes with message 192 (mBvend null) and 190 (mAvletztrl null), and with
		// 110 when the dsab has no BeaDbfz whose Fehlart is "11".
		mAvend = null;
		mBvend = null;
		mAvbfr = "N";
		mAvbfschr = "";
		mAvbfursp = null;
		mAvbfabschl = null;
		mVlbav = "";
		mAvbfabvl = null;
		mAvbfrl = "";
		mAvkueam = null;
		mAvuwfwz = "";
		mAvuwfwzbeg = null;
		mAvletztrl = null;
		mAvkuedu = 0;
		mAvkuesch = "";
		mAvkuebetr = "";
		mAvkueschukl = "";
		mAvkuezust = 0;
		mAvkueal = "";
		mAvkuealam = "";
		mAvamdat = null;
		mAvkuezvb = "";
		mSaw = "";
		mSawprsc = "";
		mAgkueam = null;
		mAgkuezu = null;
		mKf = 0;
		mKfze = 0;
		mKfbz = 0;
		mKa = "";
		mKau = "";
		mKauaug = "";
		mOkgl = "";
		mOkglfg = "";
		mAvenlz = "N";
		mAvenlzg = 0;
		mAbf = "N";
		mAbfhoe = BigDecimal.ZERO;
		mBetzu = 0;
		mBvegen = "N";
		mBvegenb = null;
		mAvenuag = "N";
		mBvenur = null;
		mAvenvl = "N";
		mAvenvgb = null;
		mAvenvg = BigDecimal.ZERO;
		mAbfmonat = "";
		mAbfgez = "";
		mBfhg = null;
	}

	
	/**
	 * 
	 * @return a liste of error messages
	 */
	public List<String> checkAttributes(final BeaDsab dsab)  {
		// Every failed rule appends its own message and checking goes on, so one call reports all
		// failures at once and an empty list means the record passed; rules read the dsab
		// argument, not mBeaDsab.
		requireLoaded();
		final List<String> errorList = new ArrayList<String>();
		
		// mBvend is required unconditionally, regardless of every flag.
		if (mBvend == null) {
			errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(192));
		}
		
		/* AV-BF: [J, N, Z] */
		
		if (StringMapper.equal(mAvbfr, "J") || StringMapper.equal(mAvbfr, "Z")) {
			
			// With mAvbfr "J" or "Z" these five fields are required; otherwise the branch below
			// requires them to be absent, and the same message numbers 103 to 108 serve for both a
			// missing and a forbidden value.
			if (StringMapper.isNullString(mAvbfschr)) {
				errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(103));
			}
			
			if (mAvbfursp == null) {
				errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(104));
			}
			
			if (mAvbfabschl == null) {
				errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(105));
			}
			
			if (StringMapper.isNullString(mVlbav)) {
				errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(106));
			}
			
			if (StringMapper.isNullString(mAvbfrl)) {
				errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(108));
			}
		}
		else {
			
			// Any other value of mAvbfr, including "N" as set by init(), lands here.
			if (!StringMapper.isNullString(mAvbfschr)) {
				errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(103));
			}
			
			if (mAvbfursp != null) {
				errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(104));
			}
			
			if (mAvbfabschl != null) {
				errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(105));
			}
			
			if (!StringMapper.isNullString(mVlbav)) {
				errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(106));
			}

			if (!StringMapper.isNullString(mAvbfrl)) {
				errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(108));
			}
		}
		
		/* VL-BF-AV: [N, J] */
		
		if (StringMapper.equal(mVlbav, "J")) {
			
			// Message 107 covers both directions: a missing date when mVlbav is "J", or a date
			// present for any other mVlbav.
			if (mAvbfabvl == null) {
				errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(107));
			}
		}
		else {
			
			if (mAvbfabvl != null) {
				errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(107));
			}
		}

		/* BF-AV-ABV */
		
		if (mAvbfabvl != null) {
			// mBfhg is required whenever mAvbfabvl is set, even when that date was flagged as
			// forbidden just above.
			if (mBfhg == null) {
				errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(109));
			}
		}

		/* KU-BE-AM */
		
		if (mAvkueam == null) {

			// Message 110 needs all four conditions: no mAvkueam, mAvbfr neither "J" nor "Z",
			// mAvkuedu not 6 and no BeaDbfz with Fehlart "11"; because && short-circuits, the loop
			// in existsAussteuerung runs only when the first three hold.
			if (!(
				StringMapper.equal(mAvbfr, "J") ||
				StringMapper.equal(mAvbfr, "Z")
			) &&
			mAvkuedu != 6 &&
			!existsAussteuerung(dsab)) {
				errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(110));
			}
		}
		else {
			// Once mAvkueam is set, a zero mAvkuedu is rejected with 112.
			if (mAvkuedu == 0) {
				errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(112));
			}
		}

		/* UW-FW-Z */
		
		if (StringMapper.equal(mAvuwfwz, "J")) {
			
			// mAvuwfwz "J" requires the start date; any other value forbids it, both reported as
			// 111.
			if (mAvuwfwzbeg == null) {
				errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(111));
			}
		}
		else {
			if (mAvuwfwzbeg != null) {
				errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(111));
			}
		}

		/* KU-DU */
		
		if (mAvkuedu == 1) {
	
			// These three fields are demanded only for mAvkuedu 1; the following block adds
			// mAvkuebetr and mAvkueal for 1, 3 and 5.
			if (StringMapper.isNullString(mAvkuesch)) {
				errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(113));
			}
			
			if (StringMapper.isNullString(mAvkueschukl)) {
				errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(115));
			}
		
			if (mAvkuezust == 0) {
				errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(116));
			}
		}

		// Example: mAvkuedu 3 requires mAvkuebetr and mAvkueal here, then mAvkuezvb, mAgkueam, mKa
		// and mOkgl further down, but not mSaw, which is only demanded for 1, 4 and 5.
		if (mAvkuedu == 1 || mAvkuedu == 3 || mAvkuedu == 5) {
			
			if (StringMapper.isNullString(mAvkuebetr)) {
				errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(114));
			}
		
			if (StringMapper.isNullString(mAvkueal)) {
				errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(117));
			}
		}
		
		/* KU-AL */
		
		if (StringMapper.equal(mAvkueal, "J")) {
			
			// Part of a chain: mAvkueal "J" requires mAvkuealam, and mAvkuealam "J" in turn
			// requires the date mAvamdat.
			if (StringMapper.isNullString(mAvkuealam)) {
				errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(118));
			}
		}
		
		/* KU-AL-AM */
		
		if (StringMapper.equal(mAvkuealam, "J")) {
			
			if (mAvamdat == null) {
				errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(119));
			}
		}

		/* KU-ZV-B */
		
		if (mAvkuedu == 1 || mAvkuedu == 2 || mAvkuedu == 3 ||
		    mAvkuedu == 4 || mAvkuedu == 5) {
			
			// Values 1 to 5 require mAvkuezvb; 0 and 6 do not.
			if (StringMapper.isNullString(mAvkuezvb)) {
				errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(120));
			}
		}
		
		/* S-AW: [J, N, E] */
		
		if (mAvkuedu == 1 ||
			mAvkuedu == 4 ||
			mAvkuedu == 5) {
			
			if (StringMapper.isNullString(mSaw)) {
				errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(121));
			}
		}
		
		// These two checks together mean that an mSaw of "N" or "E" forbids mSawprsc and any other
		// mSaw value requires it; both cases report 122.
		if (StringMapper.isNullString(mSawprsc)) {
			
			if (!StringMapper.equal(mSaw, "N") &&
				!StringMapper.equal(mSaw, "E")) {
				errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(122));
			}
		}
		
		if (StringMapper.equal(mSaw, "N") ||
			StringMapper.equal(mSaw, "E")) {
			
			if (!StringMapper.isNullString(mSawprsc)) {
				errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(122));
			}
		}

		/* AG-KU-AM */
		
		if (mAvkuedu == 3 || mAvkuedu == 5) {
	
			if (mAgkueam == null) {
				errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(123));
			}
		}
		
		// mAgkuezu follows mAgkueam whether that date was demanded by mAvkuedu 3 or 5 or set
		// otherwise.
		if (mAgkueam != null) {

			if (mAgkuezu == null) {
				errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(124));
			}
		}
		
		/* K-F */
		
		if (mKf > 0) {
			// Only a positive mKf triggers this, whereas the mKfbz rule further down reacts to any
			// non-zero mKf, negative ones included.
			if (mKfze == 0) {
				errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(125));
			}
		}
		
		/* K-A-U */
		
		if (mAvkueam != null &&
			(StringMapper.isNullString(mKau) || StringMapper.equal(mKau, "N"))) {

			// With mAvkueam set, a missing or "N" mKau and a zero mKf give 126; the next rule can
			// add 127 as well, e.g. mKau "N", mKauaug "J", mKf 0 yields both.
			if (mKf == 0) {
				errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(126));
			}
		}
		
		/* K-AU-AUG */
		
		if ((mAvkueam != null && (StringMapper.equal(mKau, "J"))) ||
			StringMapper.equal(mKauaug, "J")) {

			// mKauaug "J" alone is enough here, even without mAvkueam.
			if (mKf == 0) {
				errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(127));
			}
		}
		
		
		/* K-F-BZ */
		
		if (mKf != 0 ||
			mKfze > 0) {
			
			// mKfbz is required as soon as mKf is non-zero or mKfze is positive.
			if (mKfbz == 0) {
				errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(128));
			}
		}
		
		/* K-A */
		
		if (mAvkuedu == 1 ||
			mAvkuedu == 2 ||
			mAvkuedu == 3 ||
			mAvkuedu == 4 ||
			mAvkuedu == 5) {
			
			// Same 1 to 5 range as the mAvkuezvb rule.
			if (StringMapper.isNullString(mKa)) {
				errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(129));
			}
		}
		
		/* K-AU */
		
		if (StringMapper.equal(mKa, "J")) {
			
			// Chain of dependent flags: mKa "J" requires mKau, and mKau "J" requires mKauaug.
			if (StringMapper.isNullString(mKau)) {
				errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(130));
			}
		}

		/* K-AU-AUG */
		
		if (StringMapper.equal(mKau, "J")) {
			
			if (StringMapper.isNullString(mKauaug)) {
				errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(131));
			}
		}
		
		/* O-KG-L: [J, N] */
		
		if (mAvkuedu == 1 ||
			mAvkuedu == 2 ||
			mAvkuedu == 3 ||
			mAvkuedu == 4 ||
			mAvkuedu == 5) {
			
			// Required for mAvkuedu 1 to 5; when mOkgl is "J", mOkglfg must be filled as well.
			if (StringMapper.isNullString(mOkgl)) {
				errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(132));
			}
		}
		
		/* O-KG-L-FG */
		
		if (StringMapper.equal(mOkgl, "J")) {
			
			if (StringMapper.isNullString(mOkglfg)) {
				errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(133));
			}
		}
		
		/* AV-ENL-Z */
		
		if (StringMapper.isNullString(mAvenlz)) {
			// Required regardless of other fields; init() satisfies it with "N".
			errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(134));
		}


		/* AVEN-LZG */
		
		if (StringMapper.equal(mAvenlz, "U") ||
			StringMapper.equal(mBvegen, "U") ||
			StringMapper.equal(mAvenuag, "U") ||
			StringMapper.equal(mAvenvl, "U")) {
			// Any one of the four flags set to "U" requires a non-zero mAvenlzg; several "U" flags
			// still add only one 135.
			if (mAvenlzg == 0) {
				errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(135));
			}						
		}

		
		/* A-BF: [N. J, U] */
		
		if (StringMapper.isNullString(mAbf)) {
			// mAbf must be filled; the amount rules below then depend on its value.
			errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(136));
		}
		
		/* A-BF-HOE */
		
		if (StringMapper.equal(mAbf, "J")) {
			
			// mAbf "J" needs a non-null, non-zero amount, while "N" or "U" need it zero or null;
			// for any other value the amount is not checked.
			if (BigDecimalMapper.isZeroOrNull(mAbfhoe)) {
				errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(137));
			}
		}
		
		if (StringMapper.equal(mAbf, "N") ||
			StringMapper.equal(mAbf, "U")) {
			
			if (!BigDecimalMapper.isZeroOrNull(mAbfhoe)) {
				errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(138));
			}
		}
		
		if (StringMapper.equal(mAbf, "J")) {
		
			// mAbf "J" additionally needs a non-zero mBetzu.
			if (mBetzu == 0) {
				errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(139));
			}
		}
		
		/* A-BF-GEZ */
		
		if (StringMapper.equal(mAbf, "J")) {
			
			// mAbfgez is required only for mAbf "J" together with mAvkuedu 2 to 5, not for 1.
			if (mAvkuedu == 2 ||
				mAvkuedu == 3 ||
				mAvkuedu == 4 ||
				mAvkuedu == 5) {
				
				if (StringMapper.isNullString(mAbfgez)) {
					errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(140));
				}
			}
		}

		/* B-VE-GEN */
		
		if (StringMapper.isNullString(mBvegen)) {
			// Required regardless of other fields; "J" then demands the date mBvegenb.
			errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(141));
		}
		
		/* B-VE-GEN-B */
		
		if (StringMapper.equal(mBvegen, "J")) {
			
			if (mBvegenb == null) {
				errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(142));
			}
		}
		
		if (mBvegenb != null &&
		    mBvend != null) {
			// Only checked when both dates are set; message 152 is added when
			// DateHelper.beforeOrEqual(mBvegenb, mBvend) holds.
			if (DateHelper.beforeOrEqual(mBvegenb, mBvend)) {
				errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(152));
			}
		}

		/* AV-EN-UAG */
		
		if (StringMapper.isNullString(mAvenuag)) {
			// Same pattern as mBvegen: filled flag required, "J" demands mBvenur, and that date is
			// compared with mAvend.
			errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(143));
		}
		
		if (StringMapper.equal(mAvenuag, "J")) {
			
			if (mBvenur == null) {
				errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(144));
			}
		}
		
		if (mBvenur != null &&
		    mAvend != null) {
			// Message 153 when DateHelper.beforeOrEqual(mBvenur, mAvend) holds; skipped if either
			// date is null.
			if (DateHelper.beforeOrEqual(mBvenur, mAvend)) {
				errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(153));
			}
		}

		/* AV-EN-VL */
		
		if (StringMapper.isNullString(mAvenvl)) {
			errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(145));
		}
		
		/* AV-EN-VG-B */
		
		if (StringMapper.equal(mAvenvl, "J")) {
			
			// mAvenvl "J" requires both the date mAvenvgb and a non-zero mAvenvg; any other value
			// checks neither.
			if (mAvenvgb == null) {
				errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(146));
			}
		}
		
		/*AV-EN-VG */
		
		if (StringMapper.equal(mAvenvl, "J")) {
			
			if (BigDecimalMapper.isZeroOrNull(mAvenvg)) {
				errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(147));
			}
		}
		
		/* Fehlzeiten berücksichtigen  */
		final Date end = mAvend == null ? (mBvend == null ? null : mBvend) : (mBvend == null ? mAvend : DateHelper.min(mAvend, mBvend));
		// mAvletztrl is required unconditionally, and is then compared with mBvend when both are
		// set.
		if(mAvletztrl==null){
			errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(190));
		}
		
		
		// Message 149 when DateHelper.after(mAvletztrl, mBvend) holds.
		if(mBvend!=null && mAvletztrl!=null && DateHelper.after(mAvletztrl, mBvend)){
			errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(149));
		}
		// end, derived just above, is mBvend when mAvend is null, mAvend when mBvend is null, the
		// DateHelper.min of both when both are set, and null when neither is. Each BeaDbfz whose
		// Fehlart is not "11" and whose Fehlend is after end adds its own 148, so three such
		// entries add three identical messages.
		for(BeaDbfz each: dsab.getDbfz()){
			if(!StringMapper.equal(each.getFehlart(),"11")){
				if(each.getFehlend()!=null){
					if(DateHelper.after(each.getFehlend(), end)){
						errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(148));
					}
				}
			}
		}
		
		return errorList;
	}

	/**
	 * Returns true at the first BeaDbfz whose Fehlart equals "11", and false when none matches or
	 * the list is empty.
	 */
	private boolean existsAussteuerung(final BeaDsab dsab){
		for(BeaDbfz each: dsab.getDbfz()){
			if(StringMapper.equal(each.getFehlart(),"11")){
				return true;
			}
		}
		return false;
	}


	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
    public String toString() {
		// Reads the fields directly rather than through the getters, so requireLoaded() is not
		// called; the dsab link and the object id are left out.
		return "BeaDbke ["
				+ " , mAvend = " + mAvend
				+ ", mBvend = " + mBvend
				+ ", mAvbfr = " + mAvbfr
				+ ", mAvbfschr = " + mAvbfschr
				+ ", mAvbfursp = " + mAvbfursp
				+ ", mAvbfabschl = " + mAvbfabschl
				+ ", mVlbav = " + mVlbav
				+ ", mAvbfabvl = " + mAvbfabvl
				+ ", mAvbfrl = " + mAvbfrl
				+ ", mAvkueam = " + mAvkueam
				+ ", mAvuwfwz = " + mAvuwfwz
				+ ", mAvuwfwzbeg = " + mAvuwfwzbeg
				+ ", mAvletztrl = " + mAvletztrl
				+ ", mAvkuedu = " + mAvkuedu
				+ ", mAvkuesch = " + mAvkuesch
				+ ", mAvkuebetr = " + mAvkuebetr
				+ ", mAvkueschukl = " + mAvkueschukl
				+ ", mAvkuezust = " + mAvkuezust
				+ ", mAvkueal = " + mAvkueal
				+ ", mAvkuealam = " + mAvkuealam
				+ ", mAvamdat = " + mAvamdat
				+ ", mAvkuezvb = " + mAvkuezvb
				+ ", mSaw = " + mSaw
				+ ", mSawprsc = " + mSawprsc
				+ ", mAgkueam = " + mAgkueam
				+ ", mAgkuezu = " + mAgkuezu
				+ ", mKf = " + mKf
				+ ", mKfze = " + mKfze
				+ ", mKfbz = " + mKfbz
				+ ", mKa = " + mKa
				+ ", mKau = " + mKau
				+ ", mKauaug = " + mKauaug
				+ ", mOkgl = " + mOkgl
				+ ", mOkglfg = " + mOkglfg
				+ ", mAvenlz = " + mAvenlz
				+ ", mAvenlzg = " + mAvenlzg
				+ ", mAbf = " + mAbf
				+ ", mAbfhoe = " + mAbfhoe
				+ ", mBetzu = " + mBetzu
				+ ", mBvegen = " + mBvegen
				+ ", mBvegenb = " + mBvegenb
				+ ", mAvenuag = " + mAvenuag
				+ ", mBvenur = " + mBvenur
				+ ", mAvenvl = " + mAvenvl
				+ ", mAvenvgb = " + mAvenvgb
				+ ", mAvenvg = " + mAvenvg
				+ ", mAbfmonat = " + mAbfmonat
				+ ", mAbfgez = " + mAbfgez
				+ ", mBfhg = " + mBfhg
				+ "]";
	}

	public String getAvendR() {
		// Each date variant goes through its getter, so requireLoaded() runs first, and hands the
		// value, possibly null, to DateMapper for formatting.
		return DateMapper.toDDMMYYYYPointSeparationString(getAvend());
	}

	public String getBvendR() {
		return DateMapper.toDDMMYYYYPointSeparationString(getBvend());
	}

	public String getAvbfurspR() {
		return DateMapper.toDDMMYYYYPointSeparationString(getAvbfursp());
	}

	public String getAvbfabschlR() {
		return DateMapper.toDDMMYYYYPointSeparationString(getAvbfabschl());
	}

	public String getAvbfabvlR() {
		return DateMapper.toDDMMYYYYPointSeparationString(getAvbfabvl());
	}

	public String getAvkueamR() {
		return DateMapper.toDDMMYYYYPointSeparationString(getAvkueam());
	}

	public String getAvuwfwzbegR() {
		return DateMapper.toDDMMYYYYPointSeparationString(getAvuwfwzbeg());
	}

	public String getAvletztrlR() {
		return DateMapper.toDDMMYYYYPointSeparationString(getAvletztrl());
	}

	public String getAvamdatR() {
		return DateMapper.toDDMMYYYYPointSeparationString(getAvamdat());
	}

	public String getAgkueamR() {
		return DateMapper.toDDMMYYYYPointSeparationString(getAgkueam());
	}

	public String getAgkuezuR() {
		return DateMapper.toDDMMYYYYPointSeparationString(getAgkuezu());
	}

	public String getBvegenbR() {
		return DateMapper.toDDMMYYYYPointSeparationString(getBvegenb());
	}

	public String getBvenurR() {
		return DateMapper.toDDMMYYYYPointSeparationString(getBvenur());
	}

	public String getAvenvgbR() {
		return DateMapper.toDDMMYYYYPointSeparationString(getAvenvgb());
	}

	public String getBfhgR() {
		return DateMapper.toDDMMYYYYPointSeparationString(getBfhg());
	}

	public String getAvenvgR() {
		// Amount variants use BigDecimalMapper.toString on the getter's value, which can be null
		// if init() was never called.
		return BigDecimalMapper.toString(getAvenvg());
	}

	public String getAbfhoeR() {
		return BigDecimalMapper.toString(getAbfhoe());
	}

	public String getAvkueduR() {
		// String concatenation always yields digits, so an unset value shows as "0" and mAvkuedu 3
		// as "3".
		return "" + getAvkuedu();
	}

	public String getAvkuezustR() {
		return "" + getAvkuezust();
	}

	public String getKfR() {
		return "" + getKf();
	}

	public String getKfzeR() {
		return "" + getKfze();
	}

	public String getKfbzR() {
		return "" + getKfbz();
	}

	public String getAvenlzgR() {
		return "" + getAvenlzg();
	}

	public String getBetzuR() {
		return "" + getBetzu();
	}

}
