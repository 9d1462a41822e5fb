/*
 * Builds one fixed-layout text record tagged "DBSC" from 19 BigDecimal amounts and renders it with
 * print, using the same slot layout as the DBRB record. The amounts come either from an
 * InsuranceDsbn's schaetz getters in the second constructor or from the _bs sums of a
 * StatementOfContributionSummBean in fillFromSumBean. fillFromSumBean parses each String sum with
 * BigDecimalMapper directly, with no reflection and no arithmetic. After the no-arg constructor,
 * 17 fields stay null until one of those two paths sets them, so print should come after filling.
 */
package com.dravodor.personnel.domain.eubp.dsbn.dbsc;

import com.dravodor.personnel.domain.employee.paymentofcontributions.insurancedsbn.InsuranceDsbn;
import com.dravodor.personnel.domain.eubp.EubpHelper;
import com.dravodor.personnel.domain.reports.reportdatatransfer.ReportDataTransfer;
import com.dravodor.personnel.domain.reports.statementofcontribution.StatementOfContributionSummBean;
import com.dravodor.serverbase.mapper.BigDecimalMapper;

import java.math.BigDecimal;

public class EubpDbsc {

  private static final String DBSC = "DBSC";
  /**
   * Fields are declared in the same order in which print writes them, one slot per field.
   */
  private BigDecimal mKv1Schaetz;
  private BigDecimal mKv3Schaetz;
  private BigDecimal mPvSchaetz;
  private BigDecimal mRv1Schaetz;
  private BigDecimal mZbpSchaetz;
  private BigDecimal mAv1Schaetz;
  private BigDecimal mRv3Schaetz;
  private BigDecimal mInsoSchaetz;
  private BigDecimal mAv2Schaetz;
  private BigDecimal mU1Schaetz;
  private BigDecimal mU2Schaetz;
  private BigDecimal mKv6Schaetz;
  private BigDecimal mRv5Schaetz;
  private BigDecimal mKvfSchaetz;
  private BigDecimal mPvfSchaetz;
  private BigDecimal mZbfSchaetz;
  /**
   * These two start at zero and fillFromSumBean never assigns them, so they keep zero or the
   * InsuranceDsbn values.
   */
  private BigDecimal mBeitr2Schaetz = BigDecimal.ZERO;
  private BigDecimal mBeitr3Schaetz = BigDecimal.ZERO;
  private BigDecimal mBeitrSchaetz;

  public EubpDbsc() {
  }
  
  /**
   * Assigns each schaetz amount from its getter with no conversion or null check; mInsoSchaetz
   * comes from getInsgschaetz and mAv2Schaetz from getAv2scaetz.
   */
  public EubpDbsc( InsuranceDsbn insuranceDsbn ) {
    mKv1Schaetz = insuranceDsbn.getKv1schaetz();
    mKv3Schaetz = insuranceDsbn.getKv3schaetz();
    mPvSchaetz = insuranceDsbn.getPvschaetz();
    mRv1Schaetz = insuranceDsbn.getRv1schaetz();
    mZbpSchaetz = insuranceDsbn.getZbpschaetz();
    mAv1Schaetz = insuranceDsbn.getAv1schaetz();
    mRv3Schaetz = insuranceDsbn.getRv3schaetz();
    mInsoSchaetz = insuranceDsbn.getInsgschaetz();
    mAv2Schaetz = insuranceDsbn.getAv2scaetz();
    mU1Schaetz = insuranceDsbn.getU1schaetz();
    mU2Schaetz = insuranceDsbn.getU2schaetz();
    mKv6Schaetz = insuranceDsbn.getKv6schaetz();
    mRv5Schaetz = insuranceDsbn.getRv5schaetz();
    mKvfSchaetz = insuranceDsbn.getKvfschaetz();
    mPvfSchaetz = insuranceDsbn.getPvfschaetz();
    mZbfSchaetz = insuranceDsbn.getZbfschaetz();
    mBeitr2Schaetz = insuranceDsbn.getBeitr2schaetz();
    mBeitr3Schaetz = insuranceDsbn.getBeitr3schaetz();
    mBeitrSchaetz = insuranceDsbn.getBeitrschaetz();
  }

  /**
   * Returns the same tag that print writes at the start of the record.
   */
  public static String getKennung() {
    return DBSC;
  }

