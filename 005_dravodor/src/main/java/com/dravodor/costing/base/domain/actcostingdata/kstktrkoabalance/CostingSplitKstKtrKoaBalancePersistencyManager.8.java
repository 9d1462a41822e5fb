package com.dravodor.costing.base.domain.actcostingdata.kstktrkoabalance;

import com.branerix.igf.core.util.PersistableEnumUtils;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.costing.base.costingquantity.CostingAreaTypeEnum;
import com.dravodor.costing.base.domain.actcostingdata.CostingAreaType;
import com.dravodor.costing.base.domain.actcostingdata.koabalance.CostTypeReportBalanceNew;
import com.dravodor.costing.base.domain.actcostingdata.kstkoabalance.CostCentreReportBalance;
import com.dravodor.costing.base.domain.actcostingdata.ktrkoabalance.CostUnitReportBalance;
import com.dravodor.costing.base.domain.analyse.settings.AnalyseSettingExceptionMapper;
import com.dravodor.costing.base.domain.costingcompany.CostingCompany;
import com.dravodor.costing.base.domain.costingcompany.CostingCompanyPersistencyManager;
import com.dravodor.costing.base.domain.costinghierarchy.CostingGroup;
import com.dravodor.costing.base.domain.costingsetup.CostPlanVariant;
import com.dravodor.costing.base.domain.costingyear.CostingYear;
import com.dravodor.costing.base.mapper.CostingAreaTypeMapper;
import com.dravodor.costing.base.servantimpl.AnalyseServantImpl;
import com.dravodor.framework.domain.balance.BalancePersistencyManager;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.persistency.SelectGenerator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * This {@link CostingSplitKstKtrKoaBalancePersistencyManager} class is providing static
 * methods that read balances split by cost centre, cost unit and cost type.
 *
 */
public final class CostingSplitKstKtrKoaBalancePersistencyManager extends BalancePersistencyManager
{
  private static Logger LOGGER = LoggerFactory.getLogger( CostingSplitKstKtrKoaBalancePersistencyManager.class.getName() );

