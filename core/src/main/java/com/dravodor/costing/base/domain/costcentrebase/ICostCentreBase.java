package com.dravodor.costing.base.domain.costcentrebase;

/** A cost centre (base data). */
public interface ICostCentreBase {

	String getObjectid();

	String getCode();
}
