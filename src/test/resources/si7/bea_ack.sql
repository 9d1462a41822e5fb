-- BEA accounts of SIEE1 sent to the data receiving office RCP_VDAK (h25; with si/sender.sql, company.sql, employee.sql):
-- BEA1 in file 5, BEA2 in file 6; both sent (advice state 0 until an answer rejects them)
INSERT INTO BEAACCOUNT_T (objectid, version, lastuserid, oidemployee, oiddeuvsender, oiddeuvrecipient, createdon, advicestate, currentfilenumber) VALUES
  ('BEA1', 1, 'ADMIN', 'SIEE1', 'SND1', 'RCP_VDAK', '2025-01-10 10:00:00', 0, 5),
  ('BEA2', 1, 'ADMIN', 'SIEE1', 'SND1', 'RCP_VDAK', '2025-01-14 10:00:00', 0, 6);
