/*
 * Builds one fixed-layout text record tagged "DBRB" out of 19 BigDecimal amounts and renders it
 * with print. The amounts come from one of two sources: straight from an InsuranceDsbn's rest
 * getters in the second constructor, or from a StatementOfContributionSummBean in fillFromSumBean.
 * In the second case each amount is derived by reflective getter lookup as bivm minus bsvm plus
 * diff. An instance made with the no-arg constructor should be filled before print, because until
 * then 17 of its 19 fields are null and only the Beitr2/Beitr3 fields start at zero.
 */
package com.dravodor.personnel.domain.eubp.dsbn.dbrb;

import com.dravodor.personnel.domain.employee.paymentofcontributions.insurancedsbn.InsuranceDsbn;
import com.dravodor.personnel.domain.eubp.EubpHelper;
import com.dravodor.personnel.domain.reports.reportdatatransfer.ReportDataTransfer;
import com.dravodor.personnel.domain.reports.statementofcontribution.StatementOfContributionSummBean;
import com.dravodor.serverbase.mapper.BigDecimalMapper;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;

public class EubpDbrb {

  private static final String DBRB = "DBRB";
  /**
   * Fields are declared in the same order in which print writes them, one slot per field.
   */
  private BigDecimal mKv1Rest;
  private BigDecimal mKv3Rest;
  private BigDecimal mPvRest;
  private BigDecimal mRv1Rest;
  private BigDecimal mZbpRest;
  private BigDecimal mAv1Rest;
  private BigDecimal mRv3Rest;
  private BigDecimal mInsoRest;
  private BigDecimal mAv2Rest;
  private BigDecimal mU1Rest;
  private BigDecimal mU2Rest;
  private BigDecimal mKv6Rest;
  private BigDecimal mRv5Rest;
  private BigDecimal mKvfRest;
  private BigDecimal mPvfRest;
  private BigDecimal mZbfRest;
  /**
   * These two start at zero and fillFromSumBean never assigns them, so after filling they still
   * hold zero or whatever the InsuranceDsbn constructor put there.
   */
  private BigDecimal mBeitr2Rest = BigDecimal.ZERO;
  private BigDecimal mBeitr3Rest = BigDecimal.ZERO;
  private BigDecimal mBeitrRest;

  public EubpDbrb() {
  }
  
  /**
   * Takes each rest amount from its getter with no conversion or null check; mInsoRest comes from
   * getInsgrest.
   */
  public EubpDbrb( InsuranceDsbn insuranceDsbn ) {
    mKv1Rest = insuranceDsbn.getKv1rest();
    mKv3Rest = insuranceDsbn.getKv3rest();
    mPvRest = insuranceDsbn.getPvrest();
    mRv1Rest = insuranceDsbn.getRv1rest();
    mZbpRest = insuranceDsbn.getZbprest();
    mAv1Rest = insuranceDsbn.getAv1rest();
    mRv3Rest = insuranceDsbn.getRv3rest();
    mInsoRest = insuranceDsbn.getInsgrest();
    mAv2Rest = insuranceDsbn.getAv2rest();
    mU1Rest = insuranceDsbn.getU1rest();
    mU2Rest = insuranceDsbn.getU2rest();
    mKv6Rest = insuranceDsbn.getKv6rest();
    mRv5Rest = insuranceDsbn.getRv5rest();
    mKvfRest = insuranceDsbn.getKvfrest();
    mPvfRest = insuranceDsbn.getPvfrest();
    mZbfRest = insuranceDsbn.getZbfrest();
    mBeitr2Rest = insuranceDsbn.getBeitr2rest();
    mBeitr3Rest = insuranceDsbn.getBeitr3rest();
    mBeitrRest = insuranceDsbn.getBeitrrest();
  }

  /**
   * Returns the same tag that print writes at the start of the record.
   */
  public static String getKennung() {
    return DBRB;
  }

