/*
 * Reads one kind of record list from the session at a time and writes it to the company's master
 * data or to fixed assets. It keeps the session's imported or failed mark in step with each
 * record. Each import method resolves the company and the code first, so a blank or unknown value
 * fails the record before anything is stored. Progress goes to an optional callback after every
 * record and once more at the end; the language given to the constructor only chooses the progress
 * text.
 */
package com.dravodor.transfer.domain.assetaccounting.fafileimport;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.accounting.transfer.ActionTypeEnum;
import com.dravodor.assetaccounting.domain.AssetPersistencyManager;
import com.dravodor.assetaccounting.domain.falocation.Falocation;
import com.dravodor.assetaccounting.domain.faperson.FAPerson;
import com.dravodor.assetaccounting.domain.faproject.FAProject;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetAdditionalText;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetPersistencyManager;
import com.dravodor.assetaccounting.persistency.falocation.FalocationContainer;
import com.dravodor.assetaccounting.persistency.faperson.FapersonContainer;
import com.dravodor.assetaccounting.persistency.faproject.FaprojectContainer;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.service.TransactionStatusHolder;
import com.dravodor.framework.basictypes.ReportFileStructCallback;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.transfer.domain.assetaccounting.additionaltext.TransferAdditionalText;
import com.dravodor.transfer.domain.assetaccounting.common.FATransferHelper;
import com.dravodor.transfer.domain.assetaccounting.location.TransferLocation;
import com.dravodor.transfer.domain.assetaccounting.person.TransferPerson;
import com.dravodor.transfer.domain.assetaccounting.project.TransferProject;
import com.dravodor.transfer.domain.assetaccounting.session.FATransferSession;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Imports the master data records of an ASCII import session - locations, projects, persons and
 * additional texts of fixed assets. Each record is imported on its own: a record that fails is marked
 * failed in the session with its error, and the import goes on. A location, project or person is
 * looked up by company and code: insert creates it (or renames an existing one), update renames it,
 * delete removes it. A text is added to the fixed asset with the code.
 */
public class FAFileImportManager {
	private static final Logger LOGGER = LoggerFactory.getLogger(FAFileImportManager.class);

	/**
	 * One static query helper per master data kind, shared by all instances; the code treats a
	 * null from queryFirst as no record with that company and code.
	 */
	private static final AssetPersistencyManager<Falocation, FalocationContainer> LOCATIONS =
		new AssetPersistencyManager<>("falocationDao", r -> new Falocation(true));
	private static final AssetPersistencyManager<FAProject, FaprojectContainer> PROJECTS =
		new AssetPersistencyManager<>("faprojectDao", r -> new FAProject(true));
	private static final AssetPersistencyManager<FAPerson, FapersonContainer> PERSONS =
		new AssetPersistencyManager<>("fapersonDao", r -> new FAPerson(true));

	private final TransactionStatusHolder mTransactionStatusHolder;
	private final ReportFileStructCallback mCallback;
	private final String mMessage;

	public FAFileImportManager(TransactionStatusHolder transactionStatusHolder,
	                           ReportFileStructCallback callback, Language language) {
		mTransactionStatusHolder = transactionStatusHolder;
		mCallback = callback;
		// The localized text is fetched once here and put in front of every record code in the
		// progress lines.
		mMessage = new ProgressBarMessages(language).getImportRecords();
	}

	public TransactionStatusHolder getTransactionStatusHolder() {
		return mTransactionStatusHolder;
	}

	public void importLocationSessionWithProgressBar(FATransferSession session) {
		List<TransferLocation> records = session.getRecords(TransferLocation.class);
		int n = 0;
		for (TransferLocation r : records) {
			try {
				AccountingCompany company = company(r.getCompanyID());
				Falocation existing = LOCATIONS.queryFirst(null, byCode(company, r.getLocationID()), new Falocation[0]);
				if (r.getActionType() == ActionTypeEnum.ATE_DELETE) {
					delete(existing, r.getLocationID());
				} else {
					// A match is never edited in place: a new object with the match's object id
					// takes the record's company, code and name, so each import overwrites all
					// three. With no match, insertable rejects an update and otherwise returns the
					// fresh object.
					Falocation o = existing == null ? insertable(r.getActionType(), r.getLocationID(), new Falocation())
						: new Falocation(existing.getObjectid());
					o.setAccountingCompany(company);
					o.setCode(r.getLocationID());
					o.setName(r.getLocationName());
					o.makeSaveable();
				}
				// Marked imported only after every step above succeeded; any exception skips this
				// and goes to failed, and the loop goes on with the next record.
				session.markImported(r);
			} catch (Exception e) {
				failed(session, r, r.getLocationID(), e);
			}
			// Failed records are counted too, so n always reaches records.size().
			progress(++n, records.size(), r.getLocationID());
		}
		// The last record has already been reported; this sends the total once more with an empty
		// code.
		progress(n, records.size(), "");
	}

	public void importPersonSessionWithProgressBar(FATransferSession session) {
		List<TransferPerson> records = session.getRecords(TransferPerson.class);
		int n = 0;
		for (TransferPerson r : records) {
			try {
				AccountingCompany company = company(r.getCompanyID());
				FAPerson existing = PERSONS.queryFirst(null, byCode(company, r.getPersonID()), new FAPerson[0]);
				if (r.getActionType() == ActionTypeEnum.ATE_DELETE) {
					delete(existing, r.getPersonID());
				} else {
					FAPerson o = existing == null ? insertable(r.getActionType(), r.getPersonID(), new FAPerson())
						: new FAPerson(existing.getObjectid());
					o.setAccountingCompany(company);
					o.setCode(r.getPersonID());
					o.setName(r.getPersonName());
					o.makeSaveable();
				}
				session.markImported(r);
			} catch (Exception e) {
				failed(session, r, r.getPersonID(), e);
			}
			progress(++n, records.size(), r.getPersonID());
		}
		progress(n, records.size(), "");
	}

