package com.dravodor.personnel.domain.bea.dbku;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.bea.dbfz.BeaDbfz;
import com.dravodor.personnel.domain.bea.dseu.BeaDseu;
import com.dravodor.personnel.domain.bea.mapper.BeaExceptionMapper;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BeaDbku extends PersistentObject {
	
	private final BeaDbkuPersistencyManager pm;
	private static final int PRIORITY = 10;
	
	private static final String DBKU = "DBKU";
	
	private BeaDseu mBeaDseu;
	private Date mAvend;
	private Date mBvend;
	private String mAvbfr;
	private Date mAvbfursp;
	private String mAvuwfwz;
	private Date mAvuwfwzbeg;
	private Date mAvkueam;
	private int mAvkuedu;
	private String mAvkuebetr;
	private String mAvkueschukl;
	private String mAvkueal;
	private String mAvenlz;
	private int mAvenlzg;
	private String mAbf;
	private BigDecimal mAbfhoe;
	private int mBetzu;
	private String mBvegen;
	private Date mBvegenb;
	private String mAvenuag;
	private int mUrltageav;
	private Date mAvenur;
	private BigDecimal mUaghoe;
	private int mAvverz;
	private int mKf;
	private int mKfze;
	private int mKfbz;

	/**
	 * The persistency manager is fetched from the bean registry in every constructor. That is why
	 * the DSEU constructor below chains to this() and does not assign it again.
	 */
	public BeaDbku() {
		super( PRIORITY );
		pm = UtilitiesManager.getBean("beaDbkuPersistencyManager", BeaDbkuPersistencyManager.class);
	}

	/**
	 * @param objectID
	 */
	public BeaDbku( String objectID ) {
		super( PRIORITY, objectID );
		pm = UtilitiesManager.getBean("beaDbkuPersistencyManager", BeaDbkuPersistencyManager.class);
	}
	
	/**
	 * @param objectId
	 * @param version
	 */
	public BeaDbku( String objectId, int version ) {
		super( PRIORITY, objectId, version );
		pm = UtilitiesManager.getBean("beaDbkuPersistencyManager", BeaDbkuPersistencyManager.class);
	}	
	
	/**
	 * @param readOnly
	 */
	protected BeaDbku( boolean readOnly) {
		super(PRIORITY,readOnly);
		pm = UtilitiesManager.getBean("beaDbkuPersistencyManager", BeaDbkuPersistencyManager.class);
	}	
	
	/**
	 * The DSEU is assigned after this() returns, so the parent is only set once the manager has
	 * been obtained.
	 */
	public BeaDbku(BeaDseu beaDseu) {
		this();
		mBeaDseu = beaDseu;
	}

	/**
	 * Diese Methode dient zum Laden einer PersistentObject
	 * Sie wird nur vom PersistencyManager, keinesfalls vom Anwender
	 * aufgerufen (=> protected) 
	 */
	@Override
	protected void load() {
		pm.load(this);
	}
	
	/**
	 * Wir machen die PersistentObject mittels des entsprechenden PersistencyManager wieder persistent
	 */
	@Override
	protected void saveImpl() throws BusinessDomainException {
		pm.save(this);
	}

	/**
	 * Wir schicken das Objekt derart ins Nirwana => Es wird nie wieder geben
	 */
	@Override
	protected void deleteImpl() {
		pm.delete(this);
	}

	@Override
	public String getClassName() {
		return this.getClass().getName();
	}

	@Override
	public String getDomainKey() {
		// The domain key is simply the object id, so two instances with the same id have the same
		// key.
		return getObjectid();
	}	

	/**
	 * @return Returns the BeaDseu.
	 */
	public BeaDseu getBeaDseu() {
		// Every getter calls requireLoaded first, while the setters write the field directly
		// without loading.
		requireLoaded();
        return mBeaDseu;
    }
	/**
	 * @param pBeaDseu
	 */
	public void setBeaDseu(BeaDseu pBeaDseu) {
		mBeaDseu = pBeaDseu;
	}

	/**
	 * @return Returns the Kennung.
	 */
	public String getKennung() {
		// The identifier is fixed for every instance and is not stored as a field.
		return DBKU;
	}		

	/**
	 * @return Returns the Avend.
	 */
	public Date getAvend() {
		requireLoaded();
        return mAvend;
    }
	/**
	 * @param pAvend
	 */
	public void setAvend(Date pAvend) {
		mAvend = pAvend;
	}

	/**
	 * @return Returns the Bvend.
	 */
	public Date getBvend() {
		requireLoaded();
        return mBvend;
    }
	/**
	 * @param pBvend
	 */
	public void setBvend(Date pBvend) {
		mBvend = pBvend;
	}

	/**
	 * @return Returns the Avbfr.
	 */
	public String getAvbfr() {
		requireLoaded();
        return mAvbfr;
    }
	/**
	 * @param pAvbfr
	 */
	public void setAvbfr(String pAvbfr) {
		mAvbfr = pAvbfr;
	}

	/**
	 * @return Returns the Avbfursp.
	 */
	public Date getAvbfursp() {
		requireLoaded();
        return mAvbfursp;
    }
	/**
	 * @param pAvbfursp
	 */
	public void setAvbfursp(Date pAvbfursp) {
		mAvbfursp = pAvbfursp;
	}

	/**
	 * @return Returns the Avuwfwz.
	 */
	public String getAvuwfwz() {
		requireLoaded();
        return mAvuwfwz;
    }
	/**
	 * @param pAvuwfwz
	 */
	public void setAvuwfwz(String pAvuwfwz) {
		mAvuwfwz = pAvuwfwz;
	}

	/**
	 * @return Returns the Avuwfwzbeg.
	 */
	public Date getAvuwfwzbeg() {
		requireLoaded();
        return mAvuwfwzbeg;
    }
	/**
	 * @param pAvuwfwzbeg
	 */
	public void setAvuwfwzbeg(Date pAvuwfwzbeg) {
		mAvuwfwzbeg = pAvuwfwzbeg;
	}

	/**
	 * @return Returns the Avkueam.
	 */
	public Date getAvkueam() {
		requireLoaded();
        return mAvkueam;
    }
	/**
	 * @param pAvkueam
	 */
	public void setAvkueam(Date pAvkueam) {
		mAvkueam = pAvkueam;
	}

	/**
	 * @return Returns the Avkuedu.
	 */
	public int getAvkuedu() {
		requireLoaded();
        return mAvkuedu;
    }
	/**
	 * @param pAvkuedu
	 */
	public void setAvkuedu(int pAvkuedu) {
		mAvkuedu = pAvkuedu;
	}

	/**
	 * @return Returns the Avkuebetr.
	 */
	public String getAvkuebetr() {
		requireLoaded();
        return mAvkuebetr;
    }
	/**
	 * @param pAvkuebetr
	 */
	public void setAvkuebetr(String pAvkuebetr) {
		mAvkuebetr = pAvkuebetr;
	}

	/**
	 * @return Returns the Avkueschukl.
	 */
	public String getAvkueschukl() {
		requireLoaded();
        return mAvkueschukl;
    }
	/**
	 * @param pAvkueschukl
	 */
	public void setAvkueschukl(String pAvkueschukl) {
		mAvkueschukl = pAvkueschukl;
	}

	/**
	 * @return Returns the Avkueal.
	 */
	public String getAvkueal() {
		requireLoaded();
        return mAvkueal;
    }
	/**
	 * @param pAvkueal
	 */
	public void setAvkueal(String pAvkueal) {
		mAvkueal = pAvkueal;
	}

	/**
	 * @return Returns the Avenlz.
	 */
	public String getAvenlz() {
		requireLoaded();
        return mAvenlz;
    }
	/**
	 * @param pAvenlz
	 */
	public void setAvenlz(String pAvenlz) {
		mAvenlz = pAvenlz;
	}

	/**
	 * @return Returns the Avenlzg.
	 */
	public int getAvenlzg() {
		requireLoaded();
        return mAvenlzg;
    }
	/**
	 * @param pAvenlzg
	 */
	public void setAvenlzg(int pAvenlzg) {
		mAvenlzg = pAvenlzg;
	}

	/**
	 * @return Returns the Abf.
	 */
	public String getAbf() {
		requireLoaded();
        return mAbf;
    }
	/**
	 * @param pAbf
	 */
	public void setAbf(String pAbf) {
		mAbf = pAbf;
	}

	/**
	 * @return Returns the Abfhoe.
	 */
	public BigDecimal getAbfhoe() {
		requireLoaded();
        return mAbfhoe;
    }
	/**
	 * @param pAbfhoe
	 */
	public void setAbfhoe(BigDecimal pAbfhoe) {
		mAbfhoe = pAbfhoe;
	}

	/**
	 * @return Returns the Betzu.
	 */
	public int getBetzu() {
		requireLoaded();
        return mBetzu;
    }
	/**
	 * @param pBetzu
	 */
	public void setBetzu(int pBetzu) {
		mBetzu = pBetzu;
	}

	/**
	 * @return Returns the Bvegen.
	 */
	public String getBvegen() {
		requireLoaded();
        return mBvegen;
    }
	/**
	 * @param pBvegen
	 */
	public void setBvegen(String pBvegen) {
		mBvegen = pBvegen;
	}

	/**
	 * @return Returns the Bvegenb.
	 */
	public Date getBvegenb() {
		requireLoaded();
        return mBvegenb;
    }
	/**
	 * @param pBvegenb
	 */
	public void setBvegenb(Date pBvegenb) {
		mBvegenb = pBvegenb;
	}

	/**
	 * @return Returns the Avenuag.
	 */
	public String getAvenuag() {
		requireLoaded();
        return mAvenuag;
    }
	/**
	 * @param pAvenuag
	 */
	public void setAvenuag(String pAvenuag) {
		mAvenuag = pAvenuag;
	}

	/**
	 * @return Returns the Urltageav.
	 */
	public int getUrltageav() {
		requireLoaded();
        return mUrltageav;
    }
	/**
	 * @param pUrltageav
	 */
	public void setUrltageav(int pUrltageav) {
		mUrltageav = pUrltageav;
	}

	/**
	 * @return Returns the Avenur.
	 */
	public Date getAvenur() {
		requireLoaded();
        return mAvenur;
    }
	/**
	 * @param pAvenur
	 */
	public void setAvenur(Date pAvenur) {
		mAvenur = pAvenur;
	}

	/**
	 * @return Returns the Uaghoe.
	 */
	public BigDecimal getUaghoe() {
		requireLoaded();
        return mUaghoe;
    }
	/**
	 * @param pUaghoe
	 */
	public void setUaghoe(BigDecimal pUaghoe) {
		mUaghoe = pUaghoe;
	}

	/**
	 * @return Returns the Avverz.
	 */
	public int getAvverz() {
		requireLoaded();
        return mAvverz;
    }
	/**
	 * @param pAvverz
	 */
	public void setAvverz(int pAvverz) {
		mAvverz = pAvverz;
	}

	/**
	 * @return Returns the Kf.
	 */
	public int getKf() {
		requireLoaded();
        return mKf;
    }
	/**
	 * @param pKf
	 */
	public void setKf(int pKf) {
		mKf = pKf;
	}

	/**
	 * @return Returns the Kfze.
	 */
	public int getKfze() {
		requireLoaded();
        return mKfze;
    }
	/**
	 * @param pKfze
	 */
	public void setKfze(int pKfze) {
		mKfze = pKfze;
	}

	/**
	 * @return Returns the Kfbz.
	 */
	public int getKfbz() {
		requireLoaded();
        return mKfbz;
    }
	/**
	 * @param pKfbz
	 */
	public void setKfbz(int pKfbz) {
		mKfbz = pKfbz;
	}

	/**
	 * Creates a new DBKU under the given DSEU and copies all values of this one into it.
	 * @param pNewDseu
	 */
	public BeaDbku createNew(BeaDseu pNewDseu) {
		// requireLoaded makes sure the field values are present before they are read directly,
		// bypassing the getters.
		requireLoaded();
		BeaDbku bo = pNewDseu.createDbku();
		bo.setAvend(mAvend);
		bo.setBvend(mBvend);
		bo.setAvbfr(mAvbfr);
		bo.setAvbfursp(mAvbfursp);
		bo.setAvuwfwz(mAvuwfwz);
		bo.setAvuwfwzbeg(mAvuwfwzbeg);
		bo.setAvkueam(mAvkueam);
		bo.setAvkuedu(mAvkuedu);
		bo.setAvkuebetr(mAvkuebetr);
		bo.setAvkueschukl(mAvkueschukl);
		bo.setAvkueal(mAvkueal);
		bo.setAvenlz(mAvenlz);
		bo.setAvenlzg(mAvenlzg);
		bo.setAbf(mAbf);
		bo.setAbfhoe(mAbfhoe);
		bo.setBetzu(mBetzu);
		bo.setBvegen(mBvegen);
		bo.setBvegenb(mBvegenb);
		bo.setAvenuag(mAvenuag);
		bo.setUrltageav(mUrltageav);
		bo.setAvenur(mAvenur);
		bo.setUaghoe(mUaghoe);
		bo.setAvverz(mAvverz);
		bo.setKf(mKf);
		bo.setKfze(mKfze);
		bo.setKfbz(mKfbz);
		return bo;
	}
	
	/**
	 * Sets the defaults of a fresh record: flags start at "N", the text fields at "", the numbers
	 * at 0 and the amounts at BigDecimal.ZERO. With these values every check in checkAttributes
	 * passes except error 168, which a new record without an Avkueam date still gets unless its
	 * DSEU has a DBFZ with Fehlart "11".
	 */
	public void init() {
		mAvend = null;
		mBvend = null;
		mAvbfr = "N";
		mAvbfursp = null;
		mAvuwfwz = "";
		mAvuwfwzbeg = null;
		mAvkueam = null;
		mAvkuedu = 0;
		mAvkuebetr = "";
		mAvkueschukl = "";
		mAvkueal =  "";
		mAvenlz = "N";
		mAvenlzg = 0;
		mAbf = "N";
		mAbfhoe = BigDecimal.ZERO;
		mBetzu = 0;
		mBvegen = "N";
		mBvegenb = null;
		mAvenuag = "N";
		mUrltageav = 0;
		mAvenur = null;
		mUaghoe = BigDecimal.ZERO;
		mAvverz = 0;
		mKf = 0;
		mKfze = 0;
		mKfbz = 0;
	}
	
	/**
	 * @param pDseu
	 * @return the error texts of all failed checks, empty if all checks pass
	 */
	public List<String> checkAttributes(final BeaDseu pDseu) {
		requireLoaded();
		List<String> errorList = new ArrayList<>();
		// Avbfr "J" or "Z" needs an Avbfursp date. Any other value, including null and the init
		// default "N", needs none.
		if ((StringMapper.equal(mAvbfr,"J") || StringMapper.equal(mAvbfr,"Z")) && mAvbfursp == null) {
			errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(104));
		}
		// Avuwfwz and Avuwfwzbeg must agree in both directions: "J" needs a begin date, and every
		// other value must have none. Both cases report the same error 111, so the text alone does
		// not tell which case failed.
		if (StringMapper.equal(mAvuwfwz,"J")) {
			if (mAvuwfwzbeg == null) {
				errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(111));
			}
		} else {
			if (mAvuwfwzbeg != null) {
				errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(111));
			}
		}
		if (mAvkueam == null) {
			// With no Avkueam date, error 168 is skipped when Avbfr is "J" or "Z", when Avkuedu is
			// 6, or when the DSEU has a DBFZ with Fehlart "11". The checks run left to right and
			// stop at the first false one, so the DBFZ list of pDseu is only read when the first
			// three do not apply.
			if (!StringMapper.equal(mAvbfr,"J") && !StringMapper.equal(mAvbfr,"Z") && mAvkuedu != 6 && !existsAussteuerung(pDseu)) {
				errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(168));
			}
		} else {
			// A set Avkueam date requires a non-zero Avkuedu. The init default 0 fails here as
			// soon as the date is filled in.
			if (mAvkuedu == 0) {
				errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(169));
			}
		}
		if(mAvkuedu == 1 && StringMapper.isNullString(mAvkueschukl)) {
			errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(171));
		}
		// Avkuedu 1 needs Avkueschukl as well as Avkuebetr and Avkueal, while 3 and 5 need only
		// the last two. One value can therefore add up to three errors.
		if(mAvkuedu == 1 || mAvkuedu == 3 || mAvkuedu == 5) {
			if(StringMapper.isNullString(mAvkuebetr)) {
				errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(170));
			}
			if(StringMapper.isNullString(mAvkueal)) {
				errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(172));
			}
		}
		if(StringMapper.equal(mAvenlz,"U") && mAvenlzg == 0) {
			errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(173));
		}
		// Abfhoe must be non-zero exactly when Abf is "J", and zero or null when Abf is "N" or
		// "U". Any other Abf value is not checked against Abfhoe.
		if(StringMapper.equal(mAbf,"J") && BigDecimalMapper.isZeroOrNull(mAbfhoe)) {
			errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(174));
		}
		if((StringMapper.equal(mAbf,"N")|| StringMapper.equal(mAbf,"U")) && ! BigDecimalMapper.isZeroOrNull(mAbfhoe)) {
			errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(138));
		}
		if(StringMapper.equal(mAvenuag,"J") && mUrltageav == 0) {
			errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(176));
		}
		if(StringMapper.equal(mAvenuag,"J") && mAvenur == null) {
			errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(177));
		}
		// Avenur must lie strictly after Avend, so an equal date fails too. This is only checked
		// when both dates are set, whatever the value of Avenuag.
		if(mAvenur != null && mAvend != null && DateHelper.beforeOrEqual(mAvenur,mAvend)) {
			errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(178));
		}
		if(StringMapper.equal(mAvenuag,"J") && BigDecimalMapper.isZeroOrNull(mUaghoe)) {
			errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(179));
		}
		if(mAvkueam != null && mKf == 0) {
			errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(180));
		}
		// Kfze and Kfbz are only required for a positive Kf, so a negative Kf passes without them.
		if(mKf > 0) {
			if(mKfze == 0) {
				errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(125));
			}
			if(mKfbz == 0) {
				errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(128));
			}
		}
		return errorList;
	}	
	
	// true if any DBFZ of the given DSEU has Fehlart "11"
	private boolean existsAussteuerung(final BeaDseu pDseu) {
		for (BeaDbfz each : pDseu.getDbfz()) {
			if(StringMapper.equal(each.getFehlart(),"11")) {
				return true;
			}
		}
		return false;
	}	
	
	@Override
	public String toString() {
		return "BeaDbku [ , mAvend\t= " +  mAvend + ", mBvend\t= " +  mBvend + ", mAvbfr\t= " +  mAvbfr +
		", mAvbfursp = " + mAvbfursp + ", mAvuwfwz = " +  mAvuwfwz + 
		", mAvuwfwzbeg = " +  mAvuwfwzbeg + ", mAvkueam = " +  mAvkueam + ", mAvkuedu = " +  mAvkuedu +
		", mAvkuebetr\t= " +  mAvkuebetr + ", mAvkueschukl = " +  mAvkueschukl + ", mAvkueal = " +  mAvkueal +
		", mAvenlz = " +  mAvenlz + ", mAvenlzg = " +  mAvenlzg + ", mAbf = " +  mAbf + ", mAbfhoe = " +  mAbfhoe +
		", mBetzu\t= " +  mBetzu + ", mBvegen = " +  mBvegen + ", mBvegenb = " +  mBvegenb + ", mAvenuag = " +  mAvenuag +
		", mUrltageav\t= " +  mUrltageav + ", mAvenur = " +  mAvenur + ", mUaghoe = " +  mUaghoe + ", mAvverz = " +  mAvverz +
		", mKf = " +  mKf + ", mKfze = " +  mKfze + ", mKfbz = " +  mKfbz + "]";
	}

	/**
	 * @return Returns the Avend as string.
	 */
	public String getAvendR() {
		// The R getters go through the normal getters, so they also load the object and return the
		// value as display text. Dates use the day.month.year form with points as separators, and
		// int values are converted with plain string concatenation, for example 6 gives "6".
		return DateMapper.toDDMMYYYYPointSeparationString(getAvend());
	}	
	
	/**
	 * @return Returns the Bvend as string.
	 */
	public String getBvendR() {
		return DateMapper.toDDMMYYYYPointSeparationString(getBvend());
	}	

	/**
	 * @return Returns the Avbfursp as string.
	 */
	public String getAvbfurspR() {
		return DateMapper.toDDMMYYYYPointSeparationString(getAvbfursp());
	}
	
	
	/**
	 * @return Returns the Avuwfwzbeg as string.
	 */
	public String getAvuwfwzbegR() {
		return DateMapper.toDDMMYYYYPointSeparationString(getAvuwfwzbeg());
	}
	
	/**
	 * @return Returns the Avkueam as string.
	 */
	public String getAvkueamR() {
		return DateMapper.toDDMMYYYYPointSeparationString(getAvkueam());
	}

	/**
	 * @return Returns the Bvegenb as string.
	 */
	public String getBvegenbR() {
		return DateMapper.toDDMMYYYYPointSeparationString(getBvegenb());
	}
	
	/**
	 * @return Returns the Avenur as string.
	 */
	public String getAvenurR() {
		return DateMapper.toDDMMYYYYPointSeparationString(getAvenur());
	}
	
	/**
	 * @return Returns the Abfhoe as string.
	 */
	public String getAbfhoeR() {
		return BigDecimalMapper.toString(getAbfhoe());
	}

	/**
	 * @return Returns the Uaghoe as string.
	 */
	public String getUaghoeR() {
		return BigDecimalMapper.toString(getUaghoe());
	}

	/**
	 * @return Returns the Avkuedu as string.
	 */
	public String getAvkueduR() {
		return ""+getAvkuedu();
	}

	/**
	 * @return Returns the Avverz as string.
	 */
	public String getAvverzR() {
		return ""+getAvverz();
	}

	/**
	 * @return Returns the Kf as string.
	 */
	public String getKfR() {
		return ""+getKf();
	}

	/**
	 * @return Returns the Kfze as string.
	 */
	public String getKfzeR() {
		return ""+getKfze();
	}

	/**
	 * @return Returns the Kfbz as string.
	 */
	public String getKfbzR() {
		return ""+getKfbz();
	}

	/**
	 * @return Returns the Avenlzg as string.
	 */
	public String getAvenlzgR() {
		return ""+getAvenlzg();
	}

	/**
	 * @return Returns the Betzu as string.
	 */
	public String getBetzuR() {
		return ""+getBetzu();
	}

	/**
	 * @return Returns the Urltageav as string.
	 */
	public String getUrltageavR() {
		return ""+getUrltageav();
	}

}
