-- RV-BEA: the registration of employer 12345678 (sender 66667777) for the procedure, and an earnings certificate (DXEB) answering a request of the pension insurance
INSERT INTO RVBEADXRR_T (objectid, version, lastuserid, versionsnummer, dsid, bbnras, bbnrvu, anzregistrierung, hauptverfahren, teilverfahren, teilnahme, createdon)
  VALUES ('RR1', 1, 'ADMIN', 1, 'DSID-RR-0001', '66667777', '12345678', 1, 'RVBEA', 'EBA', 'J', '2026-01-15 10:00:00');
INSERT INTO RVBEADXAR_T (objectid, version, lastuserid, oidemployee, dsid, bbnras, bbnrvu, vsnr, azvu, anfgr, anfgrvers, ebjahrvon, ebmonatvon, ebjahrbis, ebmonatbis, createdon)
  VALUES ('AR1', 1, 'ADMIN', 'SIEE1', 'DSID-AR-0001', '66667777', '12345678', '12290280M014', 'AZ-4711', 'EGR', 1, 2024, 11, 2024, 12, '2026-01-10 09:00:00');
-- November 2024 with two amounts, December 2024 not certifiable (reason 3)
INSERT INTO RVBEADXEB_T (objectid, version, lastuserid, oidrvbeadxar, versionsnummer, dsid, bbnras, bbnrvu, bezugsid, vsnr, azvu, anfgr, anfgrvers, hinderungsgrund, months, createdon)
  VALUES ('EB1', 1, 'ADMIN', 'AR1', 1, 'DSID-EB-0001', '12345678', '66667777', 'DSID-AR-0001', '12290280M014', 'AZ-4711', 'EGR', 1, 0,
  '2024|11|0|BRUTTO=3000.00,NETTO=2721.5;2024|12|3|', '2026-01-20 08:00:00');
