package com.dravodor.personnel.domain.reports.statementofearnings;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.relative.DegreeRelationShipEnum;
import com.dravodor.personnel.domain.employee.relative.EERelative;
import com.dravodor.personnel.domain.employee.relative.EERelativeTP;
import com.dravodor.personnel.domain.employee.relative.FlagCalculationEnum;
import com.dravodor.personnel.domain.reports.statementofearnings.beans.StatementOfEarningsChildAllowanceBean;
import com.dravodor.personnel.domain.reports.statementofearnings.beans.StatementOfEarningsResultBean;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.personnel.domain.typeofvalue.basictypes.ClassificationEnum;
import com.dravodor.personnel.domain.typeofvalue.consequenceofvaluetype.ConsequenceOfValueType;
import com.dravodor.personnel.persistency.employee.valueposition.IValuepositionDao;
import com.dravodor.personnel.persistency.employee.valueposition.ValuepositionContainer;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;

public class StatementOfEarningsReportDataSource implements JRDataSource {

	public class EmployeeBean{

		private final String oidEmployee;
		private final Date validDate;

		public EmployeeBean(String oidEmployee, Date validDate) {
			super();
			this.oidEmployee = oidEmployee;
			this.validDate = validDate;
		}

		public String getOidEmployee() {
			return oidEmployee;
		}

		public Date getValidDate() {
			return validDate;
		}
	}

	// --- Persistency-Access (DAOs) ---
	private static final IValuepositionDao daoValueposition = getDao("valuepositionDao");

	protected StatementOfEarningsCache mCache;

	// --- Input Parameter ---
	protected Date mForEffectiveDate;
	protected Date mForValidDate;

	/*******************************************************************************************
	 * Builds the child allowance beans for all children of the employee.
	 ******************************************************************************************/
	private Collection<StatementOfEarningsChildAllowanceBean> getChildAllowanceBeans(Employee employee)throws BusinessDomainException {
		Collection<StatementOfEarningsChildAllowanceBean> childAllowanceBeans = new ArrayList<StatementOfEarningsChildAllowanceBean>();
		EERelative[] eeRelatives = employee.getEERelatives();
		List<EERelativeTP> eeRelativeTPs = new ArrayList<EERelativeTP>();
		// Relatives with no history item at the two report dates, or whose degree is not
		// DRSE_KIND, are left out.
		for(EERelative eeRelative : eeRelatives){
			EERelativeTP eeRelativeTP = (EERelativeTP) eeRelative.getHistory().getItemOrNull(this.mForEffectiveDate, this.mForValidDate);
			if(eeRelativeTP != null && eeRelativeTP.getDegreeRelationShip() == DegreeRelationShipEnum.DRSE_KIND){
				eeRelativeTPs.add(eeRelativeTP);
			}
		}
		// The children are sorted before the beans are built, so the returned collection follows
		// the comparator's order.
		eeRelativeTPs.sort(new Employee.EERelativeComparator());
		Map<String, StatementOfEarningsChildAllowanceBean> childAllowanceHashMap = queryChildallowanceBeans(employee.getObjectid());
		for(EERelativeTP  eeRelativeTP : eeRelativeTPs){
			String oidEERelative = eeRelativeTP.getEERelative().getObjectid();
			String nameKind = eeRelativeTP.getSurName()+ ", " + eeRelativeTP.getFirstName();
			String geburtsdatum = toString(eeRelativeTP.getDateOfBirth());
			String zahlungbis = toString(eeRelativeTP.getCAPaymentUntil());
			String berechnungsart = toString(eeRelativeTP.getCAFlagCalculation());
			StatementOfEarningsChildAllowanceBean childAllowanceBean = childAllowanceHashMap.get(oidEERelative);
			// A child with no queried bean still gets an entry with a null second argument, so
			// every child appears in the output.
			if(childAllowanceBean == null){
				childAllowanceBean  = new StatementOfEarningsChildAllowanceBean(oidEERelative,null);
			}
			childAllowanceBean.setNameKind(nameKind);
			childAllowanceBean.setGeburtsdatum(geburtsdatum);
			childAllowanceBean.setBerechnungsart(berechnungsart);
			childAllowanceBean.setZahlungbis(zahlungbis);
			childAllowanceBeans.add(childAllowanceBean);
		}
		return childAllowanceBeans;
	}

