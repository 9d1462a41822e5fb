/*
 * Turns one stored nominal transaction row into a search result model and adds the
 * personal-account condition to a transaction search query. toModel copies header fields straight
 * from the container. Any data that needs the transaction's entries comes from a transaction
 * object rebuilt by getTransaction. This covers accounts, tax codes, cost objects, the due date,
 * the journal number and the correction reference. Each helper calls getTransaction separately, so
 * no built object is shared between them. Optional blocks are filled only when the matching show
 * flag on the filter is set. toIDL always throws UnsupportedOperationException, so results are
 * produced through toModel.
 */
package com.dravodor.accounting.servantimpl.transactionsearch;

import com.branerix.igf.ca.mapper.ObjectIdentifierModelMapper;
import com.branerix.igf.ca.mapper.SimpleModelMapper;
import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import com.branerix.igf.core.util.PersistableEnumUtils;
import com.branerix.igf.fi.model.personalaccount.PersonalAccountModel;
import com.branerix.igf.fi.model.transactionsearch.TransactionSearchFilterModel;
import com.branerix.igf.fi.model.transactionsearch.TransactionSearchModel;
import com.dravodor.accounting.domain.bankaccount.BankAccountPersistencyManager;
import com.dravodor.accounting.domain.bankaccount.IBankAccount;
import com.dravodor.accounting.domain.documenttype.DocumentCategoryType;
import com.dravodor.accounting.domain.documenttype.DocumentTypePersistencyManager;
import com.dravodor.accounting.domain.documenttype.IDocumentType;
import com.dravodor.accounting.domain.financialyear.FinancialPeriod;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.financialyear.FinancialYearPersistencyManager;
import com.dravodor.accounting.domain.nominalledger.INLAccountCompanySetting;
import com.dravodor.accounting.domain.nominaltransactionbase.IBankAccountEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.INominalEntryBase;
import com.dravodor.accounting.domain.nominaltransactionbase.INominalLedgerEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.INominalTaxEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.INominalTransactionBase;
import com.dravodor.accounting.domain.nominaltransactionbase.IPersonalAccountEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBase;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBasePersistencyManager;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionSubtype;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionTaxType;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionType;
import com.dravodor.accounting.domain.openitem.IOpenItem;
import com.dravodor.accounting.domain.personalaccount.IPersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountPersistencyManager;
import com.dravodor.accounting.domain.taxcode.ITaxCode;
import com.dravodor.accounting.persistency.nltransaction.NltransactionContainer;
import com.dravodor.accounting.servantimpl.bankaccount.BankAccountMapper;
import com.dravodor.accounting.servantimpl.custsupaddress.CustSupAddressMapper;
import com.dravodor.accounting.servantimpl.nominalledger.NominalLedgerMapper;
import com.dravodor.accounting.transactionsearch.TransactionSearchStruct;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.persistency.criterion.SubSelect;
import com.dravodor.base.persistency.criterion.Subqueries;
import com.dravodor.costing.base.domain.actcostingdata.ICostingSplit;
import com.dravodor.costing.base.domain.costcentrebase.ICostCentreBase;
import com.dravodor.costing.base.domain.costingbase.ICostingSplitBase;
import com.dravodor.costing.base.domain.costunit.ICostUnit;
import com.dravodor.framework.domain.currency.CurrencyPersistencyManager;
import com.dravodor.framework.domain.isoftware.ISoftware;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.interfaces.IFinanceSetup;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Base for search strategies. It has no fields, so every result depends only on the arguments
 * passed in.
 */
abstract class AbstractSearchStrategy implements ISearchStrategy {

      /**
       * Always throws, whatever the arguments, so this base cannot produce the IDL struct form of
       * a result.
       */
      public TransactionSearchStruct toIDL(
              final NltransactionContainerMap container, final TransactionSearchFilterModel queryFilter,
              final IFinanceSetup financeSetup) {
          throw new UnsupportedOperationException("Not implemented.");
      }

