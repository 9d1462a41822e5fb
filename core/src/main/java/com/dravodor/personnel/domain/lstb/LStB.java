/*
 * Holds every field of one electronic wage tax certificate, tied to an LStBAccount, and hands
 * load, save and delete to the lStBPersistencyManager bean through the PersistentObject hooks.
 * Field getters call requireLoaded before returning, while setters only assign. The months
 * (LStBMonat) and values (LStBWert) sit in two lists that are read from their own persistency
 * managers on first access, unless the certificate was built with the account constructor, which
 * starts both lists empty. createNew builds a fresh certificate for another account by copying
 * each field by name and creating new month and value objects, so any added field must be added
 * there too.
 */
package com.dravodor.personnel.domain.lstb;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.lstb.TypeOfInstructionEnum;
import com.dravodor.personnel.domain.lstb.lstbaccount.LStBAccount;
import com.dravodor.personnel.domain.lstb.lstbmonat.LStBMonat;
import com.dravodor.personnel.domain.lstb.lstbmonat.LStBMonatPersistencyManager;
import com.dravodor.personnel.domain.lstb.lstbwert.LStBWert;
import com.dravodor.personnel.domain.lstb.lstbwert.LStBWertPersistencyManager;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;
import java.util.Date;

/**
 * One electronic wage tax certificate (LStB) as transferred to the tax authorities, with its months
 * (tax attributes) and statistical values.
 */
public class LStB extends PersistentObject {

	/**
	 * Passed unchanged to every super constructor; its use is up to PersistentObject.
	 */
	private static final int PRIORITY = 2;

	/**
	 * The owning account, set by the account constructor or by setLStBAccount. createNew does not
	 * copy it, because the copy is given the account passed in.
	 */
	private LStBAccount mLStBAccount;
	/**
	 * Most fields are Strings holding the value exactly as given. This class does no parsing,
	 * trimming or checking of any of them, so format rules must be kept by whoever calls the
	 * setters.
	 */
	private String mVersionsNr;
	private String mEmpfaenger;
	private String mLStBArt;
	private String mLStBVersion;
	private String mDauerJahr;
	private String mPersGeschlecht;
	private String mPersNamensvorsatz;
	private String mPersNamenszusatz;
	private String mPersTitel;
	private String mPersGebName;
	private String mPersGebNamensvorsatz;
	private String mPersGebNamenszusatz;
	/**
	 * The only Date field. mPersMelderechtlichesGeburtsdatum below is a String.
	 */
	private Date mPersGeburtsdatum;
	private String mPersMelderechtlichesGeburtsdatum;
	private String mPersAdrStr;
	private String mPersAdrHausnummer;
	private String mPersAdrHNrZusatz;
	private String mPersAdrAnschriftenzusatz;
	private String mPersAdrOrt;
	private String mPersAdrPLZ;
	private String mPersAdrAuslandLaenderkennzeichen;
	private String mPersAdrAuslandPLZ;
	private String mPersAdrPostfach;
	private String mPersAdrPostfachPLZ;
	private String mAnzahlU;
	/**
	 * The BigDecimal fields start here. Each is null until set or loaded, and the getters and
	 * createNew pass a null through unchanged.
	 */
	private BigDecimal mBruttoArbLohn;
	private BigDecimal mLSteuer;
	private BigDecimal mSoli;
	private BigDecimal mArbnKiSteuer;
	private BigDecimal mEhegKiSteuer;
	private BigDecimal mErmStBetrMKalJahr;
	private BigDecimal mLSteuerMKalJahr;
	private BigDecimal mSoliMKalJahr;
	private BigDecimal mKiSteuerArbnMKalJahr;
	private BigDecimal mKiSteuerEhegMKalJahr;
	private BigDecimal mKurzArbGeld;
	private BigDecimal mKurzArbGeldAnteilig;
	private BigDecimal mStFreiArbLohnDBA;
	private BigDecimal mStFreiArbLohnATE;
	private BigDecimal mStFreiArbgLeistg;
	private BigDecimal mPauschArbgLeistg;
	private BigDecimal mStPflichtArbLohnMKalJahr;
	private BigDecimal mStFreiVerpfleg;
	private BigDecimal mStFreiDopHaushalt;
	private BigDecimal mAusgezKinderGeld;
	private String mGrossbuchstaben;
	private String mArbgName;
	private String mArbgFANr;
	private String mArbgFAName;
	private String mArbgAdrStr;
	private String mArbgAdrHausnummer;
	private String mArbgAdrHNrZusatz;
	private String mArbgAdrAnschriftenzusatz;
	private String mArbgAdrOrt;
	private String mArbgAdrPLZ;
	private String mArbgAdrGKPLZ;
	private String mArbgAdrAuslandLaenderkennzeichen;
	private String mArbgAdrAuslandPLZ;
	private String mArbgAdrPostfach;
	private String mArbgAdrPostfachPLZ;
	private String mPersNr;
	private BigDecimal mArbgAnteilRenVers;
	private BigDecimal mArbnAnteilRenVers;
	private String mPersAdrPostfachort;
	private String mArbgAdrPostfachort;
	private String mPersAdrVermerk1;
	private String mPersAdrVermerk2;
	private String mPersAdrVermerk3;
	/**
	 * The numbered groups (ErmStVbez here, VBez and NErmStVBez below) have separate fields for
	 * each of slots 1 to 4 instead of arrays. Each slot is read, set and copied on its own, so
	 * adding a fifth slot means new fields, getters, setters and copy lines in createNew.
	 */
	private BigDecimal mErmStVbezMKalenderjahr1;
	private String mErmStVbezMKalenderjahrJahr1;
	private BigDecimal mErmStVbezMKalenderjahr2;
	private String mErmStVbezMKalenderjahrJahr2;
	private BigDecimal mErmStVbezMKalenderjahr3;
	private String mErmStVbezMKalenderjahrJahr3;
	private BigDecimal mErmStVbezMKalenderjahr4;
	private String mErmStVbezMKalenderjahrJahr4;
	/**
	 * Each VBez slot has six fields: a BigDecimal, three Strings and two more BigDecimals. Slot 1
	 * runs from mVBez1 to mVBezEinmVersbezug1, and slots 2 to 4 repeat that layout.
	 */
	private BigDecimal mVBez1;
	private String mVBezJahr1;
	private String mVBezBeginn1;
	private String mVBezEnde1;
	private BigDecimal mVBezBMGFreibetrag1;
	private BigDecimal mVBezEinmVersbezug1;
	private BigDecimal mVBez2;
	private String mVBezJahr2;
	private String mVBezBeginn2;
	private String mVBezEnde2;
	private BigDecimal mVBezBMGFreibetrag2;
	private BigDecimal mVBezEinmVersbezug2;
	private BigDecimal mVBez3;
	private String mVBezJahr3;
	private String mVBezBeginn3;
	private String mVBezEnde3;
	private BigDecimal mVBezBMGFreibetrag3;
	private BigDecimal mVBezEinmVersbezug3;
	private BigDecimal mVBez4;
	private String mVBezJahr4;
	private String mVBezBeginn4;
	private String mVBezEnde4;
	private BigDecimal mVBezBMGFreibetrag4;
	private BigDecimal mVBezEinmVersbezug4;
	private BigDecimal mKammerbeitragHB;
	private BigDecimal mKammerbeitragSL;
	private BigDecimal mArbnAnteilWBUmlage;
	private BigDecimal mArbgAnteilZusatzVers;
	private BigDecimal mArbnAnteilZusatzVers;
	private String mAnzahlArbeitstage;
	private BigDecimal mStFreiFahrtkAusw;
	private BigDecimal mArbnAnteilKrankVers;
	private BigDecimal mArbnAnteilPflegVers;
	private BigDecimal mArbnAnteilArblVers;
	private BigDecimal mBeitrPrKrankVers;
	/**
	 * Same four-slot layout as the ErmStVbez fields: each BigDecimal is paired with a String field
	 * of the same slot number.
	 */
	private BigDecimal mNErmStVBezMKalenderjahr1;
	private String mNErmStVBezMKalenderjahrJahr1;
	private BigDecimal mNErmStVBezMKalenderjahr2;
	private String mNErmStVBezMKalenderjahrJahr2;
	private BigDecimal mNErmStVBezMKalenderjahr3;
	private String mNErmStVBezMKalenderjahrJahr3;
	private BigDecimal mNErmStVBezMKalenderjahr4;
	private String mNErmStVBezMKalenderjahrJahr4;
	private BigDecimal mArbgAnteilBerufsVers;
	private BigDecimal mArbnAnteilBerufsVers;
	private BigDecimal mStFreiArbgZuschBerufsVers;
	private String mSortiermerkmal;
	private BigDecimal mStFreiGeKrankVers;
	private BigDecimal mStFreiPrKrankVers;
	private BigDecimal mStFreiGePflegeVers;
	private BigDecimal mFreibetragDBATuerkei;
	private String mDauerVon;
	private String mDauerBis;
	private String mETIN;
	private String mIdNr;
	private String mOrdnungsmerkmal;
	private String mPersNachname;
	private String mPersVorname;
	private String mArbgStNr;
	/**
	 * The only enum field. It can be null, and createNew passes it on as it is.
	 */
	private TypeOfInstructionEnum mTypeOfInstruction;
	/**
	 * mKmId and mRefKmId are plain Strings. createNew copies both unchanged, so a copy starts with
	 * the same values as its source.
	 */
	private String mKmId;
	private String mRefKmId;

