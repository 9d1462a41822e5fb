package com.dravodor.personnel.domain.global.fstateregion.contributions;

public class FStateRegionContributionsTP {
	private boolean mValidUntil;
	private String mClassName;

	public static Object getERContribRateNI() {
		throw new UnsupportedOperationException("FStateRegionContributionsTP.getERContribRateNI is not implemented");
	}

	public boolean getValidUntil() {
		return (boolean) mValidUntil;
	}

	public String getClassName() {
		return (String) mClassName;
	}

	public static Object getDuesMaxLimit() {
		throw new UnsupportedOperationException("FStateRegionContributionsTP.getDuesMaxLimit is not implemented");
	}

	public static Object getContributionRate() {
		throw new UnsupportedOperationException("FStateRegionContributionsTP.getContributionRate is not implemented");
	}

	public static Object getDuesMinLimit() {
		throw new UnsupportedOperationException("FStateRegionContributionsTP.getDuesMinLimit is not implemented");
	}

	public static Object getBruttoMaxLimit() {
		throw new UnsupportedOperationException("FStateRegionContributionsTP.getBruttoMaxLimit is not implemented");
	}

	public static Object getBruttoMinLimit() {
		throw new UnsupportedOperationException("FStateRegionContributionsTP.getBruttoMinLimit is not implemented");
	}

	public static Object getChurchTax() {
		throw new UnsupportedOperationException("FStateRegionContributionsTP.getChurchTax is not implemented");
	}

	public static Object getMinAmountMM() {
		throw new UnsupportedOperationException("FStateRegionContributionsTP.getMinAmountMM is not implemented");
	}

	public static Object getMinAmountDD() {
		throw new UnsupportedOperationException("FStateRegionContributionsTP.getMinAmountDD is not implemented");
	}

	public static Object getLumpSumCTForest() {
		throw new UnsupportedOperationException("FStateRegionContributionsTP.getLumpSumCTForest is not implemented");
	}

	public static Object getLumpSumChurchTax() {
		throw new UnsupportedOperationException("FStateRegionContributionsTP.getLumpSumChurchTax is not implemented");
	}
}
