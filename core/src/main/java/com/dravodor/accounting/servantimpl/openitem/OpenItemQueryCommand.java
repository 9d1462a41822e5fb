package com.dravodor.accounting.servantimpl.openitem;

import com.dravodor.accounting.domain.financialyear.ShowOutsourcedData;
import com.dravodor.accounting.openitem.OpenItemStruct;
import com.dravodor.accounting.openitem.OpenItemStructCallback;
import com.dravodor.accounting.domain.openitem.OpenItemPersistencyManager;
import com.dravodor.accounting.persistency.openitem.OpenitemContainer;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.query.DatabaseExceptionStruct;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the open items selected by the criterion from OPENITEM_T and hands them to the callback
 * as structs in blocks of at most maxRows. Outsourced financial years are not kept apart in this
 * database, so only ONLY_OUTSOURCED_DATA gives no rows. Errors go to the callback.
 */
public class OpenItemQueryCommand implements Runnable {

	private final AuthorizationToken mToken;
	private final Order[] mOrder;
	private final Criterion mCriterion;
	private final ShowOutsourcedData mShowOutsourcedData;
	private final OpenItemStructCallback mCallback;
	private final int mMaxRows;

	public OpenItemQueryCommand(AuthorizationToken token, Order[] order, Criterion criterion, ShowOutsourcedData showOutsourcedData,
			OpenItemStructCallback callback, int maxRows) {
		mToken = token;
		mOrder = order;
		mCriterion = criterion;
		mShowOutsourcedData = showOutsourcedData;
		mCallback = callback;
		mMaxRows = maxRows;
	}

	@Override
	public void run() {
		try {
			List<OpenItemStruct> block = new ArrayList<>();
			// With ONLY_OUTSOURCED_DATA nothing is read, and the callback gets a single empty
			// block.
			if (mShowOutsourcedData != ShowOutsourcedData.ONLY_OUTSOURCED_DATA) {
				for (OpenitemContainer row : OpenItemPersistencyManager.getOpenItemContainers(mOrder, mCriterion)) {
					// Each row is mapped from container to domain object to model to IDL struct.
					block.add(com.branerix.igf.fi.mapper.OpenItemMapper.getInstance().toIDL(
							OpenItemMapper.getInstance().toModel(OpenItemPersistencyManager.buildObjectFromContainer(row, true))));
					// With maxRows 1 or less, every row goes out in a block of its own.
					if (block.size() >= mMaxRows) {
						mCallback.putData(block.toArray(new OpenItemStruct[0]));
						block.clear();
					}
				}
			}
			// The last block is always sent, even when empty. For example, 5 rows with maxRows 2
			// give blocks of 2, 2 and 1; 4 rows give 2, 2 and 0.
			mCallback.putData(block.toArray(new OpenItemStruct[0]));
		} catch (RuntimeException e) {
			mCallback.setException(new DatabaseExceptionStruct(String.valueOf(e), StringMapper.toString(e.getMessage()), ""));
		}
	}
}
