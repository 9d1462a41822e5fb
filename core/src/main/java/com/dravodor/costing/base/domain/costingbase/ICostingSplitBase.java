/*
 * Contract for the costing side of a split of an amount. Cost type, cost centre, cost unit,
 * quantity, analysis codes and debitor can be read back. Costing quantity, quantity unit, order
 * number and description can only be set.
 */
package com.dravodor.costing.base.domain.costingbase;

import com.dravodor.costing.base.domain.costcentrebase.ICostCentreBase;
import com.dravodor.costing.base.domain.costingquantity.CostingQuantity;
import com.dravodor.costing.base.domain.costtypebase.CostTypeBase;
import com.dravodor.costing.base.domain.costunit.ICostUnit;
import java.math.BigDecimal;

/** The cost objects and quantity of a split of an amount onto costing. */
public interface ICostingSplitBase {

	CostTypeBase getCostType();

	ICostCentreBase getCostCentre();

	ICostUnit getCostUnit();

	BigDecimal getQuantity();

	String[] getAnalysisCodes();

	String getDebitor();

	void setCostingQuantity(CostingQuantity costingQuantity);

	void setQuantityUnit(String quantityUnit);

	void setOrderNo(String orderNo);

	void setCostType(CostTypeBase costType);

	/**
	 * The getters return ICostCentreBase and ICostUnit, but these setters take the concrete
	 * CostCentreBase and CostUnit, so a value read back may need a cast before it can be set
	 * again.
	 */
	void setCostCentre(com.dravodor.costing.base.domain.costcentrebase.CostCentreBase costCentre);

	void setCostUnit(com.dravodor.costing.base.domain.costunit.CostUnit costUnit);

	void setQuantity(BigDecimal quantity);

	void setDescription(String description);

	void setDebitor(String debitor);

	void setAnalysisCodes(String[] codes);
}