      /**
       * Builds the result for one transaction row. queryFilter decides which optional blocks are
       * filled, and financeSetup supplies only the base currency code.
       */
      protected TransactionSearchModel toModel(
              final NltransactionContainer container, final TransactionSearchFilterModel queryFilter,
              final IFinanceSetup financeSetup) {
          TransactionSearchModel model = new TransactionSearchModel();
          model.setObjectIdentifier(ObjectIdentifierModelMapper.getInstance().toModel(container));
          
          model.setCreator(container.creatorid);

          // One account is added per entered entry, in the entries' sorted order, so an account
          // booked on two entries appears twice. The list is empty when the filter hides nominal
          // accounts.
          model.setNlAccounts(this.getNlAccounts(container, queryFilter)
                  .map(item -> NominalLedgerMapper.getInstance().toMediumModel(item, false))
                  .collect(Collectors.toList()));

          model.setBankAccounts(this.getBankAccounts(container)
                  .map(BankAccountMapper.getInstance()::toShortModel).collect(Collectors.toList()));

          // Personal accounts are mapped with the filter so the address block can be left out when
          // names are not requested.
          model.setPersonalAccounts(this.getPersonalAccounts(container)
                  .map(a -> this.toPersonalAccountModel(a, queryFilter))
                  .collect(Collectors.toList()));

          // The financial year is used twice: for its code, and, when requested, to find the
          // period containing the transaction date.
          final FinancialYear financialYear =
                  FinancialYearPersistencyManager.getFinancialYear(container.oidfinancialyear);
          model.setFinancialYearCode(financialYear.getCode());

          // The document type is optional on a transaction and is looked up only when its
          // reference is set; otherwise the code stays unset.
          if (!StringMapper.isNullString(container.oiddocumenttype)) {
                  IDocumentType documentType =
                          DocumentTypePersistencyManager.getDocumentType(container.oiddocumenttype);
                  model.setDocumentTypeCode(documentType.getCode());
          }

          if (queryFilter.isShowFinancialPeriod()) {
                  // The period comes from the year's period distribution for the transaction date,
                  // so the model gets the id of the period that date falls in.
                  final FinancialPeriod period =
                          financialYear.getFinancialPeriodDistribution()
                          .getFinancialPeriod(container.transactiondate);
                  model.setOidPeriod(period.getObjectid());
          }

          // toLocalDateOrNull turns a missing stored date into a null model date instead of
          // failing.
          model.setTransactionDate(SimpleModelMapper.getInstance().
                  toLocalDateOrNull(container.transactiondate));
          model.setDocumentDate(SimpleModelMapper.getInstance().
                  toLocalDateOrNull(container.documentdate));
          model.setReferenceNumber(container.referencenumber);
          model.setSequenceNumber(container.sequencenumber);

          model.setValueDate(SimpleModelMapper.getInstance().
                  toLocalDateOrNull(container.valuedate));

          // getDueDate returns null for anything but receivable or payable invoices, so other
          // types get a null due date even when the flag is on.
          if (queryFilter.isShowDueDate()) {
                  model.setDueDate(SimpleModelMapper.getInstance()
                          .toLocalDateOrNull(this.getDueDate(container)));
          }

          model.setTaxDate(SimpleModelMapper.getInstance().
                  toLocalDateOrNull(container.taxdate));
          model.setCreationDate(SimpleModelMapper.getInstance().
                  toLocalDateOrNull(container.creationdate));

          model.setTransactionType(PersistableEnumUtils.toEnum(TransactionType.class, container.transactiontype));

          model.setProcessID(container.processid);

          // With one global journal number per transaction, the number is the journal row number
          // of the first entered entry, or null when there are no entered entries. Otherwise the
          // stored journal number is used.
          if (ISoftware.getGlobalJournalNumberPerTransaction()) {
                  model.setJournalNumber(Arrays.stream(this.getTransaction(container)
                          .getAllEnteredEntries()).findFirst()
                          .map(INominalLedgerEntry::getJournalRowNumber)
                          .map(BigDecimalMapper::toString).orElse(null));
          } else {
          		model.setJournalNumber(container.journalno);
          }

          // BC holds the base currency code of the finance setup and OC the currency the
          // transaction was entered in.
          model.setCurrencyCodeBC(financeSetup.getBaseCurrency().getCode());
          final ICurrency enteredCurrency =
                  CurrencyPersistencyManager.getCurrency(container.oidenteredcurrency);
          model.setCurrencyCodeOC(enteredCurrency.getCode());

          // A transaction counts as cancelled when its cancel reference is set. Finished is the
          // inverse of the stored unfinished flag.
          model.setCancelled(!StringMapper.isNullString(container.oidtansactcancel));
          model.setFinished(!container.isunfinished);
          model.setJournalized(container.isjournalized);

          // Codes come from sets, so each cost centre or cost unit appears once, in no guaranteed
          // order.
          if (queryFilter.isShowCostInformations()) {
                  model.setCostCentreCodes(this.getCostCentres(container).stream()
                          .map(ICostCentreBase::getCode).collect(Collectors.toList()));
                  model.setCostUnitCodes(this.getCostUnits(container).stream()
                          .map(ICostUnit::getCode).collect(Collectors.toList()));
          }

          model.setNote(container.note);

          model.setCorrectionDocument(this.isCorrectionDocument(container));
          model.setCorrectionReferenceNumber(this.getCorrectionDocument(container));

          if (queryFilter.isShowTaxInformations()) {
                  // Codes are deduplicated and sorted, so tax entries with codes B, A, B give the
                  // list A, B.
                  model.setTaxCodeCodes(this.getTaxCodes(container).map(ITaxCode::getCode)
                          .distinct().sorted().collect(Collectors.toList()));
                  model.setTaxType(this.getTaxType(container));
          }

          // The subtype is derived from the payment flag, document category, final-invoice flag
          // and transaction type.
          model.setSubtype(this.getTransactionSubtype(container));
          model.setDocumentCategoryType(this.getDocumentCategoryType(container));

          return model;
      }
      
