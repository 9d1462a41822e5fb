/*
 * Holds one DSFZ record's header fields and up to one each of its name, birth and address blocks.
 * The blocks live in their own tables. loadBlocks queries them once, on the first access, with a
 * filter on this record's id. A record built with the no-argument constructor counts as already
 * loaded, because nothing is stored for it yet. destroy loads the blocks first so that stored
 * blocks are destroyed with the record. The account link can be an attached DEUVAccount or a bare
 * object id.
 */
package com.dravodor.personnel.domain.deuv.deuvdsfz;

import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVAccount;
import com.dravodor.personnel.domain.deuv.deuvdban.DEUVDban;
import com.dravodor.personnel.domain.deuv.deuvdban.DEUVDbanPersistencyManager;
import com.dravodor.personnel.domain.deuv.deuvdbgb.DEUVDbgb;
import com.dravodor.personnel.domain.deuv.deuvdbgb.DEUVDbgbPersistencyManager;
import com.dravodor.personnel.domain.deuv.deuvdbna.DEUVDbna;
import com.dravodor.personnel.domain.deuv.deuvdbna.DEUVDbnaPersistencyManager;
import com.dravodor.personnel.domain.deuv.deuvdsme.DEUVDsme;
import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * The DSFZ record (data of a person without employment relation, e.g. an insurance number
 * request). Its name, birth and address blocks point to it with oiddeuvdsfz.
 */
public class DEUVDsfz extends PersistentObject {
	/**
	 * When set, the account object's id takes precedence over mOidDEUVAccount.
	 */
	private DEUVAccount mDeuvAccount;
	private String mOidDEUVAccount;
	private String mBbnrAbsender;
	private String mEpnr;
	private String mVersionsNr;
	private String mDatumErstellung;
	private String mVersicherungsnr;
	private String mBbnrVerursacher;
	private String mAzVerursacher;
	private String mAbgabegrund;
	private String mProdId;
	private String mModId;
	private String mDatensatzId;
	private DEUVDbna mDbna;
	private DEUVDbgb mDbgb;
	private DEUVDban mDban;
	/**
	 * True once the three blocks have been read or are known to be absent; it stays false for
	 * records built with the readOnly constructor until the first block access.
	 */
	private boolean mBlocksLoaded;

	public DEUVDsfz() {
		super(DEUVDsme.PRIORITY);
		// A new record starts at the current DSME version, so isCurrentVersion is true until the
		// version is changed.
		mVersionsNr = DEUVDsme.CURRENT_VERSION;
		mBlocksLoaded = true;
	}

	public DEUVDsfz(boolean readOnly) {
		super(DEUVDsme.PRIORITY, readOnly);
	}

	@Override
	protected void load() {
		DEUVDsfzPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		DEUVDsfzPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		DEUVDsfzPersistencyManager.delete(this);
	}

	@Override
	public void destroy() {
		// A second call does nothing, so blocks are not destroyed twice.
		if (isDestroyed()) {
			return;
		}
		// Loading first makes sure stored blocks that were never accessed are also destroyed.
		loadBlocks();
		if (mDbna != null) {
			mDbna.destroy();
		}
		if (mDbgb != null) {
			mDbgb.destroy();
		}
		if (mDban != null) {
			mDban.destroy();
		}
		// Registration for delete happens after the blocks are destroyed.
		registerForDelete();
		setDestroyed(true);
	}

	public void setDeuvAccount(DEUVAccount account) {
		mDeuvAccount = account;
	}

	public String getOidDEUVAccount() {
		// Falls back to the stored id only when no account object is attached.
		return mDeuvAccount != null ? mDeuvAccount.getObjectid() : mOidDEUVAccount;
	}

	public void setOidDEUVAccount(String oid) {
		mOidDEUVAccount = oid;
	}

	public String getBbnrAbsender() {
		return mBbnrAbsender;
	}

