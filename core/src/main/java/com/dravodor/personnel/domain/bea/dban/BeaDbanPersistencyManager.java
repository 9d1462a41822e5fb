/*
 * Copies BeaDban records between domain objects and the containers of the beadban DAO. query and
 * load read containers and pass them through fill; save passes the object through fillContainer,
 * then inserts or updates it; delete removes a row by object id and version. Runtime failures from
 * the DAO are wrapped in an application exception. The object id, version, last user and timestamp
 * move in both directions, and save writes the values the DAO returns back into the object, so
 * later updates and deletes carry them.
 */
package com.dravodor.personnel.domain.bea.dban;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.bea.dsab.BeaDsab;
import com.dravodor.personnel.domain.bea.dseu.BeaDseu;
import com.dravodor.personnel.domain.bea.dsne.BeaDsne;
import com.dravodor.personnel.persistency.bea.beadban.BeadbanContainer;
import com.dravodor.personnel.persistency.bea.beadban.IBeadbanDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Maps {@link BeaDban} to and from BEADBAN_T rows (bean {@code beaDbanPersistencyManager}).
 */
public class BeaDbanPersistencyManager {

    /**
     * The DAO is looked up by bean name on every call rather than held in a field, so save
     * performs two lookups.
     */
    private IBeadbanDao getDao() {
        return UtilitiesManager.getBean("beadbanDao", IBeadbanDao.class);
    }


    /** One filled object per row; no rows gives an empty array. */
    public BeaDban[] query(final Order[] sort, final Criterion filters, final boolean readOnly) {
        try {
            // fill also runs inside the try, so a runtime failure while copying a row is wrapped
            // the same way as a DAO failure.
            final BeadbanContainer[] containers = getDao().getRows(sort, filters);
            final BeaDban[] result = new BeaDban[containers.length];
            for (int i = 0; i < containers.length; i++) {
                // The protected constructor passes readOnly on to each result object.
                result[i] = new BeaDban(readOnly);
                fill(result[i], containers[i]);
            }
            return result;
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }


    public void load(final BeaDban bo) {
        final BeadbanContainer container;
        try {
            container = getDao().getRowByObjectID(bo.getObjectid());
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
        // The not-found check sits outside the try, so this exception is thrown as it is and is
        // not wrapped into an application exception.
        if (container == null) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
        }
        fill(bo, container);
    }


    public void save(final BeaDban bo) {
        // Creating and filling the container happen before the try, so a failure here is not
        // wrapped.
        BeadbanContainer container = getDao().getInitializedInstance();
        fillContainer(container, bo);
        try {
            final String user = SessionContext.getInstance().getSession().getUserCode();
            // isNew chooses insert or update; the container the DAO returns replaces the local one
            // and supplies the values copied back below.
            container = bo.isNew() ? getDao().insert(user, container) : getDao().update(user, container);
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
        bo.setObjectid(container.getObjectid());
        bo.setVersion(container.getVersion());
        bo.setLastuser(container.getLastUserid());
        bo.setTimestamp(container.getObjectTS());
    }


    public void delete(final BeaDban bo) {
        try {
            // The version sent is the one the object holds, normally set by the last fill or save.
            getDao().delete(SessionContext.getInstance().getSession().getUserCode(), bo.getObjectid(), bo.getVersion());
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }

    private void fill(final BeaDban bo, final BeadbanContainer container) {
        // Each reference column holds an object id. A null-like id gives a null reference; any
        // other id gives a new object built from that id alone, without its data.
        bo.setBeaDsab(StringMapper.isNullString(container.oidbeadsab) ? null : new BeaDsab(container.oidbeadsab));
        bo.setBeaDseu(StringMapper.isNullString(container.oidbeadseu) ? null : new BeaDseu(container.oidbeadseu));
        bo.setBeaDsne(StringMapper.isNullString(container.oidbeadsne) ? null : new BeaDsne(container.oidbeadsne));
        bo.setLaenderkennz(container.laenderkennz);
        bo.setPostleitzahl(container.postleitzahl);
        bo.setWohnort(container.wohnort);
        bo.setStrasse(container.strasse);
        bo.setHausnummer(container.hausnummer);
        bo.setAnschriftenzusatz(container.anschriftenzusatz);
        bo.setObjectid(container.getObjectid());
        bo.setVersion(container.getVersion());
        bo.setLastuser(container.getLastUserid());
        bo.setTimestamp(container.getObjectTS());
    }

    private void fillContainer(final BeadbanContainer container, final BeaDban bo) {
        // Mirror of fill: each reference is reduced to its object id through
        // PersistentObjectUtils.
        container.oidbeadsab = PersistentObjectUtils.getObjectidForContainer(bo.getBeaDsab());
        container.oidbeadseu = PersistentObjectUtils.getObjectidForContainer(bo.getBeaDseu());
        container.oidbeadsne = PersistentObjectUtils.getObjectidForContainer(bo.getBeaDsne());
        container.laenderkennz = bo.getLaenderkennz();
        container.postleitzahl = bo.getPostleitzahl();
        container.wohnort = bo.getWohnort();
        container.strasse = bo.getStrasse();
        container.hausnummer = bo.getHausnummer();
        container.anschriftenzusatz = bo.getAnschriftenzusatz();
        container.setObjectid(bo.getObjectid());
        container.setVersion(bo.getVersion());
        container.setLastUserid(bo.getLastuser());
        container.setObjectTS(bo.getTimestamp());
    }
}
