/*
 * Holds one DSAN advice and renders it as one fixed-width text record. The advice consists of
 * header values, a BasicRecord, links to an account, employee and EubpDsst, and a list of PartDsan
 * lines. Loading, saving and deleting go through the EubpDsanPersistencyManager fetched in each
 * constructor, which fills the header and links from a database row. Part lines are built only in
 * memory. A caller runs init, then fillPartDsan once per source record, then print.
 */
package com.dravodor.personnel.domain.eubp.dsan;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.employee.insurance.Insurance;
import com.dravodor.personnel.domain.employee.master.Master;
import com.dravodor.personnel.domain.eubp.account.EubpAccount;
import com.dravodor.personnel.domain.eubp.basics.BasicRecord;
import com.dravodor.personnel.domain.eubp.dsst.EubpDsst;
import com.dravodor.personnel.domain.reports.reportdatatransfer.ReportDataTransfer;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EubpDsan extends PersistentObject {

    /**
     * Shared manager used by load, saveImpl, deleteImpl and getEubpDsanForEubpAccount.
     */
    private final EubpDsanPersistencyManager pm;
    private static final int PRIORITY = 5;
    private static final String DSAN = "DSAN";
    private final int mEubpVersion = 3;
    /**
     * Defaults to "06" for new objects; fillEubpDsan overwrites it with the stored value, and
     * print writes it as a 2-character field.
     */
    private String mVersionsnr = "06";
    private BasicRecord mBasicRecord;
    private String mMandant;
    private String mAzvu;
    private String mVsnr;
    /**
     * Counts only the part lines that fillPartDsan actually keeps, so skipped duplicates are not
     * counted.
     */
    private int mAnstan;
    /**
     * Array view that print iterates; fillPartDsan rebuilds it from mPartDsanList after each call,
     * while init and setPartDsans replace it directly.
     */
    private PartDsan mPartDsans[];
    /**
     * Working list that fillPartDsan appends to; only its last element is used for the duplicate
     * check.
     */
    private final List<PartDsan> mPartDsanList = new ArrayList<PartDsan>();
    private EubpDsst mEubpDsst;
    private EubpAccount mAccount;
    private Employee mEmployee;

    /**
     * Lets subclasses choose their own priority; the public no-argument constructor passes
     * PRIORITY.
     */
    protected EubpDsan(int priority) {
        super(priority);
        this.pm = EubpDsanPersistencyManager.getInstance();
    }

    public EubpDsan() {
        this(PRIORITY);
    }

    public EubpDsan(String objectId) {
        super(PRIORITY, objectId);
        this.pm = EubpDsanPersistencyManager.getInstance();
    }

    public EubpDsan(String objectId, int version) {
        super(PRIORITY, objectId, version);
        this.pm = EubpDsanPersistencyManager.getInstance();
    }

    public EubpDsan(boolean readOnly) {
        super(PRIORITY, readOnly);
        this.pm = EubpDsanPersistencyManager.getInstance();
    }

    /**
     * Queries the oideubpaccount column through the manager, whose getEubpDsans returns read-only
     * objects. Exactly one match is required, so zero or two matches raise IllegalStateException
     * with the count in the message.
     */
    public EubpDsan getEubpDsanForEubpAccount(String oidEubpAccount) {
        EubpDsan[] rs = pm.getEubpDsans(Restrictions.eq("oideubpaccount", oidEubpAccount),null);
        if (rs.length!=1) {
            throw new IllegalStateException("Advice inconsistent, " + rs.length + " Dsan (not 1).");
        }
        return rs[0];
    }

    /**
     * This constructor is for adding advices for a specific employee.
     *
     * @param employee
     */
    public EubpDsan(EubpAccount account, Employee employee) {
        // Chains to the priority constructor so the manager is set before the account and employee
        // are assigned.
        this(EubpDsan.PRIORITY);
        mAccount = account;
        mEmployee = employee;
    }

    @Override
    protected void load() {
        pm.load(this);
    }

    @Override
    protected void saveImpl() throws BusinessDomainException {
        pm.save(this);
    }

    @Override
    protected void deleteImpl() {
        pm.delete(this);
    }

    // ******************************************************************************
    // ** Properties and Associations
    // ******************************************************************************

    public String getClassName() {
        return this.getClass().getName();
    }

    public String getDomainKey() {
        return this.getObjectid();
    }

    public String getKennung() {
        requireLoaded();
        return DSAN;
    }

    public int getEubpVersion() {
        requireLoaded();
        return mEubpVersion;
    }

    public EubpDsst getEubpDsst() {
        requireLoaded();
        return mEubpDsst;
    }

    public void setEubpDsst(final EubpDsst eubpDsst) {
        mEubpDsst = eubpDsst;
    }

    public EubpAccount getAccount() {
        requireLoaded();
        return mAccount;
    }

    public void setAccount(final EubpAccount eubpAccount) {
        mAccount = eubpAccount;
    }

    public Employee getEmployee() {
        requireLoaded();
        return mEmployee;
    }

    public void setEmployee(final Employee employee) {
        mEmployee = employee;
    }

    public String getVersionsnr() {
        requireLoaded();
        return mVersionsnr;
    }

    public void setVersionsnr(String versionsnr) {
        mVersionsnr = versionsnr;
    }

    public BasicRecord getBasicRecord() {
        requireLoaded();
        return mBasicRecord;
    }

    public void setBasicRecord(final BasicRecord basicRecord) {
        mBasicRecord = basicRecord;
    }

    public String getMandant() {
        requireLoaded();
        return mMandant;
    }

    public void setMandant(final String mandant) {
        mMandant = mandant;
    }

    public String getAzvu() {
        requireLoaded();
        return mAzvu;
    }

    public void setAzvu(final String azvu) {
        mAzvu = azvu;
    }

    public String getVsnr() {
        requireLoaded();
        return mVsnr;
    }

    public void setVsnr(final String vsnr) {
        mVsnr = vsnr;
    }

    public int getAnstan() {
        return mAnstan;
    }

    public void setAnstan(final int anstan) {
        mAnstan = anstan;
    }

    public PartDsan[] getPartDsans() {
        requireLoaded();
        return mPartDsans;
    }

    public void setPartDsans(final PartDsan[] pDsan) {
        mPartDsans = pDsan;
    }

    /**
     * Diese Methode belegt das Objekt mit Inhalt und ist
     * den Verhältnissen anzupassen!
     */
    public void init() {
        // Resets the header to empty strings, the count to zero and the part array to empty, so
        // print emits a zero count and no part lines until fillPartDsan adds some.
        mMandant = "";
        mAzvu = "";
        mVsnr = "";
        mAnstan = 0;
        mPartDsans = new PartDsan[0];
    }

    public void fillPartDsan(final Master master,
                             final Employment employment,
                             final Insurance insurance,
                             final Date validTimePoint) throws BusinessDomainException {
        // The new part is initialised from mAccount before it is filled, so the account must
        // already be set.
        PartDsan partDsanTemp = new PartDsan();
        partDsanTemp.init(mAccount);
        partDsanTemp.fill(master, employment, insurance, validTimePoint);
        // A part is kept only when the list is empty or it differs from the last kept part by
        // isEqual. For inputs A, A, B the list ends as [A, B] and mAnstan goes from 0 to 2.
        // Non-adjacent repeats such as A, B, A are all kept.
        if (mPartDsanList.isEmpty()) {
            mPartDsanList.add(partDsanTemp);
            mAnstan++;
        } else {
            if (!partDsanTemp.isEqual(mPartDsanList.get(mPartDsanList.size() - 1))) {
                mPartDsanList.add(partDsanTemp);
                mAnstan++;
            }
        }
        mPartDsans = mPartDsanList.toArray(new PartDsan[mPartDsanList.size()]);

    }

    public String print() {
        StringBuilder stringBuilder = new StringBuilder();
        // Fields are appended in fixed order with width arguments: identifier 4, literal EUBP 5,
        // absn 15, epnr 15, version 2, ed 17, fekz 1, fean 1, which sum to 60. mBasicRecord must
        // be set, or a NullPointerException follows.
        stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(DSAN, 4));
        stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength("EUBP", 5));
        stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mBasicRecord.getAbsn(), 15));
        stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mBasicRecord.getEpnr(), 15));
        stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mVersionsnr, 2));
        stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mBasicRecord.getEd(), 17));
        stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(Integer.toString(mBasicRecord.getFekz()), 1));
        stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(Integer.toString(mBasicRecord.getFean()), 1));

        // Header block of the advice: client 100, azvu 20, vsnr 12.
        stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mMandant, 100));
        stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mAzvu, 20));
        stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mVsnr, 12));
        // The part count comes from the array length, not from mAnstan, and is passed to the
        // numeric helper with width 3; each part then appends its own text.
        stringBuilder.append(ReportDataTransfer.makeToNeededNumberLengthPEM(Integer.toString(mPartDsans.length), 3));
        for (PartDsan part : mPartDsans) {
            stringBuilder.append(part.print());
        }
        // A single E closes the record after the last part.
        stringBuilder.append("E");

        return stringBuilder.toString();
    }

    @Override
    public String toString() {
        // mPartDsans is concatenated directly, so the array's default Object.toString form appears
        // rather than its elements.
        return "EubpDsan [ , mBasicRecord = " + mBasicRecord + ", mMandant = " + mMandant + ", mAzvu = " + mAzvu
                + ", mVsnr = " + mVsnr + ", mPartDsans = " + mPartDsans + "]";
    }

}
