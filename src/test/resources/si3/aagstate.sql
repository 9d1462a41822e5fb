-- AAG advice states, with si/sender.sql, si/company.sql, si/employee.sql: three refund requests of SIEE1, built (0) and sent in file 3,
-- built and not yet sent, and sent and already answered (2)
INSERT INTO AAGACCOUNT_T (objectid, version, lastuserid, oidemployee, oidpcompany, validfrom, validuntil, createdon, canceled, reasonofdelivery,
  errormessage, transmitted, advicestate, filenumber, oiddeuvrecipient) VALUES
  ('SIAAG1', 1, 'ADMIN', 'SIEE1', 'SIPC1', '2025-01-06', '2025-01-17', '2025-02-01 10:00:00', 'N', 1, '', 'T', '0', 3, 'RCP_VDAK'),
  ('SIAAG2', 1, 'ADMIN', 'SIEE1', 'SIPC1', '2025-02-03', '2025-02-14', '2025-03-01 10:00:00', 'N', 1, '', 'F', '0', 0, 'RCP_VDAK'),
  ('SIAAG3', 1, 'ADMIN', 'SIEE1', 'SIPC1', '2024-11-04', '2024-11-15', '2024-12-01 10:00:00', 'N', 1, '', 'T', '2', 2, 'RCP_VDAK');
