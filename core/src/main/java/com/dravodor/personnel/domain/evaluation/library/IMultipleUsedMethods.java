package com.dravodor.personnel.domain.evaluation.library;

import java.math.BigDecimal;

public interface IMultipleUsedMethods {
	Object monatlicheKonkreteSollstundenMitarbeiter();

	Object monatlicheFesteSollstundenMitarbeiter();

	Object monatlicheKonkreteSollstundenBetrieb();

	Object monatlicheFesteSollstundenBetrieb();

	BigDecimal taeglicheSollstundenMitarbeiter();

	BigDecimal monatlicheKonkreteSolltageMitarbeiter();

	BigDecimal monatlicheFesteSolltageMitarbeiter();

	BigDecimal jaehrlicheKonkreteSollstundenMitarbeiter();

	BigDecimal jaehrlicheKonkreteSolltageMitarbeiter();

	BigDecimal jaehrlicheFesteSollstundenMitarbeiter();

	BigDecimal jaehrlicheFesteSolltageMitarbeiter();

	BigDecimal taeglicheSollstundenBetrieb();

	BigDecimal monatlicheKonkreteSolltageBetrieb();

	BigDecimal monatlicheFesteSolltageBetrieb();

	BigDecimal jaehrlicheKonkreteSollstundenBetrieb();

	BigDecimal jaehrlicheKonkreteSolltageBetrieb();

	BigDecimal jaehrlicheFesteSollstundenBetrieb();

	BigDecimal jaehrlicheFesteSolltageBetrieb();
}
