/*
 * Translates BeaDseu objects to and from DAO row containers. A row holds an account link, a
 * version number, eleven mm* values and a nested BasicRecord spread over ten columns of the same
 * row. query and its read-only shortcut getBeaDseus build objects through fill; save fills a
 * container with fillContainer, calls insert or update, and copies the identity and audit values
 * that come back onto the object. DAO RuntimeExceptions are rethrown through
 * ExceptionMapper.makeApplicationException, and a row missing on load becomes a not-found
 * exception.
 */
package com.dravodor.personnel.domain.bea.dseu;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.bea.account.BeaAccount;
import com.dravodor.personnel.domain.bea.basics.BasicRecord;
import com.dravodor.personnel.persistency.bea.beadseu.BeadseuContainer;
import com.dravodor.personnel.persistency.bea.beadseu.IBeadseuDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Maps {@link BeaDseu} to and from BEADSEU_T rows (bean {@code beaDseuPersistencyManager}).
 */
public class BeaDseuPersistencyManager {

    private IBeadseuDao getDao() {
        // Retrieves the DAO bean on every call; nothing is cached.
        return UtilitiesManager.getBean("beadseuDao", IBeadseuDao.class);
    }


    /** One filled object per row; no rows gives an empty array. */
    public BeaDseu[] query(final Order[] sort, final Criterion filters, final boolean readOnly) {
        try {
            final BeadseuContainer[] containers = getDao().getRows(sort, filters);
            final BeaDseu[] result = new BeaDseu[containers.length];
            for (int i = 0; i < containers.length; i++) {
                // Builds one instance per row using the read-only flag from the caller, then
                // copies the row in.
                result[i] = new BeaDseu(readOnly);
                fill(result[i], containers[i]);
            }
            return result;
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }


    /** Read-only objects for the filter. */
    public BeaDseu[] getBeaDseus(final Criterion filters, final Order[] sort) {
        // Filters come first here but second in query, and read-only is always true.
        return query(sort, filters, true);
    }


    public void load(final BeaDseu bo) {
        final BeadseuContainer container;
        try {
            container = getDao().getRowByObjectID(bo.getObjectid());
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
        // Outside the try on purpose, so the not-found exception is not rewrapped.
        if (container == null) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
        }
        fill(bo, container);
    }


    public void save(final BeaDseu bo) {
        // Filled before the try, so failures in bo's getters, including requireLoaded, are not
        // mapped to an application exception.
        BeadseuContainer container = getDao().getInitializedInstance();
        fillContainer(container, bo);
        try {
            final String user = SessionContext.getInstance().getSession().getUserCode();
            // Whether to insert or update depends only on isNew; the current session user's code
            // goes with either call.
            container = bo.isNew() ? getDao().insert(user, container) : getDao().update(user, container);
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
        // bo adopts the id, version, last user and timestamp of the DAO's result. For example, an
        // update returning version 2 leaves bo at version 2, which delete later sends.
        bo.setObjectid(container.getObjectid());
        bo.setVersion(container.getVersion());
        bo.setLastuser(container.getLastUserid());
        bo.setTimestamp(container.getObjectTS());
    }


    public void delete(final BeaDseu bo) {
        try {
            getDao().delete(SessionContext.getInstance().getSession().getUserCode(), bo.getObjectid(), bo.getVersion());
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }

    private void fill(final BeaDseu bo, final BeadseuContainer container) {
        // A null-like account id per StringMapper leaves no link; any other id gives a new
        // BeaAccount built from that id only.
        bo.setBeaAccount(StringMapper.isNullString(container.oidbeaaccount) ? null : new BeaAccount(container.oidbeaaccount));
        bo.setVersionsnr(container.versionsnr);
        // The mm* set here differs from the other record kinds' (ez, ee, ku appear here); each one
        // must also be written back by the matching has* getter in fillContainer.
        bo.setMmDbna(container.mmdbna);
        bo.setMmDban(container.mmdban);
        bo.setMmDbag(container.mmdbag);
        bo.setMmDbab(container.mmdbab);
        bo.setMmDbse(container.mmdbse);
        bo.setMmDbsa(container.mmdbsa);
        bo.setMmDbsb(container.mmdbsb);
        bo.setMmDbez(container.mmdbez);
        bo.setMmDbee(container.mmdbee);
        bo.setMmDbfz(container.mmdbfz);
        bo.setMmDbku(container.mmdbku);
        // Every fill hands setBasicRecord a new BasicRecord, even when all its columns are null.
        final BasicRecord basicRecord = new BasicRecord();
        basicRecord.setBbnrab(container.bbnrab);
        basicRecord.setEd(container.ed);
        basicRecord.setFekz(container.fekz);
        basicRecord.setFean(container.fean);
        basicRecord.setVsnr(container.vsnr);
        basicRecord.setBbnrvu(container.bbnrvu);
        basicRecord.setAzvu(container.azvu);
        basicRecord.setBbnras(container.bbnras);
        basicRecord.setDatensatzid(container.datensatzid);
        basicRecord.setAvbeg(container.avbeg);
        bo.setBasicRecord(basicRecord);
        // Identity and audit values are taken from the row, so a load refreshes the version the
        // object will send on save or delete.
        bo.setObjectid(container.getObjectid());
        bo.setVersion(container.getVersion());
        bo.setLastuser(container.getLastUserid());
        bo.setTimestamp(container.getObjectTS());
    }

    private void fillContainer(final BeadseuContainer container, final BeaDseu bo) {
        container.oidbeaaccount = PersistentObjectUtils.getObjectidForContainer(bo.getBeaAccount());
        container.versionsnr = bo.getVersionsnr();
        container.mmdbna = bo.hasMmDbna();
        container.mmdban = bo.hasMmDban();
        container.mmdbag = bo.hasMmDbag();
        container.mmdbab = bo.hasMmDbab();
        container.mmdbse = bo.hasMmDbse();
        container.mmdbsa = bo.hasMmDbsa();
        container.mmdbsb = bo.hasMmDbsb();
        container.mmdbez = bo.hasMmDbez();
        container.mmdbee = bo.hasMmDbee();
        container.mmdbfz = bo.hasMmDbfz();
        container.mmdbku = bo.hasMmDbku();
        // With no BasicRecord, the reference columns get null and fekz and fean get 0; for
        // example, an unset record saves a null avbeg and fean 0.
        final BasicRecord basicRecord = bo.getBasicRecord();
        container.bbnrab = basicRecord == null ? null : basicRecord.getBbnrab();
        container.ed = basicRecord == null ? null : basicRecord.getEd();
        container.fekz = basicRecord == null ? 0 : basicRecord.getFekz();
        container.fean = basicRecord == null ? 0 : basicRecord.getFean();
        container.vsnr = basicRecord == null ? null : basicRecord.getVsnr();
        container.bbnrvu = basicRecord == null ? null : basicRecord.getBbnrvu();
        container.azvu = basicRecord == null ? null : basicRecord.getAzvu();
        container.bbnras = basicRecord == null ? null : basicRecord.getBbnras();
        container.datensatzid = basicRecord == null ? null : basicRecord.getDatensatzid();
        container.avbeg = basicRecord == null ? null : basicRecord.getAvbeg();
        container.setObjectid(bo.getObjectid());
        container.setVersion(bo.getVersion());
        container.setLastUserid(bo.getLastuser());
        container.setObjectTS(bo.getTimestamp());
    }
}
