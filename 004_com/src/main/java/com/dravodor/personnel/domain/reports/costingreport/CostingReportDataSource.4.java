package com.dravodor.personnel.domain.reports.costingreport;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.reports.EmployeeForReport;
import com.dravodor.personnel.domain.reports.ProgressBarUpdater;
import com.dravodor.personnel.domain.reports.costingreportpre.BasisOfReportEnum;
import com.dravodor.personnel.persistency.typeofValue.valuetypesall.ValuetypesallContainer;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.query.PutDataException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;

public class CostingReportDataSource implements JRDataSource {

	private ValueTypeBean[]	mVTBeanArray;

	private BasisOfReportEnum mBasisOfReport;
	
	private int mColumn1;
	private int	mColumn2;
	private int mColumn3;
	private int mColumn4;
	private int mColumn5;
	private int mColumn6;	

	private int mColumnAmount = 10;
	private int mColumnQuantity = 10;
	private int mColumnQuantityAmount = 10;
	private int mColumnPercentage = 10;
	
	private boolean mMonthly;
	private boolean mMonth;

	private Object FIELD_COLUMN1_NAME;
	private Object FIELD_COLUMN2_NAME;
	private Object FIELD_COLUMN3_NAME;
	private Object FIELD_COLUMN4_NAME;
	private Object FIELD_COLUMN5_NAME;
	private Object FIELD_COLUMN6_NAME;

	private ProgressBarUpdater mProgressBar;
	
	private final Map<String, ValuetypesallContainer> mValueTypesAllHashMap = new HashMap<String, ValuetypesallContainer>();
	private Map<String, List<EmployeeForJournal>> mOidEmployeeHashMap = new HashMap<String, List<EmployeeForJournal>>();
	private Map<String, Map<String, Map<String, Map<String, Map<String, Map<String, String>>>>>> mColumnHashMap = new HashMap<String, Map<String, Map<String, Map<String, Map<String, Map<String, String>>>>>>();

