package com.dravodor.personnel.domain.uv;

public class UvCalculation {
	public UvCalculation() {
	}

	public UvCalculation(UvEmployee<?> uvEmployee) {
	}
}
