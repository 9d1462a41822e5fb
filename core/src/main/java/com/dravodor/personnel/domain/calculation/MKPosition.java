package com.dravodor.personnel.domain.calculation;

public class MKPosition {
	private Object mGenesisOfParentObjects;
	private Object mMValue;
	private boolean mHatUmlage;
	private boolean mAtzEga109290Gesetzlich;
	private boolean mAtzEga109310Vertraglich;
	private boolean mAtzEga109330Gesetzlich;
	private boolean mAtzEga109340Gesetzlich;
	private boolean mAtzEga109360Vertraglich;
	private boolean mAtzEga109370Vertraglich;
	private Object mGenesisVP;

	public Object getGenesisOfParentObjects() {
		return (Object) mGenesisOfParentObjects;
	}

	public Object getMValue() {
		return (Object) mMValue;
	}

	public boolean getHatUmlage() {
		return (boolean) mHatUmlage;
	}

	public boolean isAtzEga109290Gesetzlich() {
		return (boolean) mAtzEga109290Gesetzlich;
	}

	public boolean isAtzEga109310Vertraglich() {
		return (boolean) mAtzEga109310Vertraglich;
	}

	public boolean isAtzEga109330Gesetzlich() {
		return (boolean) mAtzEga109330Gesetzlich;
	}

	public boolean isAtzEga109340Gesetzlich() {
		return (boolean) mAtzEga109340Gesetzlich;
	}

	public boolean isAtzEga109360Vertraglich() {
		return (boolean) mAtzEga109360Vertraglich;
	}

	public boolean isAtzEga109370Vertraglich() {
		return (boolean) mAtzEga109370Vertraglich;
	}

	public void setAtzEga109290Gesetzlich(boolean p0) {
		mAtzEga109290Gesetzlich = (boolean) p0;
	}

	public void setAtzEga109310Vertraglich(boolean p0) {
		mAtzEga109310Vertraglich = (boolean) p0;
	}

	public void setAtzEga109330Gesetzlich(boolean p0) {
		mAtzEga109330Gesetzlich = (boolean) p0;
	}

	public void setAtzEga109340Gesetzlich(boolean p0) {
		mAtzEga109340Gesetzlich = (boolean) p0;
	}

	public void setAtzEga109360Vertraglich(boolean p0) {
		mAtzEga109360Vertraglich = (boolean) p0;
	}

	public void setAtzEga109370Vertraglich(boolean p0) {
		mAtzEga109370Vertraglich = (boolean) p0;
	}

	public Object getGenesisVP() {
		return (Object) mGenesisVP;
	}

	public void setHatUmlage(boolean p0) {
		mHatUmlage = (boolean) p0;
	}
}
