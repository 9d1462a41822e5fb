/*
 * Resolves the cells of an employee stock report by following a chain of getter names that each
 * DialogField lists, starting from one employee at an effective date and a valid date fixed when
 * the factory is built. getValue and getType follow the whole chain and return the last getter's
 * result or its declared return type. getValues runs only the first getter on a list, keeps the
 * entries that pass filter, and then the two-argument getValue and getType continue from each kept
 * entry at the second getter. Getter names ending in TP are, apart from a few named cases, called
 * with both dates, and all other getters with no arguments. getFormattedString then turns raw
 * values into display text, and getValueFromArray picks one element of an array result.
 */
package com.dravodor.personnel.domain.reports.eestockreportpre.dialogfield;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.domain.company.Company;
import com.dravodor.personnel.domain.designationtype.wagefactor.TagEnum;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.SexEnum;
import com.dravodor.personnel.domain.employee.accidentinsurancefund.SpecialUVReasonEnum;
import com.dravodor.personnel.domain.employee.accidentinsurancefund.partclassofrisk.PartClassOfRisk;
import com.dravodor.personnel.domain.employee.bankdetails.EEBankDetailsTP;
import com.dravodor.personnel.domain.employee.disability.EEDisability;
import com.dravodor.personnel.domain.employee.disability.OfficeEnum;
import com.dravodor.personnel.domain.employee.disability.PersonGroupDisabilityEnum;
import com.dravodor.personnel.domain.employee.disability.WorkingTimeEnum;
import com.dravodor.personnel.domain.employee.eewagefactor.EEWageFactorTP;
import com.dravodor.personnel.domain.employee.employment.DsmRgnOnPartOfEnum;
import com.dravodor.personnel.domain.employee.employment.EmploymentCategoryEnum;
import com.dravodor.personnel.domain.employee.employment.GroupOfPerformanceEnum;
import com.dravodor.personnel.domain.employee.employment.TypeOfEarnedIncomEnum;
import com.dravodor.personnel.domain.employee.employment.TypeOfTimeOffEnum;
import com.dravodor.personnel.domain.employee.employment.partcostcenter.PartCostCenter;
import com.dravodor.personnel.domain.employee.employment.partcostunit.PartCostUnit;
import com.dravodor.personnel.domain.employee.fixedpayment.FixedPaymentTP;
import com.dravodor.personnel.domain.employee.holidayyear.EEHolidayYearTP;
import com.dravodor.personnel.domain.employee.holidayyear.holidaydemand.EEHolidayDemand;
import com.dravodor.personnel.domain.employee.insurance.AnnualLimitPHIEnum;
import com.dravodor.personnel.domain.employee.insurance.AssessmentDutyEnum;
import com.dravodor.personnel.domain.employee.insurance.ChoiseOfDuesHIEnum;
import com.dravodor.personnel.domain.employee.insurance.ChoiseOfDuesNIEnum;
import com.dravodor.personnel.domain.employee.insurance.ContributionScaleVHIEnum;
import com.dravodor.personnel.domain.employee.insurance.ContributionScaleVNIEnum;
import com.dravodor.personnel.domain.employee.insurance.IntervalKVDREnum;
import com.dravodor.personnel.domain.employee.insurance.MultipleIncomeEnum;
import com.dravodor.personnel.domain.employee.insurance.MultiplyEmploymentEnum;
import com.dravodor.personnel.domain.employee.insurance.SpecialCategoryEnum;
import com.dravodor.personnel.domain.employee.insurance.StatusCodeEnum;
import com.dravodor.personnel.domain.employee.insurance.mapper.AssessmentDutyEnumMapper;
import com.dravodor.personnel.domain.employee.insurance.mapper.ContributionScaleVHIEnumMapper;
import com.dravodor.personnel.domain.employee.insurance.mapper.ContributionScaleVNIEnumMapper;
import com.dravodor.personnel.domain.employee.insurance.mapper.MultipleIncomeEnumMapper;
import com.dravodor.personnel.domain.employee.insurance.mapper.MultiplyEmploymentEnumMapper;
import com.dravodor.personnel.domain.employee.insurance.mapper.SpecialCategoryEnumMapper;
import com.dravodor.personnel.domain.employee.mapper.SexEnumMapper;
import com.dravodor.personnel.domain.employee.master.CivilStatusEnum;
import com.dravodor.personnel.domain.employee.pensionscheme.AdvancementTypeEnum;
import com.dravodor.personnel.domain.employee.pensionscheme.ContractTypeEnum;
import com.dravodor.personnel.domain.employee.pensionscheme.EEPensionSchemeTP;
import com.dravodor.personnel.domain.employee.pensionscheme.ImplementationWayEnum;
import com.dravodor.personnel.domain.employee.scalepayment.ScalePaymentTP;
import com.dravodor.personnel.domain.employee.tax.ChurchTaxEnum;
import com.dravodor.personnel.domain.employee.tax.DevRedHHBenfGrpEnum;
import com.dravodor.personnel.domain.employee.tax.DevRedHHBenfRateEnum;
import com.dravodor.personnel.domain.employee.tax.EvaluationTargetOfPaymentEnum;
import com.dravodor.personnel.domain.employee.tax.IncomeTaxReturnYYEnum;
import com.dravodor.personnel.domain.employee.tax.PAYETaxFindingsEnum;
import com.dravodor.personnel.domain.employee.tax.TaxacationEnum;
import com.dravodor.personnel.domain.employee.tax.mapper.ChurchTaxEnumMapper;
import com.dravodor.personnel.domain.employee.tax.mapper.DevRedHHBenfGrpEnumMapper;
import com.dravodor.personnel.domain.employee.tax.mapper.DevRedHHBenfRateEnumMapper;
import com.dravodor.personnel.domain.employee.tax.mapper.IncomeTaxReturnYYEnumMapper;
import com.dravodor.personnel.domain.employee.tax.mapper.PAYETaxFindingsEnumMapper;
import com.dravodor.personnel.domain.employee.tax.mapper.TaxacationEnumMapper;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.reports.eestockreportpre.EEStockReportFilter;
import com.dravodor.personnel.domain.reports.mapper.ReportExceptionMapper;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.mapper.BigDecimalFormatter;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The three fields are final and set only in the constructor, so every lookup on an instance uses
 * the same employee and the same pair of dates.
 */
public class DialogFieldFactory {

	/**
	 * Root of every getter chain; its class is looked up by the name that getClassName returns,
	 * not through getClass.
	 */
	private final Employee mEmployee;
	/**
	 * Always passed first in the (Date, Date) argument pair of time-dependent getters, and
	 * compared against each entry's effective range in isEffective.
	 */
	private final Date mEffectiveFrom;
	/**
	 * Passed second to time-dependent getters; also the reference date for isValid, for choosing
	 * the holiday year in filterYear, and for the first-of-year to end-of-month span handed to
	 * fillRemainings.
	 */
	private final Date mValidFrom;

	/**
	 * Stores the arguments as given and computes nothing; all work happens later in the lookup
	 * methods.
	 */
	public DialogFieldFactory(Employee employee, Date effectiveFrom,
			Date validFrom) {
		this.mEmployee = employee;
		this.mEffectiveFrom = effectiveFrom;
		this.mValidFrom = validFrom;
	}
	