  /**
   * Appends the tag with length 4, then the 19 amounts with length 11 each, in field declaration
   * order. If every helper honours its length, the record is 4 + 19 × 11 = 213 characters,
   * matching the DBRB record. Reordering these appends changes the layout.
   */
  public String print() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append( ReportDataTransfer.makeToNeededAlphanumericLeftLength( DBSC, 4 ) );
    stringBuilder.append( EubpHelper.makeStringWithSignRight( mKv1Schaetz, 11 ) );
    stringBuilder.append( EubpHelper.makeStringWithSignRight( mKv3Schaetz, 11 ) );
    stringBuilder.append( EubpHelper.makeStringWithSignRight( mPvSchaetz, 11 ) );
    stringBuilder.append( EubpHelper.makeStringWithSignRight( mRv1Schaetz, 11 ) );
    stringBuilder.append( EubpHelper.makeStringWithSignRight( mZbpSchaetz, 11 ) );
    stringBuilder.append( EubpHelper.makeStringWithSignRight( mAv1Schaetz, 11 ) );
    stringBuilder.append( EubpHelper.makeStringWithSignRight( mRv3Schaetz, 11 ) );
    stringBuilder.append( EubpHelper.makeStringWithSignRight( mInsoSchaetz, 11 ) );
    stringBuilder.append( EubpHelper.makeStringWithSignRight( mAv2Schaetz, 11 ) );
    stringBuilder.append( EubpHelper.makeStringWithSignRight( mU1Schaetz, 11 ) );
    stringBuilder.append( EubpHelper.makeStringWithSignRight( mU2Schaetz, 11 ) );
    stringBuilder.append( EubpHelper.makeStringWithSignRight( mKv6Schaetz, 11 ) );
    stringBuilder.append( EubpHelper.makeStringWithSignRight( mRv5Schaetz, 11 ) );
    stringBuilder.append( EubpHelper.makeStringWithSignRight( mKvfSchaetz, 11 ) );
    stringBuilder.append( EubpHelper.makeStringWithSignRight( mPvfSchaetz, 11 ) );
    stringBuilder.append( EubpHelper.makeStringWithSignRight( mZbfSchaetz, 11 ) );
    stringBuilder.append( EubpHelper.makeStringWithSignRight( mBeitr2Schaetz, 11 ) );
    stringBuilder.append( EubpHelper.makeStringWithSignRight( mBeitr3Schaetz, 11 ) );
    stringBuilder.append( EubpHelper.makeStringWithSignRight( mBeitrSchaetz, 11 ) );
    return stringBuilder.toString();
  }

  @Override
  public String toString() {
    // Returns a fixed label that includes none of the amounts.
    return "EubpDbsc [ ]";
  }

  /**
   * Unlike the DBRB counterpart, this reads the _bs sums through ordinary getters, so it declares
   * no checked exception. A renamed getter breaks compilation here rather than failing at run
   * time. Fields are overwritten one after another, and each String sum is passed to
   * BigDecimalMapper with ',' and '.' as the same two separator arguments.
   */
  public void fillFromSumBean( StatementOfContributionSummBean socSummBean ) {
    mKv1Schaetz = BigDecimalMapper.toBigDecimalZero( socSummBean.getF_summe_kv_1000_beitrag_bs(), ',', '.' );
    mKv3Schaetz = BigDecimalMapper.toBigDecimalZero( socSummBean.getF_summe_kv_3000_beitrag_bs(), ',', '.' );
    mPvSchaetz = BigDecimalMapper.toBigDecimalZero( socSummBean.getF_summe_pv_0001_beitrag_bs(), ',', '.' );
    mRv1Schaetz = BigDecimalMapper.toBigDecimalZero( socSummBean.getF_summe_rv_0100_beitrag_bs(), ',', '.' );
    mZbpSchaetz = BigDecimalMapper.toBigDecimalZero( socSummBean.getF_summe_kv_zusatzbeitrag_bs(), ',', '.' );
    mAv1Schaetz = BigDecimalMapper.toBigDecimalZero( socSummBean.getF_summe_av_0010_beitrag_bs(), ',', '.' );
    mRv3Schaetz = BigDecimalMapper.toBigDecimalZero( socSummBean.getF_summe_rv_0300_beitrag_bs(), ',', '.' );
    // mInsoSchaetz reads the av_0050 sum, the same source EubpDbrb uses for mInsoRest.
    mInsoSchaetz = BigDecimalMapper.toBigDecimalZero( socSummBean.getF_summe_av_0050_beitrag_bs(), ',', '.' );
    mAv2Schaetz = BigDecimalMapper.toBigDecimalZero( socSummBean.getF_summe_av_0020_beitrag_bs(), ',', '.' );
    mU1Schaetz = BigDecimalMapper.toBigDecimalZero( socSummBean.getF_summe_u1_beitrag_bs(), ',', '.' );
    mU2Schaetz = BigDecimalMapper.toBigDecimalZero( socSummBean.getF_summe_u2_beitrag_bs(), ',', '.' );
    mKv6Schaetz = BigDecimalMapper.toBigDecimalZero( socSummBean.getF_summe_kv_6000_beitrag_bs(), ',', '.' );
    mRv5Schaetz = BigDecimalMapper.toBigDecimalZero( socSummBean.getF_summe_rv_0500_beitrag_bs(), ',', '.' );
    mKvfSchaetz = BigDecimalMapper.toBigDecimalZero( socSummBean.getF_summe_kv_frw_beitrag_bs(), ',', '.' );
    mPvfSchaetz = BigDecimalMapper.toBigDecimalZero( socSummBean.getF_summe_pv_frw_beitrag_bs(), ',', '.' );
    mZbfSchaetz = BigDecimalMapper.toBigDecimalZero( socSummBean.getF_summe_kv_fw_zusatzbeitrag_bs(), ',', '.' );
    // The total comes from the st sum and is the last field assigned; Beitr2 and Beitr3 have no
    // counterpart here.
    mBeitrSchaetz = BigDecimalMapper.toBigDecimalZero( socSummBean.getF_summe_st_beitrag_bs(), ',', '.' );
  }

}
