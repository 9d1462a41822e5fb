/*
 * PartDsbn holds one fixed-width contribution record: a period as two YYYYMMDD strings, twenty-two
 * BigDecimal amounts, a few code and counter fields, and two optional sub-records. It is filled in
 * one of three ways: copied from an InsuranceDsbn by the constructor, zeroed for a month by
 * fillEmpty, or overwritten with parsed totals from a StatementOfContributionSummBean. print then
 * turns it into one line of text. The constructor and fillFromSummBean both set mZws to the sum of
 * the thirteen amounts mKvbeitr1 through mRvbeitr5. The setters never recompute it, so a caller
 * who changes one of those amounts must also set mZws. EubpDbsc and EubpDbrb are built only when
 * the source reports a difference, and print writes a J/N flag for each before appending their
 * output.
 */
package com.dravodor.personnel.domain.eubp.dsbn;

import static com.dravodor.personnel.domain.eubp.EubpHelper.makeStringWithSignRight;
import static com.dravodor.personnel.domain.reports.reportdatatransfer.ReportDataTransfer.makeToNeededAlphanumericLeftLength;
import static com.dravodor.personnel.domain.reports.reportdatatransfer.ReportDataTransfer.makeToNeededNumberLengthPEM;

import com.dravodor.base.BigDecimalHelper;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.paymentofcontributions.insurancedsbn.InsuranceDsbn;
import com.dravodor.personnel.domain.eubp.dsbn.dbrb.EubpDbrb;
import com.dravodor.personnel.domain.eubp.dsbn.dbsc.EubpDbsc;
import com.dravodor.personnel.domain.reports.statementofcontribution.StatementOfContributionSummBean;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;

import java.math.BigDecimal;
import java.util.Date;

public class PartDsbn {

    /**
     * Set to "0" by both constructors and by fillEmpty, and printed as one character.
     */
    private String mKeart;
    private int mKeinsbn;
    /**
     * mZrbeg and mZrend are kept as YYYYMMDD strings produced by DateMapper, not as dates, and
     * print writes each at width 8.
     */
    private String mZrbeg;
    private String mZrend;
    /**
     * The no-arg constructor leaves every amount null except mBeitr2 and mBeitr3; fillEmpty sets
     * all of them to zero.
     */
    private BigDecimal mKvbeitr1;
    private BigDecimal mKvbeitr3;
    private BigDecimal mPvbeitr;
    private BigDecimal mRvbeitr1;
    private BigDecimal mZbp;
    private BigDecimal mAvbeitr1;
    private BigDecimal mRvbeitr3;
    private BigDecimal mInsgu;
    private BigDecimal mAvbeitr2;
    private BigDecimal mU1;
    private BigDecimal mU2;
    private BigDecimal mKvbeitr6;
    private BigDecimal mRvbeitr5;
    /**
     * Derived, not read from a source: the constructor and fillFromSummBean store the sum of the
     * thirteen amounts from mKvbeitr1 to mRvbeitr5. It leaves out mKvbeitrf, mPvbeitrf, mErstaag,
     * mZbf, mBeitr2 and mBeitr3.
     */
    private BigDecimal mZws;
    private BigDecimal mKvbeitrf;
    private BigDecimal mPvbeitrf;
    private BigDecimal mErstaag;
    private BigDecimal mZbf;
    private BigDecimal mBeitr2;
    private BigDecimal mBeitr3;
    /**
     * fillFromSummBean sets this to the overall total minus the st total, while the constructor
     * copies it unchanged from getSumm.
     */
    private BigDecimal mSum;
    private String mDsid;
    private String mVamm;
    private BigDecimal mBeitrsa;
    private BigDecimal mBeitrsh;
    private String mKennzrk;
    private String mKennzuml;
    /**
     * Starts at 1 in the InsuranceDsbn constructor and in fillEmpty, and is printed as a number of
     * width 3.
     */
    private int mLfdnr;
    private BigDecimal mBeitr;
    private String mStnr;

    /**
     * A null reference means the sub-record is absent; print then writes "N" for it and appends
     * nothing.
     */
    private EubpDbsc mDbsc;
    private EubpDbrb mDbrb;

