/*
 * Holds one request record: header and person fields, a storno flag and up to six optional data
 * blocks, each absent until created or set. The constructor fixes the owning account and draws a
 * fresh record id. copyAsCancelation builds a second record from this one that shares its data
 * blocks, links back through the origin id and carries the cancellation flag, which isCancelation
 * reads. The create methods attach blocks and always replace the current one; the has methods test
 * for them.
 */
package com.dravodor.personnel.domain.aag.dser;

import com.dravodor.personnel.domain.aag.account.AagAccount;
import com.dravodor.personnel.domain.aag.dbaa.AagDbaa;
import com.dravodor.personnel.domain.aag.dbau.AagDbau;
import com.dravodor.personnel.domain.aag.dbbt.AagDbbt;
import com.dravodor.personnel.domain.aag.dbbv.AagDbbv;
import com.dravodor.personnel.domain.aag.dbna.AagDbna;
import com.dravodor.personnel.domain.aag.dbzu.AagDbzu;
import java.util.Date;
import java.util.UUID;

/** DSER: the record of one AAG refund request with its data blocks. */
public class AagDser {
	/**
	 * Storno flag value of a cancellation; any other value, including the default "N" or null,
	 * makes isCancelation false.
	 */
	public static final String CANCELATION = "J";

	/**
	 * Set once in the constructor; copyAsCancelation takes the account from its argument, so the
	 * copy need not share this record's account.
	 */
	private final AagAccount mAagAccount;
	/**
	 * Every new record starts at 6, and a cancellation copy takes over the original's value.
	 */
	private int mVersionsNr = 6;
	private int mAbgabeGrund;
	private String mBnrAbsender;
	private String mBnrEmpfaenger;
	private Date mErstellungsDatum;
	private String mFehlerKennz;
	private int mFehlerAnz;
	private String mVersicherungsNr;
	private Date mGeburtsdatum;
	private String mBnrVerursacher;
	private String mAzVerursacher;
	private int mArtVersicherung;
	private String mBnrKK;
	private Date mBeschSeit;
	private String mGeschlecht;
	private int mArtAbrechnungsProg;
	private String mProdId;
	private String mModId;
	private String mDatensatzId;
	/**
	 * Null on a normal record unless set; a cancellation copy stores the cancelled record's id
	 * here.
	 */
	private String mDatensatzIdUrsprung;
	private String mKennzStorno = "N";
	/**
	 * Each block is null until a create method or setter fills it; the has methods test exactly
	 * that.
	 */
	private AagDbau mDbau;
	private AagDbbt mDbbt;
	private AagDbzu mDbzu;
	private AagDbbv mDbbv;
	private AagDbaa mDbaa;
	private AagDbna mDbna;

	public AagDser(AagAccount account) {
		mAagAccount = account;
		// The text form of a UUID has 32 hex digits and 4 dashes, so after the dashes are removed
		// the substring keeps all 32 characters; every constructed record, a cancellation copy
		// included, gets a new id.
		mDatensatzId = UUID.randomUUID().toString().replace("-", "").substring(0, 32);
	}

	public AagAccount getAagAccount() {
		return mAagAccount;
	}

	/** A copy of this record as its cancellation: same data, new id, pointing at this record. */
	public AagDser copyAsCancelation(AagAccount account) {
		// The copy gets its own new id from the constructor; every other field is assigned below.
		AagDser result = new AagDser(account);
		result.mVersionsNr = mVersionsNr;
		result.mAbgabeGrund = mAbgabeGrund;
		result.mBnrAbsender = mBnrAbsender;
		result.mBnrEmpfaenger = mBnrEmpfaenger;
		result.mErstellungsDatum = mErstellungsDatum;
		// Error flag and count are reset rather than copied, so the cancellation starts without
		// the original's error state.
		result.mFehlerKennz = "0";
		result.mFehlerAnz = 0;
		result.mVersicherungsNr = mVersicherungsNr;
		result.mGeburtsdatum = mGeburtsdatum;
		result.mBnrVerursacher = mBnrVerursacher;
		result.mAzVerursacher = mAzVerursacher;
		result.mArtVersicherung = mArtVersicherung;
		result.mBnrKK = mBnrKK;
		result.mBeschSeit = mBeschSeit;
		result.mGeschlecht = mGeschlecht;
		result.mArtAbrechnungsProg = mArtAbrechnungsProg;
		result.mProdId = mProdId;
		result.mModId = mModId;
		// Links the copy to this record; the original's own origin id is not carried over.
		result.mDatensatzIdUrsprung = mDatensatzId;
		result.mKennzStorno = CANCELATION;
		// Blocks are shared by reference, not duplicated: editing a block through either record
		// changes both, until one of them calls a create method.
		result.mDbau = mDbau;
		result.mDbbt = mDbbt;
		result.mDbzu = mDbzu;
		result.mDbbv = mDbbv;
		result.mDbaa = mDbaa;
		result.mDbna = mDbna;
		return result;
	}

