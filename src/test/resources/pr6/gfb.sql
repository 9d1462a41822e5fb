-- EE1 becomes a flat-rate taxed minor employment (taxation 3, GfB): no certificate any more
UPDATE TAX_T SET taxacation = 3 WHERE objectid = 'TX1';