  /**
   * Reads the balances grouped by cost type for the given cost centres and cost units
   * (comma separated oids, empty for none).
   */
  public static CostTypeReportBalanceNew[] getReportBalancesAreasForCostTypes(
      final String oidCostCentres,
      final String oidCostUnits,
      final ICurrency currency,
      final CostingYear costingYear,
      final Date dateFrom,
      final Date dateTo,
      final CostingAreaTypeEnum costingAreaType,
      final CostPlanVariant costPlanVariant,
      final boolean isWithCarryOver)
  {
    CostTypeReportBalanceNew result[] = null;

    try
    {
      if( LOGGER.isDebugEnabled() )
      {
        LOGGER.debug( "SQL 2.05 Function - CostTypeReportBalanceNew() -> returns" + " getReportBalancesAreas[] " );
        LOGGER.debug( "Parameters: oidCostCentres :{} ",
                      oidCostCentres == null ? "oidCostCentres == null" : oidCostCentres );
        LOGGER.debug( "Parameters: oidCostUnits :{} ", oidCostUnits == null ? "oidCostUnits == null" : oidCostUnits );
        LOGGER.debug( "Parameters: currency :{} ", currency == null ? "currency == null" : currency.getObjectid() );
        LOGGER.debug( "Parameters: koreyear :{} ", costingYear == null ? "oidCostUnits == null" : costingYear
          .getObjectid() );
        LOGGER.debug( "Parameters: Date from :{} ", dateFrom == null ? "oidCostUnits == null" : DateMapper
          .toString( dateFrom ) );
        LOGGER.debug( "Parameters: Date until :{} ", dateTo == null ? "oidCostUnits == null" : DateMapper
          .toString( dateTo ) );
        LOGGER.debug( "Parameters: CostingAreaType :{} ", costingAreaType == null ? "costingAreaType == null"
          : costingAreaType.toString() );
        LOGGER.debug( "Parameters: OIDPlanVariant :{} ", costPlanVariant == null ? "costPlanVariant.getObjectid() == null"
          : costPlanVariant.getObjectid() );
      }

      Junction elements = Restrictions.conjunction();

      // Both oid lists are compared to the empty string, so a null list ends in the catch block
      // below and the method returns an empty array.
      if( !oidCostCentres.equals( "" ) )
      {
        elements.add( Restrictions.in( "oidCostCentre", oidCostCentres.split( "," ) ) );
      }

      if( !oidCostUnits.equals( "" ) )
      {
        elements.add( Restrictions.in( "oidCostUnit", oidCostUnits.split( "," ) ) );
      }
      else if( oidCostCentres.equals( "" ) )
      {
        elements.add( Restrictions.isNotNull( "oidCostUnit" ) );
      }

      elements.add( Restrictions.eq( "oidCurrency", currency.getObjectid() ) );

      // With carry over, the costing year and the lower date bound are left out, so all balances
      // up to dateTo are summed across years.
      if( !isWithCarryOver )
      {
        elements.add( Restrictions
          .eq( "oidcostingyear", costingYear.getObjectid() ) );
        
        elements.add( Restrictions.ge( "balanceDate", DateMapper.toString( dateFrom ) ) );
      }
      
      elements.add( Restrictions.le( "balanceDate", DateMapper.toString( dateTo ) ) );

      elements.add( Restrictions.eq( "costingarea", CostingAreaTypeMapper.toString( costingAreaType ) ) );
      // otherwise we would select everything (e.g. ACTUALS, PLANNING, etc.)

      if( costPlanVariant != null )
      {
        elements.add( Restrictions.eq( "oidPlanVariant", costPlanVariant.getObjectid() ) );
      }

      // The rows are built as CostUnitReportBalance and then cast to CostTypeReportBalanceNew[]; a
      // failing cast is caught below like any other error.
      SelectGenerator select = new SelectGenerator( "analysectcccubal_V",
        new String[]
        {
          "oidcosttypebase",
          "Sum(amountdebit-amountcredit)",
          "Sum(amountdebitfix-amountcreditfix)",
          "Sum(amountdebitvar-amountcreditvar)",
          "Sum(quantitydebit-quantitycredit)" },
        null, /* tables */
        elements,
        new String[]
        {
          "oidcosttypebase" /* group by */
        },
        /* bi temporal */
        false, CostUnitReportBalance.class,
        new String[]
        {
          "oidCostType",
          "balance",
          "balanceFix",
          "balanceVar",
          "quantity" } );

      result = (CostTypeReportBalanceNew[]) select.select();
    }
    catch( Exception e )
    {
      LOGGER.debug( "Error: ", e );

      ExceptionMapper.printException( e );
    }

    // An empty array is returned instead of null, so callers can iterate the result without a
    // check.
    if( result == null )
    {
      result = new CostTypeReportBalanceNew[0];
    }

    return result;
  }