	public boolean isCancelation() {
		return CANCELATION.equals(mKennzStorno);
	}

	public boolean hasMDbau() { return mDbau != null; }
	public boolean hasMDbbt() { return mDbbt != null; }
	public boolean hasMDbzu() { return mDbzu != null; }
	public boolean hasMDbbv() { return mDbbv != null; }
	public boolean hasMDbaa() { return mDbaa != null; }
	public boolean hasMDbna() { return mDbna != null; }

	/**
	 * Always replaces the current block with a new empty one and returns it; on a cancellation
	 * copy this detaches it from the block still held by the original.
	 */
	public AagDbau createDbau() { mDbau = new AagDbau(); return mDbau; }
	public AagDbbt createDbbt() { mDbbt = new AagDbbt(); return mDbbt; }
	public AagDbzu createDbzu() { mDbzu = new AagDbzu(); return mDbzu; }
	public AagDbbv createDbbv() { mDbbv = new AagDbbv(); return mDbbv; }
	public AagDbaa createDbaa() { mDbaa = new AagDbaa(); return mDbaa; }
	public AagDbna createDbna() { mDbna = new AagDbna(); return mDbna; }

	public AagDbau getAagDbau() { return mDbau; }
	public AagDbbt getAagDbbt() { return mDbbt; }
	public AagDbzu getAagDbzu() { return mDbzu; }
	public AagDbbv getAagDbbv() { return mDbbv; }
	public AagDbaa getAagDbaa() { return mDbaa; }
	public AagDbna getAagDbna() { return mDbna; }

	public int getVersionsNr() { return mVersionsNr; }
	public void setVersionsNr(int v) { mVersionsNr = v; }
	public int getAbgabeGrund() { return mAbgabeGrund; }
	public void setAbgabeGrund(int v) { mAbgabeGrund = v; }
	public String getBnrAbsender() { return mBnrAbsender; }
	public void setBnrAbsender(String v) { mBnrAbsender = v; }
	public String getBnrEmpfaenger() { return mBnrEmpfaenger; }
	public void setBnrEmpfaenger(String v) { mBnrEmpfaenger = v; }
	public Date getErstellungsDatum() { return mErstellungsDatum; }
	public void setErstellungsDatum(Date v) { mErstellungsDatum = v; }
	public String getFehlerKennz() { return mFehlerKennz; }
	public void setFehlerKennz(String v) { mFehlerKennz = v; }
	public int getFehlerAnz() { return mFehlerAnz; }
	public void setFehlerAnz(int v) { mFehlerAnz = v; }
	public String getVersicherungsNr() { return mVersicherungsNr; }
	public void setVersicherungsNr(String v) { mVersicherungsNr = v; }
	public Date getGeburtsdatum() { return mGeburtsdatum; }
	public void setGeburtsdatum(Date v) { mGeburtsdatum = v; }
	public String getBnrVerursacher() { return mBnrVerursacher; }
	public void setBnrVerursacher(String v) { mBnrVerursacher = v; }
	public String getAzVerursacher() { return mAzVerursacher; }
	public void setAzVerursacher(String v) { mAzVerursacher = v; }
	public int getArtVersicherung() { return mArtVersicherung; }
	public void setArtVersicherung(int v) { mArtVersicherung = v; }
	public String getBnrKK() { return mBnrKK; }
	public void setBnrKK(String v) { mBnrKK = v; }
	public Date getBeschSeit() { return mBeschSeit; }
	public void setBeschSeit(Date v) { mBeschSeit = v; }
	public String getGeschlecht() { return mGeschlecht; }
	public void setGeschlecht(String v) { mGeschlecht = v; }
	public int getArtAbrechnungsProg() { return mArtAbrechnungsProg; }
	public void setArtAbrechnungsProg(int v) { mArtAbrechnungsProg = v; }
	public String getProdId() { return mProdId; }
	public void setProdId(String v) { mProdId = v; }
	public String getModId() { return mModId; }
	public void setModId(String v) { mModId = v; }
	public String getDatensatzId() { return mDatensatzId; }
	public void setDatensatzId(String v) { mDatensatzId = v; }
	public String getDatensatzIdUrsprung() { return mDatensatzIdUrsprung; }
	public void setDatensatzIdUrsprung(String v) { mDatensatzIdUrsprung = v; }
	public String getKennzStorno() { return mKennzStorno; }
	public void setKennzStorno(String v) { mKennzStorno = v; }

	/**
	 * Package-private way to attach an existing block; passing null removes it, after which
	 * hasMDbau is false.
	 */
	void setDbau(AagDbau v) { mDbau = v; }
}
