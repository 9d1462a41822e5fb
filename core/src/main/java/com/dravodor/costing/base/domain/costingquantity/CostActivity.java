package com.dravodor.costing.base.domain.costingquantity;

import com.dravodor.costing.base.domain.actcostingdata.ActCostingType;
import com.dravodor.costing.base.domain.actcostingdata.CostingAreaType;
import com.dravodor.costing.base.domain.costcentrebase.ICostCentreBase;
import com.dravodor.costing.base.domain.costingcompany.CostingCompany;
import com.dravodor.costing.base.domain.costingyear.CostingYear;
import com.dravodor.costing.base.domain.costunit.ICostUnit;

import java.math.BigDecimal;
import java.util.Date;

/**
 * A cost activity: a quantity of a costing quantity performed for a cost centre or cost unit on a
 * date, as the costing of a posting with a quantity brings it along (kept with the costing split
 * it comes from).
 */
public class CostActivity {

	/**
	 * All fields are final and set once by the private constructor. No argument is checked, so any
	 * of them may be null.
	 */
	private final Date mTransactionDate;
	private final Date mDocumentDate;
	private final String mReferenceNumber;
	private final String mSequenceNumber;
	private final CostingCompany mCompany;
	private final CostingQuantity mCostingQuantity;
	private final ICostCentreBase mCostCentre;
	private final ICostCentreBase mReceivingCostCentre;
	private final ICostUnit mCostUnit;
	private final BigDecimal mQuantity;
	private final String mDebitor;
	private final String[] mAnalysisCodes;
	private final String mOrigin;
	private final CostingAreaType mCostingAreaType;
	private final ActCostingType mActCostingType;
	private final CostingYear mCostingYear;
	private final String mOidCostPlanVariant;

	/**
	 * Private: instances come only from createCostActivityFromAccounting.
	 */
	private CostActivity(Date transactionDate, Date documentDate, String referenceNumber, String sequenceNumber,
			CostingCompany company, CostingQuantity costingQuantity, ICostCentreBase costCentre,
			ICostCentreBase receivingCostCentre, ICostUnit costUnit, BigDecimal quantity, String debitor,
			String[] analysisCodes, String origin, CostingAreaType costingAreaType, ActCostingType actCostingType,
			CostingYear costingYear, String oidCostPlanVariant) {
		mTransactionDate = transactionDate;
		mDocumentDate = documentDate;
		mReferenceNumber = referenceNumber;
		mSequenceNumber = sequenceNumber;
		mCompany = company;
		mCostingQuantity = costingQuantity;
		mCostCentre = costCentre;
		mReceivingCostCentre = receivingCostCentre;
		mCostUnit = costUnit;
		mQuantity = quantity;
		mDebitor = debitor;
		// The array is stored as passed, not copied, so later changes to it by the caller show in
		// the activity.
		mAnalysisCodes = analysisCodes;
		mOrigin = origin;
		mCostingAreaType = costingAreaType;
		mActCostingType = actCostingType;
		mCostingYear = costingYear;
		mOidCostPlanVariant = oidCostPlanVariant;
	}

	/**
	 * The activity of a costing split of a posting: its dates and numbers, the costing quantity, the
	 * cost centre (and a receiving centre), the cost unit, the quantity, debitor and analysis codes, the
	 * origin (e.g. "ACCOUNTING"), costing area, kind of costing, costing year and plan variant. The
	 * price, amount and the further allocation arguments are not used by a posting's activity.
	 */
	public static CostActivity createCostActivityFromAccounting(Date transactionDate, Date documentDate,
			String referenceNumber, String sequenceNumber, CostingCompany company, CostingQuantity costingQuantity,
			ICostCentreBase costCentre, ICostCentreBase receivingCostCentre, ICostUnit costUnit, BigDecimal quantity,
			BigDecimal price, BigDecimal amount, boolean isPlan, String oidAllocation, String oidAllocationRun,
			String allocationText, String oidSourceActivity, String debitor, int activityType, String oidSender,
			String oidReceiver, String orderNo, String[] analysisCodes, String origin, CostingAreaType costingAreaType,
			boolean isManual, ActCostingType actCostingType, CostingYear costingYear, String oidCostPlanVariant) {
		// The order must match the private constructor. Neighbours share types (two Dates, two
		// ICostCentreBase, many Strings), so a swap still compiles.
		return new CostActivity(transactionDate, documentDate, referenceNumber, sequenceNumber, company, costingQuantity,
				costCentre, receivingCostCentre, costUnit, quantity, debitor, analysisCodes, origin, costingAreaType,
				actCostingType, costingYear, oidCostPlanVariant);
	}

	public Date getTransactionDate() {
		return mTransactionDate;
	}

	public Date getDocumentDate() {
		return mDocumentDate;
	}

	public String getReferenceNumber() {
		return mReferenceNumber;
	}

	public String getSequenceNumber() {
		return mSequenceNumber;
	}

	public CostingCompany getCompany() {
		return mCompany;
	}

	public CostingQuantity getCostingQuantity() {
		return mCostingQuantity;
	}

	public ICostCentreBase getCostCentre() {
		return mCostCentre;
	}

	/**
	 * Kept apart from getCostCentre; either may be null.
	 */
	public ICostCentreBase getReceivingCostCentre() {
		return mReceivingCostCentre;
	}

	public ICostUnit getCostUnit() {
		return mCostUnit;
	}

	public BigDecimal getQuantity() {
		return mQuantity;
	}

	public String getDebitor() {
		return mDebitor;
	}

	/**
	 * Returns the stored array itself; changing it changes this activity.
	 */
	public String[] getAnalysisCodes() {
		return mAnalysisCodes;
	}

	public String getOrigin() {
		return mOrigin;
	}

	public CostingAreaType getCostingAreaType() {
		return mCostingAreaType;
	}

	public ActCostingType getActCostingType() {
		return mActCostingType;
	}

	public CostingYear getCostingYear() {
		return mCostingYear;
	}

	public String getOidCostPlanVariant() {
		return mOidCostPlanVariant;
	}
}
