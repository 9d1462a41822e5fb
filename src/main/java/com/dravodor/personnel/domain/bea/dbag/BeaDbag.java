package com.dravodor.personnel.domain.bea.dbag;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.bea.dsab.BeaDsab;
import com.dravodor.personnel.domain.bea.dseu.BeaDseu;
import com.dravodor.personnel.domain.bea.dsne.BeaDsne;
import com.dravodor.personnel.domain.bea.mapper.BeaExceptionMapper;
import com.dravodor.personnel.framework.checkup.EMailAddress;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.util.ArrayList;
import java.util.List;

public class BeaDbag extends PersistentObject {

	/**
	 * Persistence is delegated to this Spring-style bean, fetched once per instance when the
	 * object is constructed.
	 */
	private final BeaDbagPersistencyManager pm = UtilitiesManager.getBean("beaDbagPersistencyManager",
	      BeaDbagPersistencyManager.class);

	/**
	 * Passed to every superclass constructor; all instances share this priority.
	 */
	private static final int PRIORITY    = 10;

	// relation to parent class
	private BeaDsab mBeaDsab;

	// relation to parent class
	private BeaDseu mBeaDseu;

	// relation to parent class
	private BeaDsne mBeaDsne;

	/*
	   Firmenname 1
	 */
	private String mName1ag;

	/*
	   Firmenname 2
	 */
	private String mName2ag;

	/*
	   Firmenname 3
	 */
	private String mName3ag;

	private String mAgldkz;

	/*
	   Postleitzahl
	 */
	private String mAgplz;

	/*
	   Ort
	 */
	private String mAgort;

	/*
	   Straße
	 */
	private String mAgstr;

	/*
	   Hausnummer
	 */
	private String mAghausnr;

	/*
	   Adresszusatz
	 */
	private String mAgadrzu;

	/*
	   Telefonnummer
	 */
	private String mAgape;

	/*
	   Durchwahl
	 */
	private String mAgtele;

	/*
	   Email
	 */
	private String mAgemaile;

	/*
	   Telefonnummer
	 */
	private String mAgapp;

	/*
	   Durchwahl
	 */
	private String mAgtelp;

	/*
	   Email
	 */
	private String mAgemailp;

	public BeaDbag() {
		super(PRIORITY);
	}

	/*
	   Creates an object for the given id; its attributes are loaded on demand.
	 */
	public BeaDbag(String objectID) {
		super(PRIORITY, objectID);
	}

	public BeaDbag(String objectId, int version) {
		super(PRIORITY, objectId, version);
	}

