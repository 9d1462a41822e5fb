/*
 * Turns the three open-item filter models (the plain, "Win" and REST variants) into one
 * persistence Criterion for querying open items. Each fillQueryFilter overload creates an empty
 * conjunction and first resolves the company oid, throwing if none can be found. It then passes
 * that shared Junction through a series of add* helpers, and each helper appends restrictions only
 * when its input is set. Signed amount bounds are turned into conditions on an unsigned column
 * plus the ISDEBIT flag. Several helpers correlate subqueries against OPENITEM_T, so the Criterion
 * expects that table as the outer query. The mapper has no fields, so all state lives in the
 * Junction passed in.
 */
package com.dravodor.accounting.servantimpl.openitem;

import com.branerix.igf.ca.mapper.SimpleModelMapper;
import com.branerix.igf.ca.model.common.TimePeriodModel;
import com.branerix.igf.core.types.PersistableEnum;
import com.branerix.igf.fi.model.openitem.OpenItemFilterModel;
import com.branerix.igf.fi.model.openitem.OpenItemRestFilterModel;
import com.branerix.igf.fi.model.openitem.OpenItemWinFilterModel;
import com.dravodor.accounting.basictypes.filter.CriteriaUtils;
import com.dravodor.accounting.basictypes.filter.FilterFieldValue;
import com.dravodor.accounting.domain.invoiceallocation.OpenItemStatusFilter;
import com.dravodor.accounting.domain.monitoringpersonalaccount.MonitoringComplaintSortType;
import com.dravodor.accounting.domain.nominaltransactionbase.TimePeriodFilter;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionExceptionMapper;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionType;
import com.dravodor.accounting.domain.nominaltransactionbase.filter.ReferenceResolver;
import com.dravodor.accounting.domain.openitem.AllocationStatusFilter;
import com.dravodor.accounting.domain.openitem.DownPaymentAndDownPaymentRequestType;
import com.dravodor.accounting.domain.openitem.OpenItemFilters;
import com.dravodor.accounting.domain.openitem.OpenItemSelectionType;
import com.dravodor.accounting.domain.openitem.OpenItemType;
import com.dravodor.accounting.domain.openitem.ReminderStatus;
import com.dravodor.accounting.domain.openitemstatus.OpenItemStatusType;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountAssociation;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountAssociationPersistencyManager;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountPersistencyManager;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountType;
import com.dravodor.accounting.domain.personalaccount.ShowAssociationType;
import com.dravodor.accounting.servantimpl.personalaccountinformation.PersonalAccountInformationMapper;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.MatchMode;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.persistency.criterion.SubSelect;
import com.dravodor.base.persistency.criterion.Subqueries;
import com.dravodor.base.text.TextFactory;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;
import java.util.Optional;

/**
 * Holds no instance fields; every method works only on its arguments and the Junction it is given,
 * so one shared instance serves all callers.
 */
public class OpenItemFilterMapper {

	/**
	 * Holder class: INSTANCE is created when getInstance first touches SingletonHelper, and the
	 * JVM runs that class initialisation only once.
	 */
	private static class SingletonHelper {
		private static final OpenItemFilterMapper INSTANCE = new OpenItemFilterMapper();
	}

	/**
	 * Private, so the holder's INSTANCE is the only object of this class that gets created.
	 */
	private OpenItemFilterMapper() {
	}

	public static OpenItemFilterMapper getInstance() {
		return SingletonHelper.INSTANCE;
	}

	/**
	 * Builds the criterion for OpenItemFilterModel. The company oid comes from the personal
	 * account or, failing that, the group-accounts association, and it is only used to resolve
	 * reference numbers. Because addAllocationStatus always adds an ISUNFINISHED condition, the
	 * result is never an empty conjunction.
	 */
	public Criterion fillQueryFilter(OpenItemFilterModel filter) throws BusinessDomainException {
		Junction elements = Restrictions.conjunction();
		// Resolved before any restriction is built because both reference helpers need it; if
		// neither an account nor an association is given, this throws IllegalStateException even
		// when no reference filter is set.
		String companyOid = resolveCompanyOid(filter);
		addPersonalAccountOid(filter.getPersonalAccountOid(), elements);
		addPersonalAccountAssociationOid(filter.getGroupAccountsOid(), elements);
		addAllocationStatus(filter.getAllocationStatus(), elements);
		// A false flag excludes DOWN_PAYMENT_REQUEST items; a true flag adds nothing, so both
		// kinds are shown.
		addWithDownPaymentRequests(filter.isShowDownPaymentRequests(), elements);
		addReferenceNumber(filter.getReferenceNumber(), companyOid, elements);
		// The single reference pattern and the from/to range can both be set; they are AND-ed, so
		// an item must match all of them.
		addReferenceNumberRange(filter.getReferenceNumberFrom(), filter.getReferenceNumberTo(), companyOid, elements);
		addSequenceNumber(filter.getSequenceNumber(), elements);
		addSequenceNumberFrom(filter.getSequenceNumberFrom(), elements);
		addSequenceNumberTo(filter.getSequenceNumberTo(), elements);
		addProcessId(filter.getOrderNumber(), elements);
		addOriginalCurrencyOid(filter.getOriginalCurrencyOid(), elements);
		addWithDownPayments(filter.getWithDownPayments(), elements);
		// The string is the column name that TimePeriodFilter builds its criterion on; the same
		// helper serves the tax date period below.
		addTimePeriod("TRANSACTIONDATE", filter.getTransactionDatePeriod(), elements);
		addTimePeriod("DOCUMENTDATE", filter.getDocumentDatePeriod(), elements);
		addFinancialYearOid(filter.getFinancialYearOid(), elements);
		addTimePeriod("TAXDATE", filter.getTaxPointPeriod(), elements);
		return elements;
	}

