/*
 * Builds a value position history for one employee and one pair of months, the effective month and
 * the valid month, runs it through the inherited calculation, and reads certificate amounts from
 * the result. Those amounts are gross wage, net wage, contribution totals and tax deductions, each
 * found by adding or subtracting positions with fixed value type keys. Callers pick an init
 * overload, call start, and then call the lazy getters, each of which caches its sum behind its
 * own loaded flag. After getGrossWage has seen key 111460, the net getters rebuild the figure from
 * a second case that uses the gross wage as its fixed amount.
 */
package com.dravodor.personnel.domain.calculation;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.tax.Tax;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.employee.valueposition.ValuePositionHistory;
import com.dravodor.personnel.domain.reports.certificate.Certificate;
import com.dravodor.personnel.domain.reports.library.ReportHelper;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.personnel.domain.typeofvalue.consequenceofvaluetype.ConsequenceOfValueType;
import com.dravodor.personnel.framework.mapper.FrameWorkExceptionMapper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class CertificateCalculationCase extends CalculationCase {

	/**
	 * Looked up by bean name when the case is constructed; it supplies the calculation start date
	 * that gates both start and createNewValuePositionHistory.
	 */
	private final ReportHelper mReportHelper = UtilitiesManager.
	getBean("reportHelper", ReportHelper.class);
	
	/**
	 * Fixed amount; when it is neither zero nor null, the history is only the synthetic 99990
	 * position and its children rather than the employee's payments.
	 */
	private BigDecimal mFesterBetrag = BigDecimal.ZERO;
	/**
	 * Only read by create99990FromCalulationCase, so setZVKBrutto must be called before start to
	 * have any effect.
	 */
	private BigDecimal mZVKBrutto = BigDecimal.ZERO;
	/**
	 * Extra position that only the fifth init overload sets; it is added to the history after the
	 * fixed payments.
	 */
	private ValuePosition mZusaetzlicheAWA;
	/**
	 * Each IsLoaded flag is set before its sum is built, so a missing history leaves that amount
	 * at zero and later calls do not retry.
	 */
	private boolean mNetWageIsLoaded = false;
	private BigDecimal mNetWage = BigDecimal.ZERO;
	private boolean mNetWageMUGIsLoaded = false;
	private BigDecimal mNetWageMUG = BigDecimal.ZERO;
	private boolean mSVBeitraegeIsLoaded = false;
	private BigDecimal mSVBeitraege = BigDecimal.ZERO;
	private boolean mStAbzuegeIsLoaded = false;
	private BigDecimal mStAbzuege = BigDecimal.ZERO;
	private boolean mGrossWageIsLoaded = false;
	private BigDecimal mGrossWage = BigDecimal.ZERO;
	/**
	 * Set only inside getGrossWage, so getNetWage and getNetWageMUG take their recompute branch
	 * only if getGrossWage ran first.
	 */
	private boolean mHasEntgeltumwandlung = false;

	/**
	 * Passes true to the base class for every certificate case; its meaning is defined there.
	 */
	public CertificateCalculationCase() {
		super(true);
	}

	public CertificateCalculationCase(int certificateNo) {
		super(true);
		this.SetCertificateNo(certificateNo);
	}

	/**
	 * All init overloads share one pattern: store the type, dates, employee and amount, then let
	 * the employee correct the start dates, create a fresh Calculation and call initDBBG last.
	 * This overload always uses the Bescheinigung type.
	 */
	public void init(Employee empl,
			Date effectiveFrom,
			Date validFrom,
			BigDecimal fixedAmount
			) throws BusinessDomainException {

		this.mTypeOfCalculationCase = TypeOfCalculationCase.Bescheinigung;
		this.mEffectiveFrom = effectiveFrom;
		this.mValidFrom = validFrom;
		this.mEmployee = empl;
		this.mFesterBetrag = fixedAmount;

		// The corrected dates replace the caller's dates, so later month boundaries are taken from
		// the employee's adjusted start.
		Date[] datesOfCalculation = mEmployee.checkAndCorrectStartOfCalculation(this.mEffectiveFrom, this.mValidFrom);
		this.mEffectiveFrom = datesOfCalculation[0];
		this.mValidFrom = datesOfCalculation[1];

		mCalculation = new Calculation();
		// Runs after the dates and the Calculation are set, because the base initialisation works
		// on this state.
		super.initDBBG();
	}

	/**
	 * Same as the employee overload, but the employee is taken from the certificate.
	 */
	public void init(Certificate cert,
			Date effectiveFrom,
			Date validFrom,
			BigDecimal mFixedAmount
			) throws BusinessDomainException {

		this.mTypeOfCalculationCase = TypeOfCalculationCase.Bescheinigung;
		this.mEffectiveFrom = effectiveFrom;
		this.mValidFrom = validFrom;
		this.mEmployee = cert.getEmployee();
		this.mFesterBetrag = mFixedAmount;

		Date[] datesOfCalculation = mEmployee.checkAndCorrectStartOfCalculation(this.mEffectiveFrom, this.mValidFrom);
		this.mEffectiveFrom = datesOfCalculation[0];
		this.mValidFrom = datesOfCalculation[1];

		mCalculation = new Calculation();
		super.initDBBG();
	}

	/**
	 * Lets the caller choose the calculation case type, which controls whether
	 * createNewValuePositionHistory adds pension scheme positions.
	 */
	public void init(Certificate cert,
			Date effectiveFrom,
			Date validFrom,
			BigDecimal mFixedAmount,
			TypeOfCalculationCase typeOfCalculationCase
			) throws BusinessDomainException {

		this.mTypeOfCalculationCase = typeOfCalculationCase;
		this.mEffectiveFrom = effectiveFrom;
		this.mValidFrom = validFrom;
		this.mEmployee = cert.getEmployee();
		this.mFesterBetrag = mFixedAmount;

		Date[] datesOfCalculation = mEmployee.checkAndCorrectStartOfCalculation(this.mEffectiveFrom, this.mValidFrom);
		this.mEffectiveFrom = datesOfCalculation[0];
		this.mValidFrom = datesOfCalculation[1];

		mCalculation = new Calculation();
		super.initDBBG();
	}

	public void init(Employee empl,
			Date effectiveFrom,
			Date validFrom,
			BigDecimal mFixedAmount,
			TypeOfCalculationCase typeOfCalculationCase
			) throws BusinessDomainException {

		this.mTypeOfCalculationCase = typeOfCalculationCase;
		this.mEffectiveFrom = effectiveFrom;
		this.mValidFrom = validFrom;
		this.mEmployee = empl;
		this.mFesterBetrag = mFixedAmount;

		Date[] datesOfCalculation = mEmployee.checkAndCorrectStartOfCalculation(this.mEffectiveFrom, this.mValidFrom);
		this.mEffectiveFrom = datesOfCalculation[0];
		this.mValidFrom = datesOfCalculation[1];

		mCalculation = new Calculation();
		super.initDBBG();
	}

	/**
	 * Uses no fixed amount, so the history is built from the employee's data, with the given
	 * position added on top.
	 */
	public void init(Employee empl,
			Date effectiveFrom,
			Date validFrom,
			ValuePosition zusaetzlicheAWA,
			TypeOfCalculationCase typeOfCalculationCase
			) throws BusinessDomainException {

		this.mTypeOfCalculationCase = typeOfCalculationCase;
		this.mEffectiveFrom = effectiveFrom;
		this.mValidFrom = validFrom;
		this.mEmployee = empl;
		this.mFesterBetrag = BigDecimal.ZERO;
		this.mZusaetzlicheAWA = zusaetzlicheAWA;

		Date[] datesOfCalculation = mEmployee.checkAndCorrectStartOfCalculation(this.mEffectiveFrom, this.mValidFrom);
		this.mEffectiveFrom = datesOfCalculation[0];
		this.mValidFrom = datesOfCalculation[1];

		mCalculation = new Calculation();
		super.initDBBG();
	}

	/**
	 * Does nothing when either date is null, so every getter then sees a null history and returns
	 * zero.
	 */
	public void start() throws BusinessDomainException {
		if (	this.mEffectiveFrom == null ||
				this.mValidFrom == null) {
			return;
		}

		Date cs = mReportHelper.getCalculationStartDate(this.mEmployee.getPCompany().getActiveCompanyFoundation());
		// Builds and evaluates only when the valid date is on or after the company foundation's
		// calculation start date; before that, no history exists.
		if (DateHelper.beforeOrEqual(cs, this.mValidFrom)){

			this.createNewValuePositionHistory();
			// The history is sorted before evaluation and sorted again afterwards, so
			// calculateSummary and the getters read it in sorted order.
			mValuePositionHistory.sort();
			this.evaluateValuePositionHistory();
			mValuePositionHistory.sort();
			this.calculateSummary();
		}
	}

	public BigDecimal getGrossWage(){
		if (!mGrossWageIsLoaded ){
			mGrossWageIsLoaded = true;
			if (mValuePositionHistory != null){
				// Reads only positions whose effective month equals the month of mEffectiveFrom
				// and whose valid month equals the month of mValidFrom.
				ValuePosition[] valuePositions = mValuePositionHistory.getItems(	DateHelper.getFirstDayOfMonth(this.mEffectiveFrom),
						DateHelper.getLastDayOfMonth(this.mEffectiveFrom),
						DateHelper.getFirstDayOfMonth(this.mValidFrom),
						DateHelper.getLastDayOfMonth(this.mValidFrom));

				for (ValuePosition vp : valuePositions){
					switch (vp.getValueType().getValueTypeKey()){
					case 130510:
					case 130560:
						this.mGrossWage = this.mGrossWage.add(vp.getResult());
						break;
					// Counts toward the gross wage and also marks the case for the recompute path
					// in the net getters. Example: 130510 = 2000 and 111460 = 150 give 2150 with
					// the flag set.
					case 111460:
						this.mHasEntgeltumwandlung = true;
						this.mGrossWage = this.mGrossWage.add(vp.getResult());
						break;
					}
				}
			}
		}
		return this.mGrossWage;
	}

	/**
	 * Ermittelt den Nettobetrag aus den Wertpositionen des Abrechnungsmonats.
	 * Bei Entgeltumwandlung wird mit dem Bruttobetrag als Festbetrag neu gerechnet.
	 */
	public BigDecimal getNetWage() throws BusinessDomainException {
		if (	!this.mNetWageIsLoaded && 
				this.mHasEntgeltumwandlung ){
			// The nested case gets the gross wage as its fixed amount, so its history is only the
			// synthetic 99990 position. Because getGrossWage is never called on it, its own flag
			// stays false and it uses the normal branch below.
			CertificateCalculationCase calc = new CertificateCalculationCase();
			calc.init(this.mEmployee, this.mEffectiveFrom, this.mValidFrom, this.mGrossWage);
			calc.start();
			this.mNetWage = calc.getNetWage();
			// The nested case's positions are made read-only once its net figure has been copied.
			calc.removeValuesOfCalculation();
		}else if (!this.mNetWageIsLoaded ){
			this.mNetWageIsLoaded = true;
			
			if (mValuePositionHistory != null){
				// Regeln für steuerpflichtige SFN-Wertarten
				
				ValuePosition[] anwenderWertartvps = mValuePositionHistory.getItemsOfUserValueTypes();
				// Collects the taxable bonus value types that any user value type points to; their
				// positions decide later whether a 700100 position counts.
				List<ValueType> steuerpflSFNvtList = new ArrayList<ValueType>();
				if (anwenderWertartvps.length>0){
					for (ValuePosition valuePosition : anwenderWertartvps){
						if (valuePosition.getValueType()
									.getValueTypeTP(mEffectiveFrom, mValidFrom)
									.getValueTypeEvaluation()
									.getBonusValues()
									.getTaxableVT()
							!= null){
							
							steuerpflSFNvtList.add(
									valuePosition.getValueType()
											.getValueTypeTP(mEffectiveFrom, mValidFrom)
											.getValueTypeEvaluation()
											.getBonusValues()
											.getTaxableVT());
						}
					}
				}

				List<ValuePosition> steuerpflSFNvps = new ArrayList<ValuePosition>();
				for (ValueType vt : steuerpflSFNvtList){

					// This getItems overload filters by key, starting from mEffectiveFrom itself
					// rather than its first day of the month, and limits the valid dates to the
					// month of mValidFrom.
					ValuePosition[] vps = mValuePositionHistory
							.getItems(	vt.getValueTypeKey(),
										mEffectiveFrom, 
										DateHelper.getFirstDayOfMonth(this.mValidFrom),
										DateHelper.getLastDayOfMonth(this.mValidFrom));
					
					if (vps.length>0){
						for (ValuePosition vp: vps){
							steuerpflSFNvps.add(vp);
						}
					}
				}
				ValuePosition[] steuerpflSFNvpArray = 
						steuerpflSFNvps.toArray(
								new ValuePosition[steuerpflSFNvps.size()]);
				// Regeln für beitragspflichtige SFN-Wertarten
				List<ValueType> svpflSFNvtList = new ArrayList<ValueType>();
				if (anwenderWertartvps.length>0){
					for (ValuePosition valuePosition : anwenderWertartvps){
						if (valuePosition.getValueType()
										 .getValueTypeTP(mEffectiveFrom, mValidFrom)
										 .getValueTypeEvaluation()
										 .getBonusValues()
										 .getVTContributory()
							 !=null ){
							svpflSFNvtList.add(
									valuePosition.getValueType()
										 .getValueTypeTP(mEffectiveFrom, mValidFrom)
										 .getValueTypeEvaluation()
										 .getBonusValues()
										 .getVTContributory());
						}
					}
				}
				List<ValuePosition> svpflSFNvps = new ArrayList<ValuePosition>();
				for (ValueType vt : svpflSFNvtList){

					ValuePosition[] vps = mValuePositionHistory
							.getItems(	vt.getValueTypeKey(), 
									mEffectiveFrom, 
									DateHelper.getFirstDayOfMonth(this.mValidFrom),
									DateHelper.getLastDayOfMonth(this.mValidFrom));
					if (vps.length>0){
						for (ValuePosition vp: vps){
							svpflSFNvps.add(vp);
						}
					}
				}
				ValuePosition[] svpflSFNvpArray = 
						svpflSFNvps.toArray(new ValuePosition[svpflSFNvps.size()]);

				ValuePosition[] vpArray = mValuePositionHistory.getItems(	DateHelper.getFirstDayOfMonth(this.mEffectiveFrom),
						DateHelper.getLastDayOfMonth(this.mEffectiveFrom),
						DateHelper.getFirstDayOfMonth(this.mValidFrom),
						DateHelper.getLastDayOfMonth(this.mValidFrom));
				for ( ValuePosition valuePosition : vpArray ){
					// Only keys listed in isValueTypeToAdd reach the switch. Because of that
					// filter, 700100 is the only key that ends up in the default branch.
					if (this.isValueTypeToAdd(valuePosition.getValueType().getValueTypeKey())){

						switch (valuePosition.getValueType().getValueTypeKey()){
						case 130515:
							// Added only when its parent's key matches one of the contributory
							// bonus positions collected above.
							if (this.checkSfnOf130515(valuePosition, svpflSFNvpArray)){
								this.mNetWage = this.mNetWage.add(valuePosition.getResult());
							}
							break;
						case 250510:
						case 250610:
						case 774510:
						case 774511:
						case 774512:
						case 774514:
						case 774550:
						case 774560:
						case 774565:
						case 774760:
						case 774761:
						case 774762:
						case 774764:
						case 774800:
						case 774810:
						case 774815:
							// Subtracted only when the position's own chain contains 130510 or
							// 130560; otherwise it has no effect on the net wage.
							if (this.checkBeitragspflichtigLfd(valuePosition)){
								this.mNetWage = this.mNetWage.subtract(valuePosition.getResult());
							}
							break;
						case 770000:
						case 770005:
						case 770110:
						case 771000:
						case 771110:
							// Subtracted without any check.
							this.mNetWage = this.mNetWage.subtract(valuePosition.getResult());
							break;
						case 770020:
						case 770025:
						case 770120:
						case 771020:
						case 771120:
							// Added without any check.
							this.mNetWage = this.mNetWage.add(valuePosition.getResult());
							break;
						case 775510:
						case 775512:
						case 775514:
						case 775520:
						case 775550:
						case 775555:
						case 775560:
							if (this.checkBeitragspflichtigLfd(valuePosition)){
								this.mNetWage = this.mNetWage.add(valuePosition.getResult());
							}
							break;
						// Only 700100 reaches this branch. It is added once if its chain is
						// contributory; otherwise it is added only when its parent is a taxable
						// bonus position. Example: 700100 = 1800 with a contributory chain and
						// 770000 = 200 give 1600.
						default:
							if (this.checkBeitragspflichtigLfd(valuePosition)){
								this.mNetWage = this.mNetWage.add(valuePosition.getResult());
								break;
							}
							if (this.checkSfnOf700100(valuePosition, steuerpflSFNvpArray)) {
								this.mNetWage = this.mNetWage.add(valuePosition.getResult());
							}
							break;
						}
					}
				}
			}
		}
		return this.mNetWage;
	}

	/**
	 * Reads its own mNetWageMUGIsLoaded flag and accumulates into mNetWageMUG only once.
	 */
	public BigDecimal getNetWageMUG()	throws BusinessDomainException {
		// Unlike getNetWage, this branch does not look at the loaded flag, so each call builds,
		// runs and discards a new nested case.
		if (this.mHasEntgeltumwandlung ){
			CertificateCalculationCase calc = new CertificateCalculationCase();
			calc.init(this.mEmployee, this.mEffectiveFrom, this.mValidFrom, this.mGrossWage);
			calc.start();
			this.mNetWageMUG = calc.getNetWageMUG();
			calc.removeValuesOfCalculation();
		} else if (!this.mNetWageMUGIsLoaded) {
			this.mNetWageMUGIsLoaded = true;

			if (mValuePositionHistory != null){
				BigDecimal svTage = BigDecimal.ZERO;

				ValuePosition[] vpArray = mValuePositionHistory.getItems(	DateHelper.getFirstDayOfMonth(this.mEffectiveFrom),
						DateHelper.getLastDayOfMonth(this.mEffectiveFrom),
						DateHelper.getFirstDayOfMonth(this.mValidFrom),
						DateHelper.getLastDayOfMonth(this.mValidFrom));

				for ( ValuePosition vPos : vpArray ){
					// Reads every position in the two months, with no isValueTypeToAdd filter and
					// no contributory check; 700400 is the base amount. Its key sets differ from
					// getNetWage, for example 770010 and 771010 are subtracted here.
					switch (vPos.getValueType().getValueTypeKey()){
						case 700400:
							this.mNetWageMUG = this.mNetWageMUG.add(vPos.getResult());
							break;
						case 770000:
						case 770005:
						case 770010:
						case 771000:
						case 771010:
						case 774510:
						case 774511:
						case 774512:
						case 774514:
						case 774550:
						case 774760:
						case 774761:
						case 774762:
						case 774764:
						case 774800:
							this.mNetWageMUG = this.mNetWageMUG.subtract(vPos.getResult());
							break;
						case 770020:
						case 770025:
						case 771020:
						case 775510:
						case 775512:
						case 775514:
						case 775520:
						case 775550:
						case 775555:
						case 775560:
						case 775650:
						case 775655:
						case 775720:
						case 775725:
							this.mNetWageMUG = this.mNetWageMUG.add(vPos.getResult());
							break;
					}
				}
			}
		}
		return this.mNetWageMUG;
	}

	/**
	 * Whitelist of the keys getNetWage looks at; it must stay in step with the case labels in
	 * getNetWage's switch, or a newly listed key would fall into the 700100 default logic.
	 */
	private boolean isValueTypeToAdd(int valueTypeKey) {
		switch (valueTypeKey) {
			case 130515:
			case 250510:
			case 250610:
			case 700100:
			case 770000:
			case 770005:
			case 770020:
			case 770025:
			case 770110:
			case 770120:
			case 771000:
			case 771020:
			case 771110:
			case 771120:
			case 774510:
			case 774511:
			case 774512:
			case 774514:
			case 774550:
			case 774560:
			case 774565:
			case 774760:
			case 774761:
			case 774762:
			case 774764:
			case 774800:
			case 774810:
			case 774815:
			case 775510:
			case 775512:
			case 775514:
			case 775520:
			case 775550:
			case 775555:
			case 775560:
				return true;
			default:
				return false;
		}
	}

	/**
	 * Adds the first key group and subtracts the second for the two months. Example: 770000 = 300
	 * and 770020 = 50 give 250. Unlike the net getters, it never delegates to a nested case.
	 */
	public BigDecimal getSVBeitraege() {
		if (!this.mSVBeitraegeIsLoaded ){
			this.mSVBeitraegeIsLoaded = true;
			
			if (mValuePositionHistory != null){
				ValuePosition[] vpArray = mValuePositionHistory.getItems(	DateHelper.getFirstDayOfMonth(this.mEffectiveFrom),
						DateHelper.getLastDayOfMonth(this.mEffectiveFrom),
						DateHelper.getFirstDayOfMonth(this.mValidFrom),
						DateHelper.getLastDayOfMonth(this.mValidFrom));
				for (ValuePosition valuePosition : vpArray ){

					switch (valuePosition.getValueType().getValueTypeKey() ){
					case 250510:
					case 250610:
					case 320510:
					case 770000:
					case 770005:
					case 770010:
					case 770110:
					case 771000:
					case 771010:
					case 771110:
					case 774510:
					case 774511:
					case 774512:
					case 774514:
					case 774550:
					case 774560:
					case 774565:
						this.mSVBeitraege = this.mSVBeitraege.add(valuePosition.getResult());
						break;
					case 770020:
					case 770025:
					case 770030:
					case 770035:
					case 770040:
					case 770045:
					case 770120:
					case 770130:
					case 770140:
					case 771020:
					case 771030:
					case 771040:
					case 771120:
					case 771130:
					case 771140:
					case 775510:
					case 775512:
					case 775514:
					case 775520:
					case 775550:
					case 775555:
					case 775560:
						this.mSVBeitraege = this.mSVBeitraege.subtract(valuePosition.getResult());
						break;
					}
				}
			}
		}
		return this.mSVBeitraege;
	}

	/**
	 * Sums only key 220010 over the two months; any other key is ignored.
	 */
	public BigDecimal getStAbzuege()throws BusinessDomainException {
		if (!this.mStAbzuegeIsLoaded ){
			mStAbzuegeIsLoaded = true;
			
			if (mValuePositionHistory != null){
				ValuePosition[] vpArray = mValuePositionHistory.getItems(	DateHelper.getFirstDayOfMonth(this.mEffectiveFrom),
						DateHelper.getLastDayOfMonth(this.mEffectiveFrom),
						DateHelper.getFirstDayOfMonth(this.mValidFrom),
						DateHelper.getLastDayOfMonth(this.mValidFrom));
				
				for ( ValuePosition valuePosition : vpArray ){

					switch (valuePosition.getValueType().getValueTypeKey() ){
					case 220010:
						this.mStAbzuege = this.mStAbzuege.add(valuePosition.getResult());
						break;
					}
				}
			}
		}
		return this.mStAbzuege;
	}

	/**
	 * True when the position's parent (or the position itself) or any of that root's consequences
	 * has key 130510 or 130560. Example: a 774510 position whose parent is a 130510 position
	 * counts as contributory.
	 */
	private boolean checkBeitragspflichtigLfd(ValuePosition valuePosition){
		ValuePosition[] lVpArray = parentUndFolgen(valuePosition);
		for (ValuePosition lValuePosition : lVpArray) {

			switch (lValuePosition.getValueType().getValueTypeKey()){
			case 130510:
			case 130560:
				return true;
			}
		}
		return false;
	}

	/**
	 * Matches only by value type key of the direct parent, so a position without a parent, or an
	 * empty array, always gives false.
	 */
	private boolean checkSfnOf700100(	ValuePosition valuePosition, 
										ValuePosition[] steuerpflSFNvp
										){

		ValuePosition parent = (ValuePosition) valuePosition.getParentObject();

		if (parent != null){
			for (ValuePosition vp : steuerpflSFNvp){
				if (parent.getValueType().getValueTypeKey() == vp.getValueType().getValueTypeKey()) {
					// is taxable sfn
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Same rule as checkSfnOf700100, but checked against the contributory bonus positions.
	 */
	private boolean checkSfnOf130515(ValuePosition valuePosition, ValuePosition[] svpflSFNvps) {
		ValuePosition parent = (ValuePosition) valuePosition.getParentObject();

		if (parent != null) {
			for (ValuePosition vp : svpflSFNvps) {
				if (parent.getValueType().getValueTypeKey() == vp.getValueType().getValueTypeKey()) {
					// is contributory sfn
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Returns the root followed by its consequences. The root is the parent when that parent is a
	 * ValuePosition, otherwise the position itself; a parent of another type throws
	 * ClassCastException and falls back to the position.
	 */
	public ValuePosition[] parentUndFolgen(ValuePosition lvp) {
		try {
			ValuePosition vp = (ValuePosition) lvp.getParentObject();
			return getConsequensesOfValuePosition(vp != null ? vp : lvp);
		} catch (ClassCastException e) {
			return getConsequensesOfValuePosition(lvp);
		}
	}


    /**
     * The root is placed first, followed by the items the history returns for it. The root is not
     * removed from those items, so if the history also returns it, it appears twice.
     */
    private ValuePosition[] getConsequensesOfValuePosition(ValuePosition vp) {
		List<ValuePosition> vpList = new ArrayList<ValuePosition>();
    	vpList.add(vp);
		ValuePosition[] vpArray = this.getValuePositionHistory().getItems(vp); 
		vpList.addAll(Arrays.asList(vpArray));
		return vpList.toArray(new ValuePosition[vpList.size()]);
    }

	protected void createNewValuePositionHistory() throws BusinessDomainException{

		// A non-zero fixed amount replaces all employee data with the synthetic positions; the
		// pension scheme step at the end still runs for the loss-of-earnings types.
		if (!BigDecimalMapper.isZeroOrNull(this.mFesterBetrag)){
			mValuePositionHistory = new ValuePositionHistory(
					this.create99990FromCalulationCase(this.mFesterBetrag));
		}else{

			if (DateHelper.afterOrEqual(mValidFrom,
					mReportHelper.getCalculationStartDate(mEmployee.getPCompany().getActiveCompanyFoundation()))){
				ValuePosition[] vpArray = null;

				vpArray = this.createValuePositionFromFixedPayment();
				Date lastDayOfMonth = DateHelper.getLastDayOfMonth(getValidFrom());
				List<ValuePosition> myList = new LinkedList<ValuePosition>();
				// Drops fixed payments that start after the case's effective date. When the valid
				// date lies before the effective date, only payments valid by the end of the valid
				// month are kept; otherwise every remaining payment is kept.
				for(ValuePosition vp: vpArray){
					if(DateHelper.after(vp.getEffectiveFrom(), getEffectiveFrom())) continue;
					if(DateHelper.before(getValidFrom(), getEffectiveFrom())) {
						if(DateHelper.beforeOrEqual(vp.getValidFrom(), lastDayOfMonth))
							myList.add(vp);
					} else
						myList.add(vp);
				}
				vpArray = new ValuePosition[myList.size()];
				vpArray = myList.toArray(vpArray);
				mValuePositionHistory = new ValuePositionHistory(vpArray);

				if (mZusaetzlicheAWA != null){
					vpArray = new ValuePosition[] { mZusaetzlicheAWA };
					// The extra position and the sources below are added with the last day of the
					// valid month as their limit. Variable payments use the compressed variant of
					// the add method.
					this.addValuePositionToHistory(vpArray, lastDayOfMonth);
				}
				vpArray = this.createValuePositionFromVarPayment();
				this.addValuePositionCompressedToHistory(vpArray, lastDayOfMonth);

				vpArray = this.createValuePositionFromERASettings();
				this.addValuePositionToHistory(vpArray, lastDayOfMonth);

				vpArray = this.createValuePositionFromScalePayment();
				this.addValuePositionToHistory(vpArray, lastDayOfMonth);

				vpArray = this.createValuePositionFromEEMaterielExpenses();
				this.addValuePositionToHistory(vpArray, lastDayOfMonth);
				vpArray = this.createValuePositionFromEEAbsentTime();
				this.addValuePositionToHistory(vpArray, lastDayOfMonth);

				// For person group 103, EE data credit is used from the fixed VDate cutoff onward
				// and part-time positions before it; every other group always uses EE data credit.
				if (mEmployee.getInsurance(mEffectiveFrom, mValidFrom).getPersonGroup() ==103){
					if (DateHelper.afterOrEqual(mValidFrom, (new VDate(2009,0,1)).getDate())){
						vpArray = this.createValuePositionFromEEDataCredit();
					}else{
						vpArray = this.createValuePositionForAgePartTime();
					}
				}else{
					vpArray = this.createValuePositionFromEEDataCredit();
				}
				// These positions are taken only when they start no later than the case's
				// effective date and their valid date equals the case's valid date exactly.
				for (ValuePosition vp : vpArray){
					if (!DateHelper.after(vp.getEffectiveFrom(), getEffectiveFrom())){
						if (DateHelper.equal(vp.getValidFrom(), getValidFrom())){
							mValuePositionHistory.addItem(vp);
						}
					}
				}

				vpArray = this.createValuePosition110595FromCalculationCase();
				for (ValuePosition vp : vpArray){
					if (!DateHelper.after(vp.getEffectiveFrom(), getEffectiveFrom())){
						if (DateHelper.equal(vp.getValidFrom(), getValidFrom())){
							mValuePositionHistory.addItem(vp);
						}
					}
				}
				// Runs last, so positions from every source above are filtered before evaluation.
				checkOnlyPermanentContributoryValuetypes();
				if (mValuePositionHistory == null){
					mValuePositionHistory = new ValuePositionHistory(new ValuePosition[0]);
				}
			}
		}
		// Added after the filtering, so these pension scheme positions are never dropped by
		// checkOnlyPermanentContributoryValuetypes.
		if (	mTypeOfCalculationCase == TypeOfCalculationCase.VerdienstausfallOhneFZQuarantaene 	||
				mTypeOfCalculationCase == TypeOfCalculationCase.VerdienstausfallOhneFZBetreuungKind	||
				mTypeOfCalculationCase == TypeOfCalculationCase.Verdienstausfall){
			ValuePosition[] vpArray = this.createValuePositionFromEEPensionScheme();
			addValuePositionToHistory(vpArray, DateHelper.getLastDayOfMonth(getValidFrom()));
		}
	}
	
	/**
	 * Wegwerfen ev. EGA und Nichtbeitragspflichtige.
	 * @throws BusinessDomainException 
	 * 
	 */
	private void checkOnlyPermanentContributoryValuetypes() throws BusinessDomainException {
		// Positions whose consequences for the given dates mark them as EGA or non-contributory
		// are made read-only and left out; the history is then rebuilt from the rest.
		List<ValuePosition> vpList = mValuePositionHistory.getAll();
		Iterator<ValuePosition> vpIt = vpList.iterator();
		List<ValuePosition> result = new ArrayList<ValuePosition>();
		while (vpIt.hasNext()){
			ValuePosition vp = vpIt.next();
			ConsequenceOfValueType[] covts = vp.getValueType().
				getValueTypeTP(mEffectiveFrom, mValidFrom).
					getConsequenceForOrientation();
			boolean isEgaOrNonContributory = ValuePositionHistory.isEgaOrNonContributory(covts);
			if (isEgaOrNonContributory){
				vp.makeReadOnly();
			}else
				result.add(vp);
		}
		vpList = result;
		ValuePosition[] vpArray = new ValuePosition[vpList.size()];
		mValuePositionHistory = new ValuePositionHistory(vpList.toArray(vpArray));
	}

	/**
	 * A history exception while reading the tax data leaves the association flag false; every
	 * other exception is passed on. The base 99990 position carries the fixed amount as both basic
	 * result and result.
	 */
	private ValuePosition[] create99990FromCalulationCase(BigDecimal festerBetrag)throws BusinessDomainException{
		boolean hatKammerbeitrag = false;
		try{
			Tax tax = mEmployee.getTax(this.mEffectiveFrom, this.mValidFrom);
			if (tax != null){
				hatKammerbeitrag = tax.getAssociationEE();
			}
		} catch (BusinessDomainException e) {
			// Historienfehler werden ignoriert
			if (!FrameWorkExceptionMapper.isHistoryException(e)) {
				throw e;
			}
		}

		List<ValuePosition> vpList = new ArrayList<ValuePosition>();

		ValuePosition baseVP = ValuePosition.create(this, 99990);
		baseVP.setBasicResult(festerBetrag);
		baseVP.setResult(festerBetrag);
		vpList.add(baseVP);

		if (hatKammerbeitrag){
			// The 115200 child copies the fixed amount and has the base position as parent, so
			// parentUndFolgen resolves it to 99990.
			ValuePosition kammerVp = ValuePosition.create(this, 115200);
			kammerVp.setBasicResult(festerBetrag);
			kammerVp.setResult(festerBetrag);
			kammerVp.setGenesisOfParentObjects(baseVP);
			kammerVp.setParentObject(baseVP);
			vpList.add(kammerVp);
		}

		// Added only when mZVKBrutto is neither zero nor null, with the base position as parent.
		if (!BigDecimalMapper.isZeroOrNull(mZVKBrutto)){
			ValuePosition zvkVp = ValuePosition.create(this, 100901);
			zvkVp.setBasicResult(mZVKBrutto);
			zvkVp.setResult(mZVKBrutto);
			zvkVp.setGenesisOfParentObjects(baseVP);
			zvkVp.setParentObject(baseVP);
			vpList.add(zvkVp);
		}

		ValuePosition[] vps = new ValuePosition[vpList.size()];
		vps = vpList.toArray(vps);
		return vps;
	}

	/**
	 * Marks every position of the history read-only; without a history it returns at once. The net
	 * getters call it on their nested case.
	 */
	public void removeValuesOfCalculation() {
		if (mValuePositionHistory == null) return;
		List<ValuePosition> vpList = mValuePositionHistory.getAll();
		for (ValuePosition vp: vpList)
			vp.makeReadOnly();
	}

	/**
	 * Stores the value as given; a null value means no 100901 position is created.
	 */
	public void setZVKBrutto(BigDecimal zVKBrutto) {
		mZVKBrutto = zVKBrutto;
	}
}
