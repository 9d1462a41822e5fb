/*
 * Carries one record of header data and figures and ties it to an LStAAccount. Each value sits
 * behind a getter that first calls requireLoaded and a setter that writes the field without it.
 * Storage goes through LStAPersistencyManager, which getPM fetches from the application context on
 * each load, saveImpl or deleteImpl. The class extends PersistentObject directly and has no
 * history of periods, and its domain key is simply the object id.
 */
package com.dravodor.personnel.domain.lsta;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.lsta.lstaaccount.LStAAccount;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;
import java.util.Date;

/**
 * The Kennzahlen of one wage tax return as it was sent (ELSTER LStA record), belonging to its
 * account.
 */
public class LStA extends PersistentObject {

	/**
	 * Handed to every PersistentObject constructor of this class, so all instances share it.
	 */
	private static final int PRIORITY = 2;

	/**
	 * The owning account. It is the only field that refers to another domain object, and it is set
	 * by LStA(LStAAccount) or setLStAAccount.
	 */
	private LStAAccount mLStAAccount;
	/**
	 * Object-typed fields, from here on, stay null until they are set or loaded.
	 */
	private String mEmpfaenger;
	private String mOrdnungsmerkmal;
	private String mArbgname;
	private String mArbgstra;
	private String mArbgplz;
	private String mArbgort;
	/**
	 * Holds the mutable Date the caller passed in, not a copy of it.
	 */
	private Date mErstellungsdatum;
	/**
	 * These are primitive ints, so an unset year or period reads as 0, never as null.
	 */
	private int mJahr;
	private int mZeitraum;
	private String mSteuernummer;
	/**
	 * These nine figures are kept as text; from mKz33 on, the figures are BigDecimal values.
	 */
	private String mKz09;
	private String mKz10;
	private String mKz23;
	private String mKz26;
	private String mKz29;
	private String mKz86;
	private String mKz90;
	private String mKz91;
	private String mKz92;
	/**
	 * Unset amounts stay null, and no field is given a default of zero.
	 */
	private BigDecimal mKz33;
	private BigDecimal mKz35;
	private BigDecimal mKz41;
	private BigDecimal mKz42;
	/**
	 * Suffixed fields sit next to their base figure: 42, 49, 61 to 68, 72, 74 and 78 each have a
	 * vj and an fj variant, and 73 has vj and fl.
	 */
	private BigDecimal mKz42vj;
	private BigDecimal mKz42fj;
	private BigDecimal mKz43;
	private BigDecimal mKz44;
	private BigDecimal mKz45;
	private BigDecimal mKz46;
	private BigDecimal mKz47;
	private BigDecimal mKz48;
	private BigDecimal mKz49;
	private BigDecimal mKz49vj;
	private BigDecimal mKz49fj;
	private BigDecimal mKz61;
	private BigDecimal mKz61vj;
	private BigDecimal mKz61fj;
	private BigDecimal mKz62;
	private BigDecimal mKz62vj;
	private BigDecimal mKz62fj;
	private BigDecimal mKz63;
	private BigDecimal mKz63vj;
	private BigDecimal mKz63fj;
	private BigDecimal mKz64;
	private BigDecimal mKz64vj;
	private BigDecimal mKz64fj;
	private BigDecimal mKz65;
	private BigDecimal mKz65vj;
	private BigDecimal mKz65fj;
	private BigDecimal mKz66;
	private BigDecimal mKz66vj;
	private BigDecimal mKz66fj;
	private BigDecimal mKz67;
	private BigDecimal mKz67vj;
	private BigDecimal mKz67fj;
	private BigDecimal mKz68;
	private BigDecimal mKz68vj;
	private BigDecimal mKz68fj;
	private BigDecimal mKz72;
	private BigDecimal mKz72vj;
	private BigDecimal mKz72fj;
	private BigDecimal mKz74;
	private BigDecimal mKz74vj;
	private BigDecimal mKz74fj;
	private BigDecimal mKz78;
	private BigDecimal mKz78vj;
	private BigDecimal mKz78fj;
	private BigDecimal mKz70;
	private BigDecimal mKz73;
	private BigDecimal mKz73vj;
	private BigDecimal mKz73fl;
	private BigDecimal mKz76;
	private BigDecimal mKz77;
	private BigDecimal mKz83;

