package com.dravodor.personnel.domain.employee.absenttime;

import com.dravodor.personnel.domain.absenttime.AbsentTime;
import com.dravodor.personnel.domain.designationtype.costcenter.CostCenter;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import java.util.Date;

public class EEAbsentTime {

	private AbsentTime mAbsentTime;
	private String mClassName;
	private String mDomainKey;
	private PersonnelTimedPersistenceObject[] mEEAbsentTimeTPs;
	private Employee mEmployee;
	private boolean mIsDeleted;
	private boolean mNew;
	private String mObjectid;

	public void addHistory(EEAbsentTimeTP pEEAbsentTimeTP0, boolean pBoolean1) {
		throw new UnsupportedOperationException("EEAbsentTime.addHistory");
	}

	public void addHistoryInternal(EEAbsentTimeTP pEEAbsentTimeTP0, boolean pBoolean1) {
		throw new UnsupportedOperationException("EEAbsentTime.addHistoryInternal");
	}

	public void checkVWECostCenter(CostCenter pCostCenter0, Date pDate1, Date pDate2) {
		throw new UnsupportedOperationException("EEAbsentTime.checkVWECostCenter");
	}

	public void deleteEEAbsentTime() {
		throw new UnsupportedOperationException("EEAbsentTime.deleteEEAbsentTime");
	}

	public AbsentTime getAbsentTime() {
		return mAbsentTime;
	}

	public String getClassName() {
		return mClassName;
	}

	public String getDomainKey() {
		return mDomainKey;
	}

	public EEAbsentTimeTP[] getEEAbsentTimeHistory(Date pDate0) {
		throw new UnsupportedOperationException("EEAbsentTime.getEEAbsentTimeHistory");
	}

	public PersonnelTimedPersistenceObject[] getEEAbsentTimeTPs() {
		return mEEAbsentTimeTPs;
	}

	public Employee getEmployee() {
		return mEmployee;
	}

	public boolean getIsDeleted() {
		return mIsDeleted;
	}

	public String getObjectid() {
		return mObjectid;
	}

	public static EEAbsentTimeTP getPreviosEEAbsentTimeTP(boolean pBoolean0, EEAbsentTimeTP pEEAbsentTimeTP1) {
		throw new UnsupportedOperationException("EEAbsentTime.getPreviosEEAbsentTimeTP");
	}

	public boolean isNew() {
		return mNew;
	}

	public void setHistory(EEAbsentTimeTP pEEAbsentTimeTP0, boolean pBoolean1, Date pDate2) {
		throw new UnsupportedOperationException("EEAbsentTime.setHistory");
	}
}