	/**
	 * Follows the field's full getter chain from the employee and returns the last getter's
	 * result. It returns null when any link is null, when the first result is an empty array, when
	 * no bank detail has ranking 99, or when a getter throws a BusinessDomainException. Every
	 * other reflection failure is rethrown as a report exception tagged with the dialog and field
	 * name, for example Schwerbehinderung.Arbeitszeit.
	 */
	public Object getValue(DialogField field) throws BusinessDomainException{
		String[]methods = field.getMethods();
		// The chain this/getPersonnelnumber is answered directly from the employee with no
		// reflection. Because of short-circuit evaluation, methods[1] is read only when the first
		// entry is this, so a chain that starts with this must have a second entry.
		if(methods[0].equals("this")&&methods[1].equals("getPersonnelnumber")){
			return mEmployee.getPersonnelnumber();
		}
		Object[]array;
		Method method;
		Object object;
		Class<?>clazz;
		try {
			// getMethod finds only public methods, inherited ones included, so each getter named
			// in a chain must be public on the class that this name resolves to.
			clazz = Class.forName(mEmployee.getClassName());
			// For the Schwerbehinderung dialog the first getter takes no arguments; for every
			// other dialog it takes the effective date and then the valid date.
			if(field.getDialog().equals("Schwerbehinderung")){
				method = clazz.getMethod(methods[0]);
				object = method.invoke(mEmployee);
			}else{
				method = clazz.getMethod(methods[0], new Class[]{Date.class,Date.class});
				object = method.invoke(mEmployee, new Object[]{mEffectiveFrom,mValidFrom});
			}
			// An array result is narrowed to a single element: the ranking-99 bank detail, or the
			// first disability entry. An array of any other type passes through unchanged, so a
			// one-entry chain can hand the whole array to getValueFromArray, and a longer chain
			// then looks up its next getter on the array class.
			if(object instanceof Object[]){
				array = (Object[])object;
				if(array.length<1)
					return null;
				// When no entry has ranking 99, object becomes null; a longer chain then returns
				// null at its next step, and a one-entry chain returns that null.
				if(array[0] instanceof EEBankDetailsTP)
					object = getEEBankDetailsTP99(array);
				//只有一个对象的，但是其集合使用的是数组形式
				if(array[0] instanceof EEDisability){
					object = array[0];
				}
			}
			Class<?>clazzNext;
			Method methodNext;
			String methodTemp;
			// With a one-entry methods array the loop does not run, and the possibly narrowed
			// first result is returned unchanged.
			Object objectNext= object;
			for(int i=1;i<methods.length;i++){
				// A null link ends the walk with null instead of failing; getFormattedString
				// renders that null as an empty string.
				if(objectNext== null)
					return null;
				// Class.forName on the runtime class's own name yields that same class, so the
				// next getter is looked up on the actual type of the current link, not on the
				// declared return type of the previous getter.
				clazzNext = Class.forName(objectNext.getClass().getName());
				methodTemp = methods[i];
				// A step whose name ends in TP is called as name(mEffectiveFrom, mValidFrom).
				// getActiveStateTP is the one named exception and, like every other step, is
				// called with no arguments.
				if(methodTemp.endsWith("TP")&&!methodTemp.equals("getActiveStateTP")){
					methodNext = clazzNext.getMethod(methods[i], new Class[]{Date.class,Date.class});
					objectNext = methodNext.invoke(objectNext, new Object[]{mEffectiveFrom,mValidFrom});
				}else{
					methodNext = clazzNext.getMethod(methods[i]);
					objectNext = methodNext.invoke(objectNext);
				}
			}
			return objectNext;
		} catch (IllegalArgumentException e) {
			throw ReportExceptionMapper.makeStockreprotPropertyNotLoad("getValue", field.getDialog()+"."+field.getName());
		} catch (IllegalAccessException e) {
			throw ReportExceptionMapper.makeStockreprotPropertyNotLoad("getValue", field.getDialog()+"."+field.getName());
		} catch (InvocationTargetException e) {
			if(e.getCause() instanceof BusinessDomainException)
				return null;
			throw ReportExceptionMapper.makeStockreprotPropertyNotLoad("getValue", field.getDialog()+"."+field.getName());
		} catch (SecurityException e) {
			throw ReportExceptionMapper.makeStockreprotPropertyNotLoad("getValue", field.getDialog()+"."+field.getName());
		} catch (NoSuchMethodException e) {
			throw ReportExceptionMapper.makeStockreprotPropertyNotLoad("getValue", field.getDialog()+"."+field.getName());
		} catch (ClassNotFoundException e) {
			throw ReportExceptionMapper.makeStockreprotPropertyNotLoad("getValue", field.getDialog()+"."+field.getName());
		}
	}
	//获取排序号为99的银行账户
	private EEBankDetailsTP getEEBankDetailsTP99(Object[] array) {
		for(Object object:array){
			EEBankDetailsTP tp = (EEBankDetailsTP)object;
			if(tp.getRankingNumber()==99)
				return tp;
		}
		return null;
	}

	/**
	 * Builds the rows for a multi-row field: the first getter is called with both dates for every
	 * dialog, and its array result is passed through filter. Returns an empty array when the
	 * holiday-year branch finds no matching year or when a getter throws a
	 * BusinessDomainException. Other reflection failures become the report exception tagged
	 * getValues.
	 */
	public Object[] getValues(DialogField field, EEStockReportFilter[] eeStockReportFilters) throws BusinessDomainException {
		Method method;
		Object object;
		Class<?>clazz;
		try {
			clazz = Class.forName(mEmployee.getClassName());
			method = clazz.getMethod(field.getMethods()[0], new Class[]{Date.class,Date.class});
			object = method.invoke(mEmployee, new Object[]{mEffectiveFrom,mValidFrom});
			//休假年列表里面只取生效年
			if(field.getMethods()[0].equals("getEffectiveEEHolidayYears")){
				// methods[1] is used up here and must name a no-argument getter on the chosen
				// year. The list handed to filter is that getter's result, not the list of years.
				EEHolidayYearTP[] array = (EEHolidayYearTP[])object;
				EEHolidayYearTP  year =  filterYear(array);
				if(year==null)
					return new Object[0];
				clazz = Class.forName(year.getClass().getName());
				method = clazz.getMethod(field.getMethods()[1]);
				object = method.invoke(year);
			}
			// The result is cast to Object[], so the final getter must return an array. filter
			// reads only the first element of the filter array.
			return filter((Object[])object,eeStockReportFilters);
		} catch (IllegalArgumentException e) {
			throw ReportExceptionMapper.makeStockreprotPropertyNotLoad("getValues", field.getDialog()+"."+field.getName());
		} catch (IllegalAccessException e) {
			throw ReportExceptionMapper.makeStockreprotPropertyNotLoad("getValues", field.getDialog()+"."+field.getName());
		} catch (InvocationTargetException e) {
			// A domain-level failure inside a getter yields no rows instead of an error.
			if(e.getCause() instanceof BusinessDomainException)
				return  new Object[0];
			else
				throw ReportExceptionMapper.makeStockreprotPropertyNotLoad("getValues", field.getDialog()+"."+field.getName());
		} catch (SecurityException e) {
			throw ReportExceptionMapper.makeStockreprotPropertyNotLoad("getValues", field.getDialog()+"."+field.getName());
		} catch (NoSuchMethodException e) {
			throw ReportExceptionMapper.makeStockreprotPropertyNotLoad("getValues", field.getDialog()+"."+field.getName());
		} catch (ClassNotFoundException e) {
			throw ReportExceptionMapper.makeStockreprotPropertyNotLoad("getValues", field.getDialog()+"."+field.getName());
		}
	}
	//过滤出生效年的holidayyear
	private EEHolidayYearTP filterYear(EEHolidayYearTP[] array) {
		for(EEHolidayYearTP year:array){
			if(DateHelper.getYear(year.getValidFrom()) == DateHelper.getYear(mValidFrom))
				return year;
		}
		return null;
	}

