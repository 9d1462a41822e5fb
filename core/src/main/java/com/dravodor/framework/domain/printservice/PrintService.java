package com.dravodor.framework.domain.printservice;


public class PrintService {

	public String getName() {
		throw new UnsupportedOperationException("PrintService.getName");
	}
}