    /**
     * Only mKeart, mBeitr2, mBeitr3, mKennzuml and mStnr get values here; every other reference
     * field stays null until a setter or fillEmpty runs.
     */
    public PartDsbn() {
        mKeart = "0";
        mBeitr2 = BigDecimal.ZERO;
        mBeitr3 = BigDecimal.ZERO;
        mKennzuml = "0";
        mStnr = "";
    }

    /**
     * mKeinsbn starts at 0 and mLfdnr at 1, and mDsid, mVamm and mStnr start as empty strings; all
     * other values come from insuranceDsbn, with the two dates turned into YYYYMMDD strings.
     */
    public PartDsbn(InsuranceDsbn insuranceDsbn) {
        mKeart = "0";
        mKeinsbn = 0;
        mZrbeg = DateMapper.toYYYYMMDDString(insuranceDsbn.getZrbeg());
        mZrend = DateMapper.toYYYYMMDDString(insuranceDsbn.getZrend());
        mKvbeitr1 = insuranceDsbn.getKvbeitr1();
        mKvbeitr3 = insuranceDsbn.getKvbeitr3();
        mPvbeitr = insuranceDsbn.getPvbeitr();
        mRvbeitr1 = insuranceDsbn.getRvbeitr1();
        mZbp = insuranceDsbn.getZbp();
        mAvbeitr1 = insuranceDsbn.getAvbeitr1();
        mRvbeitr3 = insuranceDsbn.getRvbeitr3();
        mInsgu = insuranceDsbn.getInsgu();
        mAvbeitr2 = insuranceDsbn.getAvbeitr2();
        mU1 = insuranceDsbn.getU1();
        mU2 = insuranceDsbn.getU2();
        mKvbeitr6 = insuranceDsbn.getKvbeitr6();
        mRvbeitr5 = insuranceDsbn.getRvbeitr5();
        // This must come after the thirteen copies above, because it reads those fields. For
        // example, mKvbeitr1 = 100.00, mPvbeitr = 20.50 and the other eleven at zero give mZws =
        // 120.50.
        mZws = BigDecimalHelper.sum(new BigDecimal[]{
                mKvbeitr1, mKvbeitr3, mPvbeitr, mRvbeitr1, mZbp, mAvbeitr1,
                mRvbeitr3, mInsgu, mAvbeitr2, mU1, mU2, mKvbeitr6, mRvbeitr5});
        mKvbeitrf = insuranceDsbn.getKvbeitrf();
        mPvbeitrf = insuranceDsbn.getPvbeitrf();
        mErstaag = insuranceDsbn.getErstaag();
        mZbf = insuranceDsbn.getZbf();
        mBeitr2 = insuranceDsbn.getBeitr2();
        mBeitr3 = insuranceDsbn.getBeitr3();
        mSum = insuranceDsbn.getSumm();
        mDsid = "";
        mVamm = "";
        mBeitrsa = insuranceDsbn.getBeitrsa();
        mBeitrsh = insuranceDsbn.getBeitrsh();
        mKennzrk = insuranceDsbn.getKennzrk();
        mKennzuml = "0";
        mLfdnr = 1;
        mBeitr = insuranceDsbn.getBeitr();
        mStnr = "";

        // Both sub-records are built together from the same source, so an object made here prints
        // either "JJ" or "NN" as its two flags; only the setters can attach one without the other.
        if (insuranceDsbn.hasDifference()) {
            mDbsc = new EubpDbsc(insuranceDsbn);
            mDbrb = new EubpDbrb(insuranceDsbn);
        }
    }

    public String getKeart() {
        return mKeart;
    }

    public void setKeart(String keart) {
        mKeart = keart;
    }

    public int getKeinsbn() {
        return mKeinsbn;
    }

    public void setKeinsbn(int keinsbn) {
        mKeinsbn = keinsbn;
    }

    public String getZrbeg() {
        return mZrbeg;
    }

    public void setZrbeg(String zrbeg) {
        mZrbeg = zrbeg;
    }

    public String getZrend() {
        return mZrend;
    }

    public void setZrend(String zrend) {
        mZrend = zrend;
    }

    public BigDecimal getKvbeitr1() {
        return mKvbeitr1;
    }

    public void setKvbeitr1(BigDecimal kvbeitr1) {
        mKvbeitr1 = kvbeitr1;
    }

    public BigDecimal getKvbeitr3() {
        return mKvbeitr3;
    }

    public void setKvbeitr3(BigDecimal kvbeitr3) {
        mKvbeitr3 = kvbeitr3;
    }