	/**
	 * Exact match on the financial year oid, added only when present.
	 */
	private void addFinancialYearOid(Optional<String> financialYearOid, Junction elements) {
		CriteriaUtils.addEqualsIfPresent(elements, "OIDFINANCIALYEAR", financialYearOid);
	}

	private void addOriginalCurrencyOid(Optional<String> originalCurrencyOid, Junction elements) {
		CriteriaUtils.addEqualsIfPresent(elements, "OIDENTEREDCURRENCY", originalCurrencyOid);
	}

	/**
	 * The order number from the model is matched against the PROCESSID column as a wildcard
	 * pattern, not as an exact value.
	 */
	public void addProcessId(Optional<String> orderNumber, Junction elements) {
		CriteriaUtils.addWildcardIfPresent(elements, "PROCESSID", orderNumber);
	}

	/**
	 * Upper bound of a sequence number range; it pairs with addSequenceNumberFrom, and each bound
	 * is added independently when present.
	 */
	public void addSequenceNumberTo(Optional<String> sequenceNumberTo, Junction elements) {
		addValueTo("SEQUENCENUMBER", sequenceNumberTo ,elements);
		
	}

	public void addSequenceNumberFrom(Optional<String> sequenceNumberFrom, Junction elements) {
		addValueFrom("SEQUENCENUMBER", sequenceNumberFrom, elements);
	}

	/**
	 * Builds the criterion for OpenItemWinFilterModel. The company oid is taken only from the
	 * personal account, so this model must carry one or resolveCompanyOid throws. Document dates
	 * come as separate from/to values, and the selection type adds due-date conditions.
	 */
	public Criterion fillQueryFilter(OpenItemWinFilterModel filter) throws BusinessDomainException {
		Junction elements = Restrictions.conjunction();
		String companyOid = resolveCompanyOid(filter);
		addPersonalAccountOid(filter.getPersonalAccountOid(), elements);
		addAllocationStatus(filter.getAllocationStatus(), elements);
		// The getter returns the type directly rather than as an Optional, so it is wrapped here;
		// a null value then skips the filter instead of failing in the switch.
		addDownPaymentAndDownPaymentRequestType(Optional.ofNullable(filter.getDownPaymentAndDownPaymentRequestType()),
				elements);
		addReferenceNumberRange(filter.getReferenceNumberFrom(), filter.getReferenceNumberTo(), companyOid, elements);
		addSequenceNumberFrom(filter.getSequenceNumberFrom(), elements);
		addSequenceNumberTo(filter.getSequenceNumberTo(), elements);
		addDocumentDateFrom(filter.getDocumentDateFrom(), elements);
		addDocumentDateTo(filter.getDocumentDateTo(), elements);
		addAmountFrom("ORIGINALAMOUNT", filter.getOriginalAmountFrom(), elements);
		addAmountTo("ORIGINALAMOUNT", filter.getOriginalAmountTo(), elements);
		addOpenItemSelectionType(filter.getOpenItemSelectionType(), elements);
		return elements;
	}

	/**
	 * Builds the criterion for OpenItemRestFilterModel, the richest variant. addOpenFilterType
	 * runs first and may throw for an incomplete AGING_LIST request before any other restriction
	 * is added. The company oid is taken from the explicit company, then the personal account,
	 * then the association.
	 */
	public Criterion fillQueryFilter(OpenItemRestFilterModel filter) throws BusinessDomainException {
		Junction elements = Restrictions.conjunction();
		String companyOid = resolveCompanyOid(filter);
		addOpenFilterType(filter, elements);
		// Chooses one of three account scopes: the association, a single account oid, or company
		// plus account type plus account code.
		addPersonalAccount(filter.getPersonalAccountOid(), filter.getCompanyOid(), filter.getPersonalAccountType(),
				filter.getPersonalAccountCode(), filter.getPersonalAccountAssociationId(),
				filter.getShowAssociationType(), elements);
		addAllocationStatus(filter.getAllocationStatus(), elements);
		addFinancialYearCode(filter.getFinancialYearCode(), elements);
		addDownPaymentAndDownPaymentRequestType(filter.getDownPaymentAndDownPaymentRequestType(), elements);
		addAmountFrom("ORIGINALAMOUNT", filter.getOriginalAmountFrom(), elements);
		addAmountTo("ORIGINALAMOUNT", filter.getOriginalAmountTo(), elements);
		// Each amount column gets its own from/to pair, and each bound goes through the same
		// signed-amount logic with the ISDEBIT flag.
		addAmountFrom("OPENAMOUNT", filter.getOpenAmountFrom(), elements);
		addAmountTo("OPENAMOUNT", filter.getOpenAmountTo(), elements);
		addAmountFrom("ORIGINALBASEAMOUNT", filter.getOriginalBaseAmountFrom(), elements);
		addAmountTo("ORIGINALBASEAMOUNT", filter.getOriginalBaseAmountTo(), elements);
		addAmountFrom("OPENBASEAMOUNT", filter.getOpenBaseAmountFrom(), elements);
		addAmountTo("OPENBASEAMOUNT", filter.getOpenBaseAmountTo(), elements);
		addReferenceNumberRange(filter.getReferenceNumberFrom(), filter.getReferenceNumberTo(), companyOid, elements);
		addSequenceNumberFrom(filter.getSequenceNumberFrom(), elements);
		addSequenceNumberTo(filter.getSequenceNumberTo(), elements);
		addProcessIdFrom(filter.getOrderNumberFrom(), elements);
		addProcessIdTo(filter.getOrderNumberTo(), elements);
		// The allocation number range uses the generic bound helpers directly, with no dedicated
		// wrapper.
		addValueFrom("ALLOCATIONNUMBER", filter.getAllocationNumberFrom(),elements);
		addValueTo("ALLOCATIONNUMBER", filter.getAllocationNumberTo(),elements);
		addTimePeriod("TRANSACTIONDATE", filter.getTransactionDatePeriod(), elements);	
		addTimePeriod("DOCUMENTDATE", filter.getDocumentDatePeriod(), elements);
		addTimePeriod("TAXDATE", filter.getTaxPointPeriod(), elements);
		addTimePeriod("DUEDATE", filter.getDueDatePeriod(), elements);
		addTimePeriod("VALUEDATE", filter.getValueDatePeriod(), elements);
		// The period from the "date of remainder flow" getter is applied to the LASTDUNNINGDATE
		// column.
		addTimePeriod("LASTDUNNINGDATE", filter.getDateOfRemainderFlowPeriod(), elements);
		// Each dunning bound adds its own EXISTS subquery, so setting both levels yields two
		// correlated subqueries.
		addDunningLevelFrom(filter.getDunningLevelFrom(), elements);
		addDunningLevelTo(filter.getDunningLevelTo(), elements);
		addOpenItemStatus(filter.getStatus(), elements);
		addAnalysisCodes(filter.getAnalysisCodes(), elements);
		// The exact-value filters below are AND-ed with the range filters above; for example, an
		// exact original amount and an amount range both apply.
		addOriginalAmount(filter.getOriginalAmount(), elements);
		addDocumentDate(filter.getDocumentDate(), elements);
		addReferenceNumber(filter.getReferenceNumber(), companyOid, elements);
		addSequenceNumber(filter.getSequenceNumber(), elements);
		addMonitoringComplaintSortType(filter.getMonitoringComplaintSortType(), elements);
		return elements;
	}