	public void setBbnrAbsender(String value) {
		mBbnrAbsender = value;
	}

	public String getEpnr() {
		return mEpnr;
	}

	public void setEpnr(String value) {
		mEpnr = value;
	}

	public String getVersionsNr() {
		return mVersionsNr;
	}

	public void setVersionsNr(String value) {
		mVersionsNr = value;
	}

	public String getDatumErstellung() {
		return mDatumErstellung;
	}

	public void setDatumErstellung(String value) {
		mDatumErstellung = value;
	}

	public String getVersicherungsnr() {
		return mVersicherungsnr;
	}

	public void setVersicherungsnr(String value) {
		mVersicherungsnr = value;
	}

	public String getBbnrVerursacher() {
		return mBbnrVerursacher;
	}

	public void setBbnrVerursacher(String value) {
		mBbnrVerursacher = value;
	}

	public String getAzVerursacher() {
		return mAzVerursacher;
	}

	public void setAzVerursacher(String value) {
		mAzVerursacher = value;
	}

	public String getAbgabegrund() {
		return mAbgabegrund;
	}

	public void setAbgabegrund(String value) {
		mAbgabegrund = value;
	}

	public String getProdId() {
		return mProdId;
	}

	public void setProdId(String value) {
		mProdId = value;
	}

	public String getModId() {
		return mModId;
	}

	public void setModId(String value) {
		mModId = value;
	}

	public String getDatensatzId() {
		return mDatensatzId;
	}

	public void setDatensatzId(String value) {
		mDatensatzId = value;
	}

	private void loadBlocks() {
		if (mBlocksLoaded) {
			return;
		}
		// The flag is set before the queries, so a new record, or a record whose query fails, is
		// not queried again.
		mBlocksLoaded = true;
		if (isNew()) {
			return;
		}
		// The queries pass no order, so when more than one row matches, the DAO's order decides
		// which row is taken as the block.
		DEUVDbna[] na = DEUVDbnaPersistencyManager.query(null, Restrictions.eq(DEUVDbnaPersistencyManager.OIDDEUVDSFZ, getObjectid()), isReadOnly());
		DEUVDbgb[] gb = DEUVDbgbPersistencyManager.query(null, Restrictions.eq(DEUVDbgbPersistencyManager.OIDDEUVDSFZ, getObjectid()), isReadOnly());
		DEUVDban[] an = DEUVDbanPersistencyManager.query(null, Restrictions.eq(DEUVDbanPersistencyManager.OIDDEUVDSFZ, getObjectid()), isReadOnly());
		mDbna = na.length == 0 ? null : na[0];
		mDbgb = gb.length == 0 ? null : gb[0];
		mDban = an.length == 0 ? null : an[0];
	}

	public DEUVDbna createDeuvDbna() {
		// Loading first stops a later lazy load from replacing the new block with a stored one;
		// any previous block is only dropped from this record, not destroyed.
		loadBlocks();
		mDbna = new DEUVDbna();
		mDbna.setDEUVDsfz(this);
		return mDbna;
	}

	public DEUVDbgb createDeuvDbgb() {
		loadBlocks();
		mDbgb = new DEUVDbgb();
		mDbgb.setDEUVDsfz(this);
		return mDbgb;
	}

	public DEUVDban createDeuvDban() {
		loadBlocks();
		mDban = new DEUVDban();
		mDban.setDEUVDsfz(this);
		return mDban;
	}

	public DEUVDbna getDeuvDbna() {
		loadBlocks();
		return mDbna;
	}

	public DEUVDban getDeuvDban() {
		loadBlocks();
		return mDban;
	}

	public DEUVDbgb getDeuvDbgb() {
		loadBlocks();
		return mDbgb;
	}

	public boolean isCurrentVersion() {
		// Compares against DEUVDsme.CURRENT_VERSION; a null version number gives false.
		return DEUVDsme.CURRENT_VERSION.equals(mVersionsNr);
	}
}