	protected BeaDbag(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/**
	 * Ties the new object to exactly one parent; the other two parent links stay null.
	 */
	public BeaDbag(BeaDsab dsab) {
		this();
		mBeaDsab = dsab;
	}

	public BeaDbag(BeaDseu dseu) {
		this();
		mBeaDseu = dseu;
	}

	public BeaDbag(BeaDsne dsne) {
		this();
		mBeaDsne = dsne;
	}

	@Override
	protected void load() {
		pm.load(this);
	}

	@Override
	protected void saveImpl() throws BusinessDomainException {
		pm.save(this);
	}

	@Override
	protected void deleteImpl() {
		pm.delete(this);
	}

	public String getClassName() {
		return this.getClass().getName();
	}

	public String getDomainKey() {
		return getObjectid();
	}

	/**
	 * Getters call requireLoaded() so objects created by id are filled on first access; setters
	 * skip it and write the field directly.
	 */
	public BeaDsab getBeaDsab() {
		requireLoaded();
		return mBeaDsab;
	}

	public void setBeaDsab(BeaDsab beaDsab) {
		mBeaDsab = beaDsab;
	}

	public BeaDseu getBeaDseu() {
		requireLoaded();
		return mBeaDseu;
	}

	public void setBeaDseu(BeaDseu beaDseu) {
		mBeaDseu = beaDseu;
	}

	public BeaDsne getBeaDsne() {
		requireLoaded();
		return mBeaDsne;
	}

	public void setBeaDsne(BeaDsne beaDsne) {
		mBeaDsne = beaDsne;
	}

	/**
	 * Always return Kennung 'DBAG'.
	 * @return die Kennung 'DBAG'
	 */
	public String getKennung() {
		// Constant record identifier, not stored in a field and not persisted by this class.
		return "DBAG";
	}

	/**
	 * Name1.
	 * @return Firmenname 1
	 */
	public String getName1ag() {
		requireLoaded();
		return mName1ag;
	}

	/**
	 * Name1.
	 * @param name1ag Firmenname 1
	 */
	public void setName1ag(String name1ag) {
		mName1ag = name1ag;
	}

	/**
	 * Name2.
	 * @return Firmenname 2
	 */
	public String getName2ag() {
		requireLoaded();
		return mName2ag;
	}

	/**
	 * Name2.
	 * @param name2ag Firmenname 2
	 */
	public void setName2ag(String name2ag) {
		mName2ag = name2ag;
	}

	/**
	 * Name3.
	 * @return Firmenname 3
	 */
	public String getName3ag() {
		requireLoaded();
		return mName3ag;
	}

	/**
	 * Name3.
	 * @param name3ag Firmenname 3
	 */
	public void setName3ag(String name3ag) {
		mName3ag = name3ag;
	}

	public String getAgldkz() {
		requireLoaded();
		return mAgldkz;
	}

	public void setAgldkz(String agldkz) {
		mAgldkz = agldkz;
	}

	/**
	 * Postleitzahl.
	 * @return Postleitzahl
	 */
	public String getAgplz() {
		requireLoaded();
		return mAgplz;
	}

	/**
	 * Postleitzahl.
	 * @param agplz Postleitzahl
	 */
	public void setAgplz(String agplz) {
		mAgplz = agplz;
	}

	/**
	 * Ort.
	 * @return Ort
	 */
	public String getAgort() {
		requireLoaded();
		return mAgort;
	}

	/**
	 * Ort.
	 * @param agort Ort
	 */
	public void setAgort(String agort) {
		mAgort = agort;
	}

	/**
	 * Straße.
	 * @return Straßenname
	 */
	public String getAgstr() {
		requireLoaded();
		return mAgstr;
	}

	/**
	 * Straße.
	 * @param agstr Straßenname
	 */
	public void setAgstr(String agstr) {
		mAgstr = agstr;
	}

	/**
	 * Hausnummer.
	 * @return Hausnummer
	 */
	public String getAghausnr() {
		requireLoaded();
		return mAghausnr;
	}

	/**
	 * Hausnummer.
	 * @param aghausnr Hausnummer
	 */
	public void setAghausnr(String aghausnr) {
		mAghausnr = aghausnr;
	}

	/**
	 * Adresszusatz.
	 * @return Adresszusatz
	 */
	public String getAgadrzu() {
		requireLoaded();
		return mAgadrzu;
	}

	/**
	 * Adresszusatz.
	 * @param agadrzu Adresszusatz
	 */
	public void setAgadrzu(String agadrzu) {
		mAgadrzu = agadrzu;
	}

	/**
	 * Telefonnummer für Aufträge.
	 * @return Telefonnummer für Aufträge
	 */
	public String getAgape() {
		requireLoaded();
		return mAgape;
	}

	/**
	 * Telefonnummer für Aufträge.
	 * @param agape Telefonnummer für Aufträge
	 */
	public void setAgape(String agape) {
		mAgape = agape;
	}

	/**
	 * Durchwahl für Aufträge.
	 * @return Durchwahl für Aufträge.
	 * 		Feld darf nicht leer sein, wenn AGAPE gefüllt ist.
	 */
	public String getAgtele() {
		requireLoaded();
		return mAgtele;
	}

	/**
	 * Durchwahl für Aufträge.
	 * @param agtele Durchwahl für Aufträge.
	 * 		Feld darf nicht leer sein, wenn AGAPE gefüllt ist.
	 */
	public void setAgtele(String agtele) {
		mAgtele = agtele;
	}

	/**
	 * Email zu AGAPE (darf nur gefüllt sein, wenn AGAPE gefüllt ist).
	 * @return Email zu AGAPE
	 */
	public String getAgemaile() {
		requireLoaded();
		return mAgemaile;
	}

	/**
	 * Email zu AGAPE (darf nur gefüllt sein, wenn AGAPE gefüllt ist).
	 * @param agemaile Email zu AGAPE
	 */
	public void setAgemaile(String agemaile) {
		mAgemaile = agemaile;
	}

	/**
	 * Telefonnummer für Bewerber.
	 * @return Telefonnummer für Bewerber
	 */
	public String getAgapp() {
		requireLoaded();
		return mAgapp;
	}

	/**
	 * Telefonnummer für Bewerber.
	 * @param agapp Telefonnummer für Bewerber
	 */
	public void setAgapp(String agapp) {
		mAgapp = agapp;
	}

	/**
	 * Durchwahl für Bewerber.
	 * @return Durchwahl für Bewerber.
	 * 		Feld darf nicht leer sein, wenn AGAPP gefüllt ist.
	 */
	public String getAgtelp() {
		requireLoaded();
		return mAgtelp;
	}

	/**
	 * Durchwahl für Bewerber.
	 * @param agtelp Durchwahl für Bewerber.
	 * 		Feld darf nicht leer sein, wenn AGAPP gefüllt ist.
	 */
	public void setAgtelp(String agtelp) {
		mAgtelp = agtelp;
	}

	/**
	 * Email für Bewerber (darf nur gefüllt sein, wenn AGAPP gefüllt ist).
	 * @return Email für Bewerber
	 */
	public String getAgemailp() {
		requireLoaded();
		return mAgemailp;
	}

	/**
	 * Email für Bewerber (darf nur gefüllt sein, wenn AGAPP gefüllt ist).
	 * @param agemailp Email für Bewerber
	 */
	public void setAgemailp(String agemailp) {
		mAgemailp = agemailp;
	}

	/**
	 * Copies all address and contact fields into a fresh DBAG obtained from the given parent,
	 * which supplies the parent link; the object id and version are not carried over. The
	 * overloads for BeaDseu and BeaDsne do the same, so a new field must be added to all three.
	 */
	public BeaDbag createNew(BeaDsab dsab) {
		// The source must be loaded first, otherwise the fields read directly below could still be
		// unset for an object created by id only.
		requireLoaded();
		BeaDbag bo = dsab.createDbag();
		bo.setName1ag(mName1ag);
		bo.setName2ag(mName2ag);
		bo.setName3ag(mName3ag);
		bo.setAgldkz(mAgldkz);
		bo.setAgplz(mAgplz);
		bo.setAgort(mAgort);
		bo.setAgstr(mAgstr);
		bo.setAghausnr(mAghausnr);
		bo.setAgadrzu(mAgadrzu);
		bo.setAgape(mAgape);
		bo.setAgtele(mAgtele);
		bo.setAgemaile(mAgemaile);
		bo.setAgapp(mAgapp);
		bo.setAgtelp(mAgtelp);
		bo.setAgemailp(mAgemailp);
		return bo;
	}

	public BeaDbag createNew(BeaDseu dseu) {
		requireLoaded();
		BeaDbag bo = dseu.createDbag();
		bo.setName1ag(mName1ag);
		bo.setName2ag(mName2ag);
		bo.setName3ag(mName3ag);
		bo.setAgldkz(mAgldkz);
		bo.setAgplz(mAgplz);
		bo.setAgort(mAgort);
		bo.setAgstr(mAgstr);
		bo.setAghausnr(mAghausnr);
		bo.setAgadrzu(mAgadrzu);
		bo.setAgape(mAgape);
		bo.setAgtele(mAgtele);
		bo.setAgemaile(mAgemaile);
		bo.setAgapp(mAgapp);
		bo.setAgtelp(mAgtelp);
		bo.setAgemailp(mAgemailp);
		return bo;
	}

	public BeaDbag createNew(BeaDsne dsne) {
		requireLoaded();
		BeaDbag bo = dsne.createDbag();
		bo.setName1ag(mName1ag);
		bo.setName2ag(mName2ag);
		bo.setName3ag(mName3ag);
		bo.setAgldkz(mAgldkz);
		bo.setAgplz(mAgplz);
		bo.setAgort(mAgort);
		bo.setAgstr(mAgstr);
		bo.setAghausnr(mAghausnr);
		bo.setAgadrzu(mAgadrzu);
		bo.setAgape(mAgape);
		bo.setAgtele(mAgtele);
		bo.setAgemaile(mAgemaile);
		bo.setAgapp(mAgapp);
		bo.setAgtelp(mAgtelp);
		bo.setAgemailp(mAgemailp);
		return bo;
	}

	/**
	 * Sets every field to an empty string instead of null; the parent links are left untouched.
	 */
	public void init() {
		mName1ag = "";
		mName2ag = "";
		mName3ag = "";
		mAgldkz = "";
		mAgplz = "";
		mAgort = "";
		mAgstr = "";
		mAghausnr = "";
		mAgadrzu = "";
		mAgape = "";
		mAgtele = "";
		mAgemaile = "";
		mAgapp = "";
		mAgtelp = "";
		mAgemailp = "";
	}

	/**
	 * Collects every rule violation instead of stopping at the first, so one call yields all
	 * messages; an empty list means all checks passed. Each check tests with
	 * StringMapper.isNullString, so the rules hold whether a field is null or was set by init().
	 */
	public List<String> checkAttributes() {
		requireLoaded();
		List<String> errorList = new ArrayList<String>();
		if (StringMapper.isNullString(mName1ag)) {
			errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(150));
		}
		// At least one of the two phone numbers (AGAPE for Aufträge, AGAPP for Bewerber) must be
		// given; this and the next check only need one side filled.
		if (StringMapper.isNullString(mAgape) && StringMapper.isNullString(mAgapp)) {
			errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(100));
		}
		if (StringMapper.isNullString(mAgtele) && StringMapper.isNullString(mAgtelp)) {
			errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(101));
		}
		// A phone number without its Durchwahl is rejected per side, e.g. AGAPE filled and AGTELE
		// empty adds message 188 even when AGAPP and AGTELP are both complete.
		if (!StringMapper.isNullString(mAgape) && StringMapper.isNullString(mAgtele)) {
			errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(188));
		}
		if (!StringMapper.isNullString(mAgapp) && StringMapper.isNullString(mAgtelp)) {
			errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(189));
		}
		// An email is only allowed together with the phone number of the same side; AGEMAILE pairs
		// with AGAPE, AGEMAILP with AGAPP.
		if (!StringMapper.isNullString(mAgemaile) && StringMapper.isNullString(mAgape)) {
			errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(193));
		}
		if (!StringMapper.isNullString(mAgemailp) && StringMapper.isNullString(mAgapp)) {
			errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(194));
		}
		// Both email checks run unconditionally, also for null or empty values, so whether an
		// absent email passes depends on EMailAddress.check(); a failed check adds a message here
		// rather than propagating the exception.
		try {
			new EMailAddress(mAgemaile).check();
		} catch (BusinessDomainException e) {
			errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(195));
		}
		try {
			new EMailAddress(mAgemailp).check();
		} catch (BusinessDomainException e) {
			errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(196));
		}
		return errorList;
	}

	/**
	 * Lists the data fields only; parents, id and version are left out.
	 */
	@Override
	public String toString() {
		return "BeaDbag [ " + ", mName1ag\t   = " + mName1ag + ", mName2ag\t   = " + mName2ag + ", mName3ag\t   = " + mName3ag
		      + ", mAgldkz\t   = " + mAgldkz + ", mAgplz\t\t   = " + mAgplz + ", mAgort\t\t   = " + mAgort
		      + ", mAgstr\t\t   = " + mAgstr + ", mAghausnr   = " + mAghausnr + ", mAgadrzu\t   = " + mAgadrzu
		      + ", mAgape\t\t   = " + mAgape + ", mAgtele\t\t = " + mAgtele + ", mAgemaile   = " + mAgemaile
		      + ", mAgapp\t\t  = " + mAgapp + ", mAgtelp\t\t= " + mAgtelp + ", mAgemailp  = " + mAgemailp + "]";
	}

}