	public void addProcessIdTo(Optional<String> orderNumberTo, Junction elements) {
		addValueTo("PROCESSID",orderNumberTo, elements);
		
	}

	public void addProcessIdFrom(Optional<String> orderNumberFrom, Junction elements) {
		addValueFrom("PROCESSID", orderNumberFrom, elements);
	}

	/**
	 * The amount is compared unsigned against ORIGINALAMOUNT. For -150 this adds ORIGINALAMOUNT =
	 * "150" and ISDEBIT = false. For +150 it adds only ORIGINALAMOUNT = "150", so both debit and
	 * credit items of 150 match.
	 */
	public void addOriginalAmount(Optional<BigDecimal> originalAmount, Junction elements) {
		originalAmount.ifPresent(element -> {
			elements.add(Restrictions.eq("ORIGINALAMOUNT", getAmountWithoutSign(element)));
			if (isAmountNegative(element)) {
				elements.add(CriteriaUtils.eq("ISDEBIT", false));
			}
		});
	
		
	}
	/**
	 * Matches a single reference as a wildcard on whichever field ReferenceResolver picks; if the
	 * resolver yields nothing, no restriction is added.
	 */
	public void addReferenceNumber(Optional<String> referenceNumber, String companyOid, Junction elements)
			throws BusinessDomainException {
		resolveReference(referenceNumber, companyOid).map(FilterFieldValue::wildcard).ifPresent(elements::add);
	}

	/**
	 * Resolves both ends separately, because each end may map to a different reference field, and
	 * then checks that they agree. From adds a ge bound, To adds an le bound, and either end may
	 * be missing.
	 */
	public void addReferenceNumberRange(Optional<String> referenceNumberFrom, Optional<String> referenceNumberTo,
			String companyOid, Junction elements) throws BusinessDomainException {
		Optional<FilterFieldValue> fromValue = resolveReference(referenceNumberFrom, companyOid);
		Optional<FilterFieldValue> toValue = resolveReference(referenceNumberTo, companyOid);
		// Runs before either bound is added, so a mismatched range adds neither restriction.
		validateSameReferenceField(fromValue, toValue);
		fromValue.map(FilterFieldValue::ge).ifPresent(elements::add);
		toValue.map(FilterFieldValue::le).ifPresent(elements::add);
	}

	/**
	 * Throws only when both ends are present and resolved to different fields; a one-sided range
	 * always passes.
	 */
	public void validateSameReferenceField(Optional<FilterFieldValue> from, Optional<FilterFieldValue> to)
			throws BusinessDomainException {
		if (from.isPresent() && to.isPresent()) {
			if (!from.get().getField().equals(to.get().getField())) {
				throw TransactionExceptionMapper.makeKsefPrefixFromToRequiredDomainException();
			}
		}
	}

	/**
	 * An empty input returns empty without calling the resolver; a null result from the resolver
	 * also becomes empty through ofNullable.
	 */
	public Optional<FilterFieldValue> resolveReference(Optional<String> reference, String companyOid)
			throws BusinessDomainException {
		if (reference.isEmpty()) {
			return Optional.empty();
		}
		return Optional
				.ofNullable(ReferenceResolver.resolveOpenItemReferenceSearch(reference.get(), companyOid));
	}

	public void addSequenceNumber(Optional<String> sequenceNumber, Junction elements) {
		CriteriaUtils.addWildcardIfPresent(elements, "SEQUENCENUMBER", sequenceNumber);
	}

	/**
	 * Exact equality on DOCUMENTDATE; ranges are handled by the period and from/to helpers.
	 */
	public void addDocumentDate(Optional<LocalDate> documentDate, Junction elements) {
		documentDate.ifPresent(element-> {
			elements.add(CriteriaUtils.eq("DOCUMENTDATE", element));
		});
	}

