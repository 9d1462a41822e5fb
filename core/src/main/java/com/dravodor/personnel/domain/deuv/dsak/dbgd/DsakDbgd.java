/*
 * Holds one DBGD block of a DSAK employer record: a GueltigAb date, the AP name, phone and email,
 * and an AG name and address. Load, save and delete are handed to the manager that DeuvDsakHelper
 * supplies, so the block has no storage code of its own. Its kennung is the fixed DBGD tag, not a
 * stored field.
 */
package com.dravodor.personnel.domain.deuv.dsak.dbgd;

import com.dravodor.personnel.domain.deuv.dsak.DeuvDsakHelper;
import com.dravodor.personnel.domain.deuv.dsak.dsak.DeuvDsak;
import com.dravodor.personnel.domain.deuvmessaging.basictypes.NameAddress;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.util.Date;

/**
 * Persistent DBGD block of one DeuvDsak; storage goes through the manager from DeuvDsakHelper.
 */
public class DsakDbgd extends PersistentObject implements IDsakDbgd {
	private static final int PRIORITY = 10;
	/**
	 * The persistency manager writes this tag into each saved row, but it is never read back.
	 */
	private static final String KENNUNG = "DBGD";

	/**
	 * This is the owning DSAK. Its objectid becomes the row's parent key, so it must be set before
	 * the block is saved.
	 */
	private DeuvDsak mDeuvDsak;
	private Date mGueltigAb;
	private String mNameAP;
	private String mTelAP;
	private String mEmailAP;
	private NameAddress mNameAddressAG;

	public DsakDbgd() {
		super(PRIORITY);
	}

	/**
	 * The persistency manager's query builds loaded blocks through this constructor.
	 */
	public DsakDbgd(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/** A new block bound to its DSAK. */
	public DsakDbgd(DeuvDsak dsak) {
		// Chaining to this() keeps the same priority as the no-argument constructor.
		this();
		mDeuvDsak = dsak;
	}

	@Override
	protected void load() {
		DeuvDsakHelper.getDsakDbgdPM().load(this);
	}

	@Override
	protected void saveImpl() {
		DeuvDsakHelper.getDsakDbgdPM().save(this);
	}

	@Override
	protected void deleteImpl() {
		DeuvDsakHelper.getDsakDbgdPM().delete(this);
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

	public String getNameAP() {
		return mNameAP;
	}

	public void setNameAP(String value) {
		mNameAP = value;
	}

	public String getTelAP() {
		return mTelAP;
	}

	public void setTelAP(String value) {
		mTelAP = value;
	}

	public String getEmailAP() {
		return mEmailAP;
	}

	public void setEmailAP(String value) {
		mEmailAP = value;
	}

	public NameAddress getNameAddressAG() {
		return mNameAddressAG;
	}

	public void setNameAddressAG(NameAddress value) {
		mNameAddressAG = value;
	}

}
