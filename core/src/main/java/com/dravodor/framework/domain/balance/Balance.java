package com.dravodor.framework.domain.balance;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.util.Arrays;

/**
 * A stored balance: totals kept per key (its {@link DomainID}); saved through its
 * {@link BalancePersistencyManager}.
 */
public abstract class Balance extends PersistentObject {

	/** the key values of a balance, in the order its persistency manager filters by */
	public static final class DomainID {

		/**
		 * Holds the array as passed, so a caller's array is shared; getKeys hands out copies.
		 */
		private final String[] mKeys;

		public DomainID(String... keys) {
			mKeys = keys;
		}

		public String[] getKeys() {
			return mKeys.clone();
		}

		@Override
		public boolean equals(Object o) {
			// Equal when the keys are equal element by element and in the same order. null keys
			// are allowed.
			return o instanceof DomainID && Arrays.equals(mKeys, ((DomainID) o).mKeys);
		}

		@Override
		public int hashCode() {
			return Arrays.hashCode(mKeys);
		}

		@Override
		public String toString() {
			// Keys "A" and null give "A/null".
			return String.join("/", Arrays.asList(mKeys).stream().map(String::valueOf).toArray(String[]::new));
		}
	}

	protected Balance(int priority) {
		super(priority);
	}

	protected Balance(int priority, String objectid) {
		super(priority, objectid);
	}

	/** the key of the balance; null while it has none */
	public abstract DomainID getDomainID();

	protected abstract BalancePersistencyManager getPersistencyManager();

	/**
	 * A balance without an object id is inserted on save.
	 */
	public boolean hasObjectid() {
		return getObjectid() != null;
	}

	@Override
	protected void saveImpl() throws BusinessDomainException {
		getPersistencyManager().save(this);
	}

	@Override
	protected void deleteImpl() throws BusinessDomainException {
		getPersistencyManager().delete(this);
	}
}
