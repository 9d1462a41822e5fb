-- SI10 A1 accounts: the TK as a health fund found by its company number (answer-back health fund, not kept by the user),
-- so that an A1 account gets the DAV of the TK (RCP_VDAK) as recipient
UPDATE HEALTHFUNDTP_T SET answerback = '0', administratebyuser = 'F' WHERE objectid = 'HFTP1';
