package com.dravodor.costing.base.integration;

import java.util.Arrays;
import java.util.Date;

import com.dravodor.base.ims.DocumentReceiver;
import com.dravodor.base.integration.bod.BusinessObjectDocument;
import com.dravodor.base.integration.bod.BusinessObjectDocumentFactory;
import com.dravodor.base.integration.bod.GetDocument;
import com.dravodor.base.integration.bod.Noun;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.costing.base.domain.costcentrebase.CostCentreBasePersistencyManager;
import com.dravodor.costing.base.domain.costunit.CostUnitPersistencyManager;
import com.dravodor.personnel.domain.designationtype.costcenter.CostingCostCenter;
import com.dravodor.personnel.domain.designationtype.costunit.CostingCostUnit;

/**
 * Costing's receiver of the bean "ims" (business domain ManagementAccounting): answers payroll's
 * request for the cost centres or cost units of a costing company with those not ended before the
 * requested date (a show document); any other request is answered with a failure.
 */
public class CostingDocumentReceiver implements DocumentReceiver {

	@Override
	public BusinessObjectDocument receive(BusinessObjectDocument document) {
		// Only get requests are answered, and the noun must agree with the type of the selection.
		// Anything else falls through to the failure.
		if (document instanceof GetDocument) {
			Object selection = ((GetDocument<?>) document).getSelection();
			if (document.getNoun() == Noun.COSTCENTER && selection instanceof CostingCostCenter) {
				CostingCostCenter center = (CostingCostCenter) selection;
				// The show document carries every matching centre of the company, sorted by code.
				return BusinessObjectDocumentFactory.createShowDocument(document, Arrays.asList(CostCentreBasePersistencyManager
						.query(new Order[] { Order.asc("code") }, notEndedBefore(center.getOidCompany(), center.getValidFrom()))));
			}
			if (document.getNoun() == Noun.COSTUNIT && selection instanceof CostingCostUnit) {
				CostingCostUnit unit = (CostingCostUnit) selection;
				return BusinessObjectDocumentFactory.createShowDocument(document, Arrays.asList(CostUnitPersistencyManager
						.query(new Order[] { Order.asc("code") }, notEndedBefore(unit.getOidCompany(), unit.getValidFrom()))));
			}
		}
		// The result is never null: an unanswered request gets a failure document naming its verb
		// and noun.
		return BusinessObjectDocumentFactory.createFailure(document,
				"Costing does not answer " + document.getVerb() + " " + document.getNoun());
	}

	/** the company's rows whose validity has not ended before the date (all of them without a date) */
	private static Criterion notEndedBefore(String oidCompany, Date date) {
		Criterion company = Restrictions.eq("oidcompany", oidCompany);
		if (date == null) {
			return company;
		}
		// A row valid until exactly the date is kept, and a null validuntil counts as open-ended.
		// validfrom is not checked, so rows that begin after the date are kept as well.
		return Restrictions.and(company, Restrictions.or(Restrictions.isNull("validuntil"), Restrictions.ge("validuntil", date)));
	}
}
