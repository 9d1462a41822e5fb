/*
 * Holds one DBSL block of a DSAK employer record: a GueltigAb date, GlaeubigerId, account holder,
 * a street address kept as separate strings, and an IBAN. Load, save and delete go to the manager
 * that DeuvDsakHelper supplies. Its kennung is the fixed DBSL tag and is never stored as a field.
 */
package com.dravodor.personnel.domain.deuv.dsak.dbsl;

import com.dravodor.personnel.domain.deuv.dsak.DeuvDsakHelper;
import com.dravodor.personnel.domain.deuv.dsak.dsak.DeuvDsak;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.util.Date;

/**
 * Persistent DBSL block of one DeuvDsak; storage goes through the manager from DeuvDsakHelper.
 */
public class DsakDbsl extends PersistentObject implements IDsakDbsl {
	private static final int PRIORITY = 10;
	/**
	 * The manager writes this tag into the kennung column of each saved row, but fill does not
	 * read it back.
	 */
	private static final String KENNUNG = "DBSL";

	/**
	 * This is the owning DSAK. Its objectid becomes the parent key on save, so it must be set
	 * first.
	 */
	private DeuvDsak mDeuvDsak;
	private Date mGueltigAb;
	private String mGlaeubigerId;
	private String mKontoinhaber;
	/**
	 * Unlike the NameAddress of the other blocks, the address is four plain strings, mapped one to
	 * one to the str, hausnr, plz and ort columns.
	 */
	private String mStrasse;
	private String mHausnummer;
	private String mPostleitzahl;
	private String mOrt;
	/**
	 * The IBAN is held and written as a plain string, with no format check in this class.
	 */
	private String mIban;

	public DsakDbsl() {
		super(PRIORITY);
	}

	/**
	 * The persistency manager's query builds loaded blocks through this constructor.
	 */
	public DsakDbsl(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/** A new block bound to its DSAK. */
	public DsakDbsl(DeuvDsak dsak) {
		// Chaining to this() keeps the same priority as the no-argument constructor.
		this();
		mDeuvDsak = dsak;
	}

	@Override
	protected void load() {
		DeuvDsakHelper.getDsakDbslPM().load(this);
	}

	@Override
	protected void saveImpl() {
		DeuvDsakHelper.getDsakDbslPM().save(this);
	}

	@Override
	protected void deleteImpl() {
		DeuvDsakHelper.getDsakDbslPM().delete(this);
	}

	@Override
	public String getKennung() {
		return KENNUNG;
	}

	public DeuvDsak getDeuvDsak() {
		return mDeuvDsak;
	}

	public void setDeuvDsak(DeuvDsak dsak) {
		mDeuvDsak = dsak;
	}

	public Date getGueltigAb() {
		return mGueltigAb;
	}

	public void setGueltigAb(Date value) {
		mGueltigAb = value;
	}

	public String getGlaeubigerId() {
		return mGlaeubigerId;
	}

	public void setGlaeubigerId(String value) {
		mGlaeubigerId = value;
	}

	public String getKontoinhaber() {
		return mKontoinhaber;
	}

	public void setKontoinhaber(String value) {
		mKontoinhaber = value;
	}

	public String getStrasse() {
		return mStrasse;
	}

	public void setStrasse(String value) {
		mStrasse = value;
	}

	public String getHausnummer() {
		return mHausnummer;
	}

	public void setHausnummer(String value) {
		mHausnummer = value;
	}

	public String getPostleitzahl() {
		return mPostleitzahl;
	}

	public void setPostleitzahl(String value) {
		mPostleitzahl = value;
	}

	public String getOrt() {
		return mOrt;
	}

	public void setOrt(String value) {
		mOrt = value;
	}

	public String getIban() {
		return mIban;
	}

	public void setIban(String value) {
		mIban = value;
	}

}