	/**
	 * The flag must not be null, because value() is called on it. Codes other than 1, 2 and 5 give
	 * an empty string.
	 */
	private static String toString(FlagCalculationEnum flagCalculation) {
		String result = "";
		switch (flagCalculation.value()) {
		case 1:
			result = "volles Kindergeld";
			break;
		case 2:
			result = "Zählkind";
			break;
		case 5:
			result = "keine Berechnung";
			break;
		default: // do nothing;
		}
		return result;
	}


	/*******************************************************************************************
	 * Compares the amounts, factors and percentages of two value positions.
	 ******************************************************************************************/
	private boolean isEqual(ValuepositionContainer vpc1, ValuepositionContainer vpc2) {
		// Values count as equal when all five BigDecimal fields compare as 0 through
		// BigDecimalMapper.compareTo.
		return this.isEqual(vpc1.results, vpc2.results) &&
				this.isEqual(vpc1.factor1, vpc2.factor1) &&
				this.isEqual(vpc1.factor2, vpc2.factor2) &&
				this.isEqual(vpc1.percentage, vpc2.percentage) &&
				this.isEqual(vpc1.performfactor, vpc2.performfactor);
	}

	private boolean isEqual(BigDecimal value1, BigDecimal value2) {
		return (BigDecimalMapper.compareTo(value1, value2) == 0) ? true : false;
	}


	/*******************************************************************************************
	 * Formats the amount with a decimal comma and dots as thousands separators.
	 ******************************************************************************************/
	protected static String toCurrencyFormat(final Object obj) {
		// tempLength ends as the index of the last '.', or 0 when the text has none. In that case
		// nothing but the comma replacement runs, so "12345" comes back unchanged.
		int tempLength=0;
		// obj must be a BigDecimal, or the cast throws ClassCastException.
		String temp = BigDecimalMapper.toString( (BigDecimal)obj);
		for (int i = 0; i < temp.length(); i++) {
			if (StringMapper.equal(temp.substring(i,i+1),".")) {
				tempLength = i;
			}
		}

		// length counts the integer digits without a leading minus. For example, "-1234.50" gives
		// tempLength 5 and length 4, and the result is "-1.234,50".
		int length = tempLength;
		if(temp.substring(0, 1).equals("-")){
			length = length -1;
		}
		if(length < 4){
			temp = temp.replace('.', ',');
		}

		if (length >= 4 && length < 7) {
			temp = temp.replace('.', ',');
			final String temp1 =temp.substring(0,tempLength-3);
			final String temp2 =temp.substring(tempLength-3,temp.length());
			temp= temp1 + "." + temp2;
		}

		// For example, "1234567.89" has its point at index 7. It splits into "1", "234" and ",89",
		// giving "1.234.567,89". At most two thousands separators are ever inserted.
		if (length >= 7) {
			temp = temp.replace('.', ',');
			final String temp1 =temp.substring(0,tempLength-6);
			final String temp2 =temp.substring(tempLength-6, tempLength-3);
			final String temp3 =temp.substring(tempLength-3, temp.length());
			temp= temp1 + "." + temp2 + "." + temp3;
		}
		return temp;
	}

