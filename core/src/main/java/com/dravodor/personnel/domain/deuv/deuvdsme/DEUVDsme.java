/*
 * Holds one DSME record: its header fields, its MM flags and up to eight block objects, one per
 * block type. A record built with the readOnly constructor reads its blocks lazily, on the first
 * call to a block getter, attach, detach or destroy. That first call runs loadBlocks, which
 * queries each block manager by this record's object id and links each block found back to this
 * record. attach, detach and clear keep each block field and its MM flag in step, and the create
 * methods, makeCancellation and the clear…Association methods all go through them. Reading and
 * writing the record's own row goes through DEUVDsmePersistencyManager.
 */
package com.dravodor.personnel.domain.deuv.deuvdsme;

import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.deuv.DeuvRecord;
import com.dravodor.personnel.domain.deuv.dbkv.DeuvDbkv;
import com.dravodor.personnel.domain.deuv.dbkv.DeuvDbkvPersistencyManager;
import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVAccount;
import com.dravodor.personnel.domain.deuv.deuvdban.DEUVDban;
import com.dravodor.personnel.domain.deuv.deuvdban.DEUVDbanPersistencyManager;
import com.dravodor.personnel.domain.deuv.deuvdbgb.DEUVDbgb;
import com.dravodor.personnel.domain.deuv.deuvdbgb.DEUVDbgbPersistencyManager;
import com.dravodor.personnel.domain.deuv.deuvdbme.DEUVDbme;
import com.dravodor.personnel.domain.deuv.deuvdbme.DEUVDbmePersistencyManager;
import com.dravodor.personnel.domain.deuv.deuvdbna.DEUVDbna;
import com.dravodor.personnel.domain.deuv.deuvdbna.DEUVDbnaPersistencyManager;
import com.dravodor.personnel.domain.deuv.deuvdbso.DEUVDbso;
import com.dravodor.personnel.domain.deuv.deuvdbso.DEUVDbsoPersistencyManager;
import com.dravodor.personnel.domain.deuv.deuvdbst.DEUVDbst;
import com.dravodor.personnel.domain.deuv.deuvdbst.DEUVDbstPersistencyManager;
import com.dravodor.personnel.domain.deuv.deuvdbuv.DEUVDbuv;
import com.dravodor.personnel.domain.deuv.deuvdbuv.DEUVDbuvPersistencyManager;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.util.UUID;

/**
 * The DSME record of a DEUV notification. Its data blocks (DBME, DBNA, DBGB, DBAN, DBUV, DBSO, DBKV,
 * DBST) are stored in their own rows pointing to this record; they are read on first access. The
 * MM flags of the record follow the blocks: creating a block sets its flag to "J", detaching it
 * sets "N".
 */
public class DEUVDsme extends PersistentObject {
	public static final int PRIORITY = 2;
	/** the DSME version written by this program */
	public static final String CURRENT_VERSION = "08";
	/**
	 * Values used for every MM flag, and for the Stornokennzeichen and Kennzst defaults set by the
	 * create methods.
	 */
	private static final String J = "J";
	private static final String N = "N";

	/**
	 * When set, this account's object id takes precedence over mOidDEUVAccount in
	 * getOidDEUVAccount.
	 */
	private DEUVAccount mDEUVAccount;
	private String mOidDEUVAccount;
	private String mBbnrAbsender;
	private String mBbnrEmpfaenger;
	private String mVersionsNr;
	private String mDatumErstellung;
	private String mVersicherungsnr;
	private String mBbnrVerursacher;
	private String mAzVerursacher;
	private String mBbnrKrankenkasse;
	private String mAzKrankenkasse;
	private int mPersonengruppe;
	private String mAbgabegrund;
	private String mStaat;
	private String mMmMeldedaten;
	private String mMmName;
	private String mMmGeburtsangaben;
	private String mMmAnschrift;
	private String mMmUvDaten;
	private String mMmKnappschaftSee;
	private String mMmSva;
	private String mMmVergabeRueck;
	private String mMmRueckGrv;
	private String mMmSoDaten;
	private String mStatuskennzeichen;
	private String mMmKv;
	private String mMmSteuerdaten;
	private String mProdId;
	private String mModId;
	private String mDatensatzId;
	private String mDatensatzIdUrsprung;
	private String mHauptbetriebsnummer;
	private String mMmBmDaten;
	private int mKennzkv;
	private String mMmEuDaten;
	private DEUVDbme mDbme;
	private DEUVDbna mDbna;
	private DEUVDbgb mDbgb;
	private DEUVDban mDban;
	private DEUVDbuv mDbuv;
	private DEUVDbso mDbso;
	private DeuvDbkv mDbkv;
	private DEUVDbst mDbst;
	/**
	 * True once the block fields hold what is stored. It is true from the start for a new record
	 * and false for one built with the readOnly constructor until loadBlocks runs.
	 */
	private boolean mBlocksLoaded;

