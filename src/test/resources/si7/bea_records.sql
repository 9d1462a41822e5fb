-- the records of the BEA accounts of bea_ack.sql: a DSAB of BEA1 (file 5) and a DSNE of BEA2 (file 6)
INSERT INTO BEADSAB_T (objectid, version, lastuserid, oidbeaaccount, versionsnr, mmdbna, mmdban, mmdbag, mmdbab, mmdbse, mmdbsa, mmdbsb, mmdbaz, mmdben, mmdbfz, mmdbke,
  bbnrab, ed, fekz, fean, vsnr, bbnrvu, azvu, bbnras, datensatzid, avbeg)
  VALUES ('DSAB1', 1, 'ADMIN', 'BEA1', 4, FALSE, FALSE, FALSE, FALSE, FALSE, FALSE, FALSE, FALSE, FALSE, FALSE, FALSE,
  '12345678', '20250110100000000000', 0, 0, '12290280M014', '12345678', 'AZ-BEA1', '12345678', 'DSID-BEA1', '2024-01-01');
INSERT INTO BEADSNE_T (objectid, version, lastuserid, oidbeaaccount, versionsnr, mmdbna, mmdban, mmdbag, mmdbab, mmdbne, mmdbsa, mmdbnb,
  bbnrab, ed, fekz, fean, vsnr, bbnrvu, azvu, bbnras, datensatzid, avbeg)
  VALUES ('DSNE1', 1, 'ADMIN', 'BEA2', 3, FALSE, FALSE, FALSE, FALSE, FALSE, FALSE, FALSE,
  '12345678', '20250110100000000000', 0, 0, '12290280M014', '12345678', 'AZ-BEA2', '12345678', 'DSID-BEA2', '2024-01-01');
