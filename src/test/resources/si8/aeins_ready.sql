-- the stored A1 application checked and ready to be sent (no first-commit step sets a new account ready)
UPDATE AEINSACCOUNT_T SET advicestate = 1;