      /**
       * Returns an empty stream without rebuilding the transaction when the filter hides nominal
       * accounts.
       */
      private Stream<INLAccountCompanySetting> getNlAccounts(
              final NltransactionContainer container,
              final TransactionSearchFilterModel queryFilter) {
          if (!queryFilter.isShowNominalAccounts()) return Stream.empty();
          return Arrays.stream(this.getTransaction(container).getSortedAllEnteredEntries())
                  .map(INominalEntryBase::getAccount);
      }
      
      /**
       * A fixed tax code on the transaction takes precedence and yields only that code. Otherwise
       * each tax entry contributes the code of its tax rate, with duplicates removed later by
       * toModel.
       */
      private Stream<ITaxCode> getTaxCodes(
              final NltransactionContainer container) {
          final INominalTransactionBase transaction = this.getTransaction(container);
          return transaction.getFixTaxCode() != null ? Stream.of(transaction.getFixTaxCode()) :
              Arrays.stream(transaction.getTaxEntries()).map(e -> e.getTaxRate().getTaxCode());
      }

      /**
       * With a fixed tax code, the transaction's own input-tax flag decides between input and
       * output tax. Without one, the tax entries decide.
       */
      private TransactionTaxType getTaxType(final NltransactionContainer container) {
          final INominalTransactionBase transaction = this.getTransaction(container);
          return transaction.getFixTaxCode() != null ?
              transaction.getIsInputTax() ? TransactionTaxType.INPUT_TAX : TransactionTaxType.OUTPUT_TAX 
              : getTaxType(transaction.getTaxEntries());
      }

      /**
       * Null or no entries gives WITHOUT_TAX. Only input entries give INPUT_TAX and only output
       * entries give OUTPUT_TAX. For example, one input entry and one output entry give
       * INPUT_OUTPUT_TAX.
       */
      private TransactionTaxType getTaxType(final INominalTaxEntry[] taxEntries) {
          if (taxEntries == null || taxEntries.length==0) return TransactionTaxType.WITHOUT_TAX;
          // Every entry that is not input tax is counted as output tax.
          boolean isInputTax=false,isOutputTax=false;
          for (INominalTaxEntry taxEntry: taxEntries) {
             if (taxEntry.getIsInputTax()) isInputTax=true; 
             else isOutputTax=true;
          }
          if (isInputTax && isOutputTax) return TransactionTaxType.INPUT_OUTPUT_TAX;
          return isInputTax ? TransactionTaxType.INPUT_TAX : TransactionTaxType.OUTPUT_TAX;
      }

      /**
       * Only receivable and payable invoices carry a due date. It is read from the first open item
       * of the first personal account entry. Missing entries or open items give null.
       */
      private Date getDueDate(final NltransactionContainer container) {
          if ((container.transactiontype == TransactionType.INVOICE_RECEIVABLE.persistentValue()
                          || container.transactiontype == TransactionType.INVOICE_PAYABLE.persistentValue())) {
                  final IPersonalAccountEntry[] personalAccountEntries =
                          this.getTransaction(container).getAllPersonalAccountEntries();
                  if (personalAccountEntries != null && personalAccountEntries.length > 0) {
                          final IOpenItem[] openItems = personalAccountEntries[0].getOpenItems();
                          if (openItems != null && openItems.length > 0) {
                                  return openItems[0].getDueDate();
                          }
                  }
          }
          return null;
      }