	/**
	 * AGING_LIST needs both the aging sub-filter and a personal account oid, and throws an
	 * application exception if either is missing. It then restricts DUEDATE to one aging bucket
	 * relative to the reference date. MONITORING_PAYMENT restricts the item type, and any other
	 * filter type adds nothing.
	 */
	public void addOpenFilterType(OpenItemRestFilterModel filter, Junction elements) {
		if (filter.getOpenItemFilterType() == OpenItemFilterType.AGING_LIST) {
			if (!filter.getOpenItemAgingRestFilter().isPresent()) {
				throw ExceptionMapper.makeApplicationException(
						"OpenItemRestFilterModel.openItemAgingRestFilter is empty. Not allowed for OpenItemFilterType.AGING_LIST.");
			}
			if (!filter.getPersonalAccountOid().isPresent()) {
				throw ExceptionMapper.makeApplicationException(
						"OpenItemRestFilterModel.personalAccountOid is empty. Not allowed for OpenItemFilterType.AGING_LIST.");
			}

			LocalDate referenceDate = filter.getOpenItemAgingRestFilter().get().getReferenceDate();
			// Starts from the widest span VDate allows, so buckets that set only one side stay
			// open-ended on the other.
			LocalDate fromDate = SimpleModelMapper.getInstance().toLocalDate(VDate.getDateMin());
			LocalDate toDate = SimpleModelMapper.getInstance().toLocalDate(VDate.getDateMax());
			// due date range of the selected aging bucket, relative to the reference date
			switch (filter.getOpenItemAgingRestFilter().get().getPersAccInfoAgingEntryType()) {
			// With reference day R the buckets are contiguous and do not overlap: R+31..max,
			// R+1..R+30, R..R, R-30..R-1, R-60..R-31, R-90..R-61 and min..R-91. For example, an
			// item due 45 days before R falls in the sixty-day bucket.
			case DUE_IN_MORE_THAN_THIRTY_DAYS: {
				fromDate = referenceDate.plusDays(31);
				break;
			}
			case DUE_TILL_THIRTY_DAYS: {
				fromDate = referenceDate.plusDays(1);
				toDate = referenceDate.plusDays(30);
				break;
			}
			case DUE_CURRENT: {
				fromDate = referenceDate;
				toDate = referenceDate;
				break;
			}
			case OVER_DUE_SINCE_THIRTY_DAYS: {
				fromDate = referenceDate.minusDays(30);
				toDate = referenceDate.minusDays(1);
				break;
			}
			case OVER_DUE_SINCE_SIXTY_DAYS: {
				fromDate = referenceDate.minusDays(60);
				toDate = referenceDate.minusDays(31);
				break;
			}
			case OVER_DUE_SINCE_NINETY_DAYS: {
				fromDate = referenceDate.minusDays(90);
				toDate = referenceDate.minusDays(61);
				break;
			}
			case OVER_DUE_SINCE_MORE_THAN_NINETY_DAYS: {
				toDate = referenceDate.minusDays(91);
				break;
			}
			// Any other entry type keeps the full min..max span, so only the allocation,
			// unfinished and transaction-date conditions narrow the result.
			default: {
			}
			}

			// The period is used only to test whether the reference date falls inside it and to
			// supply the bound values written into the SQL.
			TimePeriodModel period = new TimePeriodModel(fromDate, toDate);
			// items without due date count as due on the reference date
			addPersonalAccountOid(filter.getPersonalAccountOid(), elements);
			// When the bucket's range covers the reference date, as R..R does, items with a null
			// DUEDATE are also accepted; otherwise only items with a due date inside the range
			// match.
			if (period.contains(referenceDate)) {
				// An item counts as open at R if it was not fully allocated before R
				// (COMPLETEDALLOCDATE on or after R, or null), is finished, and was posted on or
				// before R. The dates are formatted by SimpleModelMapper and embedded in the SQL
				// as string literals.
				elements.add(Restrictions.sqlRestriction(" (COMPLETEDALLOCDATE >= '" + SimpleModelMapper.getInstance().toString(referenceDate)
						+ "' OR COMPLETEDALLOCDATE IS NULL) "
						+ " AND ((DUEDATE IS NOT NULL AND DUEDATE >= '"+ SimpleModelMapper.getInstance().toString(period.getValidFrom())+ "' AND DUEDATE <= '"
						+ SimpleModelMapper.getInstance().toString(period.getValidTo()) + "' ) OR (DUEDATE IS NULL))"
						+ " AND ISUNFINISHED = 'F' "
						+ " AND TRANSACTIONDATE <= '"+ SimpleModelMapper.getInstance().toString(referenceDate) + "'"));
			} else {
				// Same conditions as above, but without the null-DUEDATE alternative, so undated
				// items are left out of buckets that do not contain R.
				elements.add(Restrictions.sqlRestriction(" (COMPLETEDALLOCDATE >= '" + SimpleModelMapper.getInstance().toString(referenceDate)
						+ "' OR COMPLETEDALLOCDATE IS NULL) "
						+ " AND (DUEDATE IS NOT NULL AND DUEDATE >= '"+ SimpleModelMapper.getInstance().toString(period.getValidFrom()) + "' AND DUEDATE <= '"
						+ SimpleModelMapper.getInstance().toString(period.getValidTo()) + "' )"
						+ " AND ISUNFINISHED = 'F' "
						+ " AND TRANSACTIONDATE <= '" + SimpleModelMapper.getInstance().toString(referenceDate)+ "'"));
			}
		} else if (filter.getOpenItemFilterType() == OpenItemFilterType.MONITORING_PAYMENT) {
			// An OR over the four payment and receipt item types, including their reposted forms,
			// AND-ed with the rest of the filter.
			elements.add(Restrictions.disjunction()
					.add(CriteriaUtils.eq("OPENITEMTYPE", OpenItemType.PAYMENT))
					.add(CriteriaUtils.eq("OPENITEMTYPE", OpenItemType.RECEIPT))
					.add(CriteriaUtils.eq("OPENITEMTYPE", OpenItemType.REPOSTED_PAYMENT))
					.add(CriteriaUtils.eq("OPENITEMTYPE", OpenItemType.REPOSTED_RECEIPT)));
		}

	}

