/*
 * Persistent BEA account that ties an employee to a DEUV sender and recipient and carries the
 * creation date, advice state, current file number and error message. Loading, saving and deleting
 * are handed to the persistency manager bean, which fills the fields through the setters and reads
 * them back through the getters. The create methods hand out new DSAB, DSEU and DSNE records that
 * already point at this account. getBasicRecord looks those records up again by this account's
 * object id, checking the three kinds in a fixed order.
 */
package com.dravodor.personnel.domain.bea.account;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.bea.basics.BasicRecord;
import com.dravodor.personnel.domain.bea.dsab.BeaDsab;
import com.dravodor.personnel.domain.bea.dsab.BeaDsabPersistencyManager;
import com.dravodor.personnel.domain.bea.dseu.BeaDseu;
import com.dravodor.personnel.domain.bea.dseu.BeaDseuPersistencyManager;
import com.dravodor.personnel.domain.bea.dsne.BeaDsne;
import com.dravodor.personnel.domain.bea.dsne.BeaDsnePersistencyManager;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.util.Date;

/**
 * One BEA advice (a DSAB, DSEU or DSNE) of an employee with its transfer state.
 */
public class BeaAccount extends PersistentObject {

	/**
	 * Looked up by bean name once per instance, when the object is constructed; load, saveImpl and
	 * deleteImpl all go through it.
	 */
	private final BeaAccountPersistencyManager pm = UtilitiesManager.getBean("beaAccountPersistencyManager", BeaAccountPersistencyManager.class);

	/**
	 * Passed to the superclass by every constructor; BeaDbab and BeaDban pass 10 instead.
	 */
	private static final int PRIORITY = 1;

	private Employee mEmployee;
	private DEUVSender mDEUVSender;
	private DEUVRecipient mDEUVRecipient;
	private Date mCreatedOn;
	private BeaAdviceStateEnum mAdviceState;
	private int mCurrentFileNumber;
	private String mErrorMessage;

	public BeaAccount() {
		super(PRIORITY);
	}

	public BeaAccount(String objectID) {
		super(PRIORITY, objectID);
	}

	public BeaAccount(String objectId, int version) {
		super(PRIORITY, objectId, version);
	}

	/**
	 * Used by the persistency manager's query, which then fills every field, the object id
	 * included.
	 */
	protected BeaAccount(boolean readOnly) {
		super(PRIORITY, readOnly);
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

	public String getDomainKey() {
		return getObjectid();
	}

	/**
	 * Getters call requireLoaded before returning a field; setters do not, and the persistency
	 * manager's fill uses the setters.
	 */
	public Employee getEmployee() {
		requireLoaded();
		return mEmployee;
	}

	public void setEmployee(Employee employee) {
		mEmployee = employee;
	}

	public DEUVSender getDEUVSender() {
		requireLoaded();
		return mDEUVSender;
	}

	public void setDEUVSender(DEUVSender dEUVSender) {
		mDEUVSender = dEUVSender;
	}

	public DEUVRecipient getDEUVRecipient() {
		requireLoaded();
		return mDEUVRecipient;
	}

	public void setDEUVRecipient(DEUVRecipient dEUVRecipient) {
		mDEUVRecipient = dEUVRecipient;
	}

	public Date getCreatedOn() {
		requireLoaded();
		return mCreatedOn;
	}

	public void setCreatedOn(Date createdOn) {
		mCreatedOn = createdOn;
	}

	public BeaAdviceStateEnum getAdviceState() {
		requireLoaded();
		return mAdviceState;
	}

	public void setAdviceState(BeaAdviceStateEnum adviceState) {
		mAdviceState = adviceState;
	}

	public int getCurrentFileNumber() {
		requireLoaded();
		return mCurrentFileNumber;
	}

	public void setCurrentFileNumber(int currentFileNumber) {
		mCurrentFileNumber = currentFileNumber;
	}

	public String getErrorMessage() {
		requireLoaded();
		return mErrorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		mErrorMessage = errorMessage;
	}

	/**
	 * The new record is linked to this account only in memory; it is not saved here.
	 */
	public BeaDsab createBeaDsab() {
		BeaDsab dsab = new BeaDsab();
		dsab.setBeaAccount(this);
		return dsab;
	}

	public BeaDseu createBeaDseu() {
		BeaDseu dseu = new BeaDseu();
		dseu.setBeaAccount(this);
		return dseu;
	}

	public BeaDsne createBeaDsne() {
		BeaDsne dsne = new BeaDsne();
		dsne.setBeaAccount(this);
		return dsne;
	}

	/**
	 * The basic record of the data set of this account: its DSAB, else its DSEU, else its DSNE;
	 * null if none is stored yet.
	 */
	public BasicRecord getBasicRecord() {
		// One criterion on the account's object id serves all three lookups. A later kind is
		// queried only when the earlier one returned an empty array, and only the first element of
		// a non-empty array is used.
		Criterion filter = Restrictions.eq("oidbeaaccount", getObjectid());
		BeaDsab[] dsabs = UtilitiesManager.getBean("beaDsabPersistencyManager", BeaDsabPersistencyManager.class).getBeaDsabs(filter, null);
		if (dsabs.length > 0) {
			return dsabs[0].getBasicRecord();
		}
		BeaDseu[] dseus = UtilitiesManager.getBean("beaDseuPersistencyManager", BeaDseuPersistencyManager.class).getBeaDseus(filter, null);
		if (dseus.length > 0) {
			return dseus[0].getBasicRecord();
		}
		BeaDsne[] dsnes = UtilitiesManager.getBean("beaDsnePersistencyManager", BeaDsnePersistencyManager.class).getBeaDsnes(filter, null);
		return dsnes.length > 0 ? dsnes[0].getBasicRecord() : null;
	}

	@Override
	public String toString() {
		// Reads the fields directly without requireLoaded, so on an unloaded object it prints
		// nulls and 0 instead of stored values.
		return "BeaAccount [" + "employee=" + mEmployee + ", " + "deuvsender=" + mDEUVSender + ", " + "deuvrecipient=" + mDEUVRecipient + ", " + "createdon=" + mCreatedOn + ", " + "advicestate=" + mAdviceState + ", " + "currentfilenumber=" + mCurrentFileNumber + ", " + "errormessage=" + mErrorMessage + "]";
	}
}