	/**
	 * Keeps an entry only if it is a holiday demand, or is both valid and effective at the
	 * factory's dates, and only if its type-specific object id equals the first filter id; an
	 * empty id lets every entry of that type through. Type tests compare the class and its direct
	 * superclass only, and an entry of a type with no branch below is not added. Kept entries stay
	 * in input order.
	 */
	private Object[] filter(Object[] objects,EEStockReportFilter[] eeStockReportFilters) {
		List<Object> filtered = new ArrayList<Object>();
		for(Object object:objects){
			Class<? extends Object> clazz = object.getClass();
			Class<?extends Object> superClazz = clazz.getSuperclass();
			//休假需求不依赖于valid和effective
			if (clazz.equals(EEHolidayDemand.class)||
				superClazz.equals(EEHolidayDemand.class)||
				(isValid(object)&&isEffective(object))) {
				// Pension-scheme entries that pass the date checks are added with no id
				// comparison.
				if(clazz.equals(EEPensionSchemeTP.class)||
					superClazz.equals(EEPensionSchemeTP.class)){
					filtered.add(object);
				}
				// Only the first filter is read. The array must have at least one element whenever
				// an entry gets this far, or the index throws.
				EEStockReportFilter filter = eeStockReportFilters[0];
				final String oidFilter1 = filter.getOidFilter1();
				//休假需求过滤
				if((clazz.equals(EEHolidayDemand.class)||superClazz.equals(EEHolidayDemand.class))
						&&(StringMapper.isNullString(oidFilter1)||
						   ((EEHolidayDemand)object).getAbsentTime().getObjectid().equals(oidFilter1))){
					// Holiday demands are compared on the object id of their absent time.
					filtered.add(object);
				}
				//工资系数过滤
				if((clazz.equals(EEWageFactorTP.class)||superClazz.equals(EEWageFactorTP.class))
						&&(StringMapper.isNullString(oidFilter1)||
						   ((EEWageFactorTP)object).getEEWageFactor().getWageFactor().getObjectid().equals(oidFilter1))){
					// Wage-factor entries are compared on the id of the wage factor reached
					// through getEEWageFactor.
					filtered.add(object);
				}
				//固定收入过滤
				if((clazz.equals(FixedPaymentTP.class)||superClazz.equals(FixedPaymentTP.class))
						&&(StringMapper.isNullString(oidFilter1)||
						   ((FixedPaymentTP)object).getFixedPayment().getValueType().getObjectid().equals(oidFilter1))){
					// Fixed payments are compared on the id of their value type.
					filtered.add(object);
				}
				// The second id is used only by the scale-payment branch below.
				final String oidFilter2 = filter.getOidFilter2();
				//tarif收入按照工资等级+等级组过滤
				if((clazz.equals(ScalePaymentTP.class)||superClazz.equals(ScalePaymentTP.class))
						&&(StringMapper.isNullString(oidFilter1)||
							((ScalePaymentTP)object).getScalePayment().getPayScale().getObjectid().equals(oidFilter1)&&(StringMapper.isNullString(oidFilter2)||
							((ScalePaymentTP)object).getPayScaleGroup().getObjectid().equals(oidFilter2)))){
					// Because && binds tighter than ||, the test reads: no first id, or (pay scale
					// id equals the first id and (no second id or pay scale group id equals the
					// second id)). So with an empty first id and a second id of G, every scale
					// payment is kept whatever its group.
					filtered.add(object);
				}
			}
		}
		// toArray fills the presized array in list order and returns it.
		return filtered.toArray(new Object[filtered.size()]);
	}
	/**
	 * True when mValidFrom lies in the entry's range from validFrom to validUntil, with both ends
	 * inclusive through afterOrEqual and beforeOrEqual. A non-timed object throws
	 * ClassCastException.
	 */
	private boolean isValid(Object object) {
		PersonnelTimedPersistenceObject tpObject = (PersonnelTimedPersistenceObject)object;
		if(DateHelper.afterOrEqual(mValidFrom,tpObject.getValidFrom())&&
				DateHelper.beforeOrEqual(mValidFrom,tpObject.getValidUntil()))
			return true;
		else
			return false;
	}
	
	/**
	 * Same inclusive range test as isValid, but comparing mEffectiveFrom against effectiveFrom and
	 * effectiveUntil.
	 */
	private boolean isEffective(Object object){
		PersonnelTimedPersistenceObject tpObject = (PersonnelTimedPersistenceObject)object;
		if(DateHelper.afterOrEqual(mEffectiveFrom,tpObject.getEffectiveFrom())&&
				DateHelper.beforeOrEqual(mEffectiveFrom,tpObject.getEffectiveUntil()))
			return true;
		else
			return false;
	}

	/**
	 * Continues a field's chain from one row entry returned by getValues. It starts at the second
	 * getter, or at the third for the Urlaubskonten dialog. It returns null on a null link or on a
	 * BusinessDomainException thrown inside a getter.
	 */
	public Object getValue(DialogField field, Object object) throws BusinessDomainException {
		//判断字段是不是属于tarif收入的
		int payScaleLevel = -1;
		// For these four Tarifliche_Entgelte fields the row must be a ScalePaymentTP. The cast
		// sits outside the try, so any other row type throws ClassCastException straight to the
		// caller. The captured level feeds a later getPayScaleLevel step.
		if(field.getDialog().equals("Tarifliche_Entgelte")&&
				(field.getName().equals("Bez.Tarifstufe")||
				 field.getName().equals("Wertart")||
				 field.getName().equals("Bez.Wertart")||
				 field.getName().equals("Wert"))){
			ScalePaymentTP sp = (ScalePaymentTP) object;
			payScaleLevel = sp.getPayScaleLevel();
		}
		Method methodNext;
		Object objectNext = object;
		Class<?>clazzNext;
		String methodTemp;
		//获取methods中开始循环的下标
		int j = 0;
		// j moves the start forward by one: for methods [a, b, c] the walk begins at c for
		// Urlaubskonten and at b for every other dialog.
		if(field.getDialog().equals("Urlaubskonten"))
			j=1;
		try {
			for(int i=1+j;i<field.getMethods().length;i++){
				if(objectNext== null)
					return null;
				clazzNext = Class.forName(objectNext.getClass().getName());
				methodTemp = field.getMethods()[i];
				// Here every name ending in TP is called with the two dates, with no named
				// exception.
				if(methodTemp.endsWith("TP")){
					methodNext = clazzNext.getMethod(field.getMethods()[i], new Class[]{Date.class,Date.class});
					objectNext = methodNext.invoke(objectNext, new Object[]{mEffectiveFrom,mValidFrom});
				}else if(methodTemp.equals("getPayScaleLevel")&&payScaleLevel>-1){
					methodNext = clazzNext.getMethod(field.getMethods()[i], new Class[]{int.class});
					objectNext = methodNext.invoke(objectNext, new Object[]{payScaleLevel});
					//如果是计算剩余休假时，需要再调用一步fillRemainings
				}else if(field.getDialog().equals("Urlaubskonten")&&
						!methodTemp.equals("getShortDescription")&&
						!methodTemp.equals("getAbsentTimeKey")){
					// For Urlaubskonten, every step other than the two description getters first
					// calls fillRemainings on the current link, with the first day of mValidFrom's
					// year and the last day of its month, and ignores its return value. Each such
					// link class must declare a public fillRemainings(Date, Date), or the lookup
					// ends in the report exception.
					methodNext = clazzNext.getMethod("fillRemainings", new Class[]{Date.class,Date.class});
					methodNext.invoke(objectNext, new Object[]{DateHelper.getFirstDayOfYear(mValidFrom),
							DateHelper.getLastDayOfMonth(mValidFrom)});
					methodNext = clazzNext.getMethod(field.getMethods()[i]);
					objectNext = methodNext.invoke(objectNext);
				}else{
					methodNext = clazzNext.getMethod(field.getMethods()[i]);
					objectNext = methodNext.invoke(objectNext);
				}
				
			}
			return objectNext;
		} catch (IllegalArgumentException e) {
			throw ReportExceptionMapper.makeStockreprotPropertyNotLoad("getValue", field.getDialog()+"."+field.getName());
		} catch (IllegalAccessException e) {
			throw ReportExceptionMapper.makeStockreprotPropertyNotLoad("getValue", field.getDialog()+"."+field.getName());
		} catch (InvocationTargetException e) {
			if(e.getCause() instanceof BusinessDomainException)
				return null;
			else
				throw ReportExceptionMapper.makeStockreprotPropertyNotLoad("getValue", field.getDialog()+"."+field.getName());
		} catch (SecurityException e) {
			throw ReportExceptionMapper.makeStockreprotPropertyNotLoad("getValue", field.getDialog()+"."+field.getName());
		} catch (NoSuchMethodException e) {
			throw ReportExceptionMapper.makeStockreprotPropertyNotLoad("getValue", field.getDialog()+"."+field.getName());
		} catch (ClassNotFoundException e) {
			throw ReportExceptionMapper.makeStockreprotPropertyNotLoad("getValue", field.getDialog()+"."+field.getName());
		}
	}

