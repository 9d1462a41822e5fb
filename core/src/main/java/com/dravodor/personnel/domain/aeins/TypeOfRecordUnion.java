package com.dravodor.personnel.domain.aeins;

import com.dravodor.personnel.domain.aeins.basictypes.ReasonEnum;

/**
 * The record of an A1 message as sent to the client: exactly one of DXA1, DXAV, DXAO or DXAG
 * (in their transfer form), told apart by {@link #discriminator()}. Setting one replaces the
 * other.
 */
public class TypeOfRecordUnion {

	/**
	 * Both fields are null until a setter runs. Until then every getter throws, since null differs
	 * from every kind.
	 */
	private ReasonEnum mDiscriminator;
	private Object mRecord;

	public ReasonEnum discriminator() {
		return mDiscriminator;
	}

	public void dxa1(Object record) {
		set(ReasonEnum.DXA1, record);
	}

	public void dxav(Object record) {
		set(ReasonEnum.DXAV, record);
	}

	public void dxao(Object record) {
		set(ReasonEnum.DXAO, record);
	}

	public void dxag(Object record) {
		set(ReasonEnum.DXAG, record);
	}

	public Object dxa1() {
		return get(ReasonEnum.DXA1);
	}

	public Object dxav() {
		return get(ReasonEnum.DXAV);
	}

	public Object dxao() {
		return get(ReasonEnum.DXAO);
	}

	public Object dxag() {
		return get(ReasonEnum.DXAG);
	}

	/**
	 * The kind and the record always change together. The record itself may be null.
	 */
	private void set(ReasonEnum discriminator, Object record) {
		mDiscriminator = discriminator;
		mRecord = record;
	}

	/** The record when it is of the asked kind; asking for another kind is an error. */
	private Object get(ReasonEnum discriminator) {
		// Identity comparison is enough for enum constants.
		if (mDiscriminator != discriminator) {
			throw new IllegalStateException("The union holds " + mDiscriminator + ", not " + discriminator);
		}
		return mRecord;
	}
}
