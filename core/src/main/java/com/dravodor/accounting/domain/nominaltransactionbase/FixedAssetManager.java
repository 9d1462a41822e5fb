package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.openitem.OpenItem;

public class FixedAssetManager {

	public void cancel(NominalLedgerEntry nominalLedgerEntry, NominalLedgerEntry nominalLedgerEntry1) {
		throw new UnsupportedOperationException("FixedAssetManager.cancel");
	}

	public void create(NominalLedgerEntry nominalLedgerEntry) {
		throw new UnsupportedOperationException("FixedAssetManager.create");
	}

	public void delete(NominalLedgerEntry nominalLedgerEntry) {
		throw new UnsupportedOperationException("FixedAssetManager.delete");
	}

	public static FixedAssetManager getFixedAssetManager(OpenItem openItem, boolean bValue) {
		throw new UnsupportedOperationException("FixedAssetManager.getFixedAssetManager");
	}

	public void update(NominalLedgerEntry nominalLedgerEntry) {
		throw new UnsupportedOperationException("FixedAssetManager.update");
	}
}
