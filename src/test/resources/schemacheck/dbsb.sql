-- a DSAB with two DBSB records stored out of order of their begin (PERSBYGRBEG)
INSERT INTO BEADSAB_T (objectid, version, lastuserid, oidbeaaccount, versionsnr, mmdbna, mmdban, mmdbag, mmdbab, mmdbse, mmdbsa, mmdbsb, mmdbaz, mmdben, mmdbfz, mmdbke,
  bbnrab, ed, fekz, fean, vsnr, bbnrvu, azvu, bbnras, datensatzid, avbeg)
  VALUES ('DSABX', 1, 'ADMIN', 'BEA1', 4, FALSE, FALSE, FALSE, FALSE, FALSE, FALSE, TRUE, FALSE, FALSE, FALSE, FALSE,
  '12345678', '20250110100000000000', 0, 0, '12290280M014', '12345678', 'AZ-BEA1', '12345678', 'DSID-BEA1', '2024-01-01');
INSERT INTO BEADBSB_T (objectid, version, lastuserid, oidbeadsab, persbygrbeg, bygrb, persgrb) VALUES ('SB2', 1, 'ADMIN', 'DSABX', '2024-08-01', '02', '109');
INSERT INTO BEADBSB_T (objectid, version, lastuserid, oidbeadsab, persbygrbeg, bygrb, persgrb) VALUES ('SB1', 1, 'ADMIN', 'DSABX', '2024-01-01', '01', '101');