	/**
	 * Mirrors getValue, but returns the declared return type of the last getter it invoked instead
	 * of that getter's value. The getters really run, so a null link part-way gives a null type. A
	 * personnel-number chain is typed int without any reflection.
	 */
	public Class<?> getType(DialogField field) throws BusinessDomainException {
		String[]methods = field.getMethods();
		if(methods[0].equals("this")&&methods[1].equals("getPersonnelnumber")){
			return int.class;
		}
		Object[]array;
		Method method;
		Object object;
		Class<?>clazz;
		Object objectNext;
		try {
			clazz = Class.forName(mEmployee.getClassName());
			if(field.getDialog().equals("Schwerbehinderung")){
				method = clazz.getMethod(field.getMethods()[0]);
				object = method.invoke(mEmployee);
			}else{
				method = clazz.getMethod(field.getMethods()[0], new Class[]{Date.class,Date.class});
				object = method.invoke(mEmployee, new Object[]{mEffectiveFrom,mValidFrom});
			}
			if(object instanceof Object[]){
				array = (Object[])object;
				// When there are no disability entries, the listed Schwerbehinderung fields get
				// their column types from this fixed table. Class.forName on a class's own name
				// returns that same class, so GZ_Zulassung gives String and Gueltig_ab gives Date.
				// Any other empty array gives null.
				if(array.length<1){
					//判断下是否是重度表
					if(field.getDialog().equals("Schwerbehinderung")){
						if(field.getName().equals("Arbeitszeit"))
							return Class.forName(WorkingTimeEnum.class.getName());
						if(field.getName().equals("GZ_Zulassung"))
							return Class.forName(String.class.getName());
						if(field.getName().equals("Personengruppe_SBH"))
							return Class.forName(PersonGroupDisabilityEnum.class.getName());
						if(field.getName().equals("Behinderungsgrad"))
							return Class.forName(String.class.getName());
						if(field.getName().equals("Dienstelle"))
							return Class.forName(OfficeEnum.class.getName());
						if(field.getName().equals("Dienstelle_Ort"))
							return Class.forName(String.class.getName());
						if(field.getName().equals("GZ_Nachweis"))
							return Class.forName(String.class.getName());
						if(field.getName().equals("Ausweis-Nr."))
							return Class.forName(String.class.getName());
						if(field.getName().equals("Gueltig_ab"))
							return Class.forName(java.util.Date.class.getName());
						if(field.getName().equals("Gueltig_bis"))
							return Class.forName(java.util.Date.class.getName());
						if(field.getName().equals("Arbeitsplatz(Sp1)"))
							return Class.forName(Boolean.class.getName());
						if(field.getName().equals("Azb(Sp2)"))
							return Class.forName(Boolean.class.getName());
						if(field.getName().equals("§73_SGBIX(Sp3)"))
							return Class.forName(Boolean.class.getName());
					}
					return null;
				}
				// A missing ranking-99 entry makes object null. A longer chain then returns null
				// on its first step, and a one-entry chain returns the default String type.
				if(array[0] instanceof EEBankDetailsTP)
					object = getEEBankDetailsTP99(array);
				//只有一个对象的，但是其集合使用的是数组形式
				if(array[0] instanceof EEDisability){
					object = array[0];
				}
			}
			objectNext = object;
			Class<?>clazzNext;
			Method methodNext;
			String methodTemp;
			// String is the result when the loop does not run, that is, for a one-entry chain or a
			// narrowed array.
			Class<?> type = String.class;;
			for(int i=1;i<field.getMethods().length;i++){
				if(objectNext== null)
					return null;
				clazzNext = Class.forName(objectNext.getClass().getName());
				methodTemp = field.getMethods()[i];
				// Every name ending in TP is called with the dates here, getActiveStateTP
				// included.
				if(methodTemp.endsWith("TP")){
					methodNext = clazzNext.getMethod(field.getMethods()[i], new Class[]{Date.class,Date.class});
					objectNext = methodNext.invoke(objectNext, new Object[]{mEffectiveFrom,mValidFrom});
					// The declared return type is reported, not the runtime class of the returned
					// value, so a getter declared to return Object is typed as Object.
					type = methodNext.getReturnType();
				}else{
					methodNext = clazzNext.getMethod(field.getMethods()[i]);
					objectNext = methodNext.invoke(objectNext);
					type = methodNext.getReturnType();
				}
			}
			return type;
		} catch (IllegalArgumentException e) {
			throw ReportExceptionMapper.makeStockreprotPropertyNotLoad("getValue", field.getDialog()+"."+field.getName());
		} catch (IllegalAccessException e) {
			throw ReportExceptionMapper.makeStockreprotPropertyNotLoad("getValue", field.getDialog()+"."+field.getName());
		} catch (InvocationTargetException e) {
			if(e.getCause() instanceof BusinessDomainException)
				return null;
			throw ReportExceptionMapper.makeStockreprotPropertyNotLoad("getValue", field.getDialog()+"."+field.getName());
		} catch (SecurityException e) {
			throw ReportExceptionMapper.makeStockreprotPropertyNotLoad("getValue", field.getDialog()+"."+field.getName());
		} catch (NoSuchMethodException e) {
			throw ReportExceptionMapper.makeStockreprotPropertyNotLoad("getValue", field.getDialog()+"."+field.getName());
		} catch (ClassNotFoundException e) {
			throw ReportExceptionMapper.makeStockreprotPropertyNotLoad("getValue", field.getDialog()+"."+field.getName());
		}
	}
	