	/**
	 * Position i in the list maps to column AC0, AC1 and so on, and each code is a prefix match.
	 * Empty entries skip their column but keep the numbering, so a list of [empty, "X"] adds only
	 * AC1 LIKE 'X%'. An absent list adds nothing.
	 */
	private void addAnalysisCodes(Optional<List<Optional<String>>> analysisCodes, Junction elements) {
		if (!analysisCodes.isPresent()) {
			return;
		}

		for (int i = 0; i < analysisCodes.get().size(); i++) {
			// A final copy of the loop index is needed because the lambda below can only capture
			// effectively final variables.
			final int pos = i;
			Optional<String> analysisCode = analysisCodes.get().get(i);
			analysisCode.ifPresent(
					element -> elements.add(Restrictions.like("AC".concat(Integer.toString(pos)), element, MatchMode.START))
			);
		}

	}

	/**
	 * The association takes priority when PersonalAccountInformationMapper.showAssociation says
	 * so. Otherwise an explicit account oid wins, and only without one are the company, type and
	 * code filters used.
	 */
	private void addPersonalAccount(final Optional<String> personalAccountOid, Optional<String> companyOid,
			Optional<PersonalAccountType> accountType, Optional<String> personalAccountCode,
			Optional<String> personalAccountAssociationOid, Optional<ShowAssociationType> showAssociationType, Junction elements) {
		if (PersonalAccountInformationMapper.getInstance().showAssociation(personalAccountAssociationOid, showAssociationType)) {
			addPersonalAccountAssociation(personalAccountAssociationOid, personalAccountCode, showAssociationType, elements);
		} else {
			if (personalAccountOid.isPresent()) {
				addPersonalAccountOid(personalAccountOid, elements);
			} else {
				// The fallback filters are each optional, so with none set the account scope adds
				// no restriction at all.
				addCompany(companyOid, elements);
				addPersonalAccountType(accountType, elements);
				addPersonalAccountCode(personalAccountCode, elements);
			}
		}
	}

	/**
	 * Limits the query to accounts linked to the association, then optionally narrows by account
	 * code and by the customer/supplier side.
	 */
	private void addPersonalAccountAssociation(Optional<String> personalAccountAssociationOid,
			Optional<String> personalAccountCode, Optional<ShowAssociationType> showAssociationType, Junction elements) {
		addPersonalAccountAssociationOid(personalAccountAssociationOid, elements);
		addPersonalAccountCode(personalAccountCode, elements);
		addShowAssociationType(showAssociationType, elements);
	}

	private void addCompany(Optional<String> companyOid, Junction elements) {
		CriteriaUtils.addEqualsIfPresent(elements, "OIDCOMPANY", companyOid);
	}

	/**
	 * An empty value or ALL adds nothing. CUSTOMER sets ISCUSTOMERITEM true, and every other type
	 * sets it false.
	 */
	private void addPersonalAccountType(Optional<PersonalAccountType> accountType, Junction elements) {
		if (accountType.isPresent() && accountType.get() != PersonalAccountType.ALL) {
			CriteriaUtils.addBoolean(elements, "ISCUSTOMERITEM",
					accountType.get() == PersonalAccountType.CUSTOMER);
		}
	}

	/**
	 * Only ONLY_CUSTOMER and ONLY_SUPPLIER restrict the side; other association types show both.
	 */
	private void addShowAssociationType(Optional<ShowAssociationType> showAssociationType, Junction elements) {
		if (showAssociationType.isPresent() && isAccountTypeSet(showAssociationType.get())) {
			CriteriaUtils.addBoolean(elements, "ISCUSTOMERITEM", showAssociationType.get() == ShowAssociationType.ONLY_CUSTOMER);
		}
	}
	
	private boolean isAccountTypeSet(ShowAssociationType showAssociationType) {
		return showAssociationType == ShowAssociationType.ONLY_CUSTOMER
				|| showAssociationType == ShowAssociationType.ONLY_SUPPLIER;
	}

	/**
	 * The criterion is built by OpenItemFilters.byPersonalAccountCode with null as its second
	 * argument; nothing is added when no code is given.
	 */
	private void addPersonalAccountCode(Optional<String> personalAccountCode, Junction elements) {
		personalAccountCode.ifPresent(element -> {
			elements.add(OpenItemFilters.byPersonalAccountCode(element, null));
		});
	}

	/**
	 * WITHOUT means items not in processing; every other value is matched against the current
	 * status type through resolveOpenItemStatusType.
	 */
	private void addOpenItemStatus(Optional<OpenItemStatusFilter> status, Junction elements) {
		if (!status.isPresent()) {
			return;
		}

		if (status.get() == OpenItemStatusFilter.WITHOUT) {
			elements.add(CriteriaUtils.eq("INPROCESSING", false));
		} else {
			elements.add(CriteriaUtils.eq("CURRENTSTATUSTYPE", resolveOpenItemStatusType(status.get())));
		}
	}

	/**
	 * Maps the filter value to the stored status type. WITHOUT is handled by the caller before
	 * this point, and any value not listed here throws IllegalArgumentException.
	 */
	private OpenItemStatusType resolveOpenItemStatusType(OpenItemStatusFilter statusFilter) {
		switch (statusFilter) {
		case PAYMENT_FILE_CREATED:
			return OpenItemStatusType.PAYMENT_FILE_CREATED;
		case CHECK_PRINTED:
			return OpenItemStatusType.CHECK_PRINTED;
		case FILE_FOR_COLLECTION_CREATED:
			return OpenItemStatusType.FILE_FOR_COLLECTION_CREATED;
		case PARTIALLY_SETTLED:
			return OpenItemStatusType.PARTIALLY_SETTLED;
		case OUTSTANDING_AMOUNT_UNCLEAR:
			return OpenItemStatusType.OUTSTANDING_AMOUNT_UNCLEAR;
		default:
			throw new IllegalArgumentException(TextFactory.makeArgumentNotSupported(statusFilter));
		}
	}