      /**
       * Gathers open items from all personal account entries that carry a non-empty allocation
       * number. None gives null, one gives its number, and two or more give the marker text.
       */
      protected String getAllocationNumber(final NltransactionContainer container) {
          final IPersonalAccountEntry[] personalAccountEntries = this.getTransaction(container).getAllPersonalAccountEntries();
          if (personalAccountEntries == null || personalAccountEntries.length == 0) return null;
          final List<IOpenItem> openItems = Arrays.stream(personalAccountEntries)
                  .map(IPersonalAccountEntry::getOpenItems)
                  .flatMap(Arrays::stream)
                  .filter(e -> !StringMapper.isNullString(e.getAllocationNumber()))
                  .collect(Collectors.toList());
          // The count is of open items, not of distinct numbers, so two items with the same
          // allocation number still yield the marker.
          if (openItems.size() > 1) return "ALLOC_NO_DIVERS";
          if (openItems.size() > 0) return openItems.get(0).getAllocationNumber();
          return null;
      }

      /**
       * A bank account set on the header takes precedence and is the only one returned. It is
       * loaded through the bean registered under the name bankAccountPersistencyManager.
       */
      private Stream<IBankAccount> getBankAccounts(final NltransactionContainer container) {
          if (!StringMapper.isNullString(container.oidbankaccount)) {
                  return Stream.of(UtilitiesManager.getBean("bankAccountPersistencyManager",
                          BankAccountPersistencyManager.class).getBankAccount(container.oidbankaccount));
          } 
          // Without a header account, only cash transfers list the bank account of each bank
          // account entry. A transfer between two accounts therefore yields both. Other types
          // yield none.
          if (container.transactiontype == TransactionType.CASH_TRANSFER.persistentValue()) {
                  return Arrays.stream(this.getTransaction(container).getBankAccountEntries())
                          .map(IBankAccountEntry::getBankAccount);
          }
          return Stream.empty();
      }

      /**
       * The header personal account takes precedence. For cash transactions, cheque deposits and
       * personal account adjustments without one, each personal account entry contributes its
       * account. Repeats are kept.
       */
      private Stream<IPersonalAccount> getPersonalAccounts(final NltransactionContainer container) {
          if (!StringMapper.isNullString(container.oidpersonalacc)) {
                  return Stream.of(PersonalAccountPersistencyManager.getPersonalAccount(container.oidpersonalacc));
          } 
          if (container.transactiontype == TransactionType.CASH_TRANSACTION.persistentValue() 
                  || container.transactiontype == TransactionType.CHEQUE_DEPOSIT.persistentValue()
                          || container.transactiontype == TransactionType.PERSONAL_ACCOUNT_ADJUSTMENT.persistentValue()) {
                  return Arrays.stream(this.getTransaction(container).getAllPersonalAccountEntries())
                          .map(IPersonalAccountEntry::getPersonalAccount);
          }
          return Stream.empty();
      }

      /**
       * Builds a slim personal account model for a search row. The address block is added only
       * when the filter asks for names and the account has an address.
       */
      private PersonalAccountModel toPersonalAccountModel(final IPersonalAccount personalAccount,
              final TransactionSearchFilterModel queryFilter) {
          final PersonalAccountModel model = new PersonalAccountModel();
          model.setObjectIdentifier(new ObjectIdentifierModel(personalAccount));
          model.setCode(personalAccount.getCode());
          model.setCustomer(personalAccount.isCustomer());
          model.setShortAddress(personalAccount.getShortAddress());
          model.setOneOff(personalAccount.getOneOffAccount());
          if (queryFilter.isShowPersonalAccountName()
                  && personalAccount.getAddress() != null) {
                  model.setCustSupAddress(CustSupAddressMapper.getInstance()
                          .toOptionalModel(personalAccount.getAddress()));
          }
          return model;
      }

      /**
       * Collecting into a set merges splits that share a cost centre, and splits without a cost
       * centre are skipped.
       */
      private Set<ICostCentreBase> getCostCentres(
              final NltransactionContainer container) {
          return this.getCostingSplits(container)
                  .filter(e -> e.getCostCentre() != null)
                  .map(ICostingSplitBase::getCostCentre)
                  .collect(Collectors.toSet());
      }

      /**
       * Same as the cost centres, but for cost units. Splits without a cost unit are dropped
       * before mapping.
       */
      private Set<ICostUnit> getCostUnits(final NltransactionContainer container) {
          return this.getCostingSplits(container)
                  .filter(e -> e.getCostUnit() != null)
                  .map(ICostingSplitBase::getCostUnit)
                  .collect(Collectors.toSet());
      }