    public BigDecimal getPvbeitr() {
        return mPvbeitr;
    }

    public void setPvbeitr(BigDecimal pvbeitr) {
        mPvbeitr = pvbeitr;
    }

    public BigDecimal getRvbeitr1() {
        return mRvbeitr1;
    }

    public void setRvbeitr1(BigDecimal rvbeitr1) {
        mRvbeitr1 = rvbeitr1;
    }

    public BigDecimal getZbp() {
        return mZbp;
    }

    public void setZbp(BigDecimal zbp) {
        mZbp = zbp;
    }

    public BigDecimal getAvbeitr1() {
        return mAvbeitr1;
    }

    public void setAvbeitr1(BigDecimal avbeitr1) {
        mAvbeitr1 = avbeitr1;
    }

    public BigDecimal getRvbeitr3() {
        return mRvbeitr3;
    }

    public void setRvbeitr3(BigDecimal rvbeitr3) {
        mRvbeitr3 = rvbeitr3;
    }

    public BigDecimal getInsgu() {
        return mInsgu;
    }

    public void setInsgu(BigDecimal insgu) {
        mInsgu = insgu;
    }

    public BigDecimal getAvbeitr2() {
        return mAvbeitr2;
    }

    public void setAvbeitr2(BigDecimal avbeitr2) {
        mAvbeitr2 = avbeitr2;
    }

    public BigDecimal getU1() {
        return mU1;
    }

    public void setU1(BigDecimal u1) {
        mU1 = u1;
    }

    public BigDecimal getU2() {
        return mU2;
    }

    public void setU2(BigDecimal u2) {
        mU2 = u2;
    }

    public BigDecimal getKvbeitr6() {
        return mKvbeitr6;
    }

    public void setKvbeitr6(BigDecimal kvbeitr6) {
        mKvbeitr6 = kvbeitr6;
    }

    public BigDecimal getRvbeitr5() {
        return mRvbeitr5;
    }

    public void setRvbeitr5(BigDecimal rvbeitr5) {
        mRvbeitr5 = rvbeitr5;
    }

    public BigDecimal getZws() {
        return mZws;
    }

    public void setZws(BigDecimal zws) {
        mZws = zws;
    }

    public BigDecimal getKvbeitrf() {
        return mKvbeitrf;
    }

    public void setKvbeitrf(BigDecimal kvbeitrf) {
        mKvbeitrf = kvbeitrf;
    }

    public BigDecimal getPvbeitrf() {
        return mPvbeitrf;
    }

    public void setPvbeitrf(BigDecimal pvbeitrf) {
        mPvbeitrf = pvbeitrf;
    }

    public BigDecimal getErstaag() {
        return mErstaag;
    }

    public void setErstaag(BigDecimal erstaag) {
        mErstaag = erstaag;
    }

    public BigDecimal getZbf() {
        return mZbf;
    }

    public void setZbf(BigDecimal zbf) {
        mZbf = zbf;
    }

    public BigDecimal getBeitr2() {
        return mBeitr2;
    }

    public void setBeitr2(BigDecimal beitr2) {
        mBeitr2 = beitr2;
    }

    public BigDecimal getBeitr3() {
        return mBeitr3;
    }

    public void setBeitr3(BigDecimal beitr3) {
        mBeitr3 = beitr3;
    }

    public BigDecimal getSum() {
        return mSum;
    }

    public void setSum(BigDecimal sum) {
        mSum = sum;
    }

    public String getDsid() {
        return mDsid;
    }

    public void setDsid(String dsid) {
        mDsid = dsid;
    }

    public String getVamm() {
        return mVamm;
    }

    public void setVamm(String vamm) {
        mVamm = vamm;
    }

    public BigDecimal getBeitrsa() {
        return mBeitrsa;
    }

    public void setBeitrsa(BigDecimal beitrsa) {
        mBeitrsa = beitrsa;
    }

    public BigDecimal getBeitrsh() {
        return mBeitrsh;
    }

    public void setBeitrsh(BigDecimal beitrsh) {
        mBeitrsh = beitrsh;
    }

    public String getKennzrk() {
        return mKennzrk;
    }

    public void setKennzrk(String kennzrk) {
        mKennzrk = kennzrk;
    }

    public String getKennzuml() {
        return mKennzuml;
    }

