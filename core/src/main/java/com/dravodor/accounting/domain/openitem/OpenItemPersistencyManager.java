package com.dravodor.accounting.domain.openitem;

import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBase;
import com.dravodor.accounting.domain.nominaltransactionbase.PersonalAccountEntry;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountBankAddress;
import com.dravodor.accounting.persistency.openitem.OpenitemContainer;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Order;
import java.util.Date;

public class OpenItemPersistencyManager {

	public static OpenItem buildObjectFromContainer(OpenitemContainer openitemContainer, boolean bValue) {
		throw new UnsupportedOperationException("OpenItemPersistencyManager.buildObjectFromContainer");
	}

	public static int countOpenItemsUsingBankAddress(PersonalAccountBankAddress personalAccountBankAddress) {
		throw new UnsupportedOperationException("OpenItemPersistencyManager.countOpenItemsUsingBankAddress");
	}

	public static void delete(OpenItem openItem) {
		throw new UnsupportedOperationException("OpenItemPersistencyManager.delete");
	}

	public static OpenItem[] getOpenDownPaymentRequests(Object object) {
		throw new UnsupportedOperationException("OpenItemPersistencyManager.getOpenDownPaymentRequests");
	}

	public static OpenItem getOpenItem(String string) {
		throw new UnsupportedOperationException("OpenItemPersistencyManager.getOpenItem");
	}

	public static OpenitemContainer[] getOpenItemContainers(Order[] order, Criterion criterion) {
		throw new UnsupportedOperationException("OpenItemPersistencyManager.getOpenItemContainers");
	}

	public static OpenItem[] getOpenItems(PersonalAccountEntry personalAccountEntry) {
		throw new UnsupportedOperationException("OpenItemPersistencyManager.getOpenItems");
	}

	public static OpenItem[] getOpenItems(Order[] order, Criterion criterion) {
		throw new UnsupportedOperationException("OpenItemPersistencyManager.getOpenItems");
	}

	public static PersistencyDataSet getOpenItemsDataSet(Order[] order, Junction junction) {
		throw new UnsupportedOperationException("OpenItemPersistencyManager.getOpenItemsDataSet");
	}

	public static OpenItem[] getTypedOpenItemByAccRefDate(PersonalAccount personalAccount, String string, Date date) {
		throw new UnsupportedOperationException("OpenItemPersistencyManager.getTypedOpenItemByAccRefDate");
	}

	public static boolean hasUnpaidClaimOpenItems(Object object) {
		throw new UnsupportedOperationException("OpenItemPersistencyManager.hasUnpaidClaimOpenItems");
	}

	public static void load(OpenItem openItem) {
		throw new UnsupportedOperationException("OpenItemPersistencyManager.load");
	}

	public static void save(OpenItem openItem) {
		throw new UnsupportedOperationException("OpenItemPersistencyManager.save");
	}

	public static void updateAnalyseCode0(OpenItem openItem, String string) {
		throw new UnsupportedOperationException("OpenItemPersistencyManager.updateAnalyseCode0");
	}

	public static void updateDocumentDate(NominalTransactionBase nominalTransactionBase) {
		throw new UnsupportedOperationException("OpenItemPersistencyManager.updateDocumentDate");
	}

	public static void updateDocumentType(NominalTransactionBase nominalTransactionBase) {
		throw new UnsupportedOperationException("OpenItemPersistencyManager.updateDocumentType");
	}

	public static void updateDunningStatus(OpenItem openItem) {
		throw new UnsupportedOperationException("OpenItemPersistencyManager.updateDunningStatus");
	}

	public static void updateFinancialYear(NominalTransactionBase nominalTransactionBase) {
		throw new UnsupportedOperationException("OpenItemPersistencyManager.updateFinancialYear");
	}

	public static void updateIsUnfinished(NominalTransactionBase nominalTransactionBase) {
		throw new UnsupportedOperationException("OpenItemPersistencyManager.updateIsUnfinished");
	}

	public static void updateProcessId(NominalTransactionBase nominalTransactionBase) {
		throw new UnsupportedOperationException("OpenItemPersistencyManager.updateProcessId");
	}

	public static void updateReferenceNumber(NominalTransactionBase nominalTransactionBase) {
		throw new UnsupportedOperationException("OpenItemPersistencyManager.updateReferenceNumber");
	}

	public static void updateSequenceNumber(NominalTransactionBase nominalTransactionBase) {
		throw new UnsupportedOperationException("OpenItemPersistencyManager.updateSequenceNumber");
	}

	public static void updateTransactionDate(NominalTransactionBase nominalTransactionBase) {
		throw new UnsupportedOperationException("OpenItemPersistencyManager.updateTransactionDate");
	}
}
