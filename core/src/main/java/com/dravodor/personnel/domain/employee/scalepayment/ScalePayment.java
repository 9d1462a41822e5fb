/*
 * Persistent object that ties an employee to a pay scale, with its dated periods kept as
 * ScalePaymentTP objects in a lazily built PersonnelHistory. Loading, saving and deleting are
 * delegated to ScalePaymentPersistencyManager. Every getter calls requireLoaded first, so an
 * object created from an id alone has its row read before it answers.
 */
package com.dravodor.personnel.domain.employee.scalepayment;

import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.payscale.PayScale;
import com.dravodor.personnel.framework.PersonnelHistory;
import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import java.util.ArrayList;
import java.util.Arrays;

public class ScalePayment extends PersonnelPersistenceObject<ScalePaymentTP> {

	private static final int PRIORITY = 30;

	private PayScale mPayScale;
	private ScalePaymentTP[] mScalePaymentTPs;

	private Employee mEmployee;

	public ScalePayment(Employee employee) {
		super(PRIORITY);
		mEmployee = employee;
	}

	public ScalePayment(String objectid) {
		super(PRIORITY, objectid);
	}

	protected ScalePayment(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/** The periods of this object; a new object starts with none. */
	@Override
	public PersonnelHistory<ScalePaymentTP> getHistory() {
		requireLoaded();
		// The history is built on first use and then cached in mHistory. A new object has no
		// stored rows, so it starts with an empty list instead of querying its periods.
		if (mHistory == null) {
			mHistory = new PersonnelHistory<ScalePaymentTP>(isNew() ? new ArrayList<ScalePaymentTP>()
					: new ArrayList<ScalePaymentTP>(Arrays.asList(ScalePaymentTPPersistencyManager.getHistory(this))));
		}
		return mHistory;
	}

	public Employee getEmployee() {
		requireLoaded();
		return mEmployee;
	}

	/** the periods in effect now (in the current version of the history), oldest first */
	public ScalePaymentTP[] getActiveEffectiveScalePaymentHistory() {
		requireLoaded();
		return getHistory().getItems(com.dravodor.serverbase.basictypes.VDate.getDateMax()).toArray(new ScalePaymentTP[0]);
	}

	public PayScale getPayScale() {
		requireLoaded();
		return mPayScale;
	}

	public ScalePaymentTP[] getScalePaymentTPs() {
		requireLoaded();
		return getHistory().getAll().toArray(new ScalePaymentTP[0]);
	}

	@Override
	protected void load() {
		ScalePaymentPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		ScalePaymentPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		ScalePaymentPersistencyManager.delete(this);
	}

	/**
	 * These setters do not call protocol, unlike the upgrade and level setters of ScalePaymentTP,
	 * so their changes are not reported through it.
	 */
	public void setPayScale(PayScale pPayScale) {
		mPayScale = pPayScale;
	}

	public void setEmployee(Employee pEmployee) {
		mEmployee = pEmployee;
	}
}