	private void getMaps(List<EmployeeForReport> employeeList,
						 Date listValidFrom, Date listValidUntil)
	throws BusinessDomainException, PutDataException
	{
		// With mMonth set, the grouping map is kept, so journal entries from successive calls (one
		// per month) accumulate in the same lists. Otherwise each call starts empty.
		if(!this.mMonth)
		{
			this.mOidEmployeeHashMap = new HashMap<String, List<EmployeeForJournal>>();
		}

		List<EmployeeForJournal> employeeForJournalList = new ArrayList<EmployeeForJournal>();
		
		Iterator<EmployeeForReport> employeeForReportItererator;
		EmployeeForJournal employeeForJournal;
		EmployeeForReport employee;
		Iterator<EmployeeForJournal> employeeForJournalIterator;		

		
		employeeForReportItererator =
		employeeList.iterator();
		// The progress bar advances for every employee, including those skipped below, so progress
		// tracks the size of the input list.
		while(employeeForReportItererator.hasNext())
		{
			employee =
			employeeForReportItererator.next();
			
			this.mProgressBar.update();
		
			// Prüfen, ob die Zeiträume überlappen			
			if(!DateHelper.beforeOrEqual(employee.getEmploymentValidFrom(), listValidUntil)
				|| !DateHelper.afterOrEqual(employee.getEmploymentValidUntil(), listValidFrom))
				continue;

			// Clips the employment period to the report period: the later of the two starts and
			// the earlier of the two ends. For example, a report period of Jan 1–Jan 31 and
			// employment from Jan 15 to Mar 31 gives Jan 15–Jan 31.
			Date employmentValidFrom = DateHelper.before(listValidFrom, employee.getEmploymentValidFrom())
								 ? employee.getEmploymentValidFrom()
								 : listValidFrom;
								 
			Date employmentValidUntil = DateHelper.before(employee.getEmploymentValidUntil(), listValidUntil)
									  ? employee.getEmploymentValidUntil()
									  : listValidUntil;
			
			// 0 groups by value type, 1 by account and 2 by statistical value. Any other basis
			// adds no entries, so this employee contributes nothing.
			switch(this.mBasisOfReport.value())
			{
				case 0:																									
					employeeForJournalList.addAll(this.processVT(employee, employmentValidFrom, employmentValidUntil)); break;

				case 1:
					employeeForJournalList.addAll(this.processAccount(employee, employmentValidFrom, employmentValidUntil)); break;

				case 2:
					employeeForJournalList.addAll(this.processStatisticalValue(employee, employmentValidFrom, employmentValidUntil)); break;

				default:
					break;
			}					
		}
		
		
		employeeForJournalIterator =
		employeeForJournalList.iterator();
		while(employeeForJournalIterator.hasNext())
		{
			employeeForJournal =
			employeeForJournalIterator.next();
			
			String key;			

			String tempField_Column_Name;			

			
			String[] keys = new String[6];
			
			for(int i = 0; i < 6; i++)
			{
				int tempColumn = 0;				
				
				switch(i)
				{
					case 0:
						tempColumn = this.mColumn1; break;
					case 1:					
						tempColumn = this.mColumn2; break;
					case 2:
						tempColumn = this.mColumn3; break;
					case 3:
						tempColumn = this.mColumn4; break;
					case 4:
						tempColumn = this.mColumn5; break;
					case 5:
						tempColumn = this.mColumn6; break;
				}		
		
				tempField_Column_Name = "test";
				
				// Column codes 11, 12, 13 and 23 use a fixed literal as the key instead of an
				// employee value, so all entries fall into the same group at that level. Code 0
				// and unknown codes give an empty key and an empty heading.
				switch(tempColumn)
				{
					case 0:
						keys[i] = "";
						tempField_Column_Name = "";
						break;
					
					case 1:
						keys[i] = employeeForJournal.getPlant();
						tempField_Column_Name = "Betriebsstätte";
						break;
					
					case 2:
						keys[i] = employeeForJournal.getEmployeeCircle();
						tempField_Column_Name = "Mitarbeiterkreis";
						break;
	
					case 3:
						keys[i] = employeeForJournal.getCostCenter();
						tempField_Column_Name = "Kostenstelle";
						break;
	
					case 4:
						keys[i] = employeeForJournal.getCostUnit();
						tempField_Column_Name = "Kostenträger";
						break;
	
					case 5:
						keys[i] = employeeForJournal.getDepartment();
						tempField_Column_Name = "Abteilung";
						break;
	
					case 6:
						keys[i] = employeeForJournal.getOrgUnit();
						tempField_Column_Name = "Organisationseinheit";
						break;
					
					case 7:
						keys[i] = employeeForJournal.getPersonInCharge1();
						tempField_Column_Name = "Sachbearbeiter 1";
						break;
					
					case 8:
						keys[i] = employeeForJournal.getPersonInCharge2();
						tempField_Column_Name = "Sachbearbeiter 2";
						break;
	
					case 9:
						keys[i] = employeeForJournal.getName();
						tempField_Column_Name = "Mitarbeiter";
						break;
	
					case 10:
						keys[i] = employeeForJournal.getValueType();
						tempField_Column_Name = "Wertart";
						break;
	
					case 11:
						keys[i] = "quantity";
						tempField_Column_Name = "Anzahl / Menge";
						break;
	
					case 12:
						keys[i] = "amount"; 
						tempField_Column_Name = "Betrag";
						break;
					
					case 13:
						keys[i] = "quantityamount";
						tempField_Column_Name = "Anzahl / Menge | Betrag";
						break;
					
					case 14:
						keys[i] = employeeForJournal.getMonat();
						tempField_Column_Name = "Monat";
						break;
					
					case 15:
						keys[i] = employeeForJournal.getPersonnelNumber();
						tempField_Column_Name = "Personalnummer";
						break;
	
					case 16:
						keys[i] = employeeForJournal.getPersonnelNumber_name();
						tempField_Column_Name = "Personalnummer/Mitarbeiter";	
						break;
					
					case 17:
						keys[i] = employeeForJournal.getEmployeeGroup();
						tempField_Column_Name = "Mitarbeitergruppe";	
						break;
	
					case 18:
						keys[i] = employeeForJournal.getEmployeeFunction();
						tempField_Column_Name = "Mitarbeiterfunktion";	
						break;
										
					case 19:
						keys[i] = employeeForJournal.getAccount();
						tempField_Column_Name = "Konto";	
						break;
					
					case 20:
						keys[i] = employeeForJournal.getStatisticalvalue();
						tempField_Column_Name = "Statistischer Wert";	
						break;				
					
					case 21:
						keys[i] = employeeForJournal.getCostCenterKey();
						tempField_Column_Name = "Kostenstelle Code";
						break;
	
					case 22:
						keys[i] = employeeForJournal.getCostCenterShortDescription();
						tempField_Column_Name = "Kostenstelle Kurzbezeichnung";
						break;
						
					case 23:
						keys[i] = "percentage";
						tempField_Column_Name = "Prozentsatz";
						break;
						
					default:
						keys[i] = "";
						tempField_Column_Name = "";
						break;
				}
				
				// Headings depend only on the column configuration, so every entry writes the same
				// values. If no journal entries exist, the headings stay unset.
				switch(i)
				{
					case 0:
						this.FIELD_COLUMN1_NAME = tempField_Column_Name; break;
					case 1:					
						this.FIELD_COLUMN2_NAME = tempField_Column_Name; break;
					case 2:
						this.FIELD_COLUMN3_NAME = tempField_Column_Name; break;
					case 3:
						this.FIELD_COLUMN4_NAME = tempField_Column_Name; break;
					case 4:
						this.FIELD_COLUMN5_NAME = tempField_Column_Name; break;
					case 5:
						this.FIELD_COLUMN6_NAME = tempField_Column_Name; break;
				}	

				key = "";
				// Once the loop reaches this column position, keys[0] through
				// keys[mColumnAmount-1] are joined without a separator. Entries with equal joined
				// values share one list.
				if(i == mColumnAmount-1)
				{
					for(int j = 0; j < mColumnAmount; j++)
						key += keys[j];

					List<EmployeeForJournal> eeList;

					eeList =
					this.mOidEmployeeHashMap.get(key);

					if(eeList == null)
					{
						eeList = new ArrayList<EmployeeForJournal>();  
						eeList.add(employeeForJournal);
						this.mOidEmployeeHashMap.put(key, eeList);
					}
					else
						eeList.add(employeeForJournal);	
				}

				
				if(i == mColumnQuantity-1)
				{
					for(int j = 0; j < mColumnQuantity; j++)
						key += keys[j];

					List<EmployeeForJournal> eeList;

					eeList =
					this.mOidEmployeeHashMap.get(key);

					if(eeList == null)
					{
						eeList = new ArrayList<EmployeeForJournal>();  
						eeList.add(employeeForJournal);
						this.mOidEmployeeHashMap.put(key, eeList);
					}
					else
						eeList.add(employeeForJournal);	
				}

				
				if(i == mColumnQuantityAmount-1)
				{
					for(int j = 0; j < mColumnQuantityAmount; j++)
						key += keys[j];

					List<EmployeeForJournal> eeList;

					eeList =
					this.mOidEmployeeHashMap.get(key);

					if(eeList == null)
					{
						eeList = new ArrayList<EmployeeForJournal>();  
						eeList.add(employeeForJournal);
						this.mOidEmployeeHashMap.put(key, eeList);
					}
					else
						eeList.add(employeeForJournal);	
				}

				if(i == mColumnPercentage-1)
				{
					for(int j = 0; j < mColumnPercentage; j++)
						key += keys[j];

					List<EmployeeForJournal> eeList;

					eeList =
					this.mOidEmployeeHashMap.get(key);

					if(eeList == null)
					{
						eeList = new ArrayList<EmployeeForJournal>();  
						eeList.add(employeeForJournal);
						this.mOidEmployeeHashMap.put(key, eeList);
					}
					else
						eeList.add(employeeForJournal);	
				}

			}

			
								
			Map tempHashMap1;
			Map tempHashMap2;
			String tempKey;
			
			tempHashMap1 = null;
			tempHashMap2 = null;					

			
			tempHashMap1 =
			this.mColumnHashMap;

			// +++++++++++++++++ 0 - 4				
			for(int i = 0; i < 5; i++)
			{	
				keys[i] = StringMapper.isNullString(keys[i]) ? "" : keys[i];
				
				tempHashMap2 = 
				(Map) tempHashMap1.get(keys[i]);				

				if(tempHashMap2 == null)				
				{
					tempHashMap2 = new HashMap();
					tempHashMap1.put(keys[i],tempHashMap2);
				}				
				tempHashMap1 = tempHashMap2; 				
			}

			// +++++++++++++++++ 5

			keys[5] = StringMapper.isNullString(keys[5]) ? "" : keys[5];
						
			// The innermost map stores the sixth key as its own value. It is written only when
			// absent, so the tree holds each distinct six-key path once.
			tempKey =
			(String) tempHashMap1.get(keys[5]);

			if(StringMapper.isNullString(tempKey))
			{
				tempKey = keys[5];
				tempHashMap1.put(keys[5], tempKey);
			}			
			
		}		
		
		// In monthly mode the tree is turned into report rows for this period and then replaced.
		// This keeps the next month from reusing this month's groups.
		if(this.mMonthly)
		{
			this.createList(this.mColumnHashMap, listValidFrom);			
			this.mColumnHashMap = new HashMap<String, Map<String, Map<String, Map<String, Map<String, Map<String, String>>>>>>();
		}
	}