	/**
	 * Row-level counterpart of getValue(field, object), with the same start index and the same
	 * pay-scale-level handling. It returns the declared type of the last getter and makes no
	 * fillRemainings call.
	 */
	public Class<?> getType(DialogField field,Object object) throws BusinessDomainException {
		//判断字段是不是属于tarif收入的
		int payScaleLevel = -1;
		if(field.getDialog().equals("Tarifliche_Entgelte")&&
				(field.getName().equals("Bez.Tarifstufe")||
				 field.getName().equals("Wertart")||
				 field.getName().equals("Bez.Wertart")||
				 field.getName().equals("Wert"))){
			ScalePaymentTP sp = (ScalePaymentTP) object;
			payScaleLevel = sp.getPayScaleLevel();
		}
		try {
			Object objectNext = object;
			Class<?>clazzNext;
			Method methodNext;
			String methodTemp;
			Class<?> type = String.class;;
			//获取methods中开始循环的下标
			int j = 0;
			if(field.getDialog().equals("Urlaubskonten"))
				j=1;
			for(int i=1+j;i<field.getMethods().length;i++){
				// A null link normally gives null. The Wertart field of Tarifliche_Entgelte and
				// the four Wertart_AG and Wertart_AN fields of Betriebliche_Altersversorgung
				// return int instead.
				if(objectNext== null){
					//值类型字段没有值时按int处理
					if(field.getDialog().equals("Tarifliche_Entgelte"))
						if(field.getName().equals("Wertart"))
							return int.class;
					if(field.getDialog().equals("Betriebliche_Altersversorgung"))
						if(field.getName().equals("Wertart_AG_lfd.")||
								field.getName().equals("Wertart_AG_SdZ.")||
								field.getName().equals("Wertart_AN_lfd.")||
								field.getName().equals("Wertart_AN_SdZ."))
							return int.class;
					return null;
				}
				clazzNext = Class.forName(objectNext.getClass().getName());
				methodTemp = field.getMethods()[i];
				if(methodTemp.endsWith("TP")){
					methodNext = clazzNext.getMethod(field.getMethods()[i], new Class[]{Date.class,Date.class});
					objectNext = methodNext.invoke(objectNext, new Object[]{mEffectiveFrom,mValidFrom});
				}else if(methodTemp.equals("getPayScaleLevel")&&payScaleLevel>-1){
					methodNext = clazzNext.getMethod(field.getMethods()[i], new Class[]{int.class});
					objectNext = methodNext.invoke(objectNext, new Object[]{payScaleLevel});
				}else{
					methodNext = clazzNext.getMethod(field.getMethods()[i]);
					objectNext = methodNext.invoke(objectNext);
				}
				// type is overwritten after every step, so after the loop it holds the declared
				// type of the final getter.
				type = methodNext.getReturnType();
			}
			return type;
		} catch (IllegalArgumentException e) {
			throw ReportExceptionMapper.makeStockreprotPropertyNotLoad("getValue", field.getDialog()+"."+field.getName());
		} catch (IllegalAccessException e) {
			throw ReportExceptionMapper.makeStockreprotPropertyNotLoad("getValue", field.getDialog()+"."+field.getName());
		} catch (InvocationTargetException e) {
			if(e.getCause() instanceof BusinessDomainException)
				return null;
			throw ReportExceptionMapper.makeStockreprotPropertyNotLoad("getValue", field.getDialog()+"."+field.getName());
		} catch (SecurityException e) {
			throw ReportExceptionMapper.makeStockreprotPropertyNotLoad("getValue", field.getDialog()+"."+field.getName());
		} catch (NoSuchMethodException e) {
			throw ReportExceptionMapper.makeStockreprotPropertyNotLoad("getValue", field.getDialog()+"."+field.getName());
		} catch (ClassNotFoundException e) {
			throw ReportExceptionMapper.makeStockreprotPropertyNotLoad("getValue", field.getDialog()+"."+field.getName());
		}
	}

