package com.dravodor.personnel.domain.reports.wagetaxcertificate.from2016;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.jasperreports.JasperParameterHashMap;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.deuv.PerfidiaResult;
import com.dravodor.personnel.domain.employee.tax.TaxacationEnum;
import com.dravodor.personnel.domain.lstb.LStB;
import com.dravodor.personnel.domain.lstb.TypeOfInstructionEnum;
import com.dravodor.personnel.domain.lstb.lstbaccount.ILStBAccountPersistencyManager;
import com.dravodor.personnel.domain.lstb.lstbaccount.LStBAccount;
import com.dravodor.personnel.domain.reports.ProgressBarUpdater;
import com.dravodor.personnel.domain.reports.ReportFirstFilterStruct;
import com.dravodor.personnel.domain.reports.ReportRespectValuateEnum;
import com.dravodor.personnel.domain.reports.ReportSecondFilterStruct;
import com.dravodor.personnel.domain.reports.ReportSortStruct;
import com.dravodor.personnel.domain.reports.ReportThirdFilterStruct;
import com.dravodor.personnel.domain.reports.reportdatatransfer.ReportDataTransfer;
import com.dravodor.personnel.domain.reports.wagetaxcertificate.EmployeeWageTaxCertificateBean;
import com.dravodor.personnel.domain.reports.wagetaxcertificate.WageTaxCertificateHelper;
import com.dravodor.personnel.domain.statisticalvalue.StatisticalValueTP;
import com.dravodor.personnel.framework.ISpecialAccessPersistencyContext;
import com.dravodor.personnel.persistency.employee.tax.TaxContainer;
import com.dravodor.serverbase.mapper.BooleanMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.query.AllCallback;
import com.dravodor.serverbase.query.PutDataException;

import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRException;

/**
 * The wage tax certificates (LStB) from 2016 on: prints one certificate per relevant employment
 * period and, with data transfer (Perfidia), writes each of them as a personnel record of the LStB
 * file (elstb0_nnn in the send queue), one file with header and trailer per employer; periods that
 * are no longer relevant cancel the certificate transmitted for them, a changed certificate is
 * sent as a correction of the one transmitted before.
 */
public class WageTaxCertificateDataSource2016Impl extends WageTaxCertificateDataSource2016 {

	/**
	 * Looked up once when the class is loaded and shared by all instances of this data source.
	 */
	private static final ILStBAccountPersistencyManager lStBAccountPersistencyManager = UtilitiesManager.getBean("lStBAccountPersistencyManager", ILStBAccountPersistencyManager.class);

	public WageTaxCertificateDataSource2016Impl(final AllCallback callback, ISpecialAccessPersistencyContext specialAccessPersistencyContext,
			final ReportFirstFilterStruct firstFilter, final ReportSecondFilterStruct[] secondFilters,
			final ReportThirdFilterStruct thirdFilter, final ReportSortStruct[] sorts, final Date forEffectiveDate, final Date listFirstDate,
			final Date listEndDate, final boolean usePerfidia, final boolean internalUse, final List<StatisticalValueTP> statisticalValueTPs,
			final PerfidiaResult perfidiaResult, final List<Integer> fileNumbers, final List<String> errorList,
			final ReportRespectValuateEnum reportRespectValuate, final boolean isForCarriedForward, final ProgressBarUpdater progressBar)
			throws BusinessDomainException, PutDataException {
		super(callback, specialAccessPersistencyContext, firstFilter, secondFilters, thirdFilter, sorts, forEffectiveDate, listFirstDate,
				listEndDate, usePerfidia, internalUse, statisticalValueTPs, perfidiaResult, fileNumbers, errorList, reportRespectValuate,
				isForCarriedForward, progressBar);
		// The transfer writer exists only with data transfer, and next() and transfer() use it
		// only under the same flag.
		if (mUsePerfidia) {
			mReportDataTransfer = new ReportDataTransfer(mPerfidiaPath, mSendQuePath, mWageTaxCertificateReportFilePrefix, true);
		}
	}

	/**
	 * A period taxed by the employee's tax attributes is certified. Flat-rate taxed minor
	 * employment (GfB) is not; a tax-free period (taxation 1 or 13) only as far as
	 * isSteuerfreiAndDBAOrATE finds it certifiable.
	 */
	@Override
	protected boolean isRelevant(TaxContainer taxContainer, Date employeeStartDate, Date employeeEndDate) {
		switch (taxContainer.taxacation) {
		case 1:
		case 13:
			return isSteuerfreiAndDBAOrATE(taxContainer, employeeStartDate, employeeEndDate);
		default:
			return !WageTaxCertificateHelper.isGfB(TaxacationEnum.from_int(taxContainer.taxacation));
		}
	}

	/** The tax attributes of the relevant tax rows: the rows of the certificate's block and its months. */
	@Override
	protected void getTaxValues(List<TaxContainer> taxContainers, Date fromDate, Date untilDate) throws BusinessDomainException {
		getTaxValuesSubreport(taxContainers, fromDate, untilDate);
	}