	/*******************************************************************************************
	 * Klassifizierungsangaben der Lohnart abrufen und in Bean setzen  
	 ******************************************************************************************/
	private void initClassificationFields(StatementOfEarningsResultBean resultBean) throws BusinessDomainException{
		// All three classifications default to an empty string, which is what the bean gets when
		// no matching consequence exists.
		String bruttoEinordnung = "";
		String steuerEinordnung = "";
		String svEinordnung = "";
		boolean isST_V = false;
		boolean isST_A = false;
		// The consequences are read from the value type version at the bean's effectiveUntil and
		// validUntil. Elements are handled in array order, so a later element can overwrite a
		// classification set by an earlier one.
		ConsequenceOfValueType[] covtArray = ValueType.getValueType(resultBean.getOidValueType()).getValueTypeTP(resultBean.getEffectiveUntil(), resultBean.getValidUntil()).getConsequenceForOrientation();
		for(ConsequenceOfValueType lElement : covtArray){

			if (lElement.getForClassification() == ClassificationEnum.CE_Einordnung) {
				switch (lElement.getConsequenceOfValueType().getValueTypeKey()) {
				case 100200: bruttoEinordnung = "G"; break;
				default:
				}
			}

			if (lElement.getForClassification() == ClassificationEnum.CE_SV_Beitragspflicht) {
				switch (lElement.getConsequenceOfValueType().getValueTypeKey()) {
				case 129510:
				case 129511:
				case 130510: svEinordnung = "L";
				break;
				case 130610: svEinordnung = "E"; break;
				default:
				}
			}

			if (lElement.getForClassification() == ClassificationEnum.CE_Lohnsteuerpflicht) {
				switch (lElement.getConsequenceOfValueType().getValueTypeKey()) {
				case 110510: steuerEinordnung = "L"; isST_V = true;
				break;
				case 110610: steuerEinordnung = "S"; 
				break;
				case 110620: steuerEinordnung = "E"; isST_A = true;
				break;
				default:
				}
			}


			// Pauschalsteuer sets both steuer and brutto to "P" without checking the key. A later
			// Lohnsteuerkarte or Lohnsteuerpflicht element can still overwrite the steuer value.
			if (lElement.getForClassification() == ClassificationEnum.CE_Pauschalsteuer) {
				steuerEinordnung = "P"; bruttoEinordnung=  "P";
			}


			if (lElement.getForClassification() == ClassificationEnum.CE_Lohnsteuerkarte) {
				switch (lElement.getConsequenceOfValueType().getValueTypeKey()) {
				// The isST_V and isST_A flags only see Lohnsteuerpflicht elements that came
				// earlier in the array. If 102500 or 102540 comes first, the flag is still false
				// and steuerEinordnung keeps its current value.
				case 102500: steuerEinordnung = (isST_V ? "V" : steuerEinordnung); 
				break;
				case 102505: steuerEinordnung = "V";    
				break;
				case 102520: steuerEinordnung = "V";    
				break;
				case 102540: steuerEinordnung = ((isST_A) ? "A" : steuerEinordnung); 
				break;
				case 102550: steuerEinordnung = "A";    
				break;
				default: // if not mentioned, than steuerEinordnung keeps his old value and will not be overwritten
				}
			}
		}
		// set the determined classifications ...
		resultBean.setBruttoEinordnung(bruttoEinordnung);
		resultBean.setSvEinordnung(svEinordnung);
		resultBean.setSteuerEinordnung(steuerEinordnung);
	}