	/**
	 * Turns a raw cell value into report text. Null becomes an empty string, dates and BigDecimals
	 * are formatted under the company's default language, booleans become Ja or Nein, known enums
	 * become fixed German labels or entries from their mapper's label list, and any other value
	 * uses toString. pCompany is dereferenced only for dates and BigDecimals.
	 */
	public static String getFormattedString(final Object columnObj, PCompany pCompany) {
		if(columnObj==null)
			return "";
		//日期，需要根据语言
		if(columnObj instanceof Date){
			final Company company = pCompany.getCompany();
			final Language language = company.getDefaultLanguage();
			return  DateMapper.toString(language, (Date)columnObj);
		}
		if(columnObj instanceof Boolean){
			if((Boolean)columnObj)
				return "Ja";
			else
				return "Nein";
		}
		//数字保留到小数点后两位
		if(columnObj instanceof BigDecimal){
			// A new formatter is built on each call from the language's locale, with 2 as the
			// scale argument.
			final Company company = pCompany.getCompany();
			final Language language = company.getDefaultLanguage();
			final BigDecimalFormatter formatter = 
				new BigDecimalFormatter(language.getLocale(), 2);
			return formatter.toString((BigDecimal)columnObj);
		}
		if(columnObj instanceof SexEnum){
			return SexEnumMapper.toUpperCaseLetter((SexEnum)columnObj);
		}
		// Only CSE_LEDIG gives Ledig; every other civil status value prints Verheiratet. In this
		// branch and the similar branches below, the final else catches every constant that was
		// not tested.
		if(columnObj instanceof CivilStatusEnum){
			if(((CivilStatusEnum)columnObj).equals(CivilStatusEnum.CSE_LEDIG))
				return "Ledig";
			else
				return "Verheiratet";
		}
		// Only B02 and B03 get their codes; any other reason prints Kein besonderer Grund.
		if(columnObj instanceof SpecialUVReasonEnum){
			if(((SpecialUVReasonEnum)columnObj).equals(SpecialUVReasonEnum.SURE_B02))
				return "B02";
			else if(((SpecialUVReasonEnum)columnObj).equals(SpecialUVReasonEnum.SURE_B03))
				return "B03";
			else return "Kein besonderer Grund";
		}
		// ECE_beide prints the combined label for both surveys; any value not tested prints Keine
		// Zuordnung.
		if(columnObj instanceof EmploymentCategoryEnum){
			if(((EmploymentCategoryEnum)columnObj).equals(EmploymentCategoryEnum.ECE_Verdiensterhebung_vierteljaehrlich))
				return "Verdiensterhebung vierteljaehrlich";
			else if(((EmploymentCategoryEnum)columnObj).equals(EmploymentCategoryEnum.ECE_Verdienststrukturerhebung))
				return "Verdienststrukturerhebung";
			else if(((EmploymentCategoryEnum)columnObj).equals(EmploymentCategoryEnum.ECE_Verdiensterhebung_monatlich))
				return "Verdiensterhebung monatlich";
			else if(((EmploymentCategoryEnum)columnObj).equals(EmploymentCategoryEnum.ECE_beide))
				return "Verdiensterhebung vierteljaehrlich und Verdienststrukturerhebung";
			else return "Keine Zuordnung";
		}
		// Any value not tested, including one with no stated reason, prints Ohne Angabe.
		if(columnObj instanceof DsmRgnOnPartOfEnum){
			if(((DsmRgnOnPartOfEnum)columnObj).equals(DsmRgnOnPartOfEnum.DROTPOE_Mitarbeiter))
				return "Mitarbeiter";
			else if(((DsmRgnOnPartOfEnum)columnObj).equals(DsmRgnOnPartOfEnum.DROTPOE_Arbeitgeber))
				return "Arbeitgeber";
			else if(((DsmRgnOnPartOfEnum)columnObj).equals(DsmRgnOnPartOfEnum.DROTPOE_einvernehmlich))
				return "Einvernehmlich";
			else if(((DsmRgnOnPartOfEnum)columnObj).equals(DsmRgnOnPartOfEnum.DROTPOE_Fristablauf))
				return "Fristablauf";
			else if(((DsmRgnOnPartOfEnum)columnObj).equals(DsmRgnOnPartOfEnum.DROTPOE_Aufloesungsvertrag))
				return "Auflösungsvertrag";
			else if(((DsmRgnOnPartOfEnum)columnObj).equals(DsmRgnOnPartOfEnum.DROTPOE_zulaessige_Aufloesung))
				return "Zulässige Auflösung";
			else if(((DsmRgnOnPartOfEnum)columnObj).equals(DsmRgnOnPartOfEnum.DROTPOE_sonstiges))
				return "Sonstiges";
			else return "Ohne Angabe";
		}
		// Each tested group prints with its number in parentheses; any other value prints Keine
		// Zuordnung.
		if(columnObj instanceof GroupOfPerformanceEnum){
			if(((GroupOfPerformanceEnum)columnObj).equals(GroupOfPerformanceEnum.GOPE_Arbeitnehmer_mit_Leitungs_u_Dispositionsbefugnis_1))
				return "(1) Arbeitnehmer mit Leitungs und Dispositionsbefugnis";
			else if(((GroupOfPerformanceEnum)columnObj).equals(GroupOfPerformanceEnum.GOPE_Arbeitnehmer_mit_schwierigen_komplexen_Taetigkeiten_2))
				return "(2) Arbeitnehmer mit schwierigen komplexen Tätigkeiten";
			else if(((GroupOfPerformanceEnum)columnObj).equals(GroupOfPerformanceEnum.GOPE_Arbeitnehmer_mit_schwierigen_Fachkenntnissen_3))
				return "(3) Arbeitnehmer mit schwierigen Fachkenntnissen";
			else if(((GroupOfPerformanceEnum)columnObj).equals(GroupOfPerformanceEnum.GOPE_angelernte_Arbeitnehmer_mit_einfachen_Taetigkeiten_4))
				return "(4) Angelernte Arbeitnehmer mit einfachen Tätigkeiten";
			else if(((GroupOfPerformanceEnum)columnObj).equals(GroupOfPerformanceEnum.GOPE_ungelernte_Arbeitnehmer_mit_einfachen_Taetigkeiten_5))
				return "(5) Ungelernte Arbeitnehmer mit einfachen Tätigkeiten";
			else 
				return "Keine Zuordnung";
		}
		// Anything other than monthly or piece-rate pay prints Stundenlohn.
		if(columnObj instanceof TypeOfEarnedIncomEnum){
			if(((TypeOfEarnedIncomEnum)columnObj).equals(TypeOfEarnedIncomEnum.TOEIE_MONATSLOHN))
				return "Monatslohn";
			else if(((TypeOfEarnedIncomEnum)columnObj).equals(TypeOfEarnedIncomEnum.TOEIE_AKKORDLOHN))
				return "Akkordlohn";
			else
				return "Stundenlohn";
		}
		// Anything other than working days or working hours prints Kalendertage.
		if(columnObj instanceof TypeOfTimeOffEnum){
			if(((TypeOfTimeOffEnum)columnObj).equals(TypeOfTimeOffEnum.TOTOE_ARBEITSTAGE))
				return "Arbeitstage";
			else if(((TypeOfTimeOffEnum)columnObj).equals(TypeOfTimeOffEnum.TOTOE_ARBEITSSTUNDEN))
				return "Arbeitsstunden";
			else
				return "Kalendertage";
		}
		// These tax enums are rendered by indexing the mapper's label array with value(), so
		// value() must be a valid index into that array, or ArrayIndexOutOfBoundsException is
		// thrown.
		if(columnObj instanceof ChurchTaxEnum){
			ChurchTaxEnum enumT = (ChurchTaxEnum)columnObj;
			 return ChurchTaxEnumMapper.getStringListValues()[enumT.value()];
		}if(columnObj instanceof TaxacationEnum){
			TaxacationEnum enumT = (TaxacationEnum)columnObj;
			 return TaxacationEnumMapper.getStringListValues()[enumT.value()];
		}if(columnObj instanceof PAYETaxFindingsEnum){
			PAYETaxFindingsEnum enumT = (PAYETaxFindingsEnum)columnObj;
			 return PAYETaxFindingsEnumMapper.getStringListValues()[enumT.value()];
		}if(columnObj instanceof IncomeTaxReturnYYEnum){
			IncomeTaxReturnYYEnum enumT = (IncomeTaxReturnYYEnum)columnObj;
			 return IncomeTaxReturnYYEnumMapper.getStringListValues()[enumT.value()];
		}if(columnObj instanceof DevRedHHBenfGrpEnum){
			DevRedHHBenfGrpEnum enumT = (DevRedHHBenfGrpEnum)columnObj;
			 return DevRedHHBenfGrpEnumMapper.getStringListValues()[enumT.value()];
		}if(columnObj instanceof DevRedHHBenfRateEnum){
			DevRedHHBenfRateEnum enumT = (DevRedHHBenfRateEnum)columnObj;
			 return DevRedHHBenfRateEnumMapper.getStringListValues()[enumT.value()];
		}
		// Any value not among the four tested ones prints keine Ermittlung.
		if(columnObj instanceof EvaluationTargetOfPaymentEnum){
			if(((EvaluationTargetOfPaymentEnum)columnObj).equals(EvaluationTargetOfPaymentEnum.ETOPE_monatl_feste_Sollstd_Betrieb))
				return "Monatl. feste Sollstunden Betr.";
			else if(((EvaluationTargetOfPaymentEnum)columnObj).equals(EvaluationTargetOfPaymentEnum.ETOPE_monatl_feste_Sollstd_Mitarbeiter))
				return "Monatl. feste Sollstunden Ma.";
			else if(((EvaluationTargetOfPaymentEnum)columnObj).equals(EvaluationTargetOfPaymentEnum.ETOPE_monatl_konkrete_Sollstd_Betrieb))
				return "Monatl. konkrete Sollstunden Betr.";
			else if(((EvaluationTargetOfPaymentEnum)columnObj).equals(EvaluationTargetOfPaymentEnum.ETOPE_monatl_konkrete_Sollstd_Mitarbeiter))
				return "Monatl. konkrete Sollstunden Ma.";
			return "keine Ermittlung";
		}
		// Any status not among the three tested ones prints keine.
		if(columnObj instanceof StatusCodeEnum){
			if(((StatusCodeEnum)columnObj).equals(StatusCodeEnum.SCE_ABKOEMMLING_DES_AG))
				return "Abkömmling des AG";
			else if(((StatusCodeEnum)columnObj).equals(StatusCodeEnum.SCE_EHEGATTE_LEBENSGEFAEHRTE_DES_AG))
				return "Ehegatte/Lebensgefährte des AG";
			else if(((StatusCodeEnum)columnObj).equals(StatusCodeEnum.SCE_GESCHAEFTSFUEHRENDER_GMBH_GESELLSCHAFTER))
				return "Geschäftsführender GmbH-Gesellschafter";
			return "keine";
		}
		// Rendered by indexing the mapper's label list with value(), like the tax enums above; the
		// same index range rule applies.
		if(columnObj instanceof SpecialCategoryEnum){
			SpecialCategoryEnum enumT = (SpecialCategoryEnum)columnObj;
			 return SpecialCategoryEnumMapper.getStringListValues()[enumT.value()];
		}if(columnObj instanceof AssessmentDutyEnum){
			AssessmentDutyEnum enumT = (AssessmentDutyEnum)columnObj;
			 return AssessmentDutyEnumMapper.getStringListValues()[enumT.value()];
		}if(columnObj instanceof MultiplyEmploymentEnum){
			MultiplyEmploymentEnum enumT = (MultiplyEmploymentEnum)columnObj;
			 return MultiplyEmploymentEnumMapper.getStringListValues()[enumT.value()];
		}if(columnObj instanceof ContributionScaleVHIEnum){
			ContributionScaleVHIEnum enumT = (ContributionScaleVHIEnum)columnObj;
			 return ContributionScaleVHIEnumMapper.getStringListValues()[enumT.value()];
		}if(columnObj instanceof ContributionScaleVNIEnum){
			ContributionScaleVNIEnum enumT = (ContributionScaleVNIEnum)columnObj;
			 return ContributionScaleVNIEnumMapper.getStringListValues()[enumT.value()];
		}
		// Only ALPE_BESONDERE_JAE_GRENZE prints besondere; every other limit prints allgemeine.
		if(columnObj instanceof AnnualLimitPHIEnum){
			if(((AnnualLimitPHIEnum)columnObj).equals(AnnualLimitPHIEnum.ALPE_BESONDERE_JAE_GRENZE))
				return "besondere";
			else
				return "allgemeine";
		}if(columnObj instanceof MultipleIncomeEnum){
			MultipleIncomeEnum enumT = (MultipleIncomeEnum)columnObj;
			 return MultipleIncomeEnumMapper.getStringListValues()[enumT.value()];
		}
		// The three tested choices print their labels; anything else prints Kein Beitrag.
		if(columnObj instanceof ChoiseOfDuesHIEnum){
			if(((ChoiseOfDuesHIEnum)columnObj).equals(ChoiseOfDuesHIEnum.CODHIE_BEITRAG_MIT_UNTERGRENZE))
				return "Beitrag mit Untergrenze";
			else if(((ChoiseOfDuesHIEnum)columnObj).equals(ChoiseOfDuesHIEnum.CODHIE_BEITRAG_OHNE_UNTERGRENZE))
				return "Beitrag ohne Untergrenze";
			else if(((ChoiseOfDuesHIEnum)columnObj).equals(ChoiseOfDuesHIEnum.CODHIE_INDIVIDUELLER_BEITRAG))
				return "Individueller Beitrag";
			else return "Kein Beitrag";
		}
		// Shares the labels of the HI branch and adds two half-contribution choices; anything else
		// prints Kein Beitrag.
		if(columnObj instanceof ChoiseOfDuesNIEnum){
			if(((ChoiseOfDuesNIEnum)columnObj).equals(ChoiseOfDuesNIEnum.CODNIE_BEITRAG_MIT_UNTERGRENZE))
				return "Beitrag mit Untergrenze";
			else if(((ChoiseOfDuesNIEnum)columnObj).equals(ChoiseOfDuesNIEnum.CODNIE_BEITRAG_OHNE_UNTERGRENZE))
				return "Beitrag ohne Untergrenze";
			else if(((ChoiseOfDuesNIEnum)columnObj).equals(ChoiseOfDuesNIEnum.CODNIE_INDIVIDUELLER_BEITRAG))
				return "Individueller Beitrag";
			else if(((ChoiseOfDuesNIEnum)columnObj).equals(ChoiseOfDuesNIEnum.CODNIE_HALBER_BEITRAG_MIT_UNTERGRENZE))
				return "Halber Beitrag mit Untergrenze";
			else if(((ChoiseOfDuesNIEnum)columnObj).equals(ChoiseOfDuesNIEnum.CODNIE_HALBER_BEITRAG_OHNE_UNTERGRENZE))
				return "Halber Beitrag ohne Untergrenze";
			else return "Kein Beitrag";
		}	
		// Any interval not tested here prints Monatlich.
		if(columnObj instanceof IntervalKVDREnum){
			if(((IntervalKVDREnum)columnObj).equals(IntervalKVDREnum.IKE_JAEHRLICH))
				return "Jährlich";
			else if(((IntervalKVDREnum)columnObj).equals(IntervalKVDREnum.IKE_HALBJAEHRLICH))
				return "Halbjährlich";
			else if(((IntervalKVDREnum)columnObj).equals(IntervalKVDREnum.IKE_VIERTELJAEHRLICH))
				return "Vierteljährlich";
			else if(((IntervalKVDREnum)columnObj).equals(IntervalKVDREnum.IKE_ZWEIMONATLICH))
				return "Zweimonatlich";
			else return "Monatlich";
		}
		// Anything other than the three tested tags prints Anzahl/Menge.
		if(columnObj instanceof TagEnum){
			if(((TagEnum)columnObj).equals(TagEnum.TE_LEISTUNGSFAKTOR))
				return "Leistungsfaktor";
			else if(((TagEnum)columnObj).equals(TagEnum.TE_PROZENTSATZ))
				return "Prozentsatz";
			else if(((TagEnum)columnObj).equals(TagEnum.TE_LOHNSATZ))
				return "Lohnsatz";
			else return "Anzahl/Menge";
		}	
		// Any office not tested here prints Amt für Familie und Soziales.
		if(columnObj instanceof OfficeEnum){
			if(((OfficeEnum)columnObj).equals(OfficeEnum.OE_VA_Versorgungsamt))
				return "Versorgungsamt";
			else if(((OfficeEnum)columnObj).equals(OfficeEnum.OE_BG_Berufsgenossenschaft))
				return "Berufsgenossenschaft";
			else if(((OfficeEnum)columnObj).equals(OfficeEnum.OE_AA_Arbeitsamt))
				return "Arbeitsamt";
			else if(((OfficeEnum)columnObj).equals(OfficeEnum.OE_ZST_Bergmannsversorgungsschein))
				return "Bergmannsversorgungsschein";
			else if(((OfficeEnum)columnObj).equals(OfficeEnum.OE_EIN_Einrichtung_nach_Par_35))
				return "Einrichtung nach §35";
			else if(((OfficeEnum)columnObj).equals(OfficeEnum.OE_WFBM_Werkstatt_fuer_behinderte_Menschen))
				return "Werkstatt für behinderte Menschen";
			else return "Amt für Familie und Soziales";
		}	
		// Any working time not tested here prints 18h und mehr.
		if(columnObj instanceof WorkingTimeEnum){
			if(((WorkingTimeEnum)columnObj).equals(WorkingTimeEnum.WTE_weniger_als_18h_mit_Zulassung))
				return "weniger als 18h mit Zulassung";
			else if(((WorkingTimeEnum)columnObj).equals(WorkingTimeEnum.WTE_weniger_als_18h_Altersteilzeit))
				return "weniger als 18h Altersteilzeit";
			else if(((WorkingTimeEnum)columnObj).equals(WorkingTimeEnum.WTE_weniger_als_18h_ohne_Zulassung))
				return "weniger als 18h ohne Zulassung";
			else return "18h und mehr";
		}
		// Each tested constant prints the part of its name after PGDE_, so PGDE_MSBA3 gives MSBA3;
		// any other value prints keine.
		if(columnObj instanceof PersonGroupDisabilityEnum){
			if(((PersonGroupDisabilityEnum)columnObj).equals(PersonGroupDisabilityEnum.PGDE_SB1))
				return "SB1";
			else if(((PersonGroupDisabilityEnum)columnObj).equals(PersonGroupDisabilityEnum.PGDE_SBAG))
				return "SBAG";
			else if(((PersonGroupDisabilityEnum)columnObj).equals(PersonGroupDisabilityEnum.PGDE_MSB2))
				return "MSB2";
			else if(((PersonGroupDisabilityEnum)columnObj).equals(PersonGroupDisabilityEnum.PGDE_MSB3))
				return "MSB3";
			else if(((PersonGroupDisabilityEnum)columnObj).equals(PersonGroupDisabilityEnum.PGDE_SBA2))
				return "SBA2";
			else if(((PersonGroupDisabilityEnum)columnObj).equals(PersonGroupDisabilityEnum.PGDE_MSBA3))
				return "MSBA3";
			else if(((PersonGroupDisabilityEnum)columnObj).equals(PersonGroupDisabilityEnum.PGDE_GL1))
				return "GL1";
			else if(((PersonGroupDisabilityEnum)columnObj).equals(PersonGroupDisabilityEnum.PGDE_MGL2))
				return "MGL2";
			else if(((PersonGroupDisabilityEnum)columnObj).equals(PersonGroupDisabilityEnum.PGDE_MGL3))
				return "MGL3";
			else if(((PersonGroupDisabilityEnum)columnObj).equals(PersonGroupDisabilityEnum.PGDE_GLA2))
				return "GLA2";
			else if(((PersonGroupDisabilityEnum)columnObj).equals(PersonGroupDisabilityEnum.PGDE_MGLA3))
				return "MGLA3";
			else if(((PersonGroupDisabilityEnum)columnObj).equals(PersonGroupDisabilityEnum.PGDE_BS1))
				return "BS1";
			else if(((PersonGroupDisabilityEnum)columnObj).equals(PersonGroupDisabilityEnum.PGDE_SBW1))
				return "SBW1";
			else if(((PersonGroupDisabilityEnum)columnObj).equals(PersonGroupDisabilityEnum.PGDE_SBAR2))
				return "SBAR2";
			else if(((PersonGroupDisabilityEnum)columnObj).equals(PersonGroupDisabilityEnum.PGDE_SBAF2))
				return "SBAF2";
			else if(((PersonGroupDisabilityEnum)columnObj).equals(PersonGroupDisabilityEnum.PGDE_GLAF2))
				return "GLAF2";
			else return "keine";
		}
		// Anything other than the three new-contract values prints Altervertrag.
		if(columnObj instanceof ContractTypeEnum){
			if(((ContractTypeEnum)columnObj).equals(ContractTypeEnum.CTE_Neuvertrag))
				return "Neuvertrag";
			else if(((ContractTypeEnum)columnObj).equals(ContractTypeEnum.CTE_Neuvertrag_mit_1800))
				return "Neuvertrag mit 1800";
			else if(((ContractTypeEnum)columnObj).equals(ContractTypeEnum.CTE_Neuvertrag_ohne_1800))
				return "Neuvertrag ohne 1800";
			else return "Altervertrag";
		}
		// Any way not tested here prints Pensionszusage.
		if(columnObj instanceof ImplementationWayEnum){
			if(((ImplementationWayEnum)columnObj).equals(ImplementationWayEnum.IWE_Unterstuetzungskasse))
				return "Unterstützungskasse";
			else if(((ImplementationWayEnum)columnObj).equals(ImplementationWayEnum.IWE_Direktversicherung_Pauschal_P40EStG))
				return "Direktversicherung Pauschal P40EStG";
			else if(((ImplementationWayEnum)columnObj).equals(ImplementationWayEnum.IWE_Direktversicherung_Riester_P10EStG))
				return "Direktversicherung Riester P10EStG";
			else if(((ImplementationWayEnum)columnObj).equals(ImplementationWayEnum.IWE_Pensionskasse))
				return "Pensionskasse";
			else if(((ImplementationWayEnum)columnObj).equals(ImplementationWayEnum.IWE_Pensionsfonds))
				return "Pensionsfonds";
			else return "Pensionszusage";
		}
		// Delegates to asString, which throws for a constant it does not handle instead of
		// printing a fallback label.
		if(columnObj instanceof AdvancementTypeEnum){
			return asString( (AdvancementTypeEnum) columnObj);
				
		}
		// Strings, Integers and any type not listed above use toString.
		return columnObj.toString();
	}

