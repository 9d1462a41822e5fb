package com.dravodor.personnel.domain.reports.statementofearnings;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.reports.ProgressBarUpdater;
import com.dravodor.personnel.domain.reports.library.addressfield.AddressFieldBean;
import com.dravodor.personnel.domain.reports.statementofearnings.beans.StatementOfEarningsResultBean;
import com.dravodor.personnel.framework.basictypes.PDateHelper;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.query.PutDataException;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import net.sf.jasperreports.engine.JRDataSource;

@SuppressWarnings({ "PMD.ExcessiveClassLength", "PMD.TooManyFields" })
public class StatementOfEarningsReportDataSource implements JRDataSource {

    //Felder für Datenaustausch mit dem Report
    protected String FIELD_SOEID;
    protected String FIELD_MONAT;
    protected String FIELD_PERSONAL_NR;
    protected String FIELD_KONTOINHABER;
    protected String FIELD_AN_BANK;
    protected String FIELD_BERECHNUNGSZEITRAUM;
    protected String FIELD_ZAHLART;
    protected String FIELD_SOETYPE;
    private List<AddressFieldBean> FIELD_ADDRESSFIELDDATAS;
    protected Boolean FIELD_SOETYPEBOOL;

    /** Cache */
    protected StatementOfEarningsCache mCache;
    /* Iteratoren fuer dateninhalte */
    protected Iterator<StatementOfEarningsResultBean> mVPIterator;
    protected Iterator<Date[]> mRCIterator;
    protected Iterator<EmployeeBean> mEmployeeIterator;
    /** Oids der Mitarbeiter für den Lohnnachweis */
    protected String[] mOidEmployees;
    /** f&uuml;r welche Periode sollen Lohnnachweise generiert werden ? */
    protected Date mForEffectiveDate, mForValidDate, mBeginMonthDate, mEndMonthDate, mBeginOfEmployment, mJournalizedUntil;
    protected BigDecimal mNetPay = BigDecimal.ZERO;
    protected boolean mReturnCalculation = false;
    protected boolean mCorrectionRetiredEE;
    private boolean mReturnCalculationAll, mPrintWithoutNetpay;
    protected int mPersonnelNumber, mTempPersonnelNumber;
    /** laufende Nummer für den Verdienstnachweis */
    protected int mRCNumber = 0;
    /** Zaehler */
    protected int nextOid = 0;
    /** Zahlart */
    protected String mZahlart;
    protected String mCurrentOidEmployee;
    protected Employee mCurrentEmployee;
    protected String mEmployeeName;
    /** Fortschrittsbalken */
    protected ProgressBarUpdater mProgressBar;

    public class EmployeeBean {

        private final String oidEmployee;
        private final Date validDate;

        /**
         * Constructor
         *
         * @param oidEmployee
         * @param rcValidDate
         */
        public EmployeeBean(final String oidEmployee, final Date rcValidDate) {
            this.oidEmployee = oidEmployee;
            this.validDate = rcValidDate;
        }

        /**
         * @return the oidEmployee
         */
        public String getOidEmployee() {
            return this.oidEmployee;
        }

        /**
         * @return the validDate
         */
        public Date getValidDate() {
            return this.validDate;
        }
    }

