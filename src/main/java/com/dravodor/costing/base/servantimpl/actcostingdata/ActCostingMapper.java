/*
 * Copies an ActCostingModel into an ActCosting business object and rebuilds its splits, one
 * CostingSplit per split model in model order. fillBO first resolves the company, swapping in the
 * linked consolidation company when one exists. That resolved company then sets the costing year,
 * the default currency and the setup used by every split. Each split is filled with base data,
 * fixed and variable amounts, end-period closing data and, for finished postings with a quantity,
 * a CostActivity. When only description changes are allowed, the rebuilt object is compared with
 * the stored one, and any other difference raises a domain exception.
 */
package com.dravodor.costing.base.servantimpl.actcostingdata;

import com.branerix.igf.ca.mapper.SimpleModelMapper;
import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import com.branerix.igf.co.model.actcosting.ActCostingModel;
import com.branerix.igf.co.model.actcosting.CostingSplitBaseModel;
import com.branerix.igf.co.model.actcosting.CostingSplitModel;
import com.branerix.igf.core.util.PersistableEnumUtils;
import com.branerix.igf.core.util.StringUtil;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.costing.base.domain.actcostingdata.ActCosting;
import com.dravodor.costing.base.domain.actcostingdata.ActCostingExceptionMapper;
import com.dravodor.costing.base.domain.actcostingdata.ActCostingPersistencyManager;
import com.dravodor.costing.base.domain.actcostingdata.ActCostingType;
import com.dravodor.costing.base.domain.actcostingdata.CostingSplit;
import com.dravodor.costing.base.domain.actcostingdata.DatesForClosingPeriod;
import com.dravodor.costing.base.domain.actcostingdata.FixVarAmountCalculator;
import com.dravodor.costing.base.domain.actcostingdata.ICostingSplit;
import com.dravodor.costing.base.domain.costingbase.ICostingSplitBase;
import com.dravodor.costing.base.domain.costingcompany.CostingCompany;
import com.dravodor.costing.base.domain.costingcompany.CostingCompanyPersistencyManager;
import com.dravodor.costing.base.domain.costingquantity.CostActivity;
import com.dravodor.costing.base.domain.costingquantity.CostingQuantity;
import com.dravodor.costing.base.domain.costingquantity.CostingQuantityPersistencyManager;
import com.dravodor.costing.base.domain.costingsetup.CostingSetup;
import com.dravodor.costing.base.domain.costingyear.CostingYear;
import com.dravodor.costing.base.servantimpl.costingbase.CostingSplitBaseMapper;
import com.dravodor.framework.domain.currency.CurrencyPersistencyManager;
import com.dravodor.framework.domain.isoftware.ISoftware;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Mapper for the financial costing data.
 * 
 */
public class ActCostingMapper {

	// initialization-on-demand holder pattern
	private static class SingletonHelper {
		/**
		 * Created by the JVM on first access to the holder class, so getInstance is lazy and needs
		 * no synchronization.
		 */
		private static final ActCostingMapper INSTANCE = new ActCostingMapper();
	}

	private ActCostingMapper() {
		super();
	}

	public static ActCostingMapper getInstance() {
		return SingletonHelper.INSTANCE;
	}

