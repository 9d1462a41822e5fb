/*
 * Holds one BEADBNB record, made of an optional link to a BeaDsne parent and six decimal values,
 * plus the id, version and audit data kept by PersistentObject. Loading, saving and deleting go to
 * BeaDbnbPersistencyManager through the load, saveImpl and deleteImpl overrides. Every getter
 * calls requireLoaded before it returns its field, while the setters assign directly. That lets
 * the persistency manager fill an instance without running that check.
 */
package com.dravodor.personnel.domain.bea.dbnb;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.bea.dsne.BeaDsne;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;

/**
 * BeaDbnb
 */
public class BeaDbnb extends PersistentObject {

	/**
	 * Looked up once per instance when the object is constructed, so every object holds its own
	 * reference to the manager bean.
	 */
	private final BeaDbnbPersistencyManager pm = UtilitiesManager.getBean("beaDbnbPersistencyManager", BeaDbnbPersistencyManager.class);

	private static final int PRIORITY = 10;

	private BeaDsne mBeaDsne;
	private BigDecimal mStu1kw;
	private BigDecimal mStu2kw;
	private BigDecimal mStu3kw;
	private BigDecimal mStu4kw;
	private BigDecimal mStu5kw;
	private BigDecimal mStu6kw;

	public BeaDbnb() {
		super(PRIORITY);
	}

	public BeaDbnb(String objectID) {
		super(PRIORITY, objectID);
	}

	public BeaDbnb(String objectId, int version) {
		super(PRIORITY, objectId, version);
	}

	/**
	 * Protected, but the persistency manager is in the same package and uses it to build query
	 * results with the caller's readOnly flag.
	 */
	protected BeaDbnb(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/**
	 * Starts a new record through the no-argument constructor and links it to the given parent at
	 * once.
	 */
	public BeaDbnb(BeaDsne beaDsne) {
		this();
		mBeaDsne = beaDsne;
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

	/**
	 * The domain key is just the object id, so it is the same value the persistency manager sends
	 * to the DAO.
	 */
	public String getDomainKey() {
		return getObjectid();
	}

	/**
	 * Fixed type code, the same for every instance whatever its data.
	 */
	public String getKennung() {
		return "DBNB";
	}

	public BeaDsne getBeaDsne() {
		requireLoaded();
		return mBeaDsne;
	}

	public void setBeaDsne(BeaDsne beaDsne) {
		mBeaDsne = beaDsne;
	}

	public BigDecimal getStu1kw() {
		requireLoaded();
		return mStu1kw;
	}

	public void setStu1kw(BigDecimal stu1kw) {
		mStu1kw = stu1kw;
	}

	public BigDecimal getStu2kw() {
		requireLoaded();
		return mStu2kw;
	}

	public void setStu2kw(BigDecimal stu2kw) {
		mStu2kw = stu2kw;
	}

	public BigDecimal getStu3kw() {
		requireLoaded();
		return mStu3kw;
	}

	public void setStu3kw(BigDecimal stu3kw) {
		mStu3kw = stu3kw;
	}

	public BigDecimal getStu4kw() {
		requireLoaded();
		return mStu4kw;
	}

	public void setStu4kw(BigDecimal stu4kw) {
		mStu4kw = stu4kw;
	}

	public BigDecimal getStu5kw() {
		requireLoaded();
		return mStu5kw;
	}

	public void setStu5kw(BigDecimal stu5kw) {
		mStu5kw = stu5kw;
	}

	public BigDecimal getStu6kw() {
		requireLoaded();
		return mStu6kw;
	}

	public void setStu6kw(BigDecimal stu6kw) {
		mStu6kw = stu6kw;
	}

	/** Copies the data fields into a new record created by the given parent. */
	public BeaDbnb createNew(BeaDsne beaDsne) {
		requireLoaded();
		// The parent's createDbnb supplies the new object. The six values are then copied straight
		// from the fields after the single requireLoaded call, and the parent link, id and version
		// stay as that factory left them.
		BeaDbnb bo = beaDsne.createDbnb();
		bo.mStu1kw = mStu1kw;
		bo.mStu2kw = mStu2kw;
		bo.mStu3kw = mStu3kw;
		bo.mStu4kw = mStu4kw;
		bo.mStu5kw = mStu5kw;
		bo.mStu6kw = mStu6kw;
		return bo;
	}

	/** Sets every text field to an empty string instead of null. */
	public void init() {
	}


	@Override
	public String toString() {
		// Prints only the six values; the parent link, id and version are left out.
		return "BeaDbnb [" + "stu1kw=" + mStu1kw + ", " + "stu2kw=" + mStu2kw + ", " + "stu3kw=" + mStu3kw + ", " + "stu4kw=" + mStu4kw + ", " + "stu5kw=" + mStu5kw + ", " + "stu6kw=" + mStu6kw + "]";
	}
}