  /**
   * Reads actual balances grouped by cost type for all cost centres under the given costing group
   * and its sub groups. Throws a domain exception when more than 1000 groups are found; a failing
   * select only gets logged and yields an empty array.
   */
  public static CostCentreReportBalance[] getCostCentreReportBalancesForAnalysisGroup( final List<String> oidCostTypes, 
      final ICurrency currency,
      final CostingYear costingYear,
      final Date dateFrom, 
      final Date dateTo,
      final CostingGroup costingGroup) throws BusinessDomainException
  {    
    //create filter
    Junction filterElements = Restrictions.conjunction();
    filterElements.add( Restrictions.eq( "oidCurrency", currency.getObjectid() ) );
    filterElements.add( Restrictions.eq( "oidKoreYear", costingYear.getObjectid() ) );
    filterElements.add( Restrictions.ge( "balanceDate", DateMapper.toString( dateFrom ) ) );
    filterElements.add( Restrictions.le( "balanceDate", DateMapper.toString( dateTo ) ) );
    filterElements.add( Restrictions.eq( "costingarea", CostingAreaTypeMapper.toString( CostingAreaTypeEnum.CA_ACTUAL ) ) );
    
    //add oids of cost centres for all sub groups 
    CostingGroup[] costcentregroups = CostingGroup.getAllCostingGroupsUnderMasterGroup( costingGroup.getObjectid() );
    //at most 1000 groups are allowed
    if( costcentregroups.length > 1000 )
    {
      throw AnalyseSettingExceptionMapper.makeGroupDrillDownWithMoreThan1000CostCentreGroupsDomainException();
    }
    
    // The costing company is looked up from the company of the costing year, so the group filter
    // is limited to that company.
    CostingCompany costingCompany = CostingCompanyPersistencyManager.getCostingCompany( costingYear.getCompany().getObjectid() );
    Criterion filter1 = AnalyseServantImpl.createFilterAllCostCentresOfGivenCostingGroups( costingCompany, costcentregroups );
    filterElements.add( filter1 );
    
    //add filter by oids of cost types
    filterElements.add( Restrictions.in( "oidCostType", oidCostTypes ) );
    
    //get balances from balance view
    CostCentreReportBalance[] result = null;    
    try
    {
      SelectGenerator select = new SelectGenerator( "analysectcccubal_V",
              new String[]
              {
                "Sum(amountdebit-amountcredit)",
                "Sum(quantitydebit-quantitycredit)",
                "oidcosttypebase" }, 
                null, // tables 
                filterElements, //whereClause,
                new String[]
                {
                 "oidcosttypebase" }, // group by,
                 /* bi temporal */
                 false, CostCentreReportBalance.class,
                 new String[]
                 {
                  "balance",
                  "quantity",
                  "oidCostType" } );
      result = (CostCentreReportBalance[]) select.select();

    } 
    catch( Exception e )
    {
      LOGGER.error( "Error SelectGenerator getCostCentreReportBalances (1): ", e );
    }
    if( result == null )
    {
      result = new CostCentreReportBalance[0];
    }   
    return result;
  }
  
  /**
   * Reads actual balances grouped by cost type for all cost units under the given costing group
   * and its sub groups. Throws a domain exception when more than 1000 groups are found; a failing
   * select only gets logged and yields an empty array.
   */
  public static CostUnitReportBalance[] getCostUnitReportBalancesForAnalysisGroup( final List<String> oidCostTypes, 
      final ICurrency currency,
      final CostingYear costingYear,
      final Date dateFrom, 
      final Date dateTo,
      final CostingGroup costingGroup) throws BusinessDomainException
  {    
    //create filter
    Junction filterElements = Restrictions.conjunction();
    filterElements.add( Restrictions.eq( "oidCurrency", currency.getObjectid() ) );
    filterElements.add( Restrictions.eq( "oidKoreYear", costingYear.getObjectid() ) );
    filterElements.add( Restrictions.ge( "balanceDate", DateMapper.toString( dateFrom ) ) );
    filterElements.add( Restrictions.le( "balanceDate", DateMapper.toString( dateTo ) ) );
    filterElements.add( Restrictions.eq( "costingarea", CostingAreaTypeMapper.toString( CostingAreaTypeEnum.CA_ACTUAL ) ) );
    
    //add oids of cost units for all sub groups 
    CostingGroup[] costunitgroups = CostingGroup.getAllCostingGroupsUnderMasterGroup( costingGroup.getObjectid() );
    //at most 1000 groups are allowed
    if( costunitgroups.length > 1000 )
    {
      throw AnalyseSettingExceptionMapper.makeGroupDrillDownWithMoreThan1000CostUnitGroupsDomainException();
    }
    
    CostingCompany costingCompany = CostingCompanyPersistencyManager.getCostingCompany( costingYear.getCompany().getObjectid() );
    Criterion filter1 = AnalyseServantImpl.createFilterAllCostUnitsOfGivenCostingGroups( costingCompany, costunitgroups, true, null );
    filterElements.add( filter1 );

    //add filter by oids of cost types
    filterElements.add( Restrictions.in( "oidCostType", oidCostTypes ) );
      
    //get balances from balance view
    CostUnitReportBalance[] result = null;    
    try
    {
      // The rows are built as CostCentreReportBalance and then cast to CostUnitReportBalance[]; a
      // failing cast is caught below and an empty array is returned.
      SelectGenerator select = new SelectGenerator( "analysectcccubal_V",
              new String[]
              {
                "Sum(amountdebit-amountcredit)",
                "Sum(quantitydebit-quantitycredit)",
                "oidcosttypebase" }, 
                null, // tables 
                filterElements, //whereClause,
                new String[]
                {
                 "oidcosttypebase" }, // group by,
                 /* bi temporal */
                 false, CostCentreReportBalance.class,
                 new String[]
                 {
                  "balance",
                  "quantity",
                  "oidCostType" } );
      result = (CostUnitReportBalance[]) select.select();

    } 
    catch( Exception e )
    {
      LOGGER.error( "Error SelectGenerator getCostCentreReportBalances (1): ", e );
    }
    if( result == null )
    {
      result = new CostUnitReportBalance[0];
    }   
    return result;
  }
  