	/**
	 * Creates a new record, not yet stored and without an account.
	 */
	public LStA() {
		super(PRIORITY);
	}

	/**
	 * Refers to a stored record by id and version. Its fields stay unset until load() hands the
	 * object to the persistence manager.
	 */
	public LStA(String objectId, int version) {
		super(PRIORITY, objectId, version);
	}

	/**
	 * Passes the read-only flag through to PersistentObject.
	 */
	protected LStA(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/**
	 * The manager is looked up by bean name and type on every call, and no instance is kept in a
	 * field.
	 */
	private static LStAPersistencyManager getPM() {
		return UtilitiesManager.getBean("lStAPersistencyManager", LStAPersistencyManager.class);
	}

	@Override
	protected void load() {
		getPM().load(this);
	}

	/**
	 * Any BusinessDomainException from the manager's save propagates unchanged, since nothing here
	 * catches it.
	 */
	@Override
	protected void saveImpl() throws BusinessDomainException {
		getPM().save(this);
	}

	@Override
	protected void deleteImpl() {
		getPM().delete(this);
	}

	/**
	 * Unlike the other getters, this does not call requireLoaded; the key is the object id alone,
	 * so it can be read before loading.
	 */
	public String getDomainKey() {
		return getObjectid();
	}

	public LStAAccount getLStAAccount() {
		requireLoaded();
		return mLStAAccount;
	}

	public void setLStAAccount(LStAAccount value) {
		mLStAAccount = value;
	}

	public String getEmpfaenger() {
		requireLoaded();
		return mEmpfaenger;
	}

	public void setEmpfaenger(String value) {
		mEmpfaenger = value;
	}

	public String getOrdnungsmerkmal() {
		requireLoaded();
		return mOrdnungsmerkmal;
	}

	public void setOrdnungsmerkmal(String value) {
		mOrdnungsmerkmal = value;
	}

	/**
	 * The four Arbg fields are plain text, and a setter checks no format.
	 */
	public String getArbgname() {
		requireLoaded();
		return mArbgname;
	}

	public void setArbgname(String value) {
		mArbgname = value;
	}

	public String getArbgstra() {
		requireLoaded();
		return mArbgstra;
	}

	public void setArbgstra(String value) {
		mArbgstra = value;
	}

	public String getArbgplz() {
		requireLoaded();
		return mArbgplz;
	}

	public void setArbgplz(String value) {
		mArbgplz = value;
	}

	public String getArbgort() {
		requireLoaded();
		return mArbgort;
	}

	public void setArbgort(String value) {
		mArbgort = value;
	}

	/**
	 * Returns the stored Date instance itself, so changing it changes this record.
	 */
	public Date getErstellungsdatum() {
		requireLoaded();
		return mErstellungsdatum;
	}

	/**
	 * Keeps the caller's Date instance, so later changes to that instance show up here.
	 */
	public void setErstellungsdatum(Date value) {
		mErstellungsdatum = value;
	}

	/**
	 * Returns 0 when the year was never set or loaded.
	 */
	public int getJahr() {
		requireLoaded();
		return mJahr;
	}

	public void setJahr(int value) {
		mJahr = value;
	}

	/**
	 * Like getJahr, this is an int that reads as 0 when unset.
	 */
	public int getZeitraum() {
		requireLoaded();
		return mZeitraum;
	}

	public void setZeitraum(int value) {
		mZeitraum = value;
	}

	/**
	 * Stored exactly as given, with no format check on set.
	 */
	public String getSteuernummer() {
		requireLoaded();
		return mSteuernummer;
	}

	public void setSteuernummer(String value) {
		mSteuernummer = value;
	}

	/**
	 * The text-valued figures, from here to getKz92, return the stored String or null, and no
	 * number parsing happens.
	 */
	public String getKz09() {
		requireLoaded();
		return mKz09;
	}

	public void setKz09(String value) {
		mKz09 = value;
	}

	public String getKz10() {
		requireLoaded();
		return mKz10;
	}

	public void setKz10(String value) {
		mKz10 = value;
	}

	public String getKz23() {
		requireLoaded();
		return mKz23;
	}

	public void setKz23(String value) {
		mKz23 = value;
	}

	public String getKz26() {
		requireLoaded();
		return mKz26;
	}

	public void setKz26(String value) {
		mKz26 = value;
	}

	public String getKz29() {
		requireLoaded();
		return mKz29;
	}

	public void setKz29(String value) {
		mKz29 = value;
	}

	public String getKz86() {
		requireLoaded();
		return mKz86;
	}

	public void setKz86(String value) {
		mKz86 = value;
	}

	public String getKz90() {
		requireLoaded();
		return mKz90;
	}

	public void setKz90(String value) {
		mKz90 = value;
	}

	public String getKz91() {
		requireLoaded();
		return mKz91;
	}

	public void setKz91(String value) {
		mKz91 = value;
	}

	public String getKz92() {
		requireLoaded();
		return mKz92;
	}

	public void setKz92(String value) {
		mKz92 = value;
	}

	/**
	 * BigDecimal values are immutable, so no caller can change the held amount through the
	 * returned instance.
	 */
	public BigDecimal getKz33() {
		requireLoaded();
		return mKz33;
	}

	public void setKz33(BigDecimal value) {
		mKz33 = value;
	}

	public BigDecimal getKz35() {
		requireLoaded();
		return mKz35;
	}

	public void setKz35(BigDecimal value) {
		mKz35 = value;
	}

	public BigDecimal getKz41() {
		requireLoaded();
		return mKz41;
	}

	public void setKz41(BigDecimal value) {
		mKz41 = value;
	}

	public BigDecimal getKz42() {
		requireLoaded();
		return mKz42;
	}

	public void setKz42(BigDecimal value) {
		mKz42 = value;
	}

	/**
	 * The vj and fj getters and setters mirror their base figure's pair but hold independent
	 * values; setting one does not touch the others.
	 */
	public BigDecimal getKz42vj() {
		requireLoaded();
		return mKz42vj;
	}

	public void setKz42vj(BigDecimal value) {
		mKz42vj = value;
	}

	public BigDecimal getKz42fj() {
		requireLoaded();
		return mKz42fj;
	}

	public void setKz42fj(BigDecimal value) {
		mKz42fj = value;
	}

	public BigDecimal getKz43() {
		requireLoaded();
		return mKz43;
	}

	public void setKz43(BigDecimal value) {
		mKz43 = value;
	}

	public BigDecimal getKz44() {
		requireLoaded();
		return mKz44;
	}

	public void setKz44(BigDecimal value) {
		mKz44 = value;
	}

	public BigDecimal getKz45() {
		requireLoaded();
		return mKz45;
	}

	public void setKz45(BigDecimal value) {
		mKz45 = value;
	}

	public BigDecimal getKz46() {
		requireLoaded();
		return mKz46;
	}

	public void setKz46(BigDecimal value) {
		mKz46 = value;
	}

	public BigDecimal getKz47() {
		requireLoaded();
		return mKz47;
	}

	public void setKz47(BigDecimal value) {
		mKz47 = value;
	}

	public BigDecimal getKz48() {
		requireLoaded();
		return mKz48;
	}

	public void setKz48(BigDecimal value) {
		mKz48 = value;
	}

	public BigDecimal getKz49() {
		requireLoaded();
		return mKz49;
	}

	public void setKz49(BigDecimal value) {
		mKz49 = value;
	}

	public BigDecimal getKz49vj() {
		requireLoaded();
		return mKz49vj;
	}

	public void setKz49vj(BigDecimal value) {
		mKz49vj = value;
	}

	public BigDecimal getKz49fj() {
		requireLoaded();
		return mKz49fj;
	}

	public void setKz49fj(BigDecimal value) {
		mKz49fj = value;
	}

	public BigDecimal getKz61() {
		requireLoaded();
		return mKz61;
	}

	public void setKz61(BigDecimal value) {
		mKz61 = value;
	}

	public BigDecimal getKz61vj() {
		requireLoaded();
		return mKz61vj;
	}

	public void setKz61vj(BigDecimal value) {
		mKz61vj = value;
	}

	public BigDecimal getKz61fj() {
		requireLoaded();
		return mKz61fj;
	}

	public void setKz61fj(BigDecimal value) {
		mKz61fj = value;
	}

	public BigDecimal getKz62() {
		requireLoaded();
		return mKz62;
	}

	public void setKz62(BigDecimal value) {
		mKz62 = value;
	}

	public BigDecimal getKz62vj() {
		requireLoaded();
		return mKz62vj;
	}

	public void setKz62vj(BigDecimal value) {
		mKz62vj = value;
	}

	public BigDecimal getKz62fj() {
		requireLoaded();
		return mKz62fj;
	}

	public void setKz62fj(BigDecimal value) {
		mKz62fj = value;
	}

	public BigDecimal getKz63() {
		requireLoaded();
		return mKz63;
	}

	public void setKz63(BigDecimal value) {
		mKz63 = value;
	}

	public BigDecimal getKz63vj() {
		requireLoaded();
		return mKz63vj;
	}

	public void setKz63vj(BigDecimal value) {
		mKz63vj = value;
	}

	public BigDecimal getKz63fj() {
		requireLoaded();
		return mKz63fj;
	}

	public void setKz63fj(BigDecimal value) {
		mKz63fj = value;
	}

	public BigDecimal getKz64() {
		requireLoaded();
		return mKz64;
	}

	public void setKz64(BigDecimal value) {
		mKz64 = value;
	}

	public BigDecimal getKz64vj() {
		requireLoaded();
		return mKz64vj;
	}

	public void setKz64vj(BigDecimal value) {
		mKz64vj = value;
	}

	public BigDecimal getKz64fj() {
		requireLoaded();
		return mKz64fj;
	}

	public void setKz64fj(BigDecimal value) {
		mKz64fj = value;
	}

	public BigDecimal getKz65() {
		requireLoaded();
		return mKz65;
	}

	public void setKz65(BigDecimal value) {
		mKz65 = value;
	}

	public BigDecimal getKz65vj() {
		requireLoaded();
		return mKz65vj;
	}

	public void setKz65vj(BigDecimal value) {
		mKz65vj = value;
	}

	public BigDecimal getKz65fj() {
		requireLoaded();
		return mKz65fj;
	}

	public void setKz65fj(BigDecimal value) {
		mKz65fj = value;
	}

	public BigDecimal getKz66() {
		requireLoaded();
		return mKz66;
	}

	public void setKz66(BigDecimal value) {
		mKz66 = value;
	}

	public BigDecimal getKz66vj() {
		requireLoaded();
		return mKz66vj;
	}

	public void setKz66vj(BigDecimal value) {
		mKz66vj = value;
	}

	public BigDecimal getKz66fj() {
		requireLoaded();
		return mKz66fj;
	}

	public void setKz66fj(BigDecimal value) {
		mKz66fj = value;
	}

	public BigDecimal getKz67() {
		requireLoaded();
		return mKz67;
	}

	public void setKz67(BigDecimal value) {
		mKz67 = value;
	}

	public BigDecimal getKz67vj() {
		requireLoaded();
		return mKz67vj;
	}

	public void setKz67vj(BigDecimal value) {
		mKz67vj = value;
	}

	public BigDecimal getKz67fj() {
		requireLoaded();
		return mKz67fj;
	}

	public void setKz67fj(BigDecimal value) {
		mKz67fj = value;
	}

	public BigDecimal getKz68() {
		requireLoaded();
		return mKz68;
	}

	public void setKz68(BigDecimal value) {
		mKz68 = value;
	}

	public BigDecimal getKz68vj() {
		requireLoaded();
		return mKz68vj;
	}

	public void setKz68vj(BigDecimal value) {
		mKz68vj = value;
	}

	public BigDecimal getKz68fj() {
		requireLoaded();
		return mKz68fj;
	}

	public void setKz68fj(BigDecimal value) {
		mKz68fj = value;
	}

	public BigDecimal getKz72() {
		requireLoaded();
		return mKz72;
	}

	public void setKz72(BigDecimal value) {
		mKz72 = value;
	}

	public BigDecimal getKz72vj() {
		requireLoaded();
		return mKz72vj;
	}

	public void setKz72vj(BigDecimal value) {
		mKz72vj = value;
	}

	public BigDecimal getKz72fj() {
		requireLoaded();
		return mKz72fj;
	}

	public void setKz72fj(BigDecimal value) {
		mKz72fj = value;
	}

	public BigDecimal getKz74() {
		requireLoaded();
		return mKz74;
	}

	public void setKz74(BigDecimal value) {
		mKz74 = value;
	}

	public BigDecimal getKz74vj() {
		requireLoaded();
		return mKz74vj;
	}

	public void setKz74vj(BigDecimal value) {
		mKz74vj = value;
	}

	public BigDecimal getKz74fj() {
		requireLoaded();
		return mKz74fj;
	}

	public void setKz74fj(BigDecimal value) {
		mKz74fj = value;
	}

	public BigDecimal getKz78() {
		requireLoaded();
		return mKz78;
	}

	public void setKz78(BigDecimal value) {
		mKz78 = value;
	}

	public BigDecimal getKz78vj() {
		requireLoaded();
		return mKz78vj;
	}

	public void setKz78vj(BigDecimal value) {
		mKz78vj = value;
	}

	public BigDecimal getKz78fj() {
		requireLoaded();
		return mKz78fj;
	}

	public void setKz78fj(BigDecimal value) {
		mKz78fj = value;
	}

	/**
	 * mKz70 has no variant fields, unlike the figures just before it.
	 */
	public BigDecimal getKz70() {
		requireLoaded();
		return mKz70;
	}

	public void setKz70(BigDecimal value) {
		mKz70 = value;
	}

	public BigDecimal getKz73() {
		requireLoaded();
		return mKz73;
	}

	public void setKz73(BigDecimal value) {
		mKz73 = value;
	}

	public BigDecimal getKz73vj() {
		requireLoaded();
		return mKz73vj;
	}

	public void setKz73vj(BigDecimal value) {
		mKz73vj = value;
	}

	public BigDecimal getKz73fl() {
		requireLoaded();
		return mKz73fl;
	}

	public void setKz73fl(BigDecimal value) {
		mKz73fl = value;
	}

	/**
	 * The last three figures, 76, 77 and 83, are single values without variants.
	 */
	public BigDecimal getKz76() {
		requireLoaded();
		return mKz76;
	}

	public void setKz76(BigDecimal value) {
		mKz76 = value;
	}

	public BigDecimal getKz77() {
		requireLoaded();
		return mKz77;
	}

	public void setKz77(BigDecimal value) {
		mKz77 = value;
	}

	public BigDecimal getKz83() {
		requireLoaded();
		return mKz83;
	}

	public void setKz83(BigDecimal value) {
		mKz83 = value;
	}

	/**
	 * Creates a new record already tied to its account. It sets the field directly instead of
	 * calling setLStAAccount and passes the same PRIORITY as the other constructors.
	 */
	public LStA(LStAAccount account) {
		super(PRIORITY);
		mLStAAccount = account;
	}
}