	/*******************************************************************************************
	 * Reads the value positions of the employee and builds a result bean for each of them.
	 ******************************************************************************************/
	protected List<StatementOfEarningsResultBean> queryStatementOfEarningsResultBeans(String oidEmployee, Date validFrom, Date validUntil) {

		List<StatementOfEarningsResultBean> soeBeanList = new ArrayList<StatementOfEarningsResultBean>();

		try {
			// Two alternatives are ORed. The first takes rows whose effective range touches the
			// month of mForEffectiveDate and whose validity overlaps validFrom to validUntil. The
			// second adds 882110 rows of the same effective month whose validity ended before the
			// first day of the month of mForValidDate, whatever validFrom and validUntil are.
			PersistencyDataSet valuePositionDatas = daoValueposition.getDataSet(new Order[] {Order.asc("valuetypenumber")}, 
					Restrictions.or(
							Restrictions.conjunction(new Criterion[] {
									Restrictions.eq("oidemployee", oidEmployee),
									Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(this.mForEffectiveDate))),
									Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(this.mForEffectiveDate))),
									Restrictions.le("validfrom", DateMapper.toString(validUntil)),
									Restrictions.ge("validuntil", DateMapper.toString(validFrom))
							}),
							// oder
							Restrictions.conjunction(new Criterion[] {
									Restrictions.eq("oidemployee", oidEmployee),
									Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(this.mForEffectiveDate))),
									Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(this.mForEffectiveDate))),
									Restrictions.lt("validuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(this.mForValidDate))),
									Restrictions.eq("valuetypenumber", Integer.toString(882110) /*umwandlbetrag*/)
							})

							));

			while(valuePositionDatas.hasNext()) {
				ValuepositionContainer vpContainer = (ValuepositionContainer) valuePositionDatas.getNext();	


				// Rows with a nonzero additionalamount2 are skipped, so a bean is built only for
				// rows where it is zero or null. Each kept bean gets its info text and both
				// compression keys here, and beans keep the DAO's ascending valuetypenumber order.
				if (BigDecimalMapper.isZeroOrNull(vpContainer.additionalamount2)) { // nur positive Rueckrechnungen werden betrachtet
					StatementOfEarningsResultBean soeBean = this.createStatementOfEarningsResultBean(vpContainer, false);
					soeBean.setInfoText(this.getInfoText(vpContainer));
					soeBean.setCompressionKey(this.generateCompressionKey(vpContainer));
					soeBean.setSumCompressionKey(this.generateSumCompressionKey(vpContainer));
					soeBeanList.add(soeBean);
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		return soeBeanList;
	}


	/**
	 * Valuepositions' Stammdaten Rückrechnungs schauen--> wenn liegt dann früher als Filter am Anfang machen.
	 */
	private boolean checkReturnCalculation(final String oidEmployee, Date validFrom) {
		boolean check = false;
		try {
			PersistencyDataSet valuePositionDatas = daoValueposition.getDataSet(null, 

					Restrictions.conjunction(new Criterion[] {
							Restrictions.eq("oidemployee", oidEmployee),
							Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(this.mForEffectiveDate))),
							Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(this.mForEffectiveDate))),
							Restrictions.le("validfrom", DateMapper.toString(DateHelper.getLastDayOfMonth(validFrom))),
							Restrictions.ge("validuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(validFrom))),
							Restrictions.eq("valuetypenumber", Integer.toString(882110) /*umwandlbetrag*/)
					}));

			// Only the first returned row is examined. The result is true only if that row's
			// results are neither zero nor null.
			if (valuePositionDatas.hasNext()) {
				ValuepositionContainer container = (ValuepositionContainer) valuePositionDatas.getNext();
				if(!BigDecimalMapper.isZeroOrNull(container.results)) {
					check = true;
				}
			}

			return check;
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}


	/*******************************************************************************************
	 * Adds the value positions for the sums to the map, summing up those with the same key.
	 ******************************************************************************************/
	private void addSumValuePositions(Map<String, ValuepositionContainer> sumValuePositionHashMap, String oidEmployee, Date firstDayOfMonth, Date lastDayOfMonth) {
		try {
			// The first alternative filters on the effective month of mForEffectiveDate and the
			// value types from the cache. The 890000 alternative instead requires both its
			// effective and valid ranges to overlap firstDayOfMonth to lastDayOfMonth.
			PersistencyDataSet valuePositionDatas = daoValueposition.getDataSet(null, 
					Restrictions.or(
							// all Valuepositions of Valuetypes for sums
							Restrictions.conjunction(new Criterion[] {
									Restrictions.eq("oidemployee", oidEmployee),
									Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(this.mForEffectiveDate))),
									Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(this.mForEffectiveDate))),
									Restrictions.le("validfrom", DateMapper.toString(lastDayOfMonth)),
									Restrictions.ge("validuntil", DateMapper.toString(firstDayOfMonth)),
									Restrictions.in("oidvaluetype", this.mCache.getOidValueTypes())
							}),
							// oder
							// Finanzamt-Lohnsteuer
							Restrictions.conjunction(new Criterion[] {
									Restrictions.eq("oidemployee", oidEmployee),
									Restrictions.le("effectivefrom", DateMapper.toString(lastDayOfMonth)),
									Restrictions.ge("effectiveuntil", DateMapper.toString(firstDayOfMonth)),
									Restrictions.le("validfrom", DateMapper.toString(lastDayOfMonth)),
									Restrictions.ge("validuntil", DateMapper.toString(firstDayOfMonth)),
									Restrictions.eq("valuetypenumber", Integer.toString(890000) /*Finanzamt-Lohnsteuer*/)
							})
							));

			while(valuePositionDatas.hasNext()) {

				ValuepositionContainer container = (ValuepositionContainer) valuePositionDatas.getNext();
				if (container != null) {	
					// As in the result query, only rows with a zero or null additionalamount2 are
					// summed.
					if (BigDecimalMapper.isZeroOrNull(container.additionalamount2)){ // nur positive Rueckrechnungen werden betrachtet
						String sumCompressionKey = this.generateSumCompressionKey(container);
						// The first container for a key is stored as is. Later containers with the
						// same key add their results and factor1 into that stored object, so the
						// DAO's container is changed in place. Other fields keep the first
						// container's values.
						ValuepositionContainer tempContainer = sumValuePositionHashMap.get(sumCompressionKey);
						if (tempContainer==null){
							sumValuePositionHashMap.put(sumCompressionKey, container);
						}else{          		
							tempContainer.results  = tempContainer.results.add( container.results);
							tempContainer.factor1  = tempContainer.factor1.add( container.factor1);                  		  
						}
					}
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private PersistencyDataSet getRueckrechnungsDatenAlt(String oidEmployee, Date rcValidFrom, Date rcValidUntil) {
		try {
			// The sort by employee, value type number, validuntil and then factor2 fixes the order
			// in which callers walk the rows.
			PersistencyDataSet rrValuePositionDatas = daoValueposition.getDataSet(new Order[] {
					Order.asc("oidemployee"),
					Order.asc("valuetypenumber"),
					Order.asc("validuntil"),
					Order.asc("factor2")
			}, 
			Restrictions.conjunction(new Criterion[] {
					Restrictions.eq("oidemployee", oidEmployee), // gleicher Mitarbeiter
					Restrictions.eq("effectiveuntil", DateMapper.toString(DateHelper.yesterday(DateHelper.getFirstDayOfMonth(this.mForValidDate)))),
					Restrictions.le("validfrom", DateMapper.toString(rcValidUntil)), // Valid-Start < Kalendermonat-Ende (validuntil)
					Restrictions.ge("validuntil", DateMapper.toString(rcValidFrom)), // Valid-Ende > Kalendermonat-Anfang (validfrom)
					this.getRueckrechnungsValueTypeNumberAltCriterion()
			}));
			return rrValuePositionDatas;
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * For extending Classes
	 */
	protected Criterion getRueckrechnungsValueTypeNumberAltCriterion(){
		// Subclasses can override this to widen or narrow the old recalculation rows. By default
		// it takes numbers below 880000.
		return Restrictions.lt("valuetypenumber", Integer.toString(880000));
	}

	private PersistencyDataSet getRueckrechnungsDatenNeu(String oidEmployee, Date rcValidFrom, Date rcValidUntil) {
		try {
			PersistencyDataSet rrValuePositionDatas = daoValueposition.getDataSet(new Order[] {
					Order.asc("oidemployee"),
					Order.asc("valuetypenumber"),
					Order.asc("validuntil"),
					Order.asc("factor2")
			}, 
			Restrictions.conjunction(new Criterion[] {
					Restrictions.eq("oidemployee", oidEmployee), // gleicher Mitarbeiter
					Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(this.mForValidDate))),
					Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(this.mForValidDate))),
					Restrictions.le("validfrom", DateMapper.toString(rcValidUntil)), // Valid-Start < Kalendermonat-Ende (validuntil)
					Restrictions.ge("validuntil", DateMapper.toString(rcValidFrom)), // Valid-Ende > Kalendermonat-Anfang (validfrom)
					this.getRueckrechnungsValueTypeNumberNeuCriterion()
			}));
			return rrValuePositionDatas;
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private Criterion getRueckrechnungsValueTypeNumberNeuCriterion() {
		// The new recalculation rows take numbers below 880000 plus 882110, whereas the default
		// old criterion takes only those below 880000.
		return Restrictions.or(
				Restrictions.lt("valuetypenumber", Integer.toString(880000)),
				// Umwandlungsbetrag
				Restrictions.eq("valuetypenumber", Integer.toString(882110)));
	}

	/**
	 * @return the results of the value types 886210, 886160 and 886260 (Zi.-betr.Gesamt), in this order
	 */
	private BigDecimal[] queryLoanRateValuePositionResults(String oidEmployee, String oidRootValueType) {
		// Any slot whose value type is not found stays null. If several rows share a number, the
		// last one read wins.
		BigDecimal[] results = new BigDecimal[3];
		try {
			PersistencyDataSet valuePositionDatas = daoValueposition.getDataSet(null, 
					Restrictions.conjunction(new Criterion[] {
							Restrictions.eq("oidemployee", oidEmployee),
							Restrictions.eq("oidgenesisparent", oidRootValueType),
							Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(this.mForEffectiveDate))),
							Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(this.mForEffectiveDate))),
							Restrictions.le("validfrom", DateMapper.toString(DateHelper.getLastDayOfMonth(this.mForValidDate))),
							Restrictions.ge("validuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(this.mForValidDate)))
					}));
			while(valuePositionDatas.hasNext()) {
				ValuepositionContainer valuePositionContainer = (ValuepositionContainer) valuePositionDatas.getNext();	
				if(valuePositionContainer != null){
					if(valuePositionContainer.valuetypenumber == 886210){
						results[0] = valuePositionContainer.results;
					}else if(valuePositionContainer.valuetypenumber == 886160){
						results[1] = valuePositionContainer.results;
					}else if(valuePositionContainer.valuetypenumber == 886260){// Nummer des Parameterzulagentyps für Zi.-betr.Gesamt
						results[2] = valuePositionContainer.results;
					}
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		return results;
	}

}