  /**
   * Appends the tag with length 4, then the 19 amounts with length 11 each, in field declaration
   * order. If every helper returns exactly the length it is given, the record is 4 + 19 × 11 = 213
   * characters long. Reordering these appends changes the record layout.
   */
  public String print() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append( ReportDataTransfer.makeToNeededAlphanumericLeftLength( DBRB, 4 ) );
    stringBuilder.append( EubpHelper.makeStringWithSignRight( mKv1Rest, 11 ) );
    stringBuilder.append( EubpHelper.makeStringWithSignRight( mKv3Rest, 11 ) );
    stringBuilder.append( EubpHelper.makeStringWithSignRight( mPvRest, 11 ) );
    stringBuilder.append( EubpHelper.makeStringWithSignRight( mRv1Rest, 11 ) );
    stringBuilder.append( EubpHelper.makeStringWithSignRight( mZbpRest, 11 ) );
    stringBuilder.append( EubpHelper.makeStringWithSignRight( mAv1Rest, 11 ) );
    stringBuilder.append( EubpHelper.makeStringWithSignRight( mRv3Rest, 11 ) );
    stringBuilder.append( EubpHelper.makeStringWithSignRight( mInsoRest, 11 ) );
    stringBuilder.append( EubpHelper.makeStringWithSignRight( mAv2Rest, 11 ) );
    stringBuilder.append( EubpHelper.makeStringWithSignRight( mU1Rest, 11 ) );
    stringBuilder.append( EubpHelper.makeStringWithSignRight( mU2Rest, 11 ) );
    stringBuilder.append( EubpHelper.makeStringWithSignRight( mKv6Rest, 11 ) );
    stringBuilder.append( EubpHelper.makeStringWithSignRight( mRv5Rest, 11 ) );
    stringBuilder.append( EubpHelper.makeStringWithSignRight( mKvfRest, 11 ) );
    stringBuilder.append( EubpHelper.makeStringWithSignRight( mPvfRest, 11 ) );
    stringBuilder.append( EubpHelper.makeStringWithSignRight( mZbfRest, 11 ) );
    stringBuilder.append( EubpHelper.makeStringWithSignRight( mBeitr2Rest, 11 ) );
    stringBuilder.append( EubpHelper.makeStringWithSignRight( mBeitr3Rest, 11 ) );
    stringBuilder.append( EubpHelper.makeStringWithSignRight( mBeitrRest, 11 ) );
    return stringBuilder.toString();
  }

  @Override
  public String toString() {
    // Returns a fixed label that includes none of the amounts.
    return "EubpDbrb [ ]";
  }

  /**
   * Overwrites 17 fields in sequence, each through getValue with the sum's base name. If a lookup
   * fails partway, IOException is thrown and the fields already assigned keep their new values
   * while later ones keep their old ones.
   */
  public void fillFromSumBean( StatementOfContributionSummBean socSummBean ) throws IOException {
    mKv1Rest = getValue( "kv_1000_beitrag", socSummBean );
    mKv3Rest = getValue( "kv_3000_beitrag", socSummBean );
    mPvRest = getValue( "pv_0001_beitrag", socSummBean );
    mRv1Rest = getValue( "rv_0100_beitrag", socSummBean );
    mZbpRest = getValue( "kv_zusatzbeitrag", socSummBean );
    mAv1Rest = getValue( "av_0010_beitrag", socSummBean );
    mRv3Rest = getValue( "rv_0300_beitrag", socSummBean );
    // mInsoRest is read from the av_0050 sums.
    mInsoRest = getValue( "av_0050_beitrag", socSummBean );
    mAv2Rest = getValue( "av_0020_beitrag", socSummBean );
    mU1Rest = getValue( "u1_beitrag", socSummBean );
    mU2Rest = getValue( "u2_beitrag", socSummBean );
    mKv6Rest = getValue( "kv_6000_beitrag", socSummBean );
    mRv5Rest = getValue( "rv_0500_beitrag", socSummBean );
    mKvfRest = getValue( "kv_frw_beitrag", socSummBean );
    mPvfRest = getValue( "pv_frw_beitrag", socSummBean );
    mZbfRest = getValue( "kv_fw_zusatzbeitrag", socSummBean );
    mBeitrRest = getValue( "st_beitrag", socSummBean );
  }

  // Reads the _bivm, _bsvm and _diff sums for the given value by reflection and returns bivm - bsvm + diff.
  private BigDecimal getValue( String valueName, StatementOfContributionSummBean socSummBean ) throws IOException {
    BigDecimal bivm = null;
    BigDecimal bsvm = null;
    BigDecimal diff = null;
    try {
      // getDeclaredMethod finds only methods declared on the bean's own runtime class, not
      // inherited ones. For example, valueName "kv_1000_beitrag" looks up
      // getF_summe_kv_1000_beitrag_bivm.
      Method methodBivm = socSummBean.getClass().getDeclaredMethod( "getF_summe_" + valueName + "_bivm" );
      Method methodBsvm = socSummBean.getClass().getDeclaredMethod( "getF_summe_" + valueName + "_bsvm" );
      Method methodDiff = socSummBean.getClass().getDeclaredMethod( "getF_summe_" + valueName + "_diff" );
      // The cast requires each getter to return a String; a non-String result raises
      // ClassCastException, which the catch below does not list.
      bivm = BigDecimalMapper.toBigDecimalZero( (String)methodBivm.invoke( socSummBean ), ',', '.' );
      bsvm = BigDecimalMapper.toBigDecimalZero( (String)methodBsvm.invoke( socSummBean ), ',', '.' );
      diff = BigDecimalMapper.toBigDecimalZero( (String)methodDiff.invoke( socSummBean ), ',', '.' );
    } catch( NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e ) {
      // Any lookup or invocation failure for any of the three getters surfaces as a bare
      // IOException with no message.
      throw new IOException();
    }

    // Example: bivm 120.50, bsvm 100.00 and diff -5.25 give 120.50 − 100.00 + (−5.25) = 15.25.
    return bivm.subtract( bsvm ).add( diff );
  }

}
