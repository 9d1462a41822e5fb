/*
 * Decides where a bank statement entry is posted by testing it against a list of identifications
 * in order and stopping at the first that matches. Global identifications (all customers, all
 * suppliers, Besr customer) turn their open item identifications into filter groups, query open
 * items or personal accounts per group, and reduce all hits to one personal account or to the head
 * account of one shared active association. Account identifications compare their own fields with
 * the entry's fields and, on a match, post to a nominal account through
 * BankStatementAllocationApplier or to the identification's personal account through
 * PersonalAccountAllocator. All per-entry state lives in locals and the passed MatchingContext.
 */
package com.dravodor.accounting.domain.bankstatementposting.matching;

import com.dravodor.accounting.bankstatementposting.BankStatementAllocationTypeEnum;
import com.dravodor.accounting.bankstatementposting.BankStatementErrorMessageEnum;
import com.dravodor.accounting.bankstatementposting.BankStatementTransferFieldTypeEnum;
import com.dravodor.accounting.domain.bankstatementidentification.BankStatementIdentification;
import com.dravodor.accounting.domain.bankstatementidentification.BankStatementIdentificationField;
import com.dravodor.accounting.domain.bankstatementidentification.BankStatementOpenItemIdentification;
import com.dravodor.accounting.domain.bankstatementposting.BankStatementEntry;
import com.dravodor.accounting.domain.bankstatementposting.BankStatementField;
import com.dravodor.accounting.domain.bankstatementposting.BankStatementPostingSession;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.openitem.OpenItemPersistencyManager;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountAssociation;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountPersistencyManager;
import com.dravodor.accounting.persistency.personalaccount.IPersonalaccountDao;
import com.dravodor.accounting.persistency.personalaccount.PersonalaccountContainer;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Disjunction;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.persistency.criterion.SubSelect;
import com.dravodor.base.persistency.criterion.Subqueries;
import com.dravodor.base.text.TextFactory;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class IdentificationAllocationProcessor {
    
    /**
     * An association whose lowercased name contains either phrase counts as inactive and is
     * ignored when a common association is sought; the phrases must stay lowercase because only
     * the name side is lowercased.
     */
    private static final List<String> INACTIVE_ASSOCIATION_NAMES = 
            Arrays.asList("nicht mehr buchen", "nicht mehr verwenden");
    
    /**
     * Handed to the standard open item and personal account filter factories so every query is
     * limited by the posting session's settings.
     */
    private final BankStatementPostingSession session;
    private final BankStatementAllocationApplier allocationApplier;
    /**
     * Receives the finally resolved account, one-off address, association and open items and
     * performs the actual allocation.
     */
    private final PersonalAccountAllocator personalAccountAllocator;
    /**
     * Turns one open item identification into a filter element for this entry; a null result makes
     * the whole current filter group unusable.
     */
    private final BankStatementFilterElementFactory filterElementFactory;
    private final IPersonalaccountDao daoPersAccount;
    
    public IdentificationAllocationProcessor(
            BankStatementPostingSession session,
            BankStatementAllocationApplier allocationApplier,
            PersonalAccountAllocator personalAccountAllocator,
            BankStatementFilterElementFactory filterElementFactory,
            IPersonalaccountDao daoPersAccount) {
        this.session = session;
        this.allocationApplier = allocationApplier;
        this.personalAccountAllocator = personalAccountAllocator;
        this.filterElementFactory = filterElementFactory;
        this.daoPersAccount = daoPersAccount;
    }

    /**
     * Identifications are tried in array order and the first match wins, so later identifications
     * are never evaluated once one has allocated; an empty array returns false.
     */
    public boolean processIdentifications(
            BankStatementEntry entry,
            BankStatementIdentification[] identifications, 
            MatchingContext context)
            throws BusinessDomainException {
        boolean matchFound = false;
        for (BankStatementIdentification identification : identifications) {
            if (isGlobalIdentification(identification)) 
                matchFound = processGlobalIdentification(entry, identification, context);
            else 
                matchFound = processAccountIdentification(entry, identification, context);
            
            if (matchFound) 
                break;
        }
        return matchFound;
    }
    
    /**
     * Allocation happens only after all fields of some group of the identification matched the
     * entry.
     */
    private boolean processAccountIdentification(
            BankStatementEntry entry, 
            BankStatementIdentification identification,
            MatchingContext context)
            throws BusinessDomainException {
        boolean matchFound = searchForAccount(entry, identification);
        if (matchFound) 
            applyAccountAllocation(entry, identification, context);
                
        return matchFound;
    }
    
    /**
     * Any one of the three flags makes the identification global, which switches from field
     * comparison to open item and personal account searches.
     */
    private boolean isGlobalIdentification(BankStatementIdentification identification) {
        return identification.isAllCustomers() || identification.isAllSuppliers() ||
                identification.isBesrCustomer();
    }
    
    /**
     * The open item identifications form consecutive filter groups: elements are collected until
     * one whose join type is 0 or 2 closes the group, and then that group is searched. Hits from
     * every group are merged into two maps keyed by object id, so the same open item or account
     * found by several groups is counted once. A trailing group that is never closed is not
     * searched.
     */
    private boolean processGlobalIdentification(
            BankStatementEntry entry, 
            BankStatementIdentification ident, 
            MatchingContext context)
            throws BusinessDomainException {
        BankStatementOpenItemIdentification[] identifications = ident.getOpenItemIdentifications();
        boolean shouldSearchOpenItems = false;
        // Only an identification flagged as all suppliers searches the supplier side;
        // all-customers and Besr-customer identifications search the customer side.
        boolean isCustomer = ! ident.isAllSuppliers(); // gleich behandeln wie Kunden
        // False while the rest of a discarded or closed group is being skipped.
        boolean shouldProcessFilter = true;
        List<BankStatementFilterElement> openItemFilter = new ArrayList<>();
        List<BankStatementFilterElement> accountCodeFilter = new ArrayList<>();
        Map<String, OpenItem> openItemMap = new HashMap<>();
        Map<String, PersonalaccountContainer> personalAccountMap = new HashMap<>();
        for (BankStatementOpenItemIdentification identification : identifications) {
            if ( ! shouldProcessFilter) {
                // While skipping, only an element with join type 2 re-enables processing, and it
                // is itself skipped. Example with join types A=1, B=0, C=2, D=0 where A yields no
                // filter: A clears the group, B and C are skipped, C turns processing back on, and
                // D starts the next group.
                shouldProcessFilter = (identification.getJoinType().value() == 2);
                
            } else {
                // Feld 6 ist der Personenkonto-Code, alle anderen Felder betreffen den OP
                if ( ! shouldSearchOpenItems)
                    shouldSearchOpenItems =
                            (identification.getOpenItemField().value() != 6);
                
                BankStatementFilterElement filterElement =
                        this.filterElementFactory.create(entry, identification, null);
                // Elements already collected for this group are dropped as well, so a group with
                // one unusable element never queries anything.
                if (filterElement == null) {
                    // kein Filterelement: aktuelle Filtergruppe verwerfen
                    openItemFilter.clear();
                    accountCodeFilter.clear();
                    shouldSearchOpenItems = false;
                    shouldProcessFilter = (identification.getJoinType().value() == 2);
                    
                } else {
                    // Code filters are kept apart so they can become a subquery on the personal
                    // accounts when open items are searched.
                    if (identification.getOpenItemField().value() == 6)
                        accountCodeFilter.add(filterElement);
                    else
                        openItemFilter.add(filterElement);
                    
                    // Closing with join type 0 also stops processing until an element with join
                    // type 2 appears, because of the assignment that follows; closing with 2 lets
                    // the next element start a new group at once.
                    if (isEndOfFilterGroup(identification)) {
                        executeSearch(shouldSearchOpenItems, openItemMap, personalAccountMap, isCustomer, openItemFilter, accountCodeFilter);
                        openItemFilter.clear();
                        accountCodeFilter.clear();
                        shouldSearchOpenItems = false;
                        shouldProcessFilter = (identification.getJoinType().value() == 2);
                    }
                }
            }
        }
        // Evaluated once, after all groups, on the merged hits.
        return allocatePersonalAccount(entry, openItemMap, personalAccountMap, context);
    }

    private boolean isEndOfFilterGroup(BankStatementOpenItemIdentification identification) {
        int joinType = identification.getJoinType().value();
        return (joinType == 2 || joinType == 0);
    }

    /**
     * A group with at least one non-code element searches open items, with the code elements as a
     * subquery; a group of code elements only searches personal accounts directly.
     */
    private void executeSearch(
            boolean shouldSearchOpenItems, 
            Map<String, OpenItem> openItemMap, 
            Map<String, PersonalaccountContainer> personalAccountMap, 
            boolean isCustomer, 
            List<BankStatementFilterElement> openItemFilter, 
            List<BankStatementFilterElement> accountCodeFilter) {
        if (shouldSearchOpenItems) 
            searchOpenItems(openItemMap, isCustomer, openItemFilter, accountCodeFilter);
        else 
            searchPersonalAccount(personalAccountMap, isCustomer, accountCodeFilter);
    }
    
    /**
     * Führt die eigentliche Verbuchung durch, wenn Personenkonto(n) gefunden wurde(n).
     * 
     * @param entry
     * @param openItemMap
     * @param personalAccountMap
     * @param context
     * @return {@code false}, falls keine Verbuchung stattgefunden hat, sonst {@code true}.
     * @throws BusinessDomainException 
     */
    private boolean allocatePersonalAccount(
            BankStatementEntry entry, 
            Map<String, OpenItem> openItemMap, 
            Map<String, PersonalaccountContainer> personalAccountMap,
            MatchingContext context) 
            throws BusinessDomainException {
        Map<String, OpenItem> matchingOpenItems = openItemMap;
        // Drops open items that the context already records as allocated, so two entries cannot
        // claim the same open item.
        if (context.excludeAssignedOpenItems())
            matchingOpenItems = filterAssignedOpenItems(openItemMap, context);
        
        if (matchingOpenItems.isEmpty() && personalAccountMap.isEmpty()) 
            return false;
        
        // Several accounts found by code alone are ambiguous and lead to no allocation; several
        // accounts found through open items are handled later by looking for a common association.
        if (personalAccountMap.size() > 1) 
            return false;
        
        ResolvedPersonalAccount resolvedPersonalAccount =
                resolvePersonalAccount(matchingOpenItems, personalAccountMap);
        
        if (resolvedPersonalAccount == null) 
            return false;
        
        // When the account came from the personal account map this array is empty, since no open
        // items were found.
        OpenItem[] openItems = matchingOpenItems.values().toArray(new OpenItem[0]);
        
        personalAccountAllocator.allocatePersonalAccount(
                entry,
                resolvedPersonalAccount.personalAccount,
                resolvedPersonalAccount.oneOffAddress,
                resolvedPersonalAccount.association,
                openItems,
                context);
        
        return true;
    }
    
    /**
     * Ermittelt anhand von OP-Liste oder Personenkontenliste das
     * Personenkonto, auf das verbucht werden soll. Bei genau einem 
     * Personenkonto wird auch die OP-Adresse zurückgegeben, sonst das 
     * Hauptkonto des gemeinsamen Sammelkontos.
     * 
     * @param matchingOpenItems
     * @param personalAccountMap
     * @return {@code null}, falls kein eindeutiges Personenkonto ermittelt werden kann
     */
    private ResolvedPersonalAccount resolvePersonalAccount(
            Map<String, OpenItem> matchingOpenItems,
            Map<String, PersonalaccountContainer> personalAccountMap) {
        
        // Keyed by object id so several open items of one account collapse into one entry;
        // insertion order keeps the first account seen first.
        Map<String, PersonalAccount> personalAccounts = new LinkedHashMap<>();
        CustSupAddress oneOffAddress = null;

        // Once open items exist they alone decide the account, and the personal account map is not
        // consulted even if it holds one entry.
        if (matchingOpenItems.values().size() > 0) {
            for (OpenItem openItem : matchingOpenItems.values()) {
                final PersonalAccount account = openItem.getPersonalAccount();
                personalAccounts.put(account.getObjectid(), account);
                // While only one account has been seen, each of its open items overwrites the
                // address, so the kept value is that of the last such item in map iteration order;
                // from the second account on, every item must carry that same address or the
                // result is null.
                if (personalAccounts.size() == 1) {
                    oneOffAddress = openItem.getOneOffAccountAddress();
                    
                } else if ( ! equalAddress(openItem.getOneOffAccountAddress(), oneOffAddress)) 
                    // zusätzlich werden hier nur PK mit der gleichen OP-Adresse behandelt
                    return null;
            }
            
        } else {
            // Reached only when no open items matched, so the accounts found by code are turned
            // into domain objects.
            for (PersonalaccountContainer container : personalAccountMap.values()) {
                final PersonalAccount account = 
                        PersonalAccountPersistencyManager.buildObjectFromContainer(container, true);
                personalAccounts.put(account.getObjectid(), account);
            }
        }
        if (personalAccounts.isEmpty()) 
            return null;
        
        // A single account is posted directly and keeps the one-off address found above, which is
        // null in the code-only path.
        if (personalAccounts.size() == 1) 
            return new ResolvedPersonalAccount(personalAccounts.values().iterator().next(), oneOffAddress, null);
        
        // Several accounts can only be posted when exactly one active association is common to all
        // of them; the posting then goes to its head account without a one-off address.
        PersonalAccountAssociation association = 
                resolveCommonPersonalAccountAssociation(personalAccounts.values());
        
        if (association == null) 
            return null;
        
        PersonalAccount headAccount = association.getHeadAccount();
        if (headAccount == null) 
            return null;
        
        return new ResolvedPersonalAccount(headAccount, null, association);
    }
    
    /**
     * Immutable result of the account resolution; the association is set only when several
     * accounts were reduced to a head account.
     */
    private static final class ResolvedPersonalAccount {
        private final PersonalAccount personalAccount;
        private final CustSupAddress oneOffAddress;
        private final PersonalAccountAssociation association;
        
        public ResolvedPersonalAccount(
                PersonalAccount personalAccount,
                CustSupAddress oneOffAddress,
                PersonalAccountAssociation association) {
            this.personalAccount = personalAccount;
            this.oneOffAddress = oneOffAddress;
            this.association = association;
        }
    }
    
    /**
     * Ermittelt Sammelkonto, das allen übergebenen Personenkonten gemeinsam ist.
     * Wenn es mehr als ein gemeinsames Sammelkonto gibt, wird NULL zurückgegeben.
     * 
     * @param personalAccounts
     * @return 
     */
    private PersonalAccountAssociation resolveCommonPersonalAccountAssociation(
            Collection<PersonalAccount> personalAccounts) {
        // Intersects the active association sets of all accounts. Example: account A has active S1
        // and S2, account B has S2 and S3, leaving S2, which is returned; if both had S1 and S2,
        // two remain and null is returned.
        if (personalAccounts.isEmpty()) 
            return null;
        
        Iterator<PersonalAccount> iterator = personalAccounts.iterator();
        final Map<String, PersonalAccountAssociation> commonAssociations = new LinkedHashMap<>();

        List<PersonalAccountAssociation> associations = getActivePersonalAccountAssociations(iterator.next());
        // One account without any active association makes a common association impossible.
        if (associations.isEmpty()) 
            return null;
        for (PersonalAccountAssociation association : associations) {
            commonAssociations.put(association.getObjectid(), association);
        }
        
        // Schnittmenge der aktiven Sammelkonten aller Personenkonten
        while (iterator.hasNext()) {
            associations = getActivePersonalAccountAssociations(iterator.next());
            if (associations.isEmpty()) 
                return null;
            Set<String> associationIds = new HashSet<>();
            for (PersonalAccountAssociation association : associations) {
                associationIds.add(association.getObjectid());
            }
            // Removing through the key set view also removes the values, and the first account's
            // order is kept.
            commonAssociations.keySet().removeIf(id -> ! associationIds.contains(id));
            if (commonAssociations.isEmpty()) 
                return null;
        }
        
        // Zero or more than one common association both count as not unique.
        return (commonAssociations.values().size() == 1) ? 
                commonAssociations.values().iterator().next() : 
                null;
    }
    
    private List<PersonalAccountAssociation> getActivePersonalAccountAssociations(final PersonalAccount account) {
        final List<PersonalAccountAssociation> activeAssociations = new ArrayList<>();
        for (final PersonalAccountAssociation association : account.getPersonalAccountAssociations()) {
            if (isActiveAssociation(association)) 
                activeAssociations.add(association);
        }
        return activeAssociations;
    }
    
    private boolean isActiveAssociation(final PersonalAccountAssociation association) {
        // Lowercased with the default locale so the inactive phrases match regardless of case in
        // the stored name.
        final String name = StringMapper.toString(association.getName()).toLowerCase();
        return INACTIVE_ASSOCIATION_NAMES.stream().noneMatch(name::contains);
    }
    
    /**
     * Entfernt alle bereits verbuchten OP.
     * 
     * @param openItems
     * @param context
     * @return 
     */
    private Map<String, OpenItem> filterAssignedOpenItems(Map<String, OpenItem> openItems, MatchingContext context) {
        // A new map is built, so the caller's open item map stays unchanged; the allocation check
        // uses the open item's own object id.
        Map<String, OpenItem> result = new HashMap<>();
        for (Map.Entry<String, OpenItem> entry : openItems.entrySet()) {
            if ( ! context.isAllocated(entry.getValue().getObjectid())) 
                result.put(entry.getKey(), entry.getValue());
        }
        return result;
    }

    private void searchOpenItems(
            Map<String, OpenItem> openItemMap, 
            boolean isCustomer, 
            List<BankStatementFilterElement> openItemFilter, 
            List<BankStatementFilterElement> accountCodeFilter) {
        // With no criteria at all no query is run and the map stays unchanged.
        if (openItemFilter.isEmpty() && accountCodeFilter.isEmpty()) 
            return;
        
        // The group's own criteria are combined with the standard open item restrictions for the
        // customer or supplier side.
        Junction filter = 
                Restrictions.conjunction().
                add(createOpenItemSearchFilter(openItemFilter, accountCodeFilter)).
                add(BankStatementOpenItemFilterFactory.createStandardOpenItemFilter(isCustomer, this.session));
        
        try {
            // A null result adds nothing, leaving hits from earlier groups in place.
            OpenItem[] openItems = OpenItemPersistencyManager.getOpenItems(null, filter);
            if (openItems == null) 
                return;
            
            for (OpenItem openItem : openItems) {
                openItemMap.put(openItem.getObjectid(), openItem);
            }
        
        } catch (Exception ex) {
            // Every failure of the query, checked or not, is rethrown as an application exception.
            throw ExceptionMapper.makeApplicationException(ex);
        }
    }
    
    private void searchPersonalAccount(
            Map<String, PersonalaccountContainer> personalAccountMap, 
            boolean isCustomer, 
            List<BankStatementFilterElement> accountCodeFilter) {
        if (accountCodeFilter.isEmpty()) 
            return;
        
        // The code criteria are combined with the standard personal account restrictions for the
        // customer or supplier side; hits are keyed by object id.
        Junction filter = 
                Restrictions.conjunction().
                add(createFilterCriterion(accountCodeFilter)).
                add(BankStatementPersonalAccountFilterFactory.createStandardPersonalAccountFilter(isCustomer, this.session));
        
        try {
            PersonalaccountContainer[] accounts = this.daoPersAccount.getRows(null, filter);
            if (accounts == null) 
                return;
            
            for (PersonalaccountContainer account : accounts) {
                personalAccountMap.put(account.getObjectid(), account);
            }
            
        } catch (Exception ex) {
            throw ExceptionMapper.makeApplicationException(ex);
        }
    }
    
    /**
     * Erstellt einen Filter aus den OP-Filterelementen. Gibt es zusätzlich 
     * Filter auf den Personenkonto-Code, werden diese als Subquery auf die 
     * Personenkonten angehängt.
     * 
     * @param openItemFilter
     * @param accountCodeFilter
     * @return 
     */
    private Criterion createOpenItemSearchFilter(
            List<BankStatementFilterElement> openItemFilter, 
            List<BankStatementFilterElement> accountCodeFilter) {
        // All open item elements must hold together, and the code elements add a further AND
        // restriction on the owning account.
        Junction filter = Restrictions.conjunction().add(createFilterCriterion(openItemFilter));
        if ( ! accountCodeFilter.isEmpty()) 
            filter.add(createAccountCodeSubquery(accountCodeFilter));
        
        return filter;
    }
    
    private Criterion createAccountCodeSubquery(List<BankStatementFilterElement> accountCodeFilter) {
        Junction codeFilter = Restrictions.conjunction();
        for (final BankStatementFilterElement filterElement : accountCodeFilter) {
            codeFilter.add(createAccountCodeCriterion(filterElement));
        }
        
        // Keeps only open items whose personal account id belongs to an account whose code
        // satisfies every code element.
        return Subqueries.in("OIDPERSONALACC", new SubSelect("SELECT OBJECTID FROM PERSONALACCOUNT_T", codeFilter));
    }
    
    /**
     * Gibt einen Filterausdruck auf den Personenkonto-Code zurück, welcher 
     * dem übergebenen Filterelement entspricht.
     * 
     * @param filterElement
     * @return 
     */
    private Criterion createAccountCodeCriterion(final BankStatementFilterElement filterElement) {
        // EQUAL with more than one value becomes IN, EQUAL with none or one value compares with
        // the single value, and every other operation is treated as LIKE on the code.
        if (filterElement.getOperation() == BankStatementFilterOperationEnum.EQUAL) {
            if (filterElement.getValues() != null && filterElement.getValues().size() > 1) 
                return Restrictions.in("CODE", filterElement.getValues());
            else 
                return Restrictions.eq("CODE", filterElement.getValue());
        } else 
            return Restrictions.like("CODE", filterElement.getValue());
    }
    
    /**
     * Walks the identification fields as groups ended by join type 0 or 2; check stays true while
     * the current group still matches. found becomes true only when a matching field closes its
     * group, so every field of that group must have matched. A field type missing from the entry
     * fails the group.
     */
    private boolean searchForAccount(
            BankStatementEntry entry, 
            BankStatementIdentification identification) {
        boolean found = false;
        BankStatementIdentificationField[] identFields = 
                identification.getIdentificationFields();
        Map<BankStatementTransferFieldTypeEnum, BankStatementField> fieldsByType = entry.getFieldsByType();
        boolean check = true;
        // The loop stops at the first group that fully matches.
        for (int i = 0; i < identFields.length && ! found; i++) {
            if (check) {
                BankStatementField field = fieldsByType.get(identFields[i].getFieldData().getFieldType());
                if (field == null) {
                    check = false;
                } else {
                    // Datenfeldtyp: 0 = Datum, 1 = Text, 2 = Betrag
                    switch (field.getTransferField().getDataFieldType().value()) {
                        // Any data field type other than 0, 1 or 2 leaves check unchanged, so such
                        // a field does not fail the group.
                        case 0:
                            check = DateHelper.equal(
                                    identFields[i].getFieldData().getDate(), 
                                    field.getTransferField().getDate());
                            break;
                            
                        case 1:
                            String searchText = identFields[i].getFieldData().getText();
                            String analysisText = field.getTransferField().getText();
                            // Operation type 0 needs equality after trimming; any other value
                            // needs the search text to occur anywhere in the entry text, and a
                            // null entry text fails.
                            if (identFields[i].getOperationType().value() == 0) 
                                check = StringMapper.equalWithTrim(analysisText, searchText);
                            else {
                                check = ! StringMapper.isNullString(analysisText);
                                if (check) {
                                    int pos = analysisText.indexOf(searchText);
                                    check = pos >= 0;
                                }
                            }
                            break;
                        case 2:
                            // Amounts are compared by absolute value, and compareTo ignores scale,
                            // so an entry of -100.50 matches an identification of 100.5.
                            BigDecimal a1 = field.getTransferField().getAmount().abs();
                            BigDecimal a2 = identFields[i].getFieldData().getAmount().abs();
                            check = a1.compareTo(a2) == 0;
                            break;
                    }
                    found = check && 
                            (identFields[i].getJoinType().value() == 2 
                            || identFields[i].getJoinType().value() == 0);
                }
            }
            
            // A failing field with join type 1 keeps the group failed so its remaining fields are
            // skipped; any other join type reopens matching at the next field. Example: F1 (join
            // 1) fails, F2 (join 0) is skipped and reopens, F3 (join 0) matches and sets found.
            if ( ! check) 
                check = (identFields[i].getJoinType().value() != 1);
        }
        
        return found;
    }
    
    private void applyAccountAllocation(
            BankStatementEntry entry, 
            BankStatementIdentification identification,
            MatchingContext context) 
            throws BusinessDomainException {
        // Allocation types 0 and 4 post to the identification's nominal account; all others post
        // to its personal account.
        BankStatementAllocationTypeEnum allocationType = identification.getAllocationType();
        if (isNominalAccount(allocationType)) 
            applyNominalAccount(entry, identification, allocationType);
        else 
            applyPersonalAccount(entry, identification, context);
    }

    private void applyNominalAccount(
            BankStatementEntry entry,
            BankStatementIdentification identification, 
            BankStatementAllocationTypeEnum allocationType)
            throws BusinessDomainException {
        // Only the nominal account, the allocation type, the transaction preset and the no-error
        // message are supplied; all other arguments are null or false, so no personal account or
        // open items take part.
        this.allocationApplier.apply(
                entry,
                null,
                null,
                identification.getNominalAccount(),
                null,
                null,
                allocationType,
                BankStatementErrorMessageEnum.BSME_NO_ERROR_MESSAGE,
                null,
                identification.getTransactionPreset(),
                false
        );
    }
    
    private void applyPersonalAccount(
            BankStatementEntry entry, 
            BankStatementIdentification identification,
            MatchingContext context)
            throws BusinessDomainException {
        final PersonalAccount personalAccount = identification.getPersonalAccount();
        CustSupAddress oneOffAddress = null;
        OpenItem[] openItems = null;

        // Without a filter no open items are read and the entry is allocated to the account alone.
        Criterion filter = createPersonalAccountOpenItemFilter(entry, identification);
        if (filter != null) {
            openItems = OpenItemPersistencyManager.getOpenItems(null, filter);
            // For a one-off account the open items are kept only if they all share one address;
            // otherwise both items and address stay null and the account is allocated without
            // them.
            if (personalAccount.getOneOffAccount()) {
                oneOffAddress = getOneOffAddress(openItems);
                if (oneOffAddress == null) 
                    openItems = null;
            }
        }

        this.personalAccountAllocator.allocatePersonalAccount(
                entry,
                personalAccount,
                oneOffAddress,
                null, // kein Sammelkonto
                openItems,
                context);
    }
    
    private boolean isNominalAccount(BankStatementAllocationTypeEnum allocationType) {
        return allocationType.value() == 0 ||
                allocationType.value() == 4;
    }
    
    /**
     * Findet die OP-Adresse von Einmalkunden
     * 
     * @param openItems
     * @return {@code null}, falls keine OP vorhanden oder die Adressen unterschiedlich sind
     */
    private CustSupAddress getOneOffAddress(OpenItem[] openItems) {
        // Null for a null or empty array; all items, including the first, are compared with the
        // first item's address.
        CustSupAddress oneOffAddress = null;

        if (openItems != null && openItems.length > 0) {
            // get first address...
            oneOffAddress = openItems[0].getOneOffAccountAddress();
            for (OpenItem openItem: openItems) {
                // compare with all other addresses...all must be identical
                if ( ! equalAddress(oneOffAddress, openItem.getOneOffAccountAddress())) {
                    // A single differing address discards the result, and a list whose addresses
                    // are all null also yields null, which the caller treats the same way.
                    oneOffAddress = null;
                    break;
                }
            }
        }

        return oneOffAddress;
    }
    
    /**
     * Erstellt einen OP-Filter für das Personenkonto der Identifikation 
     * plus zusätzlicher Angaben aus den OP-Identifikationen. Die einzelnen 
     * Filtergruppen werden ODER-verknüpft.
     * 
     * @param entry
     * @param ident
     * @return {@code null}, falls kein Filter erstellt werden konnte
     */
    private Criterion createPersonalAccountOpenItemFilter(
            BankStatementEntry entry, 
            BankStatementIdentification ident) {
        // Uses the same group rules as the global path, but each closed group becomes its own AND
        // of its elements, the account id and the standard open item restrictions, and the groups
        // are joined by OR.
        PersonalAccount personalAccount = ident.getPersonalAccount();
        if (personalAccount == null) return null;

        BankStatementOpenItemIdentification[] openItemIdentifications = ident.getOpenItemIdentifications();
        if (openItemIdentifications == null || openItemIdentifications.length == 0) return null;

        Disjunction disjunction = Restrictions.disjunction();

        List<BankStatementFilterElement> filterElements = new ArrayList<>();
        boolean getFilter = true;
        BankStatementFilterElement predecessor = null;
        boolean filterIsEmpty = true;

        for (int i = 0; i < openItemIdentifications.length; i++) {
            if (getFilter) {
                // The predecessor is reassigned only while the group holds elements, so the first
                // element of a later group is given the last element of the group before it.
                if ( ! filterElements.isEmpty()) 
                    predecessor = filterElements.get(filterElements.size() - 1);
                BankStatementFilterElement filterElement =
                        this.filterElementFactory.create(entry, openItemIdentifications[i], predecessor);
                if (filterElement == null) {
                    filterElements.clear();
                    // A null element discards the group; processing resumes only after an element
                    // with join type 2, which is itself skipped.
                    getFilter = (openItemIdentifications[i].getJoinType().value() == 2);
                } else {
                    filterElements.add(filterElement);
                    switch (openItemIdentifications[i].getJoinType().value()) {
                        case 0:
                        case 2:
                            // Unlike the global path, closing with join type 0 here does not stop
                            // processing, so the next element always starts a new group.
                            Junction filter = Restrictions.conjunction();
                            filter.add(createFilterCriterion(filterElements));
                            filter.add(Restrictions.eq("oidpersonalacc", personalAccount.getObjectid()));
                            // The standard restrictions follow the entry's payment direction and
                            // currency; the three flags after the currency are fixed for this
                            // path.
                            filter.add(BankStatementOpenItemFilterFactory.createStandardOpenItemFilter(
                                    entry.isPayment(),
                                    entry.getPaymentCurrency(),
                                    true,
                                    false,
                                    false,
                                    this.session
                            ));
                            filterIsEmpty = false;
                            disjunction.add(filter);
                            filterElements.clear();
                            break;
                        case 1:
                            // leave getFilter on true
                            break;
                        default:
                            // A join type other than 0, 1 or 2 aborts the whole identification
                            // with an application exception.
                            throw ExceptionMapper.makeApplicationException("Unknown join type");
                    }
                }
            } else 
                getFilter = (openItemIdentifications[i].getJoinType().value() == 2);
        }

        // Null when no group was closed, so the caller reads no open items.
        if (filterIsEmpty) return null;

        return disjunction;
    }
    
    /**
     * All elements are joined with AND, in list order.
     */
    private Criterion createFilterCriterion(List<BankStatementFilterElement> elements) {
        Junction result = Restrictions.conjunction();
        for (int i = 0; i < elements.size(); i++) {
            Criterion criterion = createFilterElement(elements.get(i));
            result.add(criterion);
        }

        return result;
    }

    private Criterion createFilterElement(BankStatementFilterElement element) {
        switch (element.getOperation()) {
            case EQUAL:
                // EQUAL with exactly one value compares directly and with several values becomes
                // IN.
                if (element.getValues().size() == 1) 
                    return Restrictions.eq(element.getAttribute(), element.getValue());
                else 
                    return Restrictions.in(element.getAttribute(), element.getValues());

            case LIKE:
                return Restrictions.like(element.getAttribute(), element.getValue());

            case NOTLESS:
                return Restrictions.ge(element.getAttribute(), element.getValue());

            case NOTGREATER:
                return Restrictions.le(element.getAttribute(), element.getValue());

            default:
                // Any operation without a case here, such as one added to the enum later, raises
                // an IllegalArgumentException.
                throw new IllegalArgumentException(TextFactory.makeArgumentNotSupported(element.getOperation()));
        }
    }
    
    /**
     * Two null addresses count as equal and exactly one null as different; otherwise the address's
     * own equals decides.
     */
    private boolean equalAddress(CustSupAddress oneOffAddress1, CustSupAddress oneOffAddress2) {
        if (oneOffAddress1 == null && oneOffAddress2 == null) {
            return true;
        }
        else if (oneOffAddress1 == null || oneOffAddress2 == null) {
            return false;
        }
            
        return oneOffAddress1.equals(oneOffAddress2);
    }
}