	/**
	 * Maps the three listed constants to labels. Any other constant throws
	 * IllegalArgumentException naming the value, and getFormattedString does not catch it.
	 */
	private static String asString(AdvancementTypeEnum advancementType) {
		switch( advancementType) {
			case NEIN:
				return "Nein";
			case JA_VOR_2017:
				return "Ja, vor 2017";
			case JA_AB_2017:
				return "Ja, ab 2017";
			default:
				throw new IllegalArgumentException("Unbekannter Wert " + advancementType);
				
		}
	}

	/**
	 * When result is an array, the field name encodes both the element and the property. The last
	 * character picks the element, '1' to '6' giving indexes 0 to 5, and the rest of the name is
	 * the prefix passed to the static getValue. Kostenstelle2 gives prefix Kostenstelle and index
	 * 1, returning the second element's cost center; KostenstellePr7 gives index 6 and returns
	 * null. A non-array result is returned unchanged.
	 */
	public static Object getValueFromArray(Object result, DialogField field,
			Date effectiveFrom, Date validFrom) 
			throws BusinessDomainException {
		//给getValue()返回来的object[]选择取出哪一个再进行进一步的值获取
		if(result instanceof Object[]){
			Object[]array = (Object[])result;
			String fieldName = field.getName();
			// Checked before substring, which would throw on an empty name when taking length
			// minus one.
			if(fieldName.isEmpty())
				return null;
			String prefix = fieldName.substring(0, fieldName.length()-1);
			// Subtracting 49, the char code of '1', turns '1' through '6' into 0 through 5. '0'
			// gives -1, '7' gives 6 and letters give larger values, so every other final character
			// is rejected just below.
			int index = (fieldName.charAt(fieldName.length()-1))-49;
			if(index<0||index>5)
				return null;
			// An index past the end gives null; index 2 on a two-element array returns null.
			if(array.length>index)
				return getValue(array[index],prefix,effectiveFrom,validFrom);
			else
				return null;
		}
		return result;
	}

