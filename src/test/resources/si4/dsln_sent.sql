-- a UV wage statement (DSLN) of SIPC1 for 2024 sent in our file no. 2 to the DGUV, waiting for its acknowledgement
INSERT INTO UVDSLN_T (objectid, version, lastuserid, oidpcompany, oidaccidentins, bbnrab, bbnrep, ed, datensatzid, vorgangsid, jahr, bbnruv, mnr, lfdnr,
  transmitted, currentfilenumber, canceled, advicestate)
  VALUES ('SIDSLN1', 1, 'ADMIN', 'SIPC1', 'AIF1', '12345678', '11111111', '20250301120000', 'DSLN0001', 'CAI1', 2024, '11111111', '4711000815', 5,
  'T', 2, 'N', 1);