	/**
	 * costingYear must not be null because its company is read first. quantityUnitOfAccount is the
	 * fallback quantity code for cost activities, and processID becomes every split's order
	 * number.
	 */
	public void fillBO(ActCosting bo, ActCostingModel model, boolean onlyDescriptionsChangeAllowed, CostingYear costingYear, String quantityUnitOfAccount, String processID)
			throws BusinessDomainException {
		CostingCompany costingCompany = CostingCompanyPersistencyManager.getCostingCompany(costingYear.getCompany().getObjectid());
		// The resolved company, not the year's own company, is passed to every split. So for a
		// company with a consolidation company, that company's setup drives the fixed/variable
		// calculation and the cost-quantity lookup.
		CostingCompany costingCompanyOrConsoliCompany = getCostingCompany(costingCompany);
		bo.setCompany(costingCompanyOrConsoliCompany);
		Date transactionDate = SimpleModelMapper.getInstance().toDate(model.getTransactionDate());
		// The stored transaction date is the costing date derived from the year. The unmapped
		// transactionDate is still passed to the splits for closing-period detection.
		Date costingDate = ActCosting.getCostingDate(transactionDate, costingYear);
		bo.setTransactionDate(costingDate);
		bo.setDocumentDate(SimpleModelMapper.getInstance().toDate(model.getDocumentDate()));
		if (costingCompanyOrConsoliCompany.getIsCosolidationMA()) {
			// consolidation company: no costing year is set
			bo.setCostingYear(null);
		} else {
			bo.setCostingYear(costingYear);
		}
		bo.setReferenceNumber(model.getReferenceNumber());
		bo.setSequenceNumber(model.getSequenceNumber());
		bo.setDocumentDate(SimpleModelMapper.getInstance().toDate(model.getDocumentDate()));
		bo.setDescription(model.getDescription());
		bo.setIsDebit(model.isDebit());
		bo.setIsUnfinished(model.isUnfinished());
		// With a foreign currency the model must also carry a conversion rate. Without one, the
		// resolved company's base currency is used at rate 1.
		if (model.getForeignCurrency() != null) {
			bo.setEnteredCurrency(CurrencyPersistencyManager.getCurrency(model.getForeignCurrency().getIdent().getObjectID()));
			bo.setConversionRate(model.getConversionRate().getRate());
		} else {
			bo.setEnteredCurrency(costingCompanyOrConsoliCompany.getCostingSetup().getBaseCurrency());
			bo.setConversionRate(BigDecimal.ONE);
		}
		bo.setCostingSplitType(model.getSplitType());
		bo.setQuantity(model.getQuantity());
		bo.setCostingAreaType(model.getCostingAreaType());

		// The whole split array is replaced by setCostingSplits below, so splits absent from the
		// model are dropped from the business object.
		CostingSplit[] costingSplits = new CostingSplit[model.getCostingSplits().size()];
		for (int i = 0; i < costingSplits.length; i++) {
			CostingSplitModel costingSplitModel = model.getCostingSplits().get(i);
			// On an existing posting, a split model with a blank object id gets a new
			// CostingSplit. One with an id keeps that id and its version on the rebuilt split.
			if (isNew(costingSplitModel, bo)) {
				costingSplits[i] = new CostingSplit(bo);
			} else {
				costingSplits[i] = new CostingSplit(costingSplitModel.getCostingSplitBase().getObjectIdentifier().getObjectID(), costingSplitModel.getCostingSplitBase()
						.getObjectIdentifier().getVersion(), bo);
			}
			fillCostingSplit(costingSplits[i], costingSplitModel, bo, costingCompanyOrConsoliCompany, costingYear, quantityUnitOfAccount, processID, transactionDate);
		}
		bo.setCostingSplits(costingSplits);
		// This runs only after all splits are rebuilt, so the comparison covers them too.
		// bo.getObjectid() must identify a stored posting.
		if (onlyDescriptionsChangeAllowed) {
			ActCosting oldActCosting = ActCostingPersistencyManager.getActCosting(bo.getObjectid(), bo.getTransactionPersistencyType());
			if (!bo.equalWithOutDescription(oldActCosting)) {
				throw ActCostingExceptionMapper.makeCostingSplitsCancelTransactionNotChangedDomainException();
			}
		}
	}

	/**
	 * Returns the linked consolidation company, loaded by its object id, or otherwise the given
	 * company unchanged.
	 */
	private CostingCompany getCostingCompany(CostingCompany costingCompany) {
		if (costingCompany.getConsolidationCompanyMA() != null) {
			return CostingCompanyPersistencyManager.getCostingCompany(costingCompany.getConsolidationCompanyMA().getObjectid());
		}
		return costingCompany;
	}

