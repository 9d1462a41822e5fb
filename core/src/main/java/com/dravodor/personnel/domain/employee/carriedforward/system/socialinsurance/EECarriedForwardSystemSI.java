package com.dravodor.personnel.domain.employee.carriedforward.system.socialinsurance;

import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.carriedforward.system.socialinsurance.partclassofrisk.CFPartClassOfRisk;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import java.math.BigDecimal;
import java.util.Date;

public class EECarriedForwardSystemSI {

	private String mDuesGroupHI;
	private String mDuesGroupNI;
	private String mDuesGroupPI;
	private String mDuesGroupUI;
	private String mDuesGroups;
	private BigDecimal mErAllowanceVHIAir;
	private BigDecimal mErAllowanceVNIAir;
	private BigDecimal mHIPayment;
	private HealthFund mHealthFund;
	private boolean mIncreasedDuesMinersPISheme;
	private BigDecimal mInsGPayment;
	private String mLawArea;
	private BigDecimal mNIPayment;
	private int mNumberOfHIDays;
	private int mNumberOfInsGDays;
	private int mNumberOfNIDays;
	private int mNumberOfPIDays;
	private int mNumberOfUIDays;
	private BigDecimal mPIPayment;
	private CFPartClassOfRisk[] mPartClassOfRisk;
	private int mPersonGroup;
	private BigDecimal mUIPayment;
	private Date mValidFrom;
	private Date mValidUntil;

	public String getDuesGroupHI() {
		return mDuesGroupHI;
	}

	public String getDuesGroupNI() {
		return mDuesGroupNI;
	}

	public String getDuesGroupPI() {
		return mDuesGroupPI;
	}

	public String getDuesGroupUI() {
		return mDuesGroupUI;
	}

	public String getDuesGroups() {
		return mDuesGroups;
	}

	public static EECarriedForwardSystemSI getEECarriedForwardSystemSI(Employee pEmployee0) {
		throw new UnsupportedOperationException("EECarriedForwardSystemSI.getEECarriedForwardSystemSI");
	}

	public BigDecimal getErAllowanceVHIAir() {
		return mErAllowanceVHIAir;
	}

	public BigDecimal getErAllowanceVNIAir() {
		return mErAllowanceVNIAir;
	}

	public BigDecimal getHIPayment() {
		return mHIPayment;
	}

	public HealthFund getHealthFund() {
		return mHealthFund;
	}

	public BigDecimal getInsGPayment() {
		return mInsGPayment;
	}

	public String getLawArea() {
		return mLawArea;
	}

	public BigDecimal getNIPayment() {
		return mNIPayment;
	}

	public int getNumberOfHIDays() {
		return mNumberOfHIDays;
	}

	public int getNumberOfInsGDays() {
		return mNumberOfInsGDays;
	}

	public int getNumberOfNIDays() {
		return mNumberOfNIDays;
	}

	public int getNumberOfPIDays() {
		return mNumberOfPIDays;
	}

	public int getNumberOfUIDays() {
		return mNumberOfUIDays;
	}

	public BigDecimal getPIPayment() {
		return mPIPayment;
	}

	public CFPartClassOfRisk[] getPartClassOfRisk() {
		return mPartClassOfRisk;
	}

	public int getPersonGroup() {
		return mPersonGroup;
	}

	public BigDecimal getUIPayment() {
		return mUIPayment;
	}

	public Date getValidFrom() {
		return mValidFrom;
	}

	public Date getValidUntil() {
		return mValidUntil;
	}

	public boolean isIncreasedDuesMinersPISheme() {
		return mIncreasedDuesMinersPISheme;
	}
}
