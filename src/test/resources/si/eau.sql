-- an eAU request of SIEE1 (incapacity from 2025-03-03) sent to the DAV vdek in our file no. 4, waiting for the answer of the health fund
INSERT INTO EAUACCOUNT_T (objectid, version, lastuserid, oidemployee, oiddeuvsender, oiddeuvrecipient, effectivefrom, validfrom, validuntil, createdon,
  reasonofdelivery, advicestate, transmitted, canceled, currentfilenumber, aktenzeichenvu, absenttimechanged, iscanceldfromhf, succession)
  VALUES ('EAU1', 1, 'ADMIN', 'SIEE1', 'SND1', 'RCP_VDAK', '2025-03-03', '2025-03-03', NULL, '20250304120000000000', 0, 2, 'T', 'N', 4, '200 / 4711', 'F', 'F', 'F');
