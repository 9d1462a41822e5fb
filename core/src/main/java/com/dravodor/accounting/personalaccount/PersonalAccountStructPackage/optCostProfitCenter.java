package com.dravodor.accounting.personalaccount.PersonalAccountStructPackage;


public class optCostProfitCenter {

	public boolean discriminator() {
		throw new UnsupportedOperationException("optCostProfitCenter.discriminator");
	}

	public Object costcenter() {
		throw new UnsupportedOperationException("optCostProfitCenter.costcenter");
	}
}