	/**
	 * Correlated EXISTS: the item's last dunning grade (OIDLASTDUNGRADE) must have a PROCESSNUMBER
	 * of at least the given level. Items with no last dunning grade never satisfy it, and the
	 * level is passed as a string.
	 */
	public void addDunningLevelFrom(Optional<Integer> dunningLevelFrom, Junction elements) {
		dunningLevelFrom.ifPresent(element -> {
			elements.add(Subqueries.exists(new SubSelect("SELECT OBJECTID FROM DUNNINGGRADE_T",
					Restrictions.conjunction(
							Restrictions.eqProperty("OPENITEM_T.OIDLASTDUNGRADE", "DUNNINGGRADE_T.OBJECTID"),
							Restrictions.ge("DUNNINGGRADE_T.PROCESSNUMBER", Integer.toString(element))))));
		});
	}

	/**
	 * Mirror of addDunningLevelFrom with an le bound on PROCESSNUMBER.
	 */
	public void addDunningLevelTo(Optional<Integer> dunningLevelTo, Junction elements) {
		dunningLevelTo.ifPresent(integer -> {
			elements.add(Subqueries.exists(new SubSelect("SELECT OBJECTID FROM DUNNINGGRADE_T",
					Restrictions.conjunction(
							Restrictions.eqProperty("OPENITEM_T.OIDLASTDUNGRADE", "DUNNINGGRADE_T.OBJECTID"),
							Restrictions.le("DUNNINGGRADE_T.PROCESSNUMBER", Integer.toString(integer))))));
		});

	}

	/**
	 * PAYMENT_SESSION needs a generated payment session. ALLOCATED and NOT_ALLOCATED compare
	 * OPENAMOUNT with the string "0". PURCHASE_INVOICE_REGISTER needs the purchase-register
	 * transaction type plus an EXISTS over the entry and transaction tables with POSTEDINVOICE
	 * false. A null or other value adds no status restriction.
	 */
	private void addAllocationStatus(AllocationStatusFilter allocationStatus, Junction elements) {
		if (allocationStatus == AllocationStatusFilter.PAYMENT_SESSION) {
			elements.add(Restrictions.isNotNull("OIDGENPAYSESSION"));
		} else if (allocationStatus == AllocationStatusFilter.ALLOCATED) {
			elements.add(Restrictions.eq("OPENAMOUNT", "0"));
		} else if (allocationStatus == AllocationStatusFilter.NOT_ALLOCATED) {
			elements.add(Restrictions.ne("OPENAMOUNT", "0"));
		} else if (allocationStatus == AllocationStatusFilter.PURCHASE_INVOICE_REGISTER) {
			elements.add(
					CriteriaUtils.eq("TRANSACTIONTYPE", (PersistableEnum) (Object) TransactionType.PURCHASE_REGISTER_INVOICE));
			elements.add(Subqueries.exists(
					new SubSelect("SELECT NLENTRY_T.OBJECTID FROM NLENTRY_T, NLTRANSACTION_T",
							Restrictions.conjunction(
									Restrictions.eqProperty("OPENITEM_T.OIDPERSACCENTRY", "NLENTRY_T.OBJECTID"),
									Restrictions.eqProperty("NLENTRY_T.OIDTRANSACTION", "NLTRANSACTION_T.OBJECTID"),
									CriteriaUtils.eq("NLTRANSACTION_T.POSTEDINVOICE", false)))));
		}
		// PURCHASE_INVOICE_REGISTER is the only status that selects unfinished items. Every other
		// value, null included, restricts to finished items, so this condition is always added.
		if (allocationStatus == AllocationStatusFilter.PURCHASE_INVOICE_REGISTER) {
			addUnfinished(true, elements);
		} else {
			addUnfinished(false, elements);
		}
	}

	/**
	 * Exact match on the ISUNFINISHED flag; called exactly once by addAllocationStatus.
	 */
	public void addUnfinished(boolean unfinished, Junction elements) {
		elements.add(
				CriteriaUtils.eq("ISUNFINISHED", unfinished));
	}
	
	/**
	 * WITHOUT selects items with dunning status NONE, and EXCLUSIVELY selects DISPUTED_OPEN_ITEM;
	 * any other value leaves the dunning status unrestricted.
	 */
	private void addMonitoringComplaintSortType(Optional<MonitoringComplaintSortType> monitoringComplaintSortType, Junction elements) {
		monitoringComplaintSortType.ifPresent(type -> {
			switch(type) {
				case WITHOUT:
					elements.add(CriteriaUtils.eq("DUNNINGSTATUS", ReminderStatus.NONE));
				break;
				case EXCLUSIVELY:
					elements.add(CriteriaUtils.eq("DUNNINGSTATUS", ReminderStatus.DISPUTED_OPEN_ITEM));
				break;
				default:
				break;
			}
		});
		
	}