    public void setKennzuml(String kennzuml) {
        mKennzuml = kennzuml;
    }

    public int getLfdnr() {
        return mLfdnr;
    }

    public void setLfdnr(int lfdnr) {
        mLfdnr = lfdnr;
    }

    public BigDecimal getBeitr() {
        return mBeitr;
    }

    public void setBeitr(BigDecimal beitr) {
        mBeitr = beitr;
    }

    public String getStnr() {
        return mStnr;
    }

    public void setStnr(String stnr) {
        mStnr = stnr;
    }

    public void setDbsc(EubpDbsc dbsc) {
        mDbsc = dbsc;
    }

    public EubpDbsc getDbsc() {
        return mDbsc;
    }

    public void setDbrb(EubpDbrb dbrb) {
        mDbrb = dbrb;
    }

    public EubpDbrb getDbrb() {
        return mDbrb;
    }

    // Fills all fields with zero / empty values for the month starting at zrBegin
    public void fillEmpty(Date zrBegin) {
        // mDbsc and mDbrb are not reset here, so a sub-record attached earlier is still printed
        // after this call.
        mKeart = "0";
        mKeinsbn = 0;
        mZrbeg = DateMapper.toYYYYMMDDString(zrBegin);
        // The end is the last day of zrBegin's month, while the begin stays zrBegin itself. A
        // mid-month begin therefore gives a period that starts mid-month, not on the first.
        mZrend = DateMapper.toYYYYMMDDString(DateHelper.getLastDayOfMonth(zrBegin));
        mKvbeitr1 = BigDecimal.ZERO;
        mKvbeitr3 = BigDecimal.ZERO;
        mPvbeitr = BigDecimal.ZERO;
        mRvbeitr1 = BigDecimal.ZERO;
        mZbp = BigDecimal.ZERO;
        mAvbeitr1 = BigDecimal.ZERO;
        mRvbeitr3 = BigDecimal.ZERO;
        mInsgu = BigDecimal.ZERO;
        mAvbeitr2 = BigDecimal.ZERO;
        mU1 = BigDecimal.ZERO;
        mU2 = BigDecimal.ZERO;
        mKvbeitr6 = BigDecimal.ZERO;
        mRvbeitr5 = BigDecimal.ZERO;
        mZws = BigDecimal.ZERO;
        mKvbeitrf = BigDecimal.ZERO;
        mPvbeitrf = BigDecimal.ZERO;
        mErstaag = BigDecimal.ZERO;
        mZbf = BigDecimal.ZERO;
        mBeitr2 = BigDecimal.ZERO;
        mBeitr3 = BigDecimal.ZERO;
        mSum = BigDecimal.ZERO;
        mDsid = "";
        mVamm = "";
        mBeitrsa = BigDecimal.ZERO;
        mBeitrsh = BigDecimal.ZERO;
        // Empty here, whereas the constructor copies it from the source; print writes it at width
        // 1 either way.
        mKennzrk = "";
        mKennzuml = "0";
        mLfdnr = 1;
        mBeitr = BigDecimal.ZERO;
        mStnr = "";
    }