	/**
	 * The base data is filled first because the cost type and cost centre set there feed the
	 * amount calculator, the cost-unit rule and the cost activity.
	 */
	private void fillCostingSplit(ICostingSplit bo, CostingSplitModel costingSplitModel, ActCosting actCosting, CostingCompany costingCompany, CostingYear costingYear, String quantityUnitOfAccount,
			String processID, Date originalTransactionDate) throws BusinessDomainException {
		CostingSetup costingSetup = costingCompany.getCostingSetup();
		fillCostingSplitBase(bo, costingSplitModel.getCostingSplitBase(), processID);
		FixVarAmountCalculator fixVarCalculator = new FixVarAmountCalculator(costingSetup, bo.getCostType(), bo.getCostCentre(), costingSplitModel.getAmount(), actCosting.getEnteredCurrency());
		BigDecimal amountFix = fixVarCalculator.getAmountFix();
		BigDecimal amountProp = fixVarCalculator.getAmountVar();
		bo.setEnteredAmount(costingSplitModel.getAmount());
		bo.setEnteredAmountFix(amountFix);
		bo.setEnteredAmountVar(amountProp);

		// Uses the original, not the costing, transaction date. A null result is handled like "not
		// from end period": flag false, period 0 and date null, which clears values left on a
		// reused split.
		DatesForClosingPeriod datesForClosingPeriod = ActCosting.getFurtherValuesForClosingDate(originalTransactionDate, costingYear);
		if (datesForClosingPeriod != null && datesForClosingPeriod.getIsFromEndPeriod()) {
			bo.setIsFromEndPeriod(true);
			bo.setEndPeriodNumber(datesForClosingPeriod.getEndPeriodNumber());
			bo.setEndPeriodTransDate(datesForClosingPeriod.getEndPeriodTransDate());
		} else {
			bo.setIsFromEndPeriod(false);
			bo.setEndPeriodNumber(0);
			bo.setEndPeriodTransDate(null);
		}
		checkIndividualMediceBookingRule(bo);

		// A cost activity is built only when the posting is finished, the split quantity is
		// non-zero and non-null, and the split is neither recurring nor a bank statement posting.
		if (!actCosting.getIsUnfinished() && !BigDecimalMapper.isZeroOrNull(bo.getQuantity()) && !bo.getIsRecurring() && !bo.getIsBankStatementPosting()) {
			// The year is looked up again from the resolved company and the costing date, so it
			// can differ from the costingYear passed in.
			CostingYear costingYearForCostActivity = CostingYear.getCostingYear(costingCompany, actCosting.getTransactionDate());
			String costingQuantityCode = getCostingQuantityForCostActivity(bo, quantityUnitOfAccount);
			CostingQuantity costingQuantity = null;
			// Needs both a quantity code and at least one of cost centre or cost unit; otherwise
			// no costing quantity is looked up and no activity is created.
			if (!StringMapper.isNullString(costingQuantityCode) && (bo.getCostCentre() != null || bo.getCostUnit() != null)) {
				costingQuantity = CostingQuantity.getCostingQuantityByCode(costingCompany, costingQuantityCode);
			}
			if (costingQuantity != null) {
				CostActivity ca = CostActivity.createCostActivityFromAccounting(actCosting.getTransactionDate(), actCosting.getDocumentDate(), actCosting.getReferenceNumber(),
						actCosting.getSequenceNumber(), costingCompany, costingQuantity, bo.getCostCentre(), null, bo.getCostUnit(), bo.getQuantity(), null, null, false, null, null, null, null,
						bo.getDebitor(), 0, null, null, actCosting.getSequenceNumber(), bo.getAnalysisCodes(), PersistableEnumUtils.toString(ActCostingType.ACCOUNTING),
						actCosting.getCostingAreaType(), false, actCosting.getActCostingType(), costingYearForCostActivity, actCosting.getCostPlanVariant() != null ? actCosting.getCostPlanVariant()
								.getObjectid() : null);
				bo.setCostActivity(ca);
			}
		}

	}

	/**
	 * Prefers the code of the cost type's own costing quantity, falls back to a non-blank
	 * quantityUnitOfAccount, and otherwise returns null. The split's cost type must be set.
	 */
	private String getCostingQuantityForCostActivity(ICostingSplit bo, String quantityUnitOfAccount) {
		String costingQuantityCode = null;
		CostingQuantity costingQuantity = bo.getCostType().getCostingQuantity();
		if (costingQuantity != null) {
			costingQuantityCode = costingQuantity.getCode();
		} else {
			if (!StringMapper.isNullString(quantityUnitOfAccount)) {
				costingQuantityCode = quantityUnitOfAccount;
			}
		}
		return costingQuantityCode;
	}

	/**
	 * Shared fields come from CostingSplitBaseMapper. When the cost type base names a costing
	 * quantity, that quantity and its unit code are set as well. The order number is always
	 * overwritten with processID.
	 */
	private void fillCostingSplitBase(ICostingSplitBase bo, CostingSplitBaseModel model, String processID) throws BusinessDomainException {
		CostingSplitBaseMapper.getInstance().fillCostingSplitBase(bo, model);
		if (StringUtil.isNotEmpty(model.getCostTypeBase().getOidCostingQuantity())) {
			CostingQuantity costingQuantity = CostingQuantityPersistencyManager.getCostingQuantity(model.getCostTypeBase().getOidCostingQuantity());
			bo.setCostingQuantity(costingQuantity);
			bo.setQuantityUnit(costingQuantity.getQuantityUnit().getCode());
		}
		bo.setOrderNo(processID);
	}

    /**
     * Active only when the ISoftware variant check holds. Then a cost centre flagged as needing a
     * cost unit rejects a split without one, and the error names the centre's current code.
     */
    private void checkIndividualMediceBookingRule(ICostingSplit bo) throws BusinessDomainException {
		if (ISoftware.isMedice()) { 
      	 	if (bo.getCostCentre() != null && bo.getCostCentre().getIsCostUnitObligatory()) { 
				if (bo.getCostUnit() == null)  {
					throw ActCostingExceptionMapper.makeObligatoryCostUnitFromCostCentreRuleNotFilledDomainException(bo.getCostCentre().getCurrentIdentifier().getCode());  
				}
			}
		}
	}

	private boolean isNew(CostingSplitModel costingSplitModel, ActCosting actCosting) {
		return getInstance().isNew(costingSplitModel.getCostingSplitBase().getObjectIdentifier(), actCosting);
	}

	/**
	 * True when the master is unsaved, the detail is null or its id is blank. So every split of a
	 * new posting is created fresh even if its model carries ids.
	 */
	public boolean isNew(ObjectIdentifierModel detail, PersistentObject master) {
		return master.isNew() || detail == null || StringMapper.isNullString(detail.getObjectID());
	}

}