	/**
	 * Six combinations of down payments and down payment requests. WITH_DOWN_PAYMENT_REQUESTS
	 * excludes down payments, WITH_DOWN_PAYMENTS excludes requests, and the ONLY_..._AND_... case
	 * ORs the two. The switch has no default, so any value not listed adds nothing.
	 */
	private void addDownPaymentAndDownPaymentRequestType(
			Optional<DownPaymentAndDownPaymentRequestType> downPaymentAndDownPaymentRequestType, Junction elements) {
		if (!downPaymentAndDownPaymentRequestType.isPresent()) {
			return;
		}

		switch (downPaymentAndDownPaymentRequestType.get()) {
		case WITHOUT_DOWN_PAYMENT_REQUESTS_AND_DOWN_PAYMENTS:
			elements.add(CriteriaUtils.ne("OPENITEMTYPE", OpenItemType.DOWN_PAYMENT_REQUEST));
			elements.add(CriteriaUtils.eq("ISDOWNPAYMENT", false));
			break;
		case ONLY_DOWN_PAYMENT_REQUESTS:
			elements.add(CriteriaUtils.eq("OPENITEMTYPE", OpenItemType.DOWN_PAYMENT_REQUEST));
			break;
		case ONLY_DOWN_PAYMENTS:
			elements.add(CriteriaUtils.eq("ISDOWNPAYMENT", true));
			break;
		case WITH_DOWN_PAYMENT_REQUESTS:
			elements.add(CriteriaUtils.eq("ISDOWNPAYMENT", false));
			break;
		case WITH_DOWN_PAYMENTS:
			elements.add(CriteriaUtils.ne("OPENITEMTYPE", OpenItemType.DOWN_PAYMENT_REQUEST));
			break;
		case ONLY_DOWN_PAYMENT_REQUESTS_AND_DOWN_PAYMENTS:
			elements.add(Restrictions.disjunction()
					.add(CriteriaUtils.eq("ISDOWNPAYMENT", true))
					.add(CriteriaUtils.eq("OPENITEMTYPE", OpenItemType.DOWN_PAYMENT_REQUEST)));
			break;
		}
	}

	/**
	 * Shared inclusive-lower-bound helper for the string-valued range columns.
	 */
	private void addValueFrom(String field, Optional<String> valueFrom, Junction elements) {
		CriteriaUtils.addGeIfPresent(elements,field, valueFrom);

	}

	private void addValueTo(String field, Optional<String> valueTo, Junction elements) {
		CriteriaUtils.addLeIfPresent(elements, field, valueTo);
	}

	/**
	 * Lower bound on DOCUMENTDATE, used by the Win model, which has no document date period.
	 */
	private void addDocumentDateFrom(Optional<LocalDate> documentDateFrom, Junction elements) {
		CriteriaUtils.addIfPresent(elements, documentDateFrom,
				date -> CriteriaUtils.ge("DOCUMENTDATE", date));
	}

	private void addDocumentDateTo(Optional<LocalDate> documentDateTo, Junction elements) {
		CriteriaUtils.addIfPresent(elements, documentDateTo,
				date -> CriteriaUtils.le("DOCUMENTDATE", date));
	}

	/**
	 * Exact match on the owning personal account, added only when an oid is given.
	 */
	private void addPersonalAccountOid(Optional<String> personalAccountOid, Junction elements) {
		CriteriaUtils.addEqualsIfPresent(elements, "OIDPERSONALACC", personalAccountOid);
	}

	/**
	 * Any value other than ALL requires a non-null DUEDATE. ITEMS_NOT_YET_DUE adds DUEDATE on or
	 * after today, and OVERDUE_ITEMS adds DUEDATE before today; "today" is read on each call.
	 */
	private void addOpenItemSelectionType(OpenItemSelectionType openItemSelectionType, Junction elements) {
		if (openItemSelectionType != OpenItemSelectionType.ALL) {
			elements.add(Restrictions.isNotNull("DUEDATE"));
			if (openItemSelectionType == OpenItemSelectionType.ITEMS_NOT_YET_DUE) {
				elements.add(
						CriteriaUtils.ge("DUEDATE", DateHelper.today()));
			} else if (openItemSelectionType == OpenItemSelectionType.OVERDUE_ITEMS) {
				elements.add(
						Restrictions.lt("DUEDATE", DateMapper.toString(DateHelper.today())));
			}
		}
	}

	// amounts are stored without sign, the sign is given by ISDEBIT
	private void addAmountFrom(String field, Optional<BigDecimal> amountFrom, Junction elements) {
		// Debit items count as positive and credit items as negative. A bound of -100 accepts
		// every debit item plus credit items of at most 100, since -x >= -100 means x <= 100. A
		// bound of 50 needs a debit item of at least 50. Zero takes the non-negative branch, so it
		// excludes every credit item.
		amountFrom.ifPresent(element -> {
			if (isAmountNegative(element)) {
				elements.add(Restrictions.disjunction()
						.add(CriteriaUtils.eq("ISDEBIT", true))
						.add(Restrictions.le(field, getAmountWithoutSign(element))));
			} else {
				elements.add(Restrictions.conjunction()
						.add(CriteriaUtils.eq("ISDEBIT", true))
						.add(Restrictions.ge(field, getAmountWithoutSign(element))));
			}
		});
	}

	/**
	 * Mirror of addAmountFrom. A bound of -100 needs a credit item of at least 100, since -x <=
	 * -100 means x >= 100. A bound of 200 accepts every credit item plus debit items of at most
	 * 200. Zero accepts credit items and debit items of 0.
	 */
	private void addAmountTo(String field, Optional<BigDecimal> amountTo, Junction elements) {
		amountTo.ifPresent(element -> {
			if (isAmountNegative(element)) {
				elements.add(Restrictions.conjunction()
						.add(CriteriaUtils.eq("ISDEBIT", false))
						.add(Restrictions.ge(field, getAmountWithoutSign(element))));
			} else {
				elements.add(Restrictions.disjunction()
						.add(CriteriaUtils.eq("ISDEBIT", false))
						.add(Restrictions.le(field, getAmountWithoutSign(element))));
			}
		});
	}

