-- PUEG: a request (reason 1) sent to the pension insurance in our file no. 12 (with recipient_rv.sql)
INSERT INTO PUEGACCOUNT_T (objectid, version, lastuserid, oidemployee, oiddeuvsender, oiddeuvrecipient, createdon, reasonofdelivery, advicestate, currentfilenumber, validdate, abo)
  VALUES ('PA1', 1, 'ADMIN', NULL, 'SND1', 'RCP_RV', '2025-08-01', 1, 0, 12, '2025-08-01', FALSE);
