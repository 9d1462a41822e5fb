DELETE FROM PRINTDOCUMENT_T;
INSERT INTO PRINTDOCUMENT_T (objectid, version, lastuserid, recipient, creator, code, description, starttime, endtime, pathinarchive, status, mediatype, reporttype, codepreset, groupreport)
VALUES ('PD1', 1, 'ADMIN', 'ADMIN', 'ADMIN', 'openitems.pdf', 'Open item list', TIMESTAMP '2026-03-01 10:00:00', TIMESTAMP '2026-03-01 10:01:00', 'ADMIN/openitems.pdf', 0, 'PDF', NULL, NULL, 'F');
INSERT INTO PRINTDOCUMENT_T (objectid, version, lastuserid, recipient, creator, code, description, starttime, endtime, pathinarchive, status, mediatype, reporttype, codepreset, groupreport)
VALUES ('PD2', 1, 'ADMIN', 'ADMIN', 'ADMIN', 'dunning.pdf', 'Dunning letters', TIMESTAMP '2026-03-02 10:00:00', TIMESTAMP '2026-03-02 10:01:00', 'ADMIN/dunning.pdf', 1, 'PDF', NULL, NULL, 'F');