  /**
   * Reads the balances grouped by cost type and cost centre, querying the given
   * cost types in batches of at most 999 oids.
   */
  public static CostCentreReportBalance[] getBalancesArraySelectedCTCCs1000GroupByCTCC(
      final String[] oidCostCentres,
      final String[] ctboids,
      final ICurrency currency,
      final CostingYear costingYear,
      final Date dateFrom,
      final Date dateTo,
      final CostingAreaType costingAreaType,
      final CostPlanVariant costPlanVariant,
      final String oidCostingCompany,
      final boolean isAllCostCentres,
      final boolean isAllCostUnits,
      final boolean isReadCCAndCUValues )
  {
    CostCentreReportBalance containers[] = null;

    try
    {
      // The cost type oids are copied into a list so they can be walked with one iterator that
      // tells when the last oid is reached.
      List<String> oidCostTypeList = new LinkedList<String>();
      if( ctboids.length > 0 )
      {
        for( final String ctboid : ctboids )
        {
          oidCostTypeList.add( ctboid );
        }
      }

      int counter = 0;

      List<CostCentreReportBalance> returnList = new ArrayList<CostCentreReportBalance>();

      Iterator<String> costCentreOrCostUnitIterator = null;
      costCentreOrCostUnitIterator = oidCostTypeList.iterator();
      StringBuffer oidBuffer = new StringBuffer();

      // With an empty cost type array the loop body never runs, so no select is made at all and an
      // empty array is returned, not all balances of the company.
      while( costCentreOrCostUnitIterator.hasNext() )
      {
        String oid = costCentreOrCostUnitIterator.next();
        oidBuffer.append( oid );
        counter++;

        // A batch is flushed when it reaches 999 oids or when the last oid has been read, so 2500
        // cost types give three selects of 999, 999 and 502 oids. The comma is appended only when
        // no flush happens, so each batch string has no trailing separator.
        if( (counter % 999 == 0) || !costCentreOrCostUnitIterator.hasNext() )
        {
          Junction elements = Restrictions.conjunction();

          Junction elementsWithItems = Restrictions.conjunction();
          Junction elementsOids = Restrictions.conjunction();

          elements.add( Restrictions.eq( "oidCompany", oidCostingCompany ) );

          if( costPlanVariant != null )
          {
            elements.add( Restrictions.eq( "oidPlanVariant", costPlanVariant.getObjectid() ) );
          }

          if( ctboids.length > 0 )
          {
            elements
              .add( Restrictions.in( "oidcosttypebase", oidBuffer.toString().split( "," ) ) );
          }

          elements.add( Restrictions.eq( "oidCurrency", currency.getObjectid() ) );

          elements.add( Restrictions.ge( "balanceDate", DateMapper.toString( dateFrom ) ) );

          elements.add( Restrictions.le( "balanceDate", DateMapper.toString( dateTo ) ) );

          elements
            .add( Restrictions.eq( "costingarea", PersistableEnumUtils.toSQLPropertyValue( costingAreaType ) ) );
          // otherwise we would select everything (e.g. ACTUALS, PLANNING, etc.)

          if( !isReadCCAndCUValues )
          {
            elementsOids.add( Restrictions.isNotNull( "oidcostcentre" ) );
          }

          // The company, date, currency and area conditions and the optional not-null condition
          // are combined as one conjunction, so every row must meet all of them.
          elementsWithItems.add( elements );
          elementsWithItems.add( elementsOids );

          // This condition is added to elements after elements was put into elementsWithItems, so
          // it still takes part in the where clause only because the junction is added by
          // reference.
          if( !isReadCCAndCUValues && isAllCostCentres && isAllCostUnits )
          {
            elements.add( Restrictions.isNull( "oidcostunit" ) );
          }

          // Quantity is summed as debit plus credit here, while the amounts are summed as debit
          // minus credit.
          SelectGenerator select = new SelectGenerator( "analysectcccubal_V",
            new String[]
            {
              "Sum(amountdebit-amountcredit)",
              "Sum(quantitydebit+quantitycredit)",
              "oidCostCentre",
              "oidCostTypeBase",
              "Sum(amountdebitfix-amountcreditfix)",
              "Sum(amountdebitvar-amountcreditvar)" },
            null, /* tables */
            elementsWithItems,
            new String[]
            {
              "oidCostTypeBase",
              "oidCostCentre" }, /* group by */
            /* bi temporal */
            false, CostCentreReportBalance.class,
            new String[]
            {
              "balance",
              "quantity",
              "oidCostCentre",
              "oidCostType",
              "balanceFix",
              "balanceVar" } );
          final CostCentreReportBalance[] containerBuffer = (CostCentreReportBalance[]) select
            .select();
          returnList.addAll( Arrays.asList( containerBuffer ) );

          // Resetting the counter and the buffer after each flush is what keeps the next batch
          // starting empty; without it, oids from earlier batches would be queried again.
          counter = 0;
          oidBuffer.setLength( 0 );
        }
        else
        {
          oidBuffer.append( ',' );
        }
      }

      containers = new CostCentreReportBalance[returnList.size()];
      returnList.toArray( containers );
      returnList.clear();

      oidCostTypeList.clear();
    }
    catch( Exception e )
    {
      LOGGER.debug( "Error: ", e );

      // Any failure, including one in a later batch, discards the results of batches already read
      // and is rethrown as an application exception.
      throw ExceptionMapper.makeApplicationException( e );
    }

    // containers is always set once the try block completes, so this only replaces an empty array
    // with another empty array.
    if( containers.length == 0 )
    {
      containers = new CostCentreReportBalance[0];
    }

    return containers;
  }