	/**
	 * Excludes down payment requests when the flag is false; true adds no restriction.
	 */
	private void addWithDownPaymentRequests(boolean withDownPaymentRequests, Junction elements) {
		if (!withDownPaymentRequests) {
			elements.add(CriteriaUtils.ne("OPENITEMTYPE", OpenItemType.DOWN_PAYMENT_REQUEST));
		}
	}

	/**
	 * The oid is trimmed by SimpleModelMapper first. When a value remains, the item's account must
	 * be one of the accounts linked to the association in PERSACCASSOREL_T.
	 */
	private void addPersonalAccountAssociationOid(Optional<String> associationOid, Junction elements) {
		SimpleModelMapper.getInstance().trim(associationOid).ifPresent(element -> {
			elements.add(Subqueries.in("OIDPERSONALACC", new SubSelect("SELECT OIDPERSONALACC FROM PERSACCASSOREL_T",
					Restrictions.eq("OIDPERSACCASSO", element))));
		});
	}

	/**
	 * TimePeriodFilter may return null for a period that needs no condition, and then nothing is
	 * added; any BusinessDomainException it raises passes to the caller.
	 */
	public void addTimePeriod(String field, Optional<TimePeriodModel> timePeriod, Junction elements)
			throws BusinessDomainException {
		if (timePeriod.isPresent()) {
			final Criterion criterion = new TimePeriodFilter(timePeriod.get()).createCriterion(field);
			if (criterion != null) {
				elements.add(criterion);
			}
		}
	}

	/**
	 * Three-state filter: true selects only down payments, false excludes them, and empty leaves
	 * both.
	 */
	private void addWithDownPayments(Optional<Boolean> withDownPayments, Junction elements) {
		withDownPayments.ifPresent(
				element -> elements.add(CriteriaUtils.eq("ISDOWNPAYMENT", element)));
	}

	/**
	 * Filters by financial year code through a correlated EXISTS on FINANCIALYEAR_T, whereas the
	 * plain model filters by the year's oid directly.
	 */
	private void addFinancialYearCode(Optional<String> financialYearCode, Junction elements) {
		if (financialYearCode.isPresent()) {
			elements.add(Subqueries.exists(new SubSelect("SELECT OBJECTID FROM FINANCIALYEAR_T",
					Restrictions.conjunction(
							Restrictions.eqProperty("OPENITEM_T.OIDFINANCIALYEAR", "FINANCIALYEAR_T.OBJECTID"),
							Restrictions.eq("FINANCIALYEAR_T.CODE", financialYearCode.get())))));

		}
	}

	/**
	 * Amount columns are compared as strings of the absolute value, so -150 and 150 both become
	 * the same text.
	 */
	private String getAmountWithoutSign(BigDecimal amount) {
		return BigDecimalMapper.toString(amount.abs());
	}

	/**
	 * Null counts as not negative. Values from the Optional lambdas are never null, since an
	 * Optional cannot hold null.
	 */
	private boolean isAmountNegative(BigDecimal amount) {
		return amount != null && amount.signum() < 0;
	}

	/**
	 * The or() suppliers are lazy, so the account or association is loaded from persistence only
	 * when the earlier sources are empty.
	 */
	private String resolveCompanyOid(OpenItemRestFilterModel filter) {
		return resolveCompanyOidInternal(filter.getCompanyOid()
				.or(() -> resolveCompanyFromPersonalAccount(filter.getPersonalAccountOid()))
				.or(() -> resolveCompanyFromAssociation(filter.getPersonalAccountAssociationId())));
	}

	/**
	 * The plain model has no explicit company, so the lookup starts with the personal account and
	 * falls back to the group-accounts association.
	 */
	private String resolveCompanyOid(OpenItemFilterModel filter) {
		return resolveCompanyOidInternal(resolveCompanyFromPersonalAccount(filter.getPersonalAccountOid())
				.or(() -> resolveCompanyFromAssociation(filter.getGroupAccountsOid())));
	}

	private String resolveCompanyOid(OpenItemWinFilterModel filter) {
		return resolveCompanyOidInternal(resolveCompanyFromPersonalAccount(filter.getPersonalAccountOid()));
	}

	/**
	 * Loads the account and takes its accounting company's object id; a null at any map step turns
	 * the result into empty rather than failing.
	 */
	private Optional<String> resolveCompanyFromPersonalAccount(Optional<String> personalAccountOid) {
		return personalAccountOid.map(PersonalAccountPersistencyManager::getPersonalAccount)
				.map(PersonalAccount::getAccountingCompany)
				.map(PersistentObject::getObjectid);
	}

	/**
	 * Same lookup chain as for a personal account, applied to an association oid.
	 */
	private Optional<String> resolveCompanyFromAssociation(Optional<String> associationOid) {
		return associationOid.map(PersonalAccountAssociationPersistencyManager::getPersonalAccountAssociation)
				.map(PersonalAccountAssociation::getAccountingCompany)
				.map(PersistentObject::getObjectid);
	}

	/**
	 * The common end point of all three resolvers; an empty result becomes an
	 * IllegalStateException, so no criterion is built without a company.
	 */
	private String resolveCompanyOidInternal(Optional<String> companyOid) {
		return companyOid.orElseThrow(() -> new IllegalStateException("Company oid cannot be determined."));
	}
	
	/**
	 * Wildcard match on ALLOCATIONNUMBER, added only when a value is present.
	 */
	public void addAllocationNumber(Optional<String> allocationNumber, Junction elements) {
		CriteriaUtils.addWildcardIfPresent(elements, "ALLOCATIONNUMBER", allocationNumber);
	}

	/**
	 * Wildcard match on the NOTE column, added only when a value is present.
	 */
	public void addNote(Optional<String> note, Junction elements) {
		CriteriaUtils.addWildcardIfPresent(elements, "NOTE", note);
		
	}
}