    /**
     * Only the amount fields are overwritten. mZrbeg, mZrend, mBeitr2, mBeitr3, mBeitrsa,
     * mBeitrsh, the string fields, the counters and the sub-records keep whatever a constructor or
     * fillEmpty set before.
     */
    public void fillFromSummBean(StatementOfContributionSummBean summBean) {
        mKvbeitr1 = toBigDecimal(summBean.getF_summe_kv_1000_beitrag());
        mKvbeitr3 = toBigDecimal(summBean.getF_summe_kv_3000_beitrag());
        mPvbeitr = toBigDecimal(summBean.getF_summe_pv_0001_beitrag());
        mRvbeitr1 = toBigDecimal(summBean.getF_summe_rv_0100_beitrag());
        mZbp = toBigDecimal(summBean.getF_summe_kv_zusatzbeitrag());
        mAvbeitr1 = toBigDecimal(summBean.getF_summe_av_0010_beitrag());
        mRvbeitr3 = toBigDecimal(summBean.getF_summe_rv_0300_beitrag());
        mInsgu = toBigDecimal(summBean.getF_summe_av_0050_beitrag());
        mAvbeitr2 = toBigDecimal(summBean.getF_summe_av_0020_beitrag());
        mU1 = toBigDecimal(summBean.getF_summe_u1_beitrag());
        mU2 = toBigDecimal(summBean.getF_summe_u2_beitrag());
        mKvbeitr6 = toBigDecimal(summBean.getF_summe_kv_6000_beitrag());
        mRvbeitr5 = toBigDecimal(summBean.getF_summe_rv_0500_beitrag());
        mKvbeitrf = toBigDecimal(summBean.getF_summe_kv_frw_beitrag());
        mPvbeitrf = toBigDecimal(summBean.getF_summe_pv_frw_beitrag());
        // The st share is taken out of the overall total and stored on its own in mBeitr. For
        // example, a total of 1250.00 with an st total of 50.00 gives mSum = 1200.00 and mBeitr =
        // 50.00.
        mSum = toBigDecimal(summBean.getF_summe_beitrag()).subtract(
                toBigDecimal(summBean.getF_summe_st_beitrag()));
        mBeitr = toBigDecimal(summBean.getF_summe_st_beitrag());
        // Adds the u1 and u2 erstattung totals into one amount; 30.00 and 12.00 give 42.00.
        mErstaag = toBigDecimal(summBean.getF_summe_u1_erstattung()).add(
                toBigDecimal(summBean.getF_summe_u2_erstattung()));
        mZbf = toBigDecimal(summBean.getF_summe_kv_fw_zusatzbeitrag());
        // Recomputed here because the thirteen amounts were just replaced; without this, mZws
        // would keep the value from the earlier fill.
        mZws = BigDecimalHelper.sum(new BigDecimal[]{
                mKvbeitr1, mKvbeitr3, mPvbeitr, mRvbeitr1, mZbp, mAvbeitr1,
                mRvbeitr3, mInsgu, mAvbeitr2, mU1, mU2, mKvbeitr6, mRvbeitr5});
    }

    /**
     * Passes ',' and '.' in that order as the two separator characters for
     * BigDecimalMapper.toBigDecimalZero. Every summary-bean value in fillFromSummBean goes through
     * this one conversion.
     */
    private static BigDecimal toBigDecimal(String string) {
        return BigDecimalMapper.toBigDecimalZero(string, ',', '.');
    }

    /**
     * The order of the appends fixes each field's position in the record, so reordering a field or
     * changing a width shifts every field after it. The widths passed add up to 328 characters
     * before the optional sub-records.
     */
    public String print() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(makeToNeededAlphanumericLeftLength(mKeart, 1));
        // The int is turned into a string by concatenation before it is padded to width 1.
        stringBuilder.append(makeToNeededAlphanumericLeftLength(mKeinsbn + "", 1));
        stringBuilder.append(makeToNeededAlphanumericLeftLength(mZrbeg, 8));
        stringBuilder.append(makeToNeededAlphanumericLeftLength(mZrend, 8));

        // Each of the twenty-one amounts from mKvbeitr1 to mSum goes through
        // makeStringWithSignRight with width 11, so this block accounts for 231 of the record's
        // characters.
        stringBuilder.append(makeStringWithSignRight(mKvbeitr1, 11));
        stringBuilder.append(makeStringWithSignRight(mKvbeitr3, 11));
        stringBuilder.append(makeStringWithSignRight(mPvbeitr, 11));
        stringBuilder.append(makeStringWithSignRight(mRvbeitr1, 11));
        stringBuilder.append(makeStringWithSignRight(mZbp, 11));
        stringBuilder.append(makeStringWithSignRight(mAvbeitr1, 11));
        stringBuilder.append(makeStringWithSignRight(mRvbeitr3, 11));
        stringBuilder.append(makeStringWithSignRight(mInsgu, 11));
        stringBuilder.append(makeStringWithSignRight(mAvbeitr2, 11));
        stringBuilder.append(makeStringWithSignRight(mU1, 11));
        stringBuilder.append(makeStringWithSignRight(mU2, 11));
        stringBuilder.append(makeStringWithSignRight(mKvbeitr6, 11));
        stringBuilder.append(makeStringWithSignRight(mRvbeitr5, 11));
        stringBuilder.append(makeStringWithSignRight(mZws, 11));
        stringBuilder.append(makeStringWithSignRight(mKvbeitrf, 11));
        stringBuilder.append(makeStringWithSignRight(mPvbeitrf, 11));
        stringBuilder.append(makeStringWithSignRight(mErstaag, 11));
        stringBuilder.append(makeStringWithSignRight(mZbf, 11));
        stringBuilder.append(makeStringWithSignRight(mBeitr2, 11));
        stringBuilder.append(makeStringWithSignRight(mBeitr3, 11));
        stringBuilder.append(makeStringWithSignRight(mSum, 11));

