-- (after healthfund.sql) HF1 fused into HF2: the number of HF1 ends on 2024-05-31, its successor is the number of HF2,
-- a health fund (answer-back 0) kept by the program
UPDATE HEALTHFUNDTP_T SET standardcompanynumbersuccessor = '42938966', standardcompanynumbervaliduntil = '2024-05-31' WHERE objectid = 'HFTP1';
UPDATE HEALTHFUNDTP_T SET answerback = '0', administratebyuser = 'F' WHERE objectid = 'HFTP2';
