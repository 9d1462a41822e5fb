package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.openitem.OpenItemPersistencyManager;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountAssociation;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.mapper.BigDecimalMapper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Selects the open items a payment proposal run works on: the customer or supplier items of the
 * session's company that are still open, invoices due up to the session's due date, credit notes
 * of the same side.
 */
public class GeneratePaymentDataSelector {

	/**
	 * The invoices to pay (collect); in an association session only those of the accounts of the
	 * given associations.
	 */
	public static OpenItem[] getOpenItems(GeneratePaymentSession session, Map<String, PersonalAccountAssociation> associations) {
		// Only invoices are read here, with the session's due date window applied; credit notes
		// are never part of this result.
		OpenItem[] invoices = getOpenItems(session, true, false);
		// Without associations, or outside an association session, every invoice of the side and
		// company is returned unfiltered.
		if (associations == null || !session.getIsAssociation()) {
			return invoices;
		}
		// Holds the object ids of the head accounts and member accounts of all associations. It is
		// a set, so an account listed in two associations counts once.
		Set<String> accountOids = new HashSet<String>();
		for (PersonalAccountAssociation association : associations.values()) {
			if (association.getHeadAccount() != null) {
				accountOids.add(association.getHeadAccount().getObjectid());
			}
			if (association.getPersonalAccounts() != null) {
				for (PersonalAccount account : association.getPersonalAccounts()) {
					accountOids.add(account.getObjectid());
				}
			}
		}
		List<OpenItem> result = new ArrayList<OpenItem>();
		for (OpenItem openItem : invoices) {
			// Invoices without a personal account are dropped.
			if (openItem.getPersonalAccount() != null && accountOids.contains(openItem.getPersonalAccount().getObjectid())) {
				result.add(openItem);
			}
		}
		// The due date order of the query survives the filtering.
		return result.toArray(new OpenItem[0]);
	}

	/**
	 * Open items of the session's side (customer or supplier) and company with an open amount.
	 *
	 * @param invoices true for invoices, false for credit notes
	 * @param allCreditNotes credit notes regardless of their due date
	 */
	public static OpenItem[] getOpenItems(GeneratePaymentSession session, boolean invoices, boolean allCreditNotes) {
		Criterion criterion = Restrictions.eq("iscustomeritem", session.isCustomerSession());
		// The due date window always applies to invoices, and to credit notes unless all credit
		// notes are asked for.
		if (invoices || !allCreditNotes) {
			if (session.getDueFromDate() != null) {
				criterion = Restrictions.and(criterion, Restrictions.ge("duedate", session.getDueFromDate()));
			}
			if (session.getDueToDate() != null) {
				criterion = Restrictions.and(criterion, Restrictions.le("duedate", session.getDueToDate()));
			}
		}
		// The criterion does not restrict the company; that is checked per item below.
		OpenItem[] candidates = OpenItemPersistencyManager.getOpenItems(new Order[] { Order.asc("duedate") }, criterion);
		List<OpenItem> result = new ArrayList<OpenItem>();
		for (OpenItem openItem : candidates) {
			// Items that are fully settled (zero or null open amount) are skipped.
			if (BigDecimalMapper.isZeroOrNull(openItem.getOpenAmount())) {
				continue;
			}
			PersonalAccount account = openItem.getPersonalAccount();
			// Items of another accounting company, or without a personal account, are skipped.
			if (account == null || !session.getAccountingCompany().equals(account.getAccountingCompany())) {
				continue;
			}
			// Keeps the invoices when invoices is true and the credit notes when it is false.
			if (PaymentHelper.isCreditNote(session, openItem) != invoices) {
				result.add(openItem);
			}
		}
		return result.toArray(new OpenItem[0]);
	}
}