      /**
       * Only nominal entries that have costing data contribute. All their costing splits are
       * flattened into one stream.
       */
      private Stream<ICostingSplit> getCostingSplits(
              final NltransactionContainer container) {
          return Arrays.stream(this.getTransaction(container).getNominalEntries())
                  .filter(e -> e.getCosting() != null)
                  .flatMap(e -> Arrays.stream(e.getCosting().getCostingSplits()));
      }

      /**
       * Builds the domain transaction from the stored row. Each helper above calls this on its
       * own, so a single toModel call may build it several times.
       */
      protected NominalTransactionBase getTransaction(
              final NltransactionContainer container) {
          return NominalTransactionBasePersistencyManager
                  .buildObjectFromContainer(container, null, true, false);
      }
      
      private TransactionSubtype getTransactionSubtype(final NltransactionContainer container) {
          // The subtype depends on the payment flag, the document category decoded from its stored
          // value, the final-invoice flag and the transaction type.
          final TransactionSubtypeMapper transactionTypeMapper =
                  new TransactionSubtypeMapper(container.payment,
                  PersistableEnumUtils.toEnum(DocumentCategoryType.class, container.documentcategory),
                          container.isdpayfinalinvoice, this.getTransactionType(container));
          return transactionTypeMapper.toModel();
      }

      private TransactionType getTransactionType(final NltransactionContainer container) {
          return PersistableEnumUtils.toEnum(TransactionType.class, container.transactiontype);
      }

      /**
       * Only a correction type of 1 marks a correction document; any other stored value, including
       * 0, does not.
       */
      private boolean isCorrectionDocument(final NltransactionContainer container) {
          return container.correctiontype == 1;
      }
      
      /**
       * Returns the reference number of the corrected document, or null when the row is not a
       * correction or no corrected document is linked.
       */
      private String getCorrectionDocument(final NltransactionContainer container) {
          if (!this.isCorrectionDocument(container)) return null;
          final INominalTransactionBase transaction = this.getTransaction(container);
          return transaction.getCorrectionToDocument() != null
                  ? transaction.getCorrectionToDocument().getReferenceNumber() : null;
      }
      
      private DocumentCategoryType getDocumentCategoryType(
              final NltransactionContainer container) {
          return PersistableEnumUtils.toEnum(DocumentCategoryType.class, container.documentcategory);
      }

      /**
       * Adds one EXISTS subquery to elements, tying the caller's criterions to the personal
       * account of the searched transaction. The criterions are ANDed with the join conditions
       * inside the subquery.
       */
      public void addPersonalAccountFilter(
              final TransactionSearchFilterModel filter,
              final Junction elements,
              final Junction criterions) {
          // An empty type list means all types. If it includes any type whose personal accounts
          // sit on entries, the match goes through the entry table. Nominal ledger transactions
          // are treated this way too. A transaction then matches when any of its entries has a
          // personal account meeting the criterions.
          if (filter.getTransactionTypes().isEmpty()
                  || filter.getTransactionTypes().contains(TransactionType.CASH_TRANSACTION)
                          || filter.getTransactionTypes().contains(TransactionType.CHEQUE_DEPOSIT)
                                  || filter.getTransactionTypes().contains(
                                          TransactionType.NOMINAL_LEDGER_TRANSACTION)
                                          || filter.getTransactionTypes().contains(
                                                  TransactionType.PERSONAL_ACCOUNT_ADJUSTMENT)) {
                  elements.add(Subqueries.exists(
                          new SubSelect(
                                  "SELECT NLENTRY_T.OBJECTID FROM NLENTRY_T, PERSONALACCOUNT_T",
                                  Restrictions.conjunction(
                                          Restrictions.eqProperty("NLTRANSACTION_T.OBJECTID",
                                                  "NLENTRY_T.OIDTRANSACTION"),
                                                  Restrictions.eqProperty("NLENTRY_T.OIDPERSONALACC",
                                                          "PERSONALACCOUNT_T.OBJECTID"),
                                                          criterions))));
          } else {
                  // Otherwise only the personal account on the transaction header is checked, so
                  // the subquery joins that header reference directly to the personal account
                  // table.
                  elements.add(Subqueries.exists(
                          new SubSelect(
                                  "SELECT OBJECTID FROM PERSONALACCOUNT_T",
                                  Restrictions.conjunction(
                                          Restrictions.eqProperty("NLTRANSACTION_T.OIDPERSONALACC",
                                                  "PERSONALACCOUNT_T.OBJECTID"), criterions))));
          }

  }

}
