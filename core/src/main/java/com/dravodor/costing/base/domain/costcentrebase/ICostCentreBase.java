package com.dravodor.costing.base.domain.costcentrebase;

/** A cost centre (base data). */
public interface ICostCentreBase {

	/**
	 * Object id of the cost centre; distribution rows refer to cost centres by such ids.
	 */
	String getObjectid();

	String getCode();

	/** whether postings on the cost centre need a cost unit */
	boolean getIsCostUnitObligatory();

	CostCentreBase.Identifier getCurrentIdentifier();
}