  /**
   * Reads the balances grouped by cost type and cost unit, querying the given
   * cost types in batches of at most 999 oids.
   */
  public static CostUnitReportBalance[] getBalancesArraySelectedCTCUs1000GroupByCTCU(
      final String[] oidCostCentres,
      final String[] ctboids,
      final ICurrency currency,
      final CostingYear costingYear,
      final Date dateFrom,
      final Date dateTo,
      final CostingAreaType costingAreaType,
      final CostPlanVariant costPlanVariant,
      final String oidCostingCompany,
      final boolean isAllCostCentres,
      final boolean isAllCostUnits,
      final boolean isReadCCAndCUValues )
  {
    CostUnitReportBalance containers[] = null;

    try
    {
      List<String> oidCostTypeList = new LinkedList<String>();
      if( ctboids.length > 0 )
      {
        for( final String ctboid : ctboids )
        {
          oidCostTypeList.add( ctboid );
        }
      }
      
      int counter = 0;
      
      List<CostUnitReportBalance> returnList = new ArrayList<CostUnitReportBalance>();
      
      Iterator<String> costCentreOrCostUnitIterator = null;
      costCentreOrCostUnitIterator = oidCostTypeList.iterator();
      StringBuffer oidBuffer = new StringBuffer();
      
      // With an empty cost type array the loop body never runs, so no select is made at all and an
      // empty array is returned, not all balances of the company.
      while( costCentreOrCostUnitIterator.hasNext() )
      {
        String oid = costCentreOrCostUnitIterator.next();
        oidBuffer.append( oid );
        counter++;
        
        // A batch is flushed when it reaches 999 oids or when the last oid has been read, so 2500
        // cost types give three selects of 999, 999 and 502 oids. The comma is appended only when
        // no flush happens, so each batch string has no trailing separator.
        if ( (counter % 999 == 0)  ||  !costCentreOrCostUnitIterator.hasNext() )
        {
          Junction elements = Restrictions.conjunction();
          Junction elementsWithItems = Restrictions.conjunction();
          Junction elementsOids = Restrictions.conjunction();
          
          elements.add( Restrictions.eq( "oidCompany", oidCostingCompany ) );
          
          if( costPlanVariant != null )
          {
            elements.add( Restrictions.eq( "oidPlanVariant", costPlanVariant.getObjectid() ) );
          }
          
          // Only the cost units variant checks ctboids for null, but the length check above it
          // would already fail on null.
          if( ctboids != null && ctboids.length > 0 )
          {
            elements.add( Restrictions.in( "oidcosttypebase", oidBuffer.toString().split( "," ) ) );
          }
          
          elements.add( Restrictions.eq( "oidCurrency", currency.getObjectid() ) );
          
          elements.add( Restrictions.ge( "balanceDate", DateMapper.toString( dateFrom ) ) );
          
          elements.add( Restrictions.le( "balanceDate", DateMapper.toString( dateTo ) ) );
          
          elements.add( Restrictions.eq( "costingarea", PersistableEnumUtils.toSQLPropertyValue( costingAreaType ) ) );
          // otherwise we would select everything (e.g. ACTUALS, PLANNING, etc.)
          
          if ( !isReadCCAndCUValues )
          {
            elementsOids.add( Restrictions.isNotNull( "oidcostunit" ) );
          }

          elementsWithItems.add( elements );          
          elementsWithItems.add( elementsOids );
                   
          SelectGenerator select = new SelectGenerator( "analysectcccubal_V",
              new String[]
              {
                "Sum(amountdebit-amountcredit)",
                "Sum(quantitydebit+quantitycredit)",
                "oidCostUnit",
                "oidCostTypeBase",
                "Sum(amountdebitfix-amountcreditfix)",
                "Sum(amountdebitvar-amountcreditvar)" },
                null, /* tables */
                elementsWithItems,
                new String[]
                {
                 "oidCostTypeBase",
                 "oidCostUnit" }, /* group by */
                 /* bi temporal */
                 false, CostUnitReportBalance.class,
                 new String[]
                 {
                  "balance",
                  "quantity",
                  "oidCostUnit",
                  "oidCostType",
                  "balanceFix",
                  "balanceVar" } );
          final CostUnitReportBalance[] containerBuffer = (CostUnitReportBalance[]) select.select();
          returnList.addAll( Arrays.asList( containerBuffer ) );
          
          // Resetting the counter and the buffer after each flush is what keeps the next batch
          // starting empty; without it, oids from earlier batches would be queried again.
          counter = 0;
          oidBuffer.setLength( 0 );
        }
        else
        {
          oidBuffer.append( ',' );
        }
      }
      
      containers = new CostUnitReportBalance[returnList.size()];
      returnList.toArray( containers );
      returnList.clear();
      
      oidCostTypeList.clear();
    }
    catch( Exception e )
    {
      LOGGER.debug( "Error: ", e );      
      
      throw ExceptionMapper.makeApplicationException( e );
    }

    if( containers == null || containers.length == 0 )
    {
      containers = new CostUnitReportBalance[0];
    }
    
    return containers;
  }
}