	/** A new record: current version, a new record id, all MM flags "N". */
	public DEUVDsme() {
		super(PRIORITY);
		mVersionsNr = CURRENT_VERSION;
		mDatensatzId = newDatensatzId();
		mMmMeldedaten = N;
		mMmName = N;
		mMmGeburtsangaben = N;
		mMmAnschrift = N;
		mMmUvDaten = N;
		mMmKnappschaftSee = N;
		mMmSva = N;
		mMmVergabeRueck = N;
		mMmRueckGrv = N;
		mMmSoDaten = N;
		mMmKv = N;
		mMmSteuerdaten = N;
		mMmBmDaten = N;
		mMmEuDaten = N;
		// A new record has no stored blocks, so loadBlocks must not query for them.
		mBlocksLoaded = true;
	}

	/**
	 * Used by DEUVDsmePersistencyManager.query for rows read from storage. mBlocksLoaded stays
	 * false, so the blocks are read on first access.
	 */
	public DEUVDsme(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/**
	 * Refreshes the header fields and MM flags from the stored row. Block fields and mBlocksLoaded
	 * are not touched.
	 */
	@Override
	protected void load() {
		DEUVDsmePersistencyManager.load(this);
	}

	/**
	 * Writes only this record's own row; blocks are separate persistent objects and are not saved
	 * here.
	 */
	@Override
	protected void saveImpl() {
		DEUVDsmePersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		DEUVDsmePersistencyManager.delete(this);
	}

	/** Destroys the record with all its blocks. */
	@Override
	public void destroy() {
		// A second destroy does nothing.
		if (isDestroyed()) {
			return;
		}
		// Loads stored blocks first, so blocks never read so far are destroyed as well.
		loadBlocks();
		// Blocks are destroyed before the record registers itself for delete. Their fields and MM
		// flags are left as they are.
		for (DeuvRecord block : new DeuvRecord[] {mDbme, mDbna, mDbgb, mDban, mDbuv, mDbso, mDbkv, mDbst}) {
			if (block != null) {
				block.destroy();
			}
		}
		registerForDelete();
		setDestroyed(true);
	}

	/**
	 * Example: a 36-character UUID loses its four hyphens and gives 32 upper-case hex digits.
	 */
	private static String newDatensatzId() {
		return UUID.randomUUID().toString().replace("-", "").toUpperCase();
	}

	public DEUVAccount getDEUVAccount() {
		return mDEUVAccount;
	}

	public void setDEUVAccount(DEUVAccount account) {
		mDEUVAccount = account;
	}

	/**
	 * Example: after setDEUVAccount(a), this returns a's object id even if setOidDEUVAccount set
	 * another value. fillContainer stores this result on save.
	 */
	public String getOidDEUVAccount() {
		return mDEUVAccount != null ? mDEUVAccount.getObjectid() : mOidDEUVAccount;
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

	public String getBbnrEmpfaenger() {
		return mBbnrEmpfaenger;
	}

	public void setBbnrEmpfaenger(String value) {
		mBbnrEmpfaenger = value;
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

	public String getBbnrKrankenkasse() {
		return mBbnrKrankenkasse;
	}

	public void setBbnrKrankenkasse(String value) {
		mBbnrKrankenkasse = value;
	}

	public String getAzKrankenkasse() {
		return mAzKrankenkasse;
	}

	public void setAzKrankenkasse(String value) {
		mAzKrankenkasse = value;
	}

	public int getPersonengruppe() {
		return mPersonengruppe;
	}

	public void setPersonengruppe(int value) {
		mPersonengruppe = value;
	}

	public String getAbgabegrund() {
		return mAbgabegrund;
	}

	public void setAbgabegrund(String value) {
		mAbgabegrund = value;
	}

	public String getStaat() {
		return mStaat;
	}

	public void setStaat(String value) {
		mStaat = value;
	}

	public String getMmMeldedaten() {
		return mMmMeldedaten;
	}

	public void setMmMeldedaten(String value) {
		mMmMeldedaten = value;
	}

	public String getMmName() {
		return mMmName;
	}

	public void setMmName(String value) {
		mMmName = value;
	}

	public String getMmGeburtsangaben() {
		return mMmGeburtsangaben;
	}

	public void setMmGeburtsangaben(String value) {
		mMmGeburtsangaben = value;
	}

	public String getMmAnschrift() {
		return mMmAnschrift;
	}

	public void setMmAnschrift(String value) {
		mMmAnschrift = value;
	}

	public String getMmUvDaten() {
		return mMmUvDaten;
	}

	public void setMmUvDaten(String value) {
		mMmUvDaten = value;
	}

	public String getMmKnappschaftSee() {
		return mMmKnappschaftSee;
	}

	public void setMmKnappschaftSee(String value) {
		mMmKnappschaftSee = value;
	}

	public String getMmSva() {
		return mMmSva;
	}

	public void setMmSva(String value) {
		mMmSva = value;
	}

	public String getMmVergabeRueck() {
		return mMmVergabeRueck;
	}

	public void setMmVergabeRueck(String value) {
		mMmVergabeRueck = value;
	}

	public String getMmRueckGrv() {
		return mMmRueckGrv;
	}

	public void setMmRueckGrv(String value) {
		mMmRueckGrv = value;
	}

	public String getMmSoDaten() {
		return mMmSoDaten;
	}

	public void setMmSoDaten(String value) {
		mMmSoDaten = value;
	}

	public String getStatuskennzeichen() {
		return mStatuskennzeichen;
	}

	public void setStatuskennzeichen(String value) {
		mStatuskennzeichen = value;
	}

	public String getMmKv() {
		return mMmKv;
	}

	public void setMmKv(String value) {
		mMmKv = value;
	}

	public String getMmSteuerdaten() {
		return mMmSteuerdaten;
	}

	public void setMmSteuerdaten(String value) {
		mMmSteuerdaten = value;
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

	public String getDatensatzIdUrsprung() {
		return mDatensatzIdUrsprung;
	}

	public void setDatensatzIdUrsprung(String value) {
		mDatensatzIdUrsprung = value;
	}

	public String getHauptbetriebsnummer() {
		return mHauptbetriebsnummer;
	}

	public void setHauptbetriebsnummer(String value) {
		mHauptbetriebsnummer = value;
	}

	public String getMmBmDaten() {
		return mMmBmDaten;
	}

	public void setMmBmDaten(String value) {
		mMmBmDaten = value;
	}

	public int getKennzkv() {
		return mKennzkv;
	}

	public void setKennzkv(int value) {
		mKennzkv = value;
	}

	public String getMmEuDaten() {
		return mMmEuDaten;
	}

	public void setMmEuDaten(String value) {
		mMmEuDaten = value;
	}

	/**
	 * Example: 5 becomes "05", 12 stays "12" and 123 gives "123". The result goes into the same
	 * field as the String setter.
	 */
	public void setAbgabegrund(int value) {
		mAbgabegrund = String.format("%02d", value);
	}

	// ------------------------------------------------------------------ blocks

	/** Reads the stored blocks of a stored record once. */
	private void loadBlocks() {
		if (mBlocksLoaded) {
			return;
		}
		// Set before the queries, so a nested call made while they run returns at once.
		mBlocksLoaded = true;
		// A new record has no rows to find; it is only marked as loaded.
		if (isNew()) {
			return;
		}
		// Blocks read for a read-only record are created read-only too.
		boolean ro = isReadOnly();
		// Each query filters one block table on this record's object id. first turns zero rows
		// into null.
		mDbme = first(DEUVDbmePersistencyManager.query(null, Restrictions.eq(DEUVDbmePersistencyManager.OIDDEUVDSME, getObjectid()), ro));
		mDbna = first(DEUVDbnaPersistencyManager.query(null, Restrictions.eq(DEUVDbnaPersistencyManager.OIDDEUVDSME, getObjectid()), ro));
		mDbgb = first(DEUVDbgbPersistencyManager.query(null, Restrictions.eq(DEUVDbgbPersistencyManager.OIDDEUVDSME, getObjectid()), ro));
		mDban = first(DEUVDbanPersistencyManager.query(null, Restrictions.eq(DEUVDbanPersistencyManager.OIDDEUVDSME, getObjectid()), ro));
		mDbuv = first(DEUVDbuvPersistencyManager.query(null, Restrictions.eq(DEUVDbuvPersistencyManager.OIDDEUVDSME, getObjectid()), ro));
		mDbso = first(DEUVDbsoPersistencyManager.query(null, Restrictions.eq(DEUVDbsoPersistencyManager.OIDDEUVDSME, getObjectid()), ro));
		mDbkv = first(DeuvDbkvPersistencyManager.query(null, Restrictions.eq(DeuvDbkvPersistencyManager.OIDDEUVDSME, getObjectid()), ro));
		mDbst = first(DEUVDbstPersistencyManager.query(null, Restrictions.eq(DEUVDbstPersistencyManager.OIDDEUVDSME, getObjectid()), ro));
		// Gives each block found its back reference to this record.
		for (DeuvRecord block : new DeuvRecord[] {mDbme, mDbna, mDbgb, mDban, mDbuv, mDbso, mDbkv, mDbst}) {
			if (block != null) {
				block.setDEUVDsme(this);
			}
		}
	}

	/**
	 * Example: no rows gives null, one row gives that row, and two rows throw
	 * IllegalStateException naming the count 2.
	 */
	private static <T> T first(T[] rows) {
		if (rows.length > 1) {
			throw new IllegalStateException("DSME inconsistent, " + rows.length + " blocks of one kind (not 0 or 1).");
		}
		return rows.length == 0 ? null : rows[0];
	}

	/**
	 * Makes the block a block of this record (replacing a block of the same kind) and sets its MM
	 * flag to "J".
	 */
	public <T extends DeuvRecord> T attach(T block) {
		// Loads stored blocks first, so an older stored block of the same kind is seen and
		// replaced.
		loadBlocks();
		for (DeuvRecord old : new DeuvRecord[] {mDbme, mDbna, mDbgb, mDban, mDbuv, mDbso, mDbkv, mDbst}) {
			// Only a block of exactly the same class is replaced, and attaching the block already
			// held keeps it. The old block is detached (flag N) and discarded before the new one
			// sets the flag back to J.
			if (old != null && old != block && old.getClass() == block.getClass()) {
				clear(old);
			}
		}
		block.setDEUVDsme(this);
		// A block of none of these eight types gets the back reference, but no field holds it and
		// no flag changes.
		if (block instanceof DEUVDbme) {
			mDbme = (DEUVDbme) block;
			mMmMeldedaten = J;
		} else if (block instanceof DEUVDbna) {
			mDbna = (DEUVDbna) block;
			mMmName = J;
		} else if (block instanceof DEUVDbgb) {
			mDbgb = (DEUVDbgb) block;
			mMmGeburtsangaben = J;
		} else if (block instanceof DEUVDban) {
			mDban = (DEUVDban) block;
			mMmAnschrift = J;
		} else if (block instanceof DEUVDbuv) {
			mDbuv = (DEUVDbuv) block;
			mMmUvDaten = J;
		} else if (block instanceof DEUVDbso) {
			mDbso = (DEUVDbso) block;
			mMmSoDaten = J;
		} else if (block instanceof DeuvDbkv) {
			mDbkv = (DeuvDbkv) block;
			mMmKv = J;
		} else if (block instanceof DEUVDbst) {
			mDbst = (DEUVDbst) block;
			mMmSteuerdaten = J;
		}
		// Returns its argument, so the create methods can go on setting defaults on the new block.
		return block;
	}

	/** Removes the block from this record and sets its MM flag to "N" (the block itself stays). */
	public void detach(DeuvRecord block) {
		// Matches by identity, so a block this record does not hold changes nothing. The block
		// keeps its back reference and is not discarded; clear does both steps.
		loadBlocks();
		if (block == mDbme) {
			mDbme = null;
			mMmMeldedaten = N;
		} else if (block == mDbna) {
			mDbna = null;
			mMmName = N;
		} else if (block == mDbgb) {
			mDbgb = null;
			mMmGeburtsangaben = N;
		} else if (block == mDban) {
			mDban = null;
			mMmAnschrift = N;
		} else if (block == mDbuv) {
			mDbuv = null;
			mMmUvDaten = N;
		} else if (block == mDbso) {
			mDbso = null;
			mMmSoDaten = N;
		} else if (block == mDbkv) {
			mDbkv = null;
			mMmKv = N;
		} else if (block == mDbst) {
			mDbst = null;
			mMmSteuerdaten = N;
		}
	}

	/**
	 * Null-safe. Used wherever a block is removed for good rather than only unlinked.
	 */
	private void clear(DeuvRecord block) {
		if (block != null) {
			detach(block);
			block.discard();
		}
	}

	public DEUVDbme createDbme() {
		// Attached first, so any existing DBME is discarded and the Meldedaten flag is J before
		// the defaults are set.
		DEUVDbme dbme = attach(new DEUVDbme());
		dbme.setStornokennzeichen(N);
		dbme.setWaehrung("E");
		return dbme;
	}

	public DEUVDbso createDbso() {
		// Same order as createDbme: attaching sets the SoDaten flag, then the default
		// Stornokennzeichen is set.
		DEUVDbso dbso = attach(new DEUVDbso());
		dbso.setStornokennzeichen(N);
		return dbso;
	}

	public DEUVDbna createDEUVDbna() {
		return attach(new DEUVDbna());
	}

	public DEUVDbgb createDbgb() {
		return attach(new DEUVDbgb());
	}

	public DEUVDban createDban() {
		return attach(new DEUVDban());
	}

	public DEUVDbst createDbst() {
		return attach(new DEUVDbst());
	}

	public DeuvDbkv createDbkv() {
		// Attaching sets the Kv flag to J; the block itself starts with Kennzst "N".
		DeuvDbkv dbkv = attach(new DeuvDbkv());
		dbkv.setKennzst(N);
		return dbkv;
	}

	/**
	 * Each block getter reads the stored blocks on first use, so the first such call on a stored
	 * record runs eight queries.
	 */
	public DEUVDbme getDEUVDbme() {
		loadBlocks();
		return mDbme;
	}

	public DEUVDbna getDEUVDbna() {
		loadBlocks();
		return mDbna;
	}

	public DEUVDban getDEUVDban() {
		loadBlocks();
		return mDban;
	}

	public DEUVDbgb getDEUVDbgb() {
		loadBlocks();
		return mDbgb;
	}

	public DEUVDbuv getDEUVDbuv() {
		loadBlocks();
		return mDbuv;
	}

	public DEUVDbso getDEUVDbso() {
		loadBlocks();
		return mDbso;
	}

	public DeuvDbkv getDeuvDbkv() {
		loadBlocks();
		return mDbkv;
	}

	public DEUVDbst getDEUVDbst() {
		loadBlocks();
		return mDbst;
	}

	/**
	 * Does nothing when no DBUV is present. Otherwise the block is discarded and the UV flag
	 * becomes N; the next two methods work the same way for DBAN and DBST.
	 */
	public void clearDbuvAssociation() {
		clear(getDEUVDbuv());
	}

	public void clearDbanAssociation() {
		clear(getDEUVDban());
	}

	public void clearDbstAssociation() {
		clear(getDEUVDbst());
	}

	// ------------------------------------------------------------------ versions and copies

	public boolean isCurrentVersion() {
		// The constant is on the left, so a null version number gives false instead of throwing.
		return CURRENT_VERSION.equals(mVersionsNr);
	}

	/**
	 * Only the number changes; no field or block is converted.
	 */
	public void updateVersionNr() {
		mVersionsNr = CURRENT_VERSION;
	}

	/**
	 * Turns the record into a cancellation: it gets a record id of its own, and the name, birth
	 * and address blocks are not sent again with a cancellation.
	 */
	public void makeCancellation() {
		// DBME, DBUV, DBSO, DBKV and DBST stay attached with their flags. The name, birth and
		// address flags end as N.
		mDatensatzId = newDatensatzId();
		clear(getDEUVDbna());
		clear(getDEUVDbgb());
		clear(getDEUVDban());
	}

	/**
	 * A new record with the same data for the given account. It gets a record id of its own; the
	 * blocks are copied by the account (block.createNew(newDsme)), which sets the MM flags again.
	 */
	public DEUVDsme createNew(DEUVAccount account) {
		// The fields are read directly, so requireLoaded runs first.
		requireLoaded();
		// The copy gets its own Datensatz id and all MM flags N from the no-argument constructor,
		// and it has no blocks.
		DEUVDsme r = new DEUVDsme();
		// Only the account object is set, so the copy's getOidDEUVAccount returns that account's
		// object id.
		r.mDEUVAccount = account;
		r.mBbnrAbsender = mBbnrAbsender;
		r.mBbnrEmpfaenger = mBbnrEmpfaenger;
		// The version number is copied as is, so a copy of an older record keeps the older number
		// rather than CURRENT_VERSION.
		r.mVersionsNr = mVersionsNr;
		r.mDatumErstellung = mDatumErstellung;
		r.mVersicherungsnr = mVersicherungsnr;
		r.mBbnrVerursacher = mBbnrVerursacher;
		r.mAzVerursacher = mAzVerursacher;
		r.mBbnrKrankenkasse = mBbnrKrankenkasse;
		r.mAzKrankenkasse = mAzKrankenkasse;
		r.mPersonengruppe = mPersonengruppe;
		r.mAbgabegrund = mAbgabegrund;
		r.mStaat = mStaat;
		// Only MM flags not tied to a block are copied. The eight block flags stay N until blocks
		// are attached to the copy.
		r.mMmKnappschaftSee = mMmKnappschaftSee;
		r.mMmSva = mMmSva;
		r.mMmVergabeRueck = mMmVergabeRueck;
		r.mMmRueckGrv = mMmRueckGrv;
		r.mStatuskennzeichen = mStatuskennzeichen;
		r.mProdId = mProdId;
		r.mModId = mModId;
		r.mDatensatzIdUrsprung = mDatensatzIdUrsprung;
		r.mHauptbetriebsnummer = mHauptbetriebsnummer;
		r.mMmBmDaten = mMmBmDaten;
		r.mKennzkv = mKennzkv;
		r.mMmEuDaten = mMmEuDaten;
		return r;
	}

	public boolean isStaatChanged(DEUVDsme other) {
		// A null other counts as changed. Otherwise the two Staat values are compared with
		// StringMapper.compareTo.
		return other == null || StringMapper.compareTo(mStaat, other.mStaat) != 0;
	}

	/** True when the reported data differ (health fund, person group, insurance number, flags). */
	public boolean compareToOld(DEUVDsme other) {
		// Sender, creation date, Abgabegrund, Staat and the MM flags are not compared; Staat has
		// its own check in isStaatChanged.
		if (other == null) {
			return true;
		}
		// Any single difference is enough. Example: identical strings but Personengruppe 101
		// against 109 returns true.
		return StringMapper.compareTo(mBbnrKrankenkasse, other.mBbnrKrankenkasse) != 0
			|| StringMapper.compareTo(mAzKrankenkasse, other.mAzKrankenkasse) != 0
			|| StringMapper.compareTo(mVersicherungsnr, other.mVersicherungsnr) != 0
			|| mPersonengruppe != other.mPersonengruppe
			|| StringMapper.compareTo(mStatuskennzeichen, other.mStatuskennzeichen) != 0
			|| StringMapper.compareTo(mHauptbetriebsnummer, other.mHauptbetriebsnummer) != 0
			|| mKennzkv != other.mKennzkv;
	}
}
