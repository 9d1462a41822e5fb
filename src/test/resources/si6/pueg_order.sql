-- two ready requests of SIPC1, the one of 4714 stored first
INSERT INTO PUEGACCOUNT_T (objectid, version, lastuserid, oidemployee, oidpcompany, oiddeuvsender, oiddeuvrecipient, createdon, reasonofdelivery, advicestate, currentfilenumber, validdate, abo)
  VALUES ('PQ1', 1, 'ADMIN', 'SIEE4', 'SIPC1', 'SND1', 'RCP_RV', '2025-08-01', 1, 5, 0, '2025-08-01', FALSE);
INSERT INTO PUEGACCOUNT_T (objectid, version, lastuserid, oidemployee, oidpcompany, oiddeuvsender, oiddeuvrecipient, createdon, reasonofdelivery, advicestate, currentfilenumber, validdate, abo)
  VALUES ('PQ2', 1, 'ADMIN', 'SIEE1', 'SIPC1', 'SND1', 'RCP_RV', '2025-08-02', 1, 5, 0, '2025-08-01', FALSE);