	/**
	 * Builds a certificate with no account and with null month and value lists, so the first
	 * getLStBMonate or getLStBWerte call queries by its object id.
	 */
	public LStB() {
		super(PRIORITY);
	}

	/**
	 * Refers to an existing row by id and version. Its fields are filled through load(), and both
	 * lists are read when first accessed.
	 */
	public LStB(String objectId, int version) {
		super(PRIORITY, objectId, version);
	}

	/**
	 * Takes the readOnly flag for PersistentObject. Like the two constructors above, it leaves
	 * both lists null.
	 */
	protected LStB(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/**
	 * The bean is looked up on each call. load, saveImpl and deleteImpl each pass this object to
	 * it, and do nothing else.
	 */
	private static LStBPersistencyManager getPM() {
		return UtilitiesManager.getBean("lStBPersistencyManager", LStBPersistencyManager.class);
	}

	@Override
	protected void load() {
		getPM().load(this);
	}

	@Override
	protected void saveImpl() throws BusinessDomainException {
		getPM().save(this);
	}

	@Override
	protected void deleteImpl() {
		getPM().delete(this);
	}

	/**
	 * Returns the object id without calling requireLoaded, so it can be read before the fields are
	 * loaded.
	 */
	public String getDomainKey() {
		return getObjectid();
	}

	/**
	 * Returns whatever account object was set or loaded; this class never reads the account from
	 * storage itself.
	 */
	public LStBAccount getLStBAccount() {
		requireLoaded();
		return mLStBAccount;
	}

	public void setLStBAccount(LStBAccount value) {
		mLStBAccount = value;
	}

	public String getVersionsNr() {
		requireLoaded();
		return mVersionsNr;
	}

	/**
	 * Like every setter here, this takes any value including null and does nothing beyond the
	 * assignment.
	 */
	public void setVersionsNr(String value) {
		mVersionsNr = value;
	}

	public String getEmpfaenger() {
		requireLoaded();
		return mEmpfaenger;
	}

	public void setEmpfaenger(String value) {
		mEmpfaenger = value;
	}

	public String getLStBArt() {
		requireLoaded();
		return mLStBArt;
	}

	public void setLStBArt(String value) {
		mLStBArt = value;
	}

	public String getLStBVersion() {
		requireLoaded();
		return mLStBVersion;
	}

	public void setLStBVersion(String value) {
		mLStBVersion = value;
	}

	public String getDauerJahr() {
		requireLoaded();
		return mDauerJahr;
	}

	public void setDauerJahr(String value) {
		mDauerJahr = value;
	}

	public String getPersGeschlecht() {
		requireLoaded();
		return mPersGeschlecht;
	}

	public void setPersGeschlecht(String value) {
		mPersGeschlecht = value;
	}

	public String getPersNamensvorsatz() {
		requireLoaded();
		return mPersNamensvorsatz;
	}

	public void setPersNamensvorsatz(String value) {
		mPersNamensvorsatz = value;
	}

	public String getPersNamenszusatz() {
		requireLoaded();
		return mPersNamenszusatz;
	}

	public void setPersNamenszusatz(String value) {
		mPersNamenszusatz = value;
	}

	public String getPersTitel() {
		requireLoaded();
		return mPersTitel;
	}

	public void setPersTitel(String value) {
		mPersTitel = value;
	}

	public String getPersGebName() {
		requireLoaded();
		return mPersGebName;
	}

	public void setPersGebName(String value) {
		mPersGebName = value;
	}

	public String getPersGebNamensvorsatz() {
		requireLoaded();
		return mPersGebNamensvorsatz;
	}

	public void setPersGebNamensvorsatz(String value) {
		mPersGebNamensvorsatz = value;
	}

	public String getPersGebNamenszusatz() {
		requireLoaded();
		return mPersGebNamenszusatz;
	}

	public void setPersGebNamenszusatz(String value) {
		mPersGebNamenszusatz = value;
	}

	/**
	 * Returns the Date instance held in the field, and createNew gives the same instance to the
	 * copy.
	 */
	public Date getPersGeburtsdatum() {
		requireLoaded();
		return mPersGeburtsdatum;
	}

	public void setPersGeburtsdatum(Date value) {
		mPersGeburtsdatum = value;
	}

	public String getPersMelderechtlichesGeburtsdatum() {
		requireLoaded();
		return mPersMelderechtlichesGeburtsdatum;
	}

	public void setPersMelderechtlichesGeburtsdatum(String value) {
		mPersMelderechtlichesGeburtsdatum = value;
	}

	public String getPersAdrStr() {
		requireLoaded();
		return mPersAdrStr;
	}

	public void setPersAdrStr(String value) {
		mPersAdrStr = value;
	}

	public String getPersAdrHausnummer() {
		requireLoaded();
		return mPersAdrHausnummer;
	}

	public void setPersAdrHausnummer(String value) {
		mPersAdrHausnummer = value;
	}

	public String getPersAdrHNrZusatz() {
		requireLoaded();
		return mPersAdrHNrZusatz;
	}

	public void setPersAdrHNrZusatz(String value) {
		mPersAdrHNrZusatz = value;
	}

	public String getPersAdrAnschriftenzusatz() {
		requireLoaded();
		return mPersAdrAnschriftenzusatz;
	}

	public void setPersAdrAnschriftenzusatz(String value) {
		mPersAdrAnschriftenzusatz = value;
	}

	public String getPersAdrOrt() {
		requireLoaded();
		return mPersAdrOrt;
	}

	public void setPersAdrOrt(String value) {
		mPersAdrOrt = value;
	}

	public String getPersAdrPLZ() {
		requireLoaded();
		return mPersAdrPLZ;
	}

	public void setPersAdrPLZ(String value) {
		mPersAdrPLZ = value;
	}

	public String getPersAdrAuslandLaenderkennzeichen() {
		requireLoaded();
		return mPersAdrAuslandLaenderkennzeichen;
	}

	public void setPersAdrAuslandLaenderkennzeichen(String value) {
		mPersAdrAuslandLaenderkennzeichen = value;
	}

	public String getPersAdrAuslandPLZ() {
		requireLoaded();
		return mPersAdrAuslandPLZ;
	}

	public void setPersAdrAuslandPLZ(String value) {
		mPersAdrAuslandPLZ = value;
	}

	public String getPersAdrPostfach() {
		requireLoaded();
		return mPersAdrPostfach;
	}

	public void setPersAdrPostfach(String value) {
		mPersAdrPostfach = value;
	}

	public String getPersAdrPostfachPLZ() {
		requireLoaded();
		return mPersAdrPostfachPLZ;
	}

	public void setPersAdrPostfachPLZ(String value) {
		mPersAdrPostfachPLZ = value;
	}

	/**
	 * A String rather than a number, so any arithmetic on it needs parsing by the caller.
	 */
	public String getAnzahlU() {
		requireLoaded();
		return mAnzahlU;
	}

	public void setAnzahlU(String value) {
		mAnzahlU = value;
	}

	/**
	 * Returns the stored BigDecimal or null. No zero is substituted, so callers adding up amounts
	 * must handle null.
	 */
	public BigDecimal getBruttoArbLohn() {
		requireLoaded();
		return mBruttoArbLohn;
	}

	public void setBruttoArbLohn(BigDecimal value) {
		mBruttoArbLohn = value;
	}

	public BigDecimal getLSteuer() {
		requireLoaded();
		return mLSteuer;
	}

	public void setLSteuer(BigDecimal value) {
		mLSteuer = value;
	}

	public BigDecimal getSoli() {
		requireLoaded();
		return mSoli;
	}

	public void setSoli(BigDecimal value) {
		mSoli = value;
	}

	public BigDecimal getArbnKiSteuer() {
		requireLoaded();
		return mArbnKiSteuer;
	}

	public void setArbnKiSteuer(BigDecimal value) {
		mArbnKiSteuer = value;
	}

	public BigDecimal getEhegKiSteuer() {
		requireLoaded();
		return mEhegKiSteuer;
	}

	public void setEhegKiSteuer(BigDecimal value) {
		mEhegKiSteuer = value;
	}

	public BigDecimal getErmStBetrMKalJahr() {
		requireLoaded();
		return mErmStBetrMKalJahr;
	}

	public void setErmStBetrMKalJahr(BigDecimal value) {
		mErmStBetrMKalJahr = value;
	}

	public BigDecimal getLSteuerMKalJahr() {
		requireLoaded();
		return mLSteuerMKalJahr;
	}

	public void setLSteuerMKalJahr(BigDecimal value) {
		mLSteuerMKalJahr = value;
	}

	public BigDecimal getSoliMKalJahr() {
		requireLoaded();
		return mSoliMKalJahr;
	}

	public void setSoliMKalJahr(BigDecimal value) {
		mSoliMKalJahr = value;
	}

	public BigDecimal getKiSteuerArbnMKalJahr() {
		requireLoaded();
		return mKiSteuerArbnMKalJahr;
	}

	public void setKiSteuerArbnMKalJahr(BigDecimal value) {
		mKiSteuerArbnMKalJahr = value;
	}

	public BigDecimal getKiSteuerEhegMKalJahr() {
		requireLoaded();
		return mKiSteuerEhegMKalJahr;
	}

	public void setKiSteuerEhegMKalJahr(BigDecimal value) {
		mKiSteuerEhegMKalJahr = value;
	}

	public BigDecimal getKurzArbGeld() {
		requireLoaded();
		return mKurzArbGeld;
	}

	public void setKurzArbGeld(BigDecimal value) {
		mKurzArbGeld = value;
	}

	public BigDecimal getKurzArbGeldAnteilig() {
		requireLoaded();
		return mKurzArbGeldAnteilig;
	}

	public void setKurzArbGeldAnteilig(BigDecimal value) {
		mKurzArbGeldAnteilig = value;
	}

	public BigDecimal getStFreiArbLohnDBA() {
		requireLoaded();
		return mStFreiArbLohnDBA;
	}

	public void setStFreiArbLohnDBA(BigDecimal value) {
		mStFreiArbLohnDBA = value;
	}

	public BigDecimal getStFreiArbLohnATE() {
		requireLoaded();
		return mStFreiArbLohnATE;
	}

	public void setStFreiArbLohnATE(BigDecimal value) {
		mStFreiArbLohnATE = value;
	}

	public BigDecimal getStFreiArbgLeistg() {
		requireLoaded();
		return mStFreiArbgLeistg;
	}

	public void setStFreiArbgLeistg(BigDecimal value) {
		mStFreiArbgLeistg = value;
	}

	public BigDecimal getPauschArbgLeistg() {
		requireLoaded();
		return mPauschArbgLeistg;
	}

	public void setPauschArbgLeistg(BigDecimal value) {
		mPauschArbgLeistg = value;
	}

	public BigDecimal getStPflichtArbLohnMKalJahr() {
		requireLoaded();
		return mStPflichtArbLohnMKalJahr;
	}

	public void setStPflichtArbLohnMKalJahr(BigDecimal value) {
		mStPflichtArbLohnMKalJahr = value;
	}

	public BigDecimal getStFreiVerpfleg() {
		requireLoaded();
		return mStFreiVerpfleg;
	}

	public void setStFreiVerpfleg(BigDecimal value) {
		mStFreiVerpfleg = value;
	}

	public BigDecimal getStFreiDopHaushalt() {
		requireLoaded();
		return mStFreiDopHaushalt;
	}

	public void setStFreiDopHaushalt(BigDecimal value) {
		mStFreiDopHaushalt = value;
	}

	public BigDecimal getAusgezKinderGeld() {
		requireLoaded();
		return mAusgezKinderGeld;
	}

	public void setAusgezKinderGeld(BigDecimal value) {
		mAusgezKinderGeld = value;
	}

	public String getGrossbuchstaben() {
		requireLoaded();
		return mGrossbuchstaben;
	}

	public void setGrossbuchstaben(String value) {
		mGrossbuchstaben = value;
	}

	public String getArbgName() {
		requireLoaded();
		return mArbgName;
	}

	public void setArbgName(String value) {
		mArbgName = value;
	}

	public String getArbgFANr() {
		requireLoaded();
		return mArbgFANr;
	}

	public void setArbgFANr(String value) {
		mArbgFANr = value;
	}

	public String getArbgFAName() {
		requireLoaded();
		return mArbgFAName;
	}

	public void setArbgFAName(String value) {
		mArbgFAName = value;
	}

	public String getArbgAdrStr() {
		requireLoaded();
		return mArbgAdrStr;
	}

	public void setArbgAdrStr(String value) {
		mArbgAdrStr = value;
	}

	public String getArbgAdrHausnummer() {
		requireLoaded();
		return mArbgAdrHausnummer;
	}

	public void setArbgAdrHausnummer(String value) {
		mArbgAdrHausnummer = value;
	}

	public String getArbgAdrHNrZusatz() {
		requireLoaded();
		return mArbgAdrHNrZusatz;
	}

	public void setArbgAdrHNrZusatz(String value) {
		mArbgAdrHNrZusatz = value;
	}

	public String getArbgAdrAnschriftenzusatz() {
		requireLoaded();
		return mArbgAdrAnschriftenzusatz;
	}

	public void setArbgAdrAnschriftenzusatz(String value) {
		mArbgAdrAnschriftenzusatz = value;
	}

	public String getArbgAdrOrt() {
		requireLoaded();
		return mArbgAdrOrt;
	}

	public void setArbgAdrOrt(String value) {
		mArbgAdrOrt = value;
	}

	public String getArbgAdrPLZ() {
		requireLoaded();
		return mArbgAdrPLZ;
	}

	public void setArbgAdrPLZ(String value) {
		mArbgAdrPLZ = value;
	}

	/**
	 * The two address blocks match field for field, except that this field has no Pers counterpart
	 * and the three mPersAdrVermerk fields have no Arbg counterpart.
	 */
	public String getArbgAdrGKPLZ() {
		requireLoaded();
		return mArbgAdrGKPLZ;
	}

	public void setArbgAdrGKPLZ(String value) {
		mArbgAdrGKPLZ = value;
	}

	public String getArbgAdrAuslandLaenderkennzeichen() {
		requireLoaded();
		return mArbgAdrAuslandLaenderkennzeichen;
	}

	public void setArbgAdrAuslandLaenderkennzeichen(String value) {
		mArbgAdrAuslandLaenderkennzeichen = value;
	}

	public String getArbgAdrAuslandPLZ() {
		requireLoaded();
		return mArbgAdrAuslandPLZ;
	}

	public void setArbgAdrAuslandPLZ(String value) {
		mArbgAdrAuslandPLZ = value;
	}

	public String getArbgAdrPostfach() {
		requireLoaded();
		return mArbgAdrPostfach;
	}

	public void setArbgAdrPostfach(String value) {
		mArbgAdrPostfach = value;
	}

	public String getArbgAdrPostfachPLZ() {
		requireLoaded();
		return mArbgAdrPostfachPLZ;
	}

	public void setArbgAdrPostfachPLZ(String value) {
		mArbgAdrPostfachPLZ = value;
	}

	public String getPersNr() {
		requireLoaded();
		return mPersNr;
	}

	public void setPersNr(String value) {
		mPersNr = value;
	}

	public BigDecimal getArbgAnteilRenVers() {
		requireLoaded();
		return mArbgAnteilRenVers;
	}

	public void setArbgAnteilRenVers(BigDecimal value) {
		mArbgAnteilRenVers = value;
	}

	public BigDecimal getArbnAnteilRenVers() {
		requireLoaded();
		return mArbnAnteilRenVers;
	}

	public void setArbnAnteilRenVers(BigDecimal value) {
		mArbnAnteilRenVers = value;
	}

	/**
	 * Declared after mPersNr, apart from the rest of the Pers address block. createNew copies
	 * fields by name, so the position makes no difference there.
	 */
	public String getPersAdrPostfachort() {
		requireLoaded();
		return mPersAdrPostfachort;
	}

	public void setPersAdrPostfachort(String value) {
		mPersAdrPostfachort = value;
	}

	public String getArbgAdrPostfachort() {
		requireLoaded();
		return mArbgAdrPostfachort;
	}

	public void setArbgAdrPostfachort(String value) {
		mArbgAdrPostfachort = value;
	}

	public String getPersAdrVermerk1() {
		requireLoaded();
		return mPersAdrVermerk1;
	}

	public void setPersAdrVermerk1(String value) {
		mPersAdrVermerk1 = value;
	}

	public String getPersAdrVermerk2() {
		requireLoaded();
		return mPersAdrVermerk2;
	}

	public void setPersAdrVermerk2(String value) {
		mPersAdrVermerk2 = value;
	}

	public String getPersAdrVermerk3() {
		requireLoaded();
		return mPersAdrVermerk3;
	}

	public void setPersAdrVermerk3(String value) {
		mPersAdrVermerk3 = value;
	}

	/**
	 * Slot 1 of the ErmStVbez group. The amount and its year String are independent fields, so
	 * either can be set without the other, and nothing here checks that they are set together.
	 */
	public BigDecimal getErmStVbezMKalenderjahr1() {
		requireLoaded();
		return mErmStVbezMKalenderjahr1;
	}

	public void setErmStVbezMKalenderjahr1(BigDecimal value) {
		mErmStVbezMKalenderjahr1 = value;
	}

	public String getErmStVbezMKalenderjahrJahr1() {
		requireLoaded();
		return mErmStVbezMKalenderjahrJahr1;
	}

	public void setErmStVbezMKalenderjahrJahr1(String value) {
		mErmStVbezMKalenderjahrJahr1 = value;
	}

	public BigDecimal getErmStVbezMKalenderjahr2() {
		requireLoaded();
		return mErmStVbezMKalenderjahr2;
	}

	public void setErmStVbezMKalenderjahr2(BigDecimal value) {
		mErmStVbezMKalenderjahr2 = value;
	}

	public String getErmStVbezMKalenderjahrJahr2() {
		requireLoaded();
		return mErmStVbezMKalenderjahrJahr2;
	}

	public void setErmStVbezMKalenderjahrJahr2(String value) {
		mErmStVbezMKalenderjahrJahr2 = value;
	}

	public BigDecimal getErmStVbezMKalenderjahr3() {
		requireLoaded();
		return mErmStVbezMKalenderjahr3;
	}

	public void setErmStVbezMKalenderjahr3(BigDecimal value) {
		mErmStVbezMKalenderjahr3 = value;
	}

	public String getErmStVbezMKalenderjahrJahr3() {
		requireLoaded();
		return mErmStVbezMKalenderjahrJahr3;
	}

	public void setErmStVbezMKalenderjahrJahr3(String value) {
		mErmStVbezMKalenderjahrJahr3 = value;
	}

	public BigDecimal getErmStVbezMKalenderjahr4() {
		requireLoaded();
		return mErmStVbezMKalenderjahr4;
	}

	public void setErmStVbezMKalenderjahr4(BigDecimal value) {
		mErmStVbezMKalenderjahr4 = value;
	}

	public String getErmStVbezMKalenderjahrJahr4() {
		requireLoaded();
		return mErmStVbezMKalenderjahrJahr4;
	}

	public void setErmStVbezMKalenderjahrJahr4(String value) {
		mErmStVbezMKalenderjahrJahr4 = value;
	}

	/**
	 * The six slot-1 fields are independent: setting mVBez1 does not touch mVBezJahr1,
	 * mVBezBeginn1 or mVBezEnde1, and the Beginn and Ende values are Strings with no date check.
	 */
	public BigDecimal getVBez1() {
		requireLoaded();
		return mVBez1;
	}

	public void setVBez1(BigDecimal value) {
		mVBez1 = value;
	}

	public String getVBezJahr1() {
		requireLoaded();
		return mVBezJahr1;
	}

	public void setVBezJahr1(String value) {
		mVBezJahr1 = value;
	}

	public String getVBezBeginn1() {
		requireLoaded();
		return mVBezBeginn1;
	}

	public void setVBezBeginn1(String value) {
		mVBezBeginn1 = value;
	}

	public String getVBezEnde1() {
		requireLoaded();
		return mVBezEnde1;
	}

	public void setVBezEnde1(String value) {
		mVBezEnde1 = value;
	}

	public BigDecimal getVBezBMGFreibetrag1() {
		requireLoaded();
		return mVBezBMGFreibetrag1;
	}

	public void setVBezBMGFreibetrag1(BigDecimal value) {
		mVBezBMGFreibetrag1 = value;
	}

	public BigDecimal getVBezEinmVersbezug1() {
		requireLoaded();
		return mVBezEinmVersbezug1;
	}

	public void setVBezEinmVersbezug1(BigDecimal value) {
		mVBezEinmVersbezug1 = value;
	}

	public BigDecimal getVBez2() {
		requireLoaded();
		return mVBez2;
	}

	public void setVBez2(BigDecimal value) {
		mVBez2 = value;
	}

	public String getVBezJahr2() {
		requireLoaded();
		return mVBezJahr2;
	}

	public void setVBezJahr2(String value) {
		mVBezJahr2 = value;
	}

	public String getVBezBeginn2() {
		requireLoaded();
		return mVBezBeginn2;
	}

	public void setVBezBeginn2(String value) {
		mVBezBeginn2 = value;
	}

	public String getVBezEnde2() {
		requireLoaded();
		return mVBezEnde2;
	}

	public void setVBezEnde2(String value) {
		mVBezEnde2 = value;
	}

	public BigDecimal getVBezBMGFreibetrag2() {
		requireLoaded();
		return mVBezBMGFreibetrag2;
	}

	public void setVBezBMGFreibetrag2(BigDecimal value) {
		mVBezBMGFreibetrag2 = value;
	}

	public BigDecimal getVBezEinmVersbezug2() {
		requireLoaded();
		return mVBezEinmVersbezug2;
	}

	public void setVBezEinmVersbezug2(BigDecimal value) {
		mVBezEinmVersbezug2 = value;
	}

	public BigDecimal getVBez3() {
		requireLoaded();
		return mVBez3;
	}

	public void setVBez3(BigDecimal value) {
		mVBez3 = value;
	}

	public String getVBezJahr3() {
		requireLoaded();
		return mVBezJahr3;
	}

	public void setVBezJahr3(String value) {
		mVBezJahr3 = value;
	}

	public String getVBezBeginn3() {
		requireLoaded();
		return mVBezBeginn3;
	}

	public void setVBezBeginn3(String value) {
		mVBezBeginn3 = value;
	}

	public String getVBezEnde3() {
		requireLoaded();
		return mVBezEnde3;
	}

	public void setVBezEnde3(String value) {
		mVBezEnde3 = value;
	}

	public BigDecimal getVBezBMGFreibetrag3() {
		requireLoaded();
		return mVBezBMGFreibetrag3;
	}

	public void setVBezBMGFreibetrag3(BigDecimal value) {
		mVBezBMGFreibetrag3 = value;
	}

	public BigDecimal getVBezEinmVersbezug3() {
		requireLoaded();
		return mVBezEinmVersbezug3;
	}

	public void setVBezEinmVersbezug3(BigDecimal value) {
		mVBezEinmVersbezug3 = value;
	}

	public BigDecimal getVBez4() {
		requireLoaded();
		return mVBez4;
	}

	public void setVBez4(BigDecimal value) {
		mVBez4 = value;
	}

	public String getVBezJahr4() {
		requireLoaded();
		return mVBezJahr4;
	}

	public void setVBezJahr4(String value) {
		mVBezJahr4 = value;
	}

	public String getVBezBeginn4() {
		requireLoaded();
		return mVBezBeginn4;
	}

	public void setVBezBeginn4(String value) {
		mVBezBeginn4 = value;
	}

	public String getVBezEnde4() {
		requireLoaded();
		return mVBezEnde4;
	}

	public void setVBezEnde4(String value) {
		mVBezEnde4 = value;
	}

	public BigDecimal getVBezBMGFreibetrag4() {
		requireLoaded();
		return mVBezBMGFreibetrag4;
	}

	public void setVBezBMGFreibetrag4(BigDecimal value) {
		mVBezBMGFreibetrag4 = value;
	}

	public BigDecimal getVBezEinmVersbezug4() {
		requireLoaded();
		return mVBezEinmVersbezug4;
	}

	public void setVBezEinmVersbezug4(BigDecimal value) {
		mVBezEinmVersbezug4 = value;
	}

	public BigDecimal getKammerbeitragHB() {
		requireLoaded();
		return mKammerbeitragHB;
	}

	public void setKammerbeitragHB(BigDecimal value) {
		mKammerbeitragHB = value;
	}

	public BigDecimal getKammerbeitragSL() {
		requireLoaded();
		return mKammerbeitragSL;
	}

	public void setKammerbeitragSL(BigDecimal value) {
		mKammerbeitragSL = value;
	}

	public BigDecimal getArbnAnteilWBUmlage() {
		requireLoaded();
		return mArbnAnteilWBUmlage;
	}

	public void setArbnAnteilWBUmlage(BigDecimal value) {
		mArbnAnteilWBUmlage = value;
	}

	public BigDecimal getArbgAnteilZusatzVers() {
		requireLoaded();
		return mArbgAnteilZusatzVers;
	}

	public void setArbgAnteilZusatzVers(BigDecimal value) {
		mArbgAnteilZusatzVers = value;
	}

	public BigDecimal getArbnAnteilZusatzVers() {
		requireLoaded();
		return mArbnAnteilZusatzVers;
	}

	public void setArbnAnteilZusatzVers(BigDecimal value) {
		mArbnAnteilZusatzVers = value;
	}

	/**
	 * Held as a String like mAnzahlU, so a caller has to parse it before doing any arithmetic.
	 */
	public String getAnzahlArbeitstage() {
		requireLoaded();
		return mAnzahlArbeitstage;
	}

	public void setAnzahlArbeitstage(String value) {
		mAnzahlArbeitstage = value;
	}

	public BigDecimal getStFreiFahrtkAusw() {
		requireLoaded();
		return mStFreiFahrtkAusw;
	}

	public void setStFreiFahrtkAusw(BigDecimal value) {
		mStFreiFahrtkAusw = value;
	}

	public BigDecimal getArbnAnteilKrankVers() {
		requireLoaded();
		return mArbnAnteilKrankVers;
	}

	public void setArbnAnteilKrankVers(BigDecimal value) {
		mArbnAnteilKrankVers = value;
	}

	public BigDecimal getArbnAnteilPflegVers() {
		requireLoaded();
		return mArbnAnteilPflegVers;
	}

	public void setArbnAnteilPflegVers(BigDecimal value) {
		mArbnAnteilPflegVers = value;
	}

	public BigDecimal getArbnAnteilArblVers() {
		requireLoaded();
		return mArbnAnteilArblVers;
	}

	public void setArbnAnteilArblVers(BigDecimal value) {
		mArbnAnteilArblVers = value;
	}

	public BigDecimal getBeitrPrKrankVers() {
		requireLoaded();
		return mBeitrPrKrankVers;
	}

	public void setBeitrPrKrankVers(BigDecimal value) {
		mBeitrPrKrankVers = value;
	}

	/**
	 * Slot 1 of the NErmStVBez group, laid out like the ErmStVbez slot: a BigDecimal amount plus a
	 * separate String year field.
	 */
	public BigDecimal getNErmStVBezMKalenderjahr1() {
		requireLoaded();
		return mNErmStVBezMKalenderjahr1;
	}

	public void setNErmStVBezMKalenderjahr1(BigDecimal value) {
		mNErmStVBezMKalenderjahr1 = value;
	}

	public String getNErmStVBezMKalenderjahrJahr1() {
		requireLoaded();
		return mNErmStVBezMKalenderjahrJahr1;
	}

	public void setNErmStVBezMKalenderjahrJahr1(String value) {
		mNErmStVBezMKalenderjahrJahr1 = value;
	}

	public BigDecimal getNErmStVBezMKalenderjahr2() {
		requireLoaded();
		return mNErmStVBezMKalenderjahr2;
	}

	public void setNErmStVBezMKalenderjahr2(BigDecimal value) {
		mNErmStVBezMKalenderjahr2 = value;
	}

	public String getNErmStVBezMKalenderjahrJahr2() {
		requireLoaded();
		return mNErmStVBezMKalenderjahrJahr2;
	}

	public void setNErmStVBezMKalenderjahrJahr2(String value) {
		mNErmStVBezMKalenderjahrJahr2 = value;
	}

	public BigDecimal getNErmStVBezMKalenderjahr3() {
		requireLoaded();
		return mNErmStVBezMKalenderjahr3;
	}

	public void setNErmStVBezMKalenderjahr3(BigDecimal value) {
		mNErmStVBezMKalenderjahr3 = value;
	}

	public String getNErmStVBezMKalenderjahrJahr3() {
		requireLoaded();
		return mNErmStVBezMKalenderjahrJahr3;
	}

	public void setNErmStVBezMKalenderjahrJahr3(String value) {
		mNErmStVBezMKalenderjahrJahr3 = value;
	}

	public BigDecimal getNErmStVBezMKalenderjahr4() {
		requireLoaded();
		return mNErmStVBezMKalenderjahr4;
	}

	public void setNErmStVBezMKalenderjahr4(BigDecimal value) {
		mNErmStVBezMKalenderjahr4 = value;
	}

	public String getNErmStVBezMKalenderjahrJahr4() {
		requireLoaded();
		return mNErmStVBezMKalenderjahrJahr4;
	}

	public void setNErmStVBezMKalenderjahrJahr4(String value) {
		mNErmStVBezMKalenderjahrJahr4 = value;
	}

	public BigDecimal getArbgAnteilBerufsVers() {
		requireLoaded();
		return mArbgAnteilBerufsVers;
	}

	public void setArbgAnteilBerufsVers(BigDecimal value) {
		mArbgAnteilBerufsVers = value;
	}

	public BigDecimal getArbnAnteilBerufsVers() {
		requireLoaded();
		return mArbnAnteilBerufsVers;
	}

	public void setArbnAnteilBerufsVers(BigDecimal value) {
		mArbnAnteilBerufsVers = value;
	}

	public BigDecimal getStFreiArbgZuschBerufsVers() {
		requireLoaded();
		return mStFreiArbgZuschBerufsVers;
	}

	public void setStFreiArbgZuschBerufsVers(BigDecimal value) {
		mStFreiArbgZuschBerufsVers = value;
	}

	public String getSortiermerkmal() {
		requireLoaded();
		return mSortiermerkmal;
	}

	public void setSortiermerkmal(String value) {
		mSortiermerkmal = value;
	}

	public BigDecimal getStFreiGeKrankVers() {
		requireLoaded();
		return mStFreiGeKrankVers;
	}

	public void setStFreiGeKrankVers(BigDecimal value) {
		mStFreiGeKrankVers = value;
	}

	public BigDecimal getStFreiPrKrankVers() {
		requireLoaded();
		return mStFreiPrKrankVers;
	}

	public void setStFreiPrKrankVers(BigDecimal value) {
		mStFreiPrKrankVers = value;
	}

	public BigDecimal getStFreiGePflegeVers() {
		requireLoaded();
		return mStFreiGePflegeVers;
	}

	public void setStFreiGePflegeVers(BigDecimal value) {
		mStFreiGePflegeVers = value;
	}

	public BigDecimal getFreibetragDBATuerkei() {
		requireLoaded();
		return mFreibetragDBATuerkei;
	}

	public void setFreibetragDBATuerkei(BigDecimal value) {
		mFreibetragDBATuerkei = value;
	}

	/**
	 * mDauerVon and mDauerBis are Strings, and nothing here checks that they form a valid range.
	 */
	public String getDauerVon() {
		requireLoaded();
		return mDauerVon;
	}

	public void setDauerVon(String value) {
		mDauerVon = value;
	}

	public String getDauerBis() {
		requireLoaded();
		return mDauerBis;
	}

	public void setDauerBis(String value) {
		mDauerBis = value;
	}

	public String getETIN() {
		requireLoaded();
		return mETIN;
	}

	public void setETIN(String value) {
		mETIN = value;
	}

	public String getIdNr() {
		requireLoaded();
		return mIdNr;
	}

	public void setIdNr(String value) {
		mIdNr = value;
	}

	public String getOrdnungsmerkmal() {
		requireLoaded();
		return mOrdnungsmerkmal;
	}

	public void setOrdnungsmerkmal(String value) {
		mOrdnungsmerkmal = value;
	}

	/**
	 * Declared near the end, apart from the other Pers fields, yet read, set and copied like them.
	 */
	public String getPersNachname() {
		requireLoaded();
		return mPersNachname;
	}

	public void setPersNachname(String value) {
		mPersNachname = value;
	}

	public String getPersVorname() {
		requireLoaded();
		return mPersVorname;
	}

	public void setPersVorname(String value) {
		mPersVorname = value;
	}

	public String getArbgStNr() {
		requireLoaded();
		return mArbgStNr;
	}

	public void setArbgStNr(String value) {
		mArbgStNr = value;
	}

	/**
	 * May return null. createNew copies the reference as it is.
	 */
	public TypeOfInstructionEnum getTypeOfInstruction() {
		requireLoaded();
		return mTypeOfInstruction;
	}

	public void setTypeOfInstruction(TypeOfInstructionEnum value) {
		mTypeOfInstruction = value;
	}

	public String getKmId() {
		requireLoaded();
		return mKmId;
	}

	public void setKmId(String value) {
		mKmId = value;
	}

	public String getRefKmId() {
		requireLoaded();
		return mRefKmId;
	}

	public void setRefKmId(String value) {
		mRefKmId = value;
	}

	/** Record identifier of a wage tax certificate in the transfer file. */
	public static final String KENNUNG = "LSTBSZ";

	/**
	 * A null list means it has not been fetched yet. Once a list exists it is never read again, so
	 * rows stored by other code after the first access are not seen by this object.
	 */
	private java.util.List<LStBMonat> mLStBMonate;
	/**
	 * Follows the same lazy rule as the months; the query sorts the values ascending by LFDNR.
	 */
	private java.util.List<LStBWert> mLStBWerte;

	/** A new certificate of the account; it is saved with the account. */
	public LStB(LStBAccount account) {
		// No object id is passed to the super constructor here.
		super(PRIORITY);
		mLStBAccount = account;
		// Empty lists instead of null stop the lazy getters from querying for a certificate that
		// has no row yet, and let addLStBMonat and addLStBWert append right away.
		mLStBMonate = new java.util.ArrayList<LStBMonat>();
		mLStBWerte = new java.util.ArrayList<LStBWert>();
	}

	/**
	 * Gives instance access to KENNUNG and needs no load.
	 */
	public String getKennung() {
		return KENNUNG;
	}

	public LStBMonat[] getLStBMonate() {
		if (mLStBMonate == null) {
			// The first call reads all LStBMonat rows whose OIDLSTB equals this object id,
			// read-only and sorted ascending by ELSTAMGUELTIGAB. The result is wrapped in a new
			// ArrayList because Arrays.asList returns a fixed-size list, on which the add in
			// addLStBMonat would throw UnsupportedOperationException.
			mLStBMonate = new java.util.ArrayList<LStBMonat>(java.util.Arrays.asList(UtilitiesManager
					.getBean("lStBMonatPersistencyManager", LStBMonatPersistencyManager.class)
					.query(new com.dravodor.base.persistency.criterion.Order[] { com.dravodor.base.persistency.criterion.Order.asc("ELSTAMGUELTIGAB") },
							com.dravodor.base.persistency.criterion.Restrictions.eq("OIDLSTB", getObjectid()), true)));
		}
		// Returns a new array on each call, so callers can reorder or clear it without touching
		// the list; new months go in through addLStBMonat.
		return mLStBMonate.toArray(new LStBMonat[0]);
	}

	public void addLStBMonat(LStBMonat lStBMonat) {
		// Called for its side effect of making sure the list exists, which loads the stored months
		// first, so the new entry joins them instead of meeting a null list. For example, with 2
		// stored months not yet loaded, one add leaves 3 entries.
		getLStBMonate();
		// The new month is appended at the end, so it stays after the loaded ones even if its
		// ELSTAMGUELTIGAB is earlier; sorting happens only in the query.
		mLStBMonate.add(lStBMonat);
	}

	public LStBWert[] getLStBWerte() {
		if (mLStBWerte == null) {
			// Reads the values the same lazy way, filtered by OIDLSTB and sorted ascending by
			// LFDNR, and copies them into an ArrayList so the list can grow.
			mLStBWerte = new java.util.ArrayList<LStBWert>(java.util.Arrays.asList(UtilitiesManager
					.getBean("lStBWertPersistencyManager", LStBWertPersistencyManager.class)
					.query(new com.dravodor.base.persistency.criterion.Order[] { com.dravodor.base.persistency.criterion.Order.asc("LFDNR") },
							com.dravodor.base.persistency.criterion.Restrictions.eq("OIDLSTB", getObjectid()), true)));
		}
		// Returns a new array on each call, as getLStBMonate does.
		return mLStBWerte.toArray(new LStBWert[0]);
	}

	public void addLStBWert(LStBWert lStBWert) {
		// Loads the stored values first so the list exists and keeps them. The new value goes to
		// the end whatever its LfdNr.
		getLStBWerte();
		mLStBWerte.add(lStBWert);
	}

	/**
	 * A new certificate of another account (e.g. a cancellation) with all values, months and
	 * statistical values of this one.
	 */
	public LStB createNew(LStBAccount account) {
		// The account constructor gives the copy empty lists, so the adds below never query
		// storage for it. No object id or version is carried over from this certificate.
		LStB copy = new LStB(account);
		// Each source value is read through its getter, so requireLoaded runs on this certificate
		// before anything is copied. The copy's fields are assigned directly, without going
		// through its setters.
		copy.mVersionsNr = getVersionsNr();
		copy.mEmpfaenger = getEmpfaenger();
		copy.mLStBArt = getLStBArt();
		copy.mLStBVersion = getLStBVersion();
		copy.mDauerJahr = getDauerJahr();
		copy.mPersGeschlecht = getPersGeschlecht();
		copy.mPersNamensvorsatz = getPersNamensvorsatz();
		copy.mPersNamenszusatz = getPersNamenszusatz();
		copy.mPersTitel = getPersTitel();
		copy.mPersGebName = getPersGebName();
		copy.mPersGebNamensvorsatz = getPersGebNamensvorsatz();
		copy.mPersGebNamenszusatz = getPersGebNamenszusatz();
		copy.mPersGeburtsdatum = getPersGeburtsdatum();
		copy.mPersMelderechtlichesGeburtsdatum = getPersMelderechtlichesGeburtsdatum();
		copy.mPersAdrStr = getPersAdrStr();
		copy.mPersAdrHausnummer = getPersAdrHausnummer();
		copy.mPersAdrHNrZusatz = getPersAdrHNrZusatz();
		copy.mPersAdrAnschriftenzusatz = getPersAdrAnschriftenzusatz();
		copy.mPersAdrOrt = getPersAdrOrt();
		copy.mPersAdrPLZ = getPersAdrPLZ();
		copy.mPersAdrAuslandLaenderkennzeichen = getPersAdrAuslandLaenderkennzeichen();
		copy.mPersAdrAuslandPLZ = getPersAdrAuslandPLZ();
		copy.mPersAdrPostfach = getPersAdrPostfach();
		copy.mPersAdrPostfachPLZ = getPersAdrPostfachPLZ();
		copy.mAnzahlU = getAnzahlU();
		// BigDecimal values are shared by reference. BigDecimal is immutable, so the source and
		// the copy cannot change each other's amounts.
		copy.mBruttoArbLohn = getBruttoArbLohn();
		copy.mLSteuer = getLSteuer();
		copy.mSoli = getSoli();
		copy.mArbnKiSteuer = getArbnKiSteuer();
		copy.mEhegKiSteuer = getEhegKiSteuer();
		copy.mErmStBetrMKalJahr = getErmStBetrMKalJahr();
		copy.mLSteuerMKalJahr = getLSteuerMKalJahr();
		copy.mSoliMKalJahr = getSoliMKalJahr();
		copy.mKiSteuerArbnMKalJahr = getKiSteuerArbnMKalJahr();
		copy.mKiSteuerEhegMKalJahr = getKiSteuerEhegMKalJahr();
		copy.mKurzArbGeld = getKurzArbGeld();
		copy.mKurzArbGeldAnteilig = getKurzArbGeldAnteilig();
		copy.mStFreiArbLohnDBA = getStFreiArbLohnDBA();
		copy.mStFreiArbLohnATE = getStFreiArbLohnATE();
		copy.mStFreiArbgLeistg = getStFreiArbgLeistg();
		copy.mPauschArbgLeistg = getPauschArbgLeistg();
		copy.mStPflichtArbLohnMKalJahr = getStPflichtArbLohnMKalJahr();
		copy.mStFreiVerpfleg = getStFreiVerpfleg();
		copy.mStFreiDopHaushalt = getStFreiDopHaushalt();
		copy.mAusgezKinderGeld = getAusgezKinderGeld();
		copy.mGrossbuchstaben = getGrossbuchstaben();
		copy.mArbgName = getArbgName();
		copy.mArbgFANr = getArbgFANr();
		copy.mArbgFAName = getArbgFAName();
		copy.mArbgAdrStr = getArbgAdrStr();
		copy.mArbgAdrHausnummer = getArbgAdrHausnummer();
		copy.mArbgAdrHNrZusatz = getArbgAdrHNrZusatz();
		copy.mArbgAdrAnschriftenzusatz = getArbgAdrAnschriftenzusatz();
		copy.mArbgAdrOrt = getArbgAdrOrt();
		copy.mArbgAdrPLZ = getArbgAdrPLZ();
		copy.mArbgAdrGKPLZ = getArbgAdrGKPLZ();
		copy.mArbgAdrAuslandLaenderkennzeichen = getArbgAdrAuslandLaenderkennzeichen();
		copy.mArbgAdrAuslandPLZ = getArbgAdrAuslandPLZ();
		copy.mArbgAdrPostfach = getArbgAdrPostfach();
		copy.mArbgAdrPostfachPLZ = getArbgAdrPostfachPLZ();
		copy.mPersNr = getPersNr();
		copy.mArbgAnteilRenVers = getArbgAnteilRenVers();
		copy.mArbnAnteilRenVers = getArbnAnteilRenVers();
		copy.mPersAdrPostfachort = getPersAdrPostfachort();
		copy.mArbgAdrPostfachort = getArbgAdrPostfachort();
		copy.mPersAdrVermerk1 = getPersAdrVermerk1();
		copy.mPersAdrVermerk2 = getPersAdrVermerk2();
		copy.mPersAdrVermerk3 = getPersAdrVermerk3();
		// The numbered slots are copied one field at a time, 1 through 4 in each group; a slot
		// left out here would stay null on the copy.
		copy.mErmStVbezMKalenderjahr1 = getErmStVbezMKalenderjahr1();
		copy.mErmStVbezMKalenderjahrJahr1 = getErmStVbezMKalenderjahrJahr1();
		copy.mErmStVbezMKalenderjahr2 = getErmStVbezMKalenderjahr2();
		copy.mErmStVbezMKalenderjahrJahr2 = getErmStVbezMKalenderjahrJahr2();
		copy.mErmStVbezMKalenderjahr3 = getErmStVbezMKalenderjahr3();
		copy.mErmStVbezMKalenderjahrJahr3 = getErmStVbezMKalenderjahrJahr3();
		copy.mErmStVbezMKalenderjahr4 = getErmStVbezMKalenderjahr4();
		copy.mErmStVbezMKalenderjahrJahr4 = getErmStVbezMKalenderjahrJahr4();
		copy.mVBez1 = getVBez1();
		copy.mVBezJahr1 = getVBezJahr1();
		copy.mVBezBeginn1 = getVBezBeginn1();
		copy.mVBezEnde1 = getVBezEnde1();
		copy.mVBezBMGFreibetrag1 = getVBezBMGFreibetrag1();
		copy.mVBezEinmVersbezug1 = getVBezEinmVersbezug1();
		copy.mVBez2 = getVBez2();
		copy.mVBezJahr2 = getVBezJahr2();
		copy.mVBezBeginn2 = getVBezBeginn2();
		copy.mVBezEnde2 = getVBezEnde2();
		copy.mVBezBMGFreibetrag2 = getVBezBMGFreibetrag2();
		copy.mVBezEinmVersbezug2 = getVBezEinmVersbezug2();
		copy.mVBez3 = getVBez3();
		copy.mVBezJahr3 = getVBezJahr3();
		copy.mVBezBeginn3 = getVBezBeginn3();
		copy.mVBezEnde3 = getVBezEnde3();
		copy.mVBezBMGFreibetrag3 = getVBezBMGFreibetrag3();
		copy.mVBezEinmVersbezug3 = getVBezEinmVersbezug3();
		copy.mVBez4 = getVBez4();
		copy.mVBezJahr4 = getVBezJahr4();
		copy.mVBezBeginn4 = getVBezBeginn4();
		copy.mVBezEnde4 = getVBezEnde4();
		copy.mVBezBMGFreibetrag4 = getVBezBMGFreibetrag4();
		copy.mVBezEinmVersbezug4 = getVBezEinmVersbezug4();
		copy.mKammerbeitragHB = getKammerbeitragHB();
		copy.mKammerbeitragSL = getKammerbeitragSL();
		copy.mArbnAnteilWBUmlage = getArbnAnteilWBUmlage();
		copy.mArbgAnteilZusatzVers = getArbgAnteilZusatzVers();
		copy.mArbnAnteilZusatzVers = getArbnAnteilZusatzVers();
		copy.mAnzahlArbeitstage = getAnzahlArbeitstage();
		copy.mStFreiFahrtkAusw = getStFreiFahrtkAusw();
		copy.mArbnAnteilKrankVers = getArbnAnteilKrankVers();
		copy.mArbnAnteilPflegVers = getArbnAnteilPflegVers();
		copy.mArbnAnteilArblVers = getArbnAnteilArblVers();
		copy.mBeitrPrKrankVers = getBeitrPrKrankVers();
		copy.mNErmStVBezMKalenderjahr1 = getNErmStVBezMKalenderjahr1();
		copy.mNErmStVBezMKalenderjahrJahr1 = getNErmStVBezMKalenderjahrJahr1();
		copy.mNErmStVBezMKalenderjahr2 = getNErmStVBezMKalenderjahr2();
		copy.mNErmStVBezMKalenderjahrJahr2 = getNErmStVBezMKalenderjahrJahr2();
		copy.mNErmStVBezMKalenderjahr3 = getNErmStVBezMKalenderjahr3();
		copy.mNErmStVBezMKalenderjahrJahr3 = getNErmStVBezMKalenderjahrJahr3();
		copy.mNErmStVBezMKalenderjahr4 = getNErmStVBezMKalenderjahr4();
		copy.mNErmStVBezMKalenderjahrJahr4 = getNErmStVBezMKalenderjahrJahr4();
		copy.mArbgAnteilBerufsVers = getArbgAnteilBerufsVers();
		copy.mArbnAnteilBerufsVers = getArbnAnteilBerufsVers();
		copy.mStFreiArbgZuschBerufsVers = getStFreiArbgZuschBerufsVers();
		copy.mSortiermerkmal = getSortiermerkmal();
		copy.mStFreiGeKrankVers = getStFreiGeKrankVers();
		copy.mStFreiPrKrankVers = getStFreiPrKrankVers();
		copy.mStFreiGePflegeVers = getStFreiGePflegeVers();
		copy.mFreibetragDBATuerkei = getFreibetragDBATuerkei();
		copy.mDauerVon = getDauerVon();
		copy.mDauerBis = getDauerBis();
		copy.mETIN = getETIN();
		copy.mIdNr = getIdNr();
		copy.mOrdnungsmerkmal = getOrdnungsmerkmal();
		copy.mPersNachname = getPersNachname();
		copy.mPersVorname = getPersVorname();
		copy.mArbgStNr = getArbgStNr();
		// The enum and the two String ids go over as they are, so the copy carries the source's
		// mKmId and mRefKmId.
		copy.mTypeOfInstruction = getTypeOfInstruction();
		copy.mKmId = getKmId();
		copy.mRefKmId = getRefKmId();
		// getLStBMonate may read this certificate's months from storage on first use. Each month
		// is passed to LStBMonat.createNew together with the copy, and the results are appended in
		// the source's ELSTAMGUELTIGAB order.
		for (LStBMonat monat : getLStBMonate()) {
			LStBMonat monatCopy = monat.createNew(copy);
			copy.addLStBMonat(monatCopy);
		}
		for (LStBWert wert : getLStBWerte()) {
			// Each value becomes a new LStBWert of the copy that carries only LfdNr, WertName and
			// Wert. For example, source values at LfdNr 1, 2 and 5 give a copy with three new
			// values at 1, 2 and 5, in that order.
			LStBWert wertCopy = new LStBWert(copy);
			wertCopy.setLfdNr(wert.getLfdNr());
			wertCopy.setWertName(wert.getWertName());
			wertCopy.setWert(wert.getWert());
			copy.addLStBWert(wertCopy);
		}
		// The copy is handed back with no save call made on it in this method.
		return copy;
	}
}
