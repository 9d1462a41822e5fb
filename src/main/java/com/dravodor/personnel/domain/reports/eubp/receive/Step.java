/*
 * Lists the phases of the euBP receive run in the order EubpReceiveProtocolReport advances through
 * them, each carrying a German display message exposed through Progressbar.IStep.
 */
package com.dravodor.personnel.domain.reports.eubp.receive;

import com.dravodor.personnel.domain.reports.Progressbar;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
@Getter
enum Step implements Progressbar.IStep {

    ReadEubpResponses("Einlesen euBP-Rückmeldungen"),
    ReadEubpAcknowledgments("Einlesen euBP-Verarbeitungsprotokolle"),
    CompileReportResponses("Kompiliere Report euBP-Rückmeldungen"),
    CreateReportResponses("Erzeuge Report euBP-Rückmeldungen"),
    CompileReportAcknowledgments("Kompiliere Report euBP-Verarbeitungsprotokolle"),
    CreateReportAcknowledgments("Erzeuge Report euBP-Verarbeitungsprotokolle"),
    WriteAcknowledgments("Erzeuge Quittungsdateien");

    private final String message;

}
