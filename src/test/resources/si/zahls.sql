-- a ZAHLS start message (reason 01) built and checked, not yet transmitted
INSERT INTO ZAHLSDSVZ_T (objectid, version, lastuserid, kennung, verfahren, bbnrabsender, bbnrempfaenger, versionsnr, ed, datensatzid, zahlnummer, kvnr, azvu, grund, beginn, ende, kapitalleistung, name, vorname, gebdatum)
  VALUES ('ZD1', 1, 'ADMIN', 'DSVZ', 'ZMV', '12345678', '15451439', '01', '20250201120000000000', 'ZA1', '87654321', 'A123456789', 'VB-4711', '01', '2025-02-01', NULL, 'N', 'Muster', 'Max', '1950-05-04');
INSERT INTO ZAHLSACCOUNT_T (objectid, version, lastuserid, oidemployee, oidpcompany, oiddeuvsender, oidhealthfund, oidzahlsdsvz, personnelnumber, name, azvu, kvnr, zahlnummer, bbnrrecipient, reason, validfrom, capitalpayment, advicestate, createdon)
  VALUES ('ZA1', 1, 'ADMIN', NULL, 'SIPC1', 'SND1', 'HF1', 'ZD1', 4711, 'Muster, Max', 'VB-4711', 'A123456789', '87654321', '15451439', '01', '2025-02-01', 'F', 0, '2025-02-03');
