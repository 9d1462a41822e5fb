package com.dravodor.personnel.domain.evaluation.library;

public interface ICalculationCheck {
	Object checkErhoehterLeistungssatz();
}
