/*
 * Holds one stored request row and hands load, save and delete to the persistency manager bean.
 * Each getter calls requireLoaded before reading its field, while setters write the field without
 * that check. getRvbeaDxeb works differently: it reads no field of its own and instead queries the
 * linked certificate by this object's id.
 */
package com.dravodor.personnel.domain.rvbea.dxar;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;
import java.util.Date;

/**
 * A request of the pension insurance for an earnings certificate (DXAR, RV-BEA) of an employee for
 * the months from ebjahrvon/ebmonatvon to ebjahrbis/ebmonatbis.
 */
public class RvbeaDxar extends PersistentObject {

	/**
	 * Passed to the superclass by all three constructors. RvbeaDxeb passes 2.
	 */
	private static final int PRIORITY = 1;

	private Employee mEmployee;
	private String mDsid;
	private String mBbnras;
	private String mBbnrvu;
	private String mVsnr;
	private String mAzvu;
	private String mAnfgr;
	private int mAnfgrvers;
	private int mEbjahrvon;
	private int mEbmonatvon;
	private int mEbjahrbis;
	private int mEbmonatbis;
	private Date mCreatedOn;

	public RvbeaDxar() {
		super(PRIORITY);
	}

	/**
	 * Builds an object for an existing row from its id and version.
	 */
	public RvbeaDxar(String objectId, int version) {
		super(PRIORITY, objectId, version);
	}

	/**
	 * Used by the persistency manager's query to build objects read-only or changeable.
	 */
	protected RvbeaDxar(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/**
	 * Looks the bean up on each call rather than keeping it.
	 */
	private static RvbeaDxarPersistencyManager getPM() {
		return UtilitiesManager.getBean("rvbeaDxarPersistencyManager", RvbeaDxarPersistencyManager.class);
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
	 * The domain key is simply the object id.
	 */
	public String getDomainKey() {
		return getObjectid();
	}

	/**
	 * Each getter like this one checks requireLoaded first. The matching setter assigns directly,
	 * which is what the persistency manager's fill uses.
	 */
	public Employee getEmployee() {
		requireLoaded();
		return mEmployee;
	}

	public void setEmployee(Employee value) {
		mEmployee = value;
	}

	public String getDsid() {
		requireLoaded();
		return mDsid;
	}

	public void setDsid(String value) {
		mDsid = value;
	}

	public String getBbnras() {
		requireLoaded();
		return mBbnras;
	}

	public void setBbnras(String value) {
		mBbnras = value;
	}

	public String getBbnrvu() {
		requireLoaded();
		return mBbnrvu;
	}

	public void setBbnrvu(String value) {
		mBbnrvu = value;
	}

	public String getVsnr() {
		requireLoaded();
		return mVsnr;
	}

	public void setVsnr(String value) {
		mVsnr = value;
	}

	public String getAzvu() {
		requireLoaded();
		return mAzvu;
	}

	public void setAzvu(String value) {
		mAzvu = value;
	}

	public String getAnfgr() {
		requireLoaded();
		return mAnfgr;
	}

	public void setAnfgr(String value) {
		mAnfgr = value;
	}

	public int getAnfgrvers() {
		requireLoaded();
		return mAnfgrvers;
	}

	public void setAnfgrvers(int value) {
		mAnfgrvers = value;
	}

	public int getEbjahrvon() {
		requireLoaded();
		return mEbjahrvon;
	}

	public void setEbjahrvon(int value) {
		mEbjahrvon = value;
	}

	public int getEbmonatvon() {
		requireLoaded();
		return mEbmonatvon;
	}

	public void setEbmonatvon(int value) {
		mEbmonatvon = value;
	}

	public int getEbjahrbis() {
		requireLoaded();
		return mEbjahrbis;
	}

	public void setEbjahrbis(int value) {
		mEbjahrbis = value;
	}

	public int getEbmonatbis() {
		requireLoaded();
		return mEbmonatbis;
	}

	public void setEbmonatbis(int value) {
		mEbmonatbis = value;
	}

	public Date getCreatedOn() {
		requireLoaded();
		return mCreatedOn;
	}

	public void setCreatedOn(Date value) {
		mCreatedOn = value;
	}

	/** The earnings certificate sent for this request, or null while none was sent. */
	public com.dravodor.personnel.domain.rvbea.dxeb.RvbeaDxeb getRvbeaDxeb() {
		// An unsaved object has no id that a certificate could point to, so the method returns
		// without querying.
		if (isNew()) {
			return null;
		}
		// Read-only query on the OIDRVBEADXAR column with an empty sort. If several rows match,
		// the first one returned is taken.
		com.dravodor.personnel.domain.rvbea.dxeb.RvbeaDxeb[] result = UtilitiesManager
				.getBean("rvbeaDxebPersistencyManager", com.dravodor.personnel.domain.rvbea.dxeb.RvbeaDxebPersistencyManager.class)
				.query(new com.dravodor.base.persistency.criterion.Order[0],
						com.dravodor.base.persistency.criterion.Restrictions.eq("OIDRVBEADXAR", getObjectid()), true);
		return result.length == 0 ? null : result[0];
	}
}