	private List<EmployeeForJournal> processVT(EmployeeForReport employee,
							  Date employmentValidFrom,
							  Date employmentValidUntil)
	throws BusinessDomainException
	{				
		List<EmployeeForJournal> employeeForJournalList = new ArrayList<EmployeeForJournal>();
		EmployeeForJournal employeeForJournal;

		// With no value types configured, each employee yields a single placeholder entry. It has
		// empty texts, two zero values and 100, so the employee still appears in the report.
		if(this.mVTBeanArray.length != 0)
		{						
			for(int i = 0; i < this.mVTBeanArray.length; i++)
			{
				String valueDescription = "";					
				String valueKey = "";
				ValuetypesallContainer vtContainer =
				this.mValueTypesAllHashMap.get(this.mVTBeanArray[i].getOidValueType());
				// Value types missing from mValueTypesAllHashMap are skipped silently.
				if(vtContainer != null)
				{
					// The short description is preferred, then the long one.
					if(!StringMapper.isNullString(vtContainer.shortdescription))
						valueDescription = vtContainer.shortdescription;
					else if(!StringMapper.isNullString(vtContainer.longdescription))
						valueDescription = vtContainer.longdescription;
					else
						valueDescription = "";
					
					// Only one leading marker is removed: "* Lohn" becomes "Lohn" and "**X"
					// becomes "*X".
					if(valueDescription.startsWith("* "))
						valueDescription = valueDescription.substring(2,valueDescription.length());
					else if(valueDescription.startsWith("*"))
						valueDescription = valueDescription.substring(1,valueDescription.length());							
					
					valueKey =
					this.createVTNumber(vtContainer.valuetypenumber);
					
					employeeForJournalList.addAll(this.getResults(employee, this.mVTBeanArray[i].getOidValueType(), valueKey, valueDescription, this.mVTBeanArray[i].vorzeichenUmkehr, employmentValidFrom, employmentValidUntil, "", ""));
				}								
			}			
		}
		else
		{
			employeeForJournal = new EmployeeForJournal(employee, employmentValidFrom, "", "", "", new BigDecimal(0), new BigDecimal(0), new BigDecimal(100));
 			employeeForJournalList.add(employeeForJournal);
		}
		
		return employeeForJournalList;
	}
}