	public void importProjectSessionWithProgressBar(FATransferSession session) {
		List<TransferProject> records = session.getRecords(TransferProject.class);
		int n = 0;
		for (TransferProject r : records) {
			try {
				AccountingCompany company = company(r.getCompanyID());
				FAProject existing = PROJECTS.queryFirst(null, byCode(company, r.getProjectID()), new FAProject[0]);
				if (r.getActionType() == ActionTypeEnum.ATE_DELETE) {
					delete(existing, r.getProjectID());
				} else {
					FAProject o = existing == null ? insertable(r.getActionType(), r.getProjectID(), new FAProject())
						: new FAProject(existing.getObjectid());
					o.setAccountingCompany(company);
					o.setCode(r.getProjectID());
					o.setName(r.getProjectName());
					o.makeSaveable();
				}
				session.markImported(r);
			} catch (Exception e) {
				failed(session, r, r.getProjectID(), e);
			}
			progress(++n, records.size(), r.getProjectID());
		}
		progress(n, records.size(), "");
	}

	/** adds each text, in the order of its order number, to the fixed asset with the code */
	public void importTextSessionWithProgressBar(FATransferSession session) {
		// records.sort reorders the list returned by getRecords in place; List.sort is stable, so
		// texts with equal order numbers keep their session order.
		List<TransferAdditionalText> records = session.getRecords(TransferAdditionalText.class);
		records.sort((a, b) -> Integer.compare(a.getOrder(), b.getOrder()));
		int n = 0;
		for (TransferAdditionalText r : records) {
			try {
				AccountingCompany company = company(r.getCompanyID());
				// getFixedAssetByCode runs twice, first to test for null and then to get the
				// object id for getFixedAssetData; a missing asset or null data throws below and
				// fails the record.
				com.dravodor.assetaccounting.domain.fixedasset.FixedAssetData fa =
					FixedAssetPersistencyManager.getFixedAssetByCode(company, r.getFixedAsset()) == null ? null
						: FixedAssetPersistencyManager.getFixedAssetData(FixedAssetPersistencyManager.getFixedAssetByCode(company, r.getFixedAsset()).getObjectid());
				if (fa == null) {
					throw new IllegalArgumentException("fixed asset '" + r.getFixedAsset() + "' not found");
				}
				// The action type is not read: every text record adds a text, and none replaces or
				// removes one.
				FixedAssetAdditionalText text = new FixedAssetAdditionalText(fa);
				text.setText(r.getText());
				session.markImported(r);
			} catch (Exception e) {
				failed(session, r, r.getFixedAsset(), e);
			}
			progress(++n, records.size(), r.getFixedAsset());
		}
		progress(n, records.size(), "");
	}

	/**
	 * A blank code, as StringMapper.isNullString judges it, and an unknown code both throw; the
	 * message becomes the failed record's error. The lookup goes through the company cache.
	 */
	private static AccountingCompany company(String code) {
		if (StringMapper.isNullString(code)) {
			throw new IllegalArgumentException("no company given");
		}
		AccountingCompany company = AccountingCompanyPersistencyManager.getAccountingCompanyByCodeWithCache(code);
		if (company == null) {
			throw new IllegalArgumentException("company '" + code + "' not found");
		}
		return company;
	}

	/**
	 * Matches on the company's object id and the code together, so equal codes in different
	 * companies are told apart. A blank code throws before any query runs.
	 */
	private static com.dravodor.base.persistency.criterion.Criterion byCode(AccountingCompany company, String code) {
		if (StringMapper.isNullString(code)) {
			throw new IllegalArgumentException("no code given");
		}
		return Restrictions.and(Restrictions.eq("oidcompany", company.getObjectid()), Restrictions.eq("code", code));
	}

	/**
	 * Decides the no-match case: ATE_UPDATE throws because there is nothing to update, while
	 * ATE_INSERT or any other action returns created unchanged. Example: an update of code L9 with
	 * no L9 in the company fails with "'L9' to update not found".
	 */
	private static <O> O insertable(ActionTypeEnum action, String code, O created) {
		if (action == ActionTypeEnum.ATE_UPDATE) {
			throw new IllegalArgumentException("'" + code + "' to update not found");
		}
		return created;
	}

	/**
	 * Deleting a code that is not there throws, so that record counts as failed, not imported.
	 */
	private static void delete(PersistentObject existing, String code) throws com.dravodor.base.exception.BusinessDomainException {
		if (existing == null) {
			throw new IllegalArgumentException("'" + code + "' to delete not found");
		}
		existing.makeSaveable();
		existing.destroy();
	}

	/**
	 * SLF4J takes the trailing exception as the stack trace to log; the session keeps only the
	 * message, which is null for an exception made without one.
	 */
	private static void failed(FATransferSession session, Object record, String code, Exception e) {
		LOGGER.debug("record '{}' not imported", code, e);
		session.markFailed(record, e.getMessage());
	}

	/**
	 * Reports when done is a multiple of the step FATransferHelper gives for total, or when done
	 * equals total; nothing is sent without a callback. Example: done 5, total 10, message
	 * "Importing records " and code "L01" send "5;10;Importing records L01;1;2;Y;Y".
	 */
	private void progress(int done, int total, String code) {
		if (mCallback != null && (done % FATransferHelper.getStepForProgressBar(total) == 0 || done == total)) {
			mCallback.putData(new String[] {done + ";" + total + ";" + mMessage + (code == null ? "" : code) + ";1;2;Y;Y"});
		}
	}
}