	/**
	 * Picks one property of a split element by prefix. Kostenstelle prefixes need a
	 * PartCostCenter, Kostenträger prefixes a PartCostUnit and Nb. prefixes a PartClassOfRisk; a
	 * mismatched element throws ClassCastException. The Bez variants read the long description
	 * from the time-dependent record for the two dates, and an unknown prefix gives null.
	 */
	private static Object getValue(Object object, String prefix,	Date effectiveDate, Date validDate) 
			throws BusinessDomainException {
		switch (prefix) {
		case "Kostenstelle":
			return ((PartCostCenter)object).getCostCenter().getCostCenter();
		case "KostenstelleBez":
			return ((PartCostCenter)object).getCostCenter().getCostCenterTP(effectiveDate, validDate).getLongDescription();
		case "KostenstellePr":
			return ((PartCostCenter)object).getPercentage();
		case "Kostenträger":
			return ((PartCostUnit)object).getCostUnit().getCostUnit();
		case "KostenträgerBez":
			return ((PartCostUnit)object).getCostUnit().getCostUnitTP(effectiveDate, validDate).getLongDescription();
		case "KostenträgerPr":
			return ((PartCostUnit)object).getPercentage();
		case "Nb.BG":
			return ((PartClassOfRisk)object).getAccidentInsuranceFund().getAccidentInsuranceFundKey();
		case "Nb.BG_GTS":
			return ((PartClassOfRisk)object).getDifferentAccidentInsuranceFund().getAccidentInsuranceFundKey();
		case "Nb.Gefahrtarif":
			return ((PartClassOfRisk)object).getClassOfRisk();
		case "Nb.Gefahrklasse":
			return ((PartClassOfRisk)object).getPercentage();
		case "Nb.Prozentsatz":
			return ((PartClassOfRisk)object).getAIFPercent();
		default:
			return null;
		}
	}

}