	/** Parameter_InternalUse (print "only for internal use") and Parameter_Year. */
	@Override
	public Map<String, Object> getParameters() {
		Map<String, Object> parameters = new JasperParameterHashMap();
		parameters.put("Parameter_InternalUse", Boolean.valueOf(mInternalUse));
		parameters.put("Parameter_Year", Integer.toString(mYearInt));
		return parameters;
	}

	/**
	 * Moves to the next certificate to print. Periods to cancel and certificates without any value
	 * are not printed; with data transfer each certificate (or cancellation) is written to the file
	 * on the way, and after the last one the file is closed and handed to Perfidia.
	 */
	@Override
	public boolean next() throws JRException {
		try {
			while (mEmployeeWageTaxEFRit.hasNext()) {
				EmployeeWageTaxCertificateBean eWT = mEmployeeWageTaxEFRit.next();
				getDataFor(eWT);
				// A cancellation is never printed, but it is still transferred. A bean that is not
				// cancelled and has only null values is neither printed nor transferred.
				boolean print = !eWT.isShouldStorno() && !hasOnlyNullValues(eWT);
				if (mUsePerfidia && (print || eWT.isShouldStorno())) {
					transfer(eWT);
				}
				mCurrentOidPlantTemp = mCurrentOidPlant;
				if (print) {
					currentBean = createPrintBean();
					// Returns after one printed bean. The iterator keeps its position, so the next
					// call continues with the following bean.
					return true;
				}
			}
			// Reached only once the iterator is exhausted. A null writer means nothing was
			// written, so no trailer is produced. Resetting it to null keeps a repeated call from
			// writing a second trailer.
			if (mUsePerfidia && mDateiEinschreiben != null) {
				mDateiEinschreiben.write(writeLstbNachlaufSatz());
				mDateiEinschreiben.close();
				mDateiEinschreiben = null;
				SessionContext.getInstance().getPersistencySession().flush();
				mReportDataTransfer.setValue();
				mPerfidiaResult.writePerfidiaFiles();
			}
			return false;
		} catch (BusinessDomainException | PutDataException | IOException e) {
			// JRDataSource.next may only throw JRException, so checked causes are wrapped.
			throw new JRException(e);
		}
	}

	/**
	 * Writes the personnel record of the certificate: new, as correction of the certificate
	 * transmitted for the period before, or as cancellation of it. A new employer (tax number or
	 * recipient) starts a new file.
	 */
	private void transfer(EmployeeWageTaxCertificateBean eWT) throws BusinessDomainException, IOException {
		LStBAccount transmitted = getTransmittedAccount(eWT.getOidEmployee(), mEmploymentStartDate, mEmploymentEndDate);
		LStB lStB;
		if (eWT.isShouldStorno()) {
			// There is nothing to cancel, so no record is written and no file is opened. A run
			// made only of such periods therefore produces no file.
			if (transmitted == null) {
				return;
			}
			lStB = createLStBStornosatz(transmitted);
		} else {
			lStB = createLStB(eWT, transmitted);
		}
		// The first written record opens the file with its header. A change of tax number or of
		// recipient starts the group of the next employer.
		if (mDateiEinschreiben == null) {
			perfidiaCreateNewFileAndVorlaufSatz();
		} else if (!StringMapper.equal(mPlantTaxNumber, mPlantTaxNumberTemp)
				|| !StringMapper.equal(mEmployeeShortDescSocialInsuranceLaw, mEmployeeShortDescSocialInsuranceLawTemp)) {
			perfidiaWriteWhileIsNext();
		}
		// Updated after the comparison and before the write, so the next bean is compared with
		// this one.
		mPlantTaxNumberTemp = mPlantTaxNumber;
		mEmployeeShortDescSocialInsuranceLawTemp = mEmployeeShortDescSocialInsuranceLaw;
		mDateiEinschreiben.write(writeLstbPersonnelSatz(lStB));
		// Counts one per record written, cancellations included.
		mEmployeeCountOfGroup++;
	}

	/**
	 * The certificate in force for the employee's period: the latest transmitted, not deleted
	 * account whose period meets it, unless that one is itself a cancellation; null when none.
	 */
	private static LStBAccount getTransmittedAccount(String oidEmployee, Date from, Date until) {
		// CREATEDON descending puts the newest account first. The two date bounds keep every
		// account whose period overlaps from..until. Example: for the period
		// 2016-03-01..2016-06-30, an account 2016-01-01..2016-03-31 matches and one
		// 2016-07-01..2016-12-31 does not.
		LStBAccount[] accounts = lStBAccountPersistencyManager.query(new Order[] { Order.desc("CREATEDON") },
				Restrictions.conjunction(new Criterion[] {
						Restrictions.eq("OIDEMPLOYEE", oidEmployee),
						Restrictions.le("VALIDFROM", DateMapper.toString(until)),
						Restrictions.ge("VALIDUNTIL", DateMapper.toString(from)),
						Restrictions.eq("TRANSMITTED", BooleanMapper.toString(true)),
						Restrictions.eq("DELETED", BooleanMapper.toString(false)) }), true);
		// When the newest overlapping account is a cancellation, older transmitted accounts no
		// longer count, so the period is treated as having nothing in force.
		if (accounts.length == 0 || accounts[0].getTypeOfInstruction() == TypeOfInstructionEnum.TOI_Storno) {
			return null;
		}
		return accounts[0];
	}
}
