-- DBKV: the December KV remuneration of SIEE1 corrected afterwards to 3,100.00
UPDATE VALUEPOSITION_T SET results = 3100 WHERE objectid = 'SIKV12';