    /**
     * Methoden für den Datenaustausch zu Jasper
     *
     * @return boolean eof - End of File. false, wenn nicht weitere Daten
     * vorhanden sind.
     */
    protected boolean getMasterDatas() throws BusinessDomainException, PutDataException {
        boolean next = false;
        if (mCorrectionRetiredEE) {
            // Wenn Korrekturverdienstnachweise für Ausgeschiedene ausgedruckt werden sollen
            do {
                next = mEmployeeIterator.hasNext();
                if (next) {
                    EmployeeBean employeebean = mEmployeeIterator.next();
                    setCurrentOidEmployee(employeebean.getOidEmployee());
                    mRCNumber++;
                    // The statement id is the company key followed by personnel number times 1000
                    // plus the running correction number, e.g. personnel number 42 and third
                    // correction give 42003; ids stay distinct per employee only while mRCNumber
                    // stays below 1000.
                    FIELD_SOEID = getCurrrentPCompanyKey() + Integer.toString(mPersonnelNumber * 1000 + mRCNumber);
                    FIELD_SOETYPE = "Korrekturverdienstnachweis\naus " + toMonthYYYY(mForEffectiveDate);
                    FIELD_SOETYPEBOOL = false;
                    // Daten ermitteln
                    getDatas(DateHelper.getFirstDayOfMonth(employeebean.getValidDate()), DateHelper.getLastDayOfMonth(employeebean.getValidDate()));
                    // Liste holen mit fachlichen Daten
                    List<StatementOfEarningsResultBean> rbList = createVPList();
                    // Correction statements need more than one result bean, while regular
                    // statements need at least one; in both cases an employee with zero or null
                    // net pay is skipped unless mPrintWithoutNetpay or mReturnCalculationAll is
                    // set.
                    if (rbList.size() > 1 && (!BigDecimalMapper.isZeroOrNull(mNetPay) || mPrintWithoutNetpay || mReturnCalculationAll)) {
                        this.mVPIterator = rbList.iterator();
                    } else {
                        this.mVPIterator = null;
                    }
                    FIELD_MONAT = toMonthYYYY(mBeginMonthDate);
                    FIELD_BERECHNUNGSZEITRAUM = (toString(mBeginMonthDate) + " - " + toString(mEndMonthDate));
                    //Zahlart, Kontoinhaber und An Bank werden bei Korrekturverdienstnachweisen nicht ausgedruckt
                    FIELD_ZAHLART = "";
                    FIELD_KONTOINHABER = "";
                    FIELD_AN_BANK = "";
                    nextOid++;
                }
            } while (this.mVPIterator == null && next);
        } else {
            /* Wenn Korrekturverdienstnachweise */
            mReturnCalculation = this.mRCIterator != null && this.mRCIterator.hasNext();
            if (!mReturnCalculation) {
                // Wenn KEINE Korrekturverdienstnachweis
                do {
                    next = nextOid < mOidEmployees.length;
                    if (next) {
                        setCurrentOidEmployee(mOidEmployees[nextOid]);
                        // mRCNumber restarts at 0 for each regular statement, so the regular id
                        // ends in 000 and the corrections that follow count up from 001.
                        mRCNumber = 0;
                        // Daten ermitteln
                        getDatas(DateHelper.getFirstDayOfMonth(mForValidDate), DateHelper.getLastDayOfMonth(mForValidDate));
                        // Liste holen mit fachlichen Daten
                        List<StatementOfEarningsResultBean> rbList = createVPList();
                        if (rbList.size() >= 1 && (!BigDecimalMapper.isZeroOrNull(mNetPay) || mPrintWithoutNetpay || mReturnCalculationAll)) {
                            this.mVPIterator = rbList.iterator();
                        } else {
                            this.mVPIterator = null;
                        }
                        FIELD_SOEID = getCurrrentPCompanyKey() + Integer.toString(mPersonnelNumber * 1000 + mRCNumber);
                        // A difference of at most one month between the valid date and
                        // mJournalizedUntil marks a journalized statement; anything further ahead
                        // is printed as a preview.
                        FIELD_SOETYPEBOOL = PDateHelper.getDiffInMonths(mForValidDate, mJournalizedUntil) <= 1;
                        FIELD_SOETYPE = FIELD_SOETYPEBOOL ? "Verdienstnachweis" : "Verdienstvorschau";
                        // sollte das eintrittsdatum innerhalb des abrechnungsmonats liegen, dann reicht der abrechnungsmonat nicht mehr aus...
                        final Date beginMonthDate = DateHelper.between(mBeginOfEmployment, mBeginMonthDate, mEndMonthDate) ? mBeginOfEmployment : mBeginMonthDate;
                        FIELD_MONAT = toMonthYYYY(mBeginMonthDate);
                        FIELD_BERECHNUNGSZEITRAUM = toString(beginMonthDate) + " - " + toString(mEndMonthDate);
                        /* Die Zahlart, Kontoinhaber und An Bank darf nur ausgedruckt werden, wenn man sich im aktuell/laufenden
                         * Monat befindet. Ansonsten werden keine Angaben dazu gemacht um keine Verwirrung zu stiften*/
                        if (PDateHelper.getDiffInMonths(DateHelper.getFirstDayOfMonth(mForEffectiveDate), DateHelper.getLastDayOfMonth(mForValidDate)) != 0) {
                            FIELD_ZAHLART = "";
                            FIELD_KONTOINHABER = "";
                            FIELD_AN_BANK = "";
                        } else {
                            // In this branch FIELD_KONTOINHABER and FIELD_AN_BANK keep whatever
                            // values they already hold.
                            FIELD_ZAHLART = mZahlart; //- In Welcher Art erfolgte die zahlung ?
                        }
                        nextOid++;
                    }
                } while (this.mVPIterator == null && next);   // solange daten vorhanden sind
            } else {
                // Wenn Korrekturverdienstnachweis
                mRCNumber++;
                FIELD_SOEID = getCurrrentPCompanyKey() + Integer.toString(mPersonnelNumber * 1000 + mRCNumber);
                FIELD_SOETYPE = "Korrekturverdienstnachweis\naus " + toMonthYYYY(mForEffectiveDate);
                FIELD_SOETYPEBOOL = false;

                // Each entry is a two-element array holding valid-from at index 0 and valid-until
                // at index 1.
                final Date[] rcDatas = this.mRCIterator.next(); /* hole nächsten Korrekturverdienstnachweis */
                final Date rcValidFrom = rcDatas[0];
                final Date rcValidUntil = rcDatas[1];

                FIELD_MONAT = toMonthYYYY(rcValidFrom);
                FIELD_BERECHNUNGSZEITRAUM = (toString(rcValidFrom) + " - " + toString(rcValidUntil));

                // Daten ermitteln /*liefert die Leistungen für die aktuelle Herkunft*/
                getDatas(rcValidFrom, rcValidUntil);

                FIELD_ZAHLART = ""; // - Zahlart des Korrekturverdienstnachweises
                FIELD_KONTOINHABER = ""; // - Kontoinhaber des Korrekturverdienstnachweises
                FIELD_AN_BANK = ""; // - Bankinstitut des Korrekturverdienstnachweises
                this.mVPIterator = createRCVPList(rcValidFrom, rcValidUntil);
                // This branch is entered only when mRCIterator.hasNext() was true, so a correction
                // period is always available here.
                next = true; /* es gibt ja immer mind. einen korrekturverdienstnachweis*/
            }
        }
        // The progress bar is updated only once per employee, when the personnel number differs
        // from the last one reported.
        final boolean isPersonnelNumberChange = mPersonnelNumber != mTempPersonnelNumber;
        if (isPersonnelNumberChange) {
            mProgressBar.update(FIELD_PERSONAL_NR + " / " + mEmployeeName);
            mTempPersonnelNumber = mPersonnelNumber;
        }
        // wenn wir einen neuen verdienstnachweis erzeugen, wird feld muss neu gesetzt werden (wird weitergereicht)
        if (next) {
            // Only the first address field bean carries the change flag, and it is set only when a
            // statement follows, so the report can react to a new employee.
            this.FIELD_ADDRESSFIELDDATAS.get(0).setIsPersonnalNumberChange(isPersonnelNumberChange);
        }
        // Returning false ends the data for the report.
        return next;
    }

    // mCurrentEmployee must be loaded before getCurrrentPCompanyKey and getDatas run, because both
    // work on the current employee.
    protected void setCurrentOidEmployee(final String oidEmployee) {
        mCurrentOidEmployee = oidEmployee;
        mCurrentEmployee = getIEmployeePM().getEmployee(mCurrentOidEmployee);
    }

    private String getCurrrentPCompanyKey() {
        // Resolves the company key through the cache via the object id of the current employee's
        // company, so mCurrentEmployee must not be null here.
        return mCache.getPCompany(mCurrentEmployee.getPCompany().getObjectid()).getPCompanyKey();
    }
}
