/*
 * Holds the cost-object data of one costing split: its own object identifier, its cost type, the
 * cost centre and cost unit as object id strings, quantity, description, debitor and analysis
 * codes. The amount is kept apart in CostingSplitModel, which wraps this base. The class is a
 * plain holder with no checks.
 */
package com.branerix.igf.co.model.actcosting;

import com.branerix.igf.ca.model.common.ObjectIdentifierModel;

import java.math.BigDecimal;

/** The cost objects, quantity and texts of a costing split (the cost objects by their object ids). */
public class CostingSplitBaseModel {

	private ObjectIdentifierModel mObjectIdentifier;
	private CostTypeBaseModel mCostTypeBase;
	/**
	 * Referenced by object id text rather than by a model, so no cost centre data beyond the id
	 * travels with the split.
	 */
	private String mOidCostCentre;
	private String mOidCostUnit;
	private BigDecimal mQuantity;
	private String mDescription;
	private String mDebitor;
	/**
	 * The array is stored and returned as the same reference, so a caller that changes its
	 * elements changes this model too.
	 */
	private String[] mAnalysisCodes;

	/** the cost type of a split as the client sends it: its object id and the costing quantity it counts in */
	public static class CostTypeBaseModel {
		/**
		 * Object id of the cost type; together with the costing quantity id below it forms the
		 * whole cost type as sent.
		 */
		private String mOid;
		private String mOidCostingQuantity;

		public String getOid() {
			return mOid;
		}

		public void setOid(String value) {
			mOid = value;
		}

		public String getOidCostingQuantity() {
			return mOidCostingQuantity;
		}

		public void setOidCostingQuantity(String value) {
			mOidCostingQuantity = value;
		}
	}

	public ObjectIdentifierModel getObjectIdentifier() {
		return mObjectIdentifier;
	}

	public void setObjectIdentifier(ObjectIdentifierModel value) {
		mObjectIdentifier = value;
	}

	public CostTypeBaseModel getCostTypeBase() {
		return mCostTypeBase;
	}

	public void setCostTypeBase(CostTypeBaseModel value) {
		mCostTypeBase = value;
	}

	public String getOidCostCentre() {
		return mOidCostCentre;
	}

	public void setOidCostCentre(String value) {
		mOidCostCentre = value;
	}

	public String getOidCostUnit() {
		return mOidCostUnit;
	}

	public void setOidCostUnit(String value) {
		mOidCostUnit = value;
	}

	public BigDecimal getQuantity() {
		return mQuantity;
	}

	public void setQuantity(BigDecimal value) {
		mQuantity = value;
	}

	public String getDescription() {
		return mDescription;
	}

	public void setDescription(String value) {
		mDescription = value;
	}

	public String getDebitor() {
		return mDebitor;
	}

	public void setDebitor(String value) {
		mDebitor = value;
	}

	public String[] getAnalysisCodes() {
		return mAnalysisCodes;
	}

	public void setAnalysisCodes(String[] value) {
		mAnalysisCodes = value;
	}
}