        stringBuilder.append(makeToNeededAlphanumericLeftLength(mDsid, 32));
        stringBuilder.append(makeToNeededAlphanumericLeftLength(mVamm, 1));
        // mBeitrsa and mBeitrsh are first turned into strings by BigDecimalMapper and then
        // formatted by the PEM number helper at width 4.
        stringBuilder.append(makeToNeededNumberLengthPEM(BigDecimalMapper.toString(mBeitrsa), 4));
        stringBuilder.append(makeToNeededNumberLengthPEM(BigDecimalMapper.toString(mBeitrsh), 4));
        stringBuilder.append(makeToNeededAlphanumericLeftLength(mKennzrk, 1));
        stringBuilder.append(makeToNeededAlphanumericLeftLength(mKennzuml, 1));
        // The running number is concatenated into a string and formatted at width 3.
        stringBuilder.append(makeToNeededNumberLengthPEM(mLfdnr + "", 3));
        // mBeitr is written here, after the code fields, not in the block of twenty-one amounts,
        // even though it uses the same width-11 signed format.
        stringBuilder.append(makeStringWithSignRight(mBeitr, 11));
        stringBuilder.append(makeToNeededAlphanumericLeftLength(mStnr, 20));

        // These two flags come before the sub-record texts and follow the same order as the
        // appends below, dbsc first and then dbrb, so a reader of the line knows which sub-records
        // follow.
        stringBuilder.append(makeToNeededAlphanumericLeftLength(mDbsc != null ? "J" : "N", 1));
        stringBuilder.append(makeToNeededAlphanumericLeftLength(mDbrb != null ? "J" : "N", 1));

        if (mDbsc != null) {
            stringBuilder.append(mDbsc.print());
        }
        if (mDbrb != null) {
            stringBuilder.append(mDbrb.print());
        }

        return stringBuilder.toString();
    }

    /**
     * A tab-separated listing of every scalar field for logs; it does not include the sub-records
     * and is not the record layout print produces.
     */
    @Override
    public String toString() {
        return "PartDsbn"
                + " [, mKeart\t= " + mKeart
                + ", mKeinsbn\t= " + mKeinsbn
                + ", mZrbeg\t= " + mZrbeg
                + ", mZrend\t= " + mZrend
                + ", mKvbeitr1\t= " + mKvbeitr1
                + ", mKvbeitr3\t= " + mKvbeitr3
                + ", mPvbeitr\t= " + mPvbeitr
                + ", mRvbeitr1\t= " + mRvbeitr1
                + ", mZbp\t= " + mZbp
                + ", mAvbeitr1\t= " + mAvbeitr1
                + ", mRvbeitr3\t= " + mRvbeitr3
                + ", mInsgu\t= " + mInsgu
                + ", mAvbeitr2\t= " + mAvbeitr2
                + ", mU1\t= " + mU1
                + ", mU2\t= " + mU2
                + ", mKvbeitr6\t= " + mKvbeitr6
                + ", mRvbeitr5\t= " + mRvbeitr5
                + ", mZws\t= " + mZws
                + ", mKvbeitrf\t= " + mKvbeitrf
                + ", mPvbeitrf = " + mPvbeitrf
                + ", mErstaag\t= " + mErstaag
                + ", mZbf\t= " + mZbf
                + ", mBeitr2\t= " + mBeitr2
                + ", mBeitr3\t= " + mBeitr3
                + ", mSum\t= " + mSum
                + ", mDsid\t= " + mDsid
                + ", mVamm\t= " + mVamm
                + ", mBeitrsa\t= " + mBeitrsa
                + ", mBeitrsh\t= " + mBeitrsh
                + ", mKennzrk\t= " + mKennzrk
                + ", mKennzuml\t= " + mKennzuml
                + ", mLfdnr\t= " + mLfdnr
                + ", mBeitr\t= " + mBeitr
                + ", mStnr\t= " + mStnr
                + "]";
    }
}
