/*
 * Converts between BeaDbke objects and the BeadbkeContainer rows of the beadbkeDao bean to query,
 * load, save and delete. Each row links to one BeaDsab parent by id and carries 49 data columns,
 * plus object id, version, last user and timestamp. fill and fillContainer copy that same set of
 * columns in the same order, one in each direction. Runtime exceptions from DAO calls are rethrown
 * through ExceptionMapper. After an insert or update, the returned bookkeeping values are copied
 * back onto the object.
 */
package com.dravodor.personnel.domain.bea.dbke;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.bea.dsab.BeaDsab;
import com.dravodor.personnel.persistency.bea.beadbke.BeadbkeContainer;
import com.dravodor.personnel.persistency.bea.beadbke.IBeadbkeDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Maps {@link BeaDbke} to and from BEADBKE_T rows (bean {@code beaDbkePersistencyManager}).
 */
public class BeaDbkePersistencyManager {

    /**
     * Resolves the DAO bean again on each call instead of caching it.
     */
    private IBeadbkeDao getDao() {
        return UtilitiesManager.getBean("beadbkeDao", IBeadbkeDao.class);
    }


    /** One filled object per row; no rows gives an empty array. */
    public BeaDbke[] query(final Order[] sort, final Criterion filters, final boolean readOnly) {
        try {
            // Sort order and filter are passed straight to the DAO.
            final BeadbkeContainer[] containers = getDao().getRows(sort, filters);
            // One slot per row; no rows give an empty array.
            final BeaDbke[] result = new BeaDbke[containers.length];
            for (int i = 0; i < containers.length; i++) {
                // The readOnly flag reaches each object through its constructor, and the object is
                // then filled from its container rather than loaded by id.
                result[i] = new BeaDbke(readOnly);
                fill(result[i], containers[i]);
            }
            return result;
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }


    public void load(final BeaDbke bo) {
        final BeadbkeContainer container;
        try {
            // The row is found through the id already set on the object, so the object must carry
            // one before load runs.
            container = getDao().getRowByObjectID(bo.getObjectid());
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
        // A missing row is reported with the data-not-found exception, outside the try, so it is
        // not turned into an application exception.
        if (container == null) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
        }
        fill(bo, container);
    }


    public void save(final BeaDbke bo) {
        // Starts from a container produced by the DAO and fills every column from the object
        // before the try, so errors at this step are not mapped.
        BeadbkeContainer container = getDao().getInitializedInstance();
        fillContainer(container, bo);
        try {
            // The session's user code is supplied to the DAO on insert, update and delete.
            final String user = SessionContext.getInstance().getSession().getUserCode();
            // isNew decides between insert and update; the DAO's result replaces the local
            // container so the stored bookkeeping values can be read back.
            container = bo.isNew() ? getDao().insert(user, container) : getDao().update(user, container);
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
        // Writing back the id, version, last user and timestamp keeps the object matched to its
        // row, so the next save or delete sends the version stored now.
        bo.setObjectid(container.getObjectid());
        bo.setVersion(container.getVersion());
        bo.setLastuser(container.getLastUserid());
        bo.setTimestamp(container.getObjectTS());
    }


    public void delete(final BeaDbke bo) {
        try {
            // A delete sends only the user code, id and version; none of the data columns are
            // read.
            getDao().delete(SessionContext.getInstance().getSession().getUserCode(), bo.getObjectid(), bo.getVersion());
        } catch (final RuntimeException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }

    /**
     * Adding a column means adding it both here and in fillContainer; otherwise that value is lost
     * on load or on save.
     */
    private void fill(final BeaDbke bo, final BeadbkeContainer container) {
        // The parent becomes a new BeaDsab holding only the stored id; a null-string id leaves the
        // record without a parent.
        bo.setBeaDsab(StringMapper.isNullString(container.oidbeadsab) ? null : new BeaDsab(container.oidbeadsab));
        bo.setAvend(container.avend);
        bo.setBvend(container.bvend);
        bo.setAvbfr(container.avbfr);
        bo.setAvbfschr(container.avbfschr);
        bo.setAvbfursp(container.avbfursp);
        bo.setAvbfabschl(container.avbfabschl);
        bo.setVlbav(container.vlbav);
        bo.setAvbfabvl(container.avbfabvl);
        bo.setAvbfrl(container.avbfrl);
        bo.setAvkueam(container.avkueam);
        bo.setAvuwfwz(container.avuwfwz);
        bo.setAvuwfwzbeg(container.avuwfwzbeg);
        bo.setAvletztrl(container.avletztrl);
        bo.setAvkuedu(container.avkuedu);
        bo.setAvkuesch(container.avkuesch);
        bo.setAvkuebetr(container.avkuebetr);
        bo.setAvkueschukl(container.avkueschukl);
        bo.setAvkuezust(container.avkuezust);
        bo.setAvkueal(container.avkueal);
        bo.setAvkuealam(container.avkuealam);
        bo.setAvamdat(container.avamdat);
        bo.setAvkuezvb(container.avkuezvb);
        bo.setSaw(container.saw);
        bo.setSawprsc(container.sawprsc);
        bo.setAgkueam(container.agkueam);
        bo.setAgkuezu(container.agkuezu);
        bo.setKf(container.kf);
        bo.setKfze(container.kfze);
        bo.setKfbz(container.kfbz);
        bo.setKa(container.ka);
        bo.setKau(container.kau);
        bo.setKauaug(container.kauaug);
        bo.setOkgl(container.okgl);
        bo.setOkglfg(container.okglfg);
        bo.setAvenlz(container.avenlz);
        bo.setAvenlzg(container.avenlzg);
        bo.setAbf(container.abf);
        bo.setAbfhoe(container.abfhoe);
        bo.setBetzu(container.betzu);
        bo.setBvegen(container.bvegen);
        bo.setBvegenb(container.bvegenb);
        bo.setAvenuag(container.avenuag);
        bo.setBvenur(container.bvenur);
        bo.setAvenvl(container.avenvl);
        bo.setAvenvgb(container.avenvgb);
        bo.setAvenvg(container.avenvg);
        bo.setAbfmonat(container.abfmonat);
        bo.setAbfgez(container.abfgez);
        bo.setBfhg(container.bfhg);
        // The bookkeeping values are copied last, after all the data columns.
        bo.setObjectid(container.getObjectid());
        bo.setVersion(container.getVersion());
        bo.setLastuser(container.getLastUserid());
        bo.setTimestamp(container.getObjectTS());
    }

    /**
     * Must mirror fill column for column, so that a record saved and then loaded keeps every
     * value.
     */
    private void fillContainer(final BeadbkeContainer container, final BeaDbke bo) {
        // The BeaDsab link is stored as its object id, obtained through PersistentObjectUtils.
        container.oidbeadsab = PersistentObjectUtils.getObjectidForContainer(bo.getBeaDsab());
        container.avend = bo.getAvend();
        container.bvend = bo.getBvend();
        container.avbfr = bo.getAvbfr();
        container.avbfschr = bo.getAvbfschr();
        container.avbfursp = bo.getAvbfursp();
        container.avbfabschl = bo.getAvbfabschl();
        container.vlbav = bo.getVlbav();
        container.avbfabvl = bo.getAvbfabvl();
        container.avbfrl = bo.getAvbfrl();
        container.avkueam = bo.getAvkueam();
        container.avuwfwz = bo.getAvuwfwz();
        container.avuwfwzbeg = bo.getAvuwfwzbeg();
        container.avletztrl = bo.getAvletztrl();
        container.avkuedu = bo.getAvkuedu();
        container.avkuesch = bo.getAvkuesch();
        container.avkuebetr = bo.getAvkuebetr();
        container.avkueschukl = bo.getAvkueschukl();
        container.avkuezust = bo.getAvkuezust();
        container.avkueal = bo.getAvkueal();
        container.avkuealam = bo.getAvkuealam();
        container.avamdat = bo.getAvamdat();
        container.avkuezvb = bo.getAvkuezvb();
        container.saw = bo.getSaw();
        container.sawprsc = bo.getSawprsc();
        container.agkueam = bo.getAgkueam();
        container.agkuezu = bo.getAgkuezu();
        container.kf = bo.getKf();
        container.kfze = bo.getKfze();
        container.kfbz = bo.getKfbz();
        container.ka = bo.getKa();
        container.kau = bo.getKau();
        container.kauaug = bo.getKauaug();
        container.okgl = bo.getOkgl();
        container.okglfg = bo.getOkglfg();
        container.avenlz = bo.getAvenlz();
        container.avenlzg = bo.getAvenlzg();
        container.abf = bo.getAbf();
        container.abfhoe = bo.getAbfhoe();
        container.betzu = bo.getBetzu();
        container.bvegen = bo.getBvegen();
        container.bvegenb = bo.getBvegenb();
        container.avenuag = bo.getAvenuag();
        container.bvenur = bo.getBvenur();
        container.avenvl = bo.getAvenvl();
        container.avenvgb = bo.getAvenvgb();
        container.avenvg = bo.getAvenvg();
        container.abfmonat = bo.getAbfmonat();
        container.abfgez = bo.getAbfgez();
        container.bfhg = bo.getBfhg();
        // These bookkeeping values tell the DAO which row and version an update refers to.
        container.setObjectid(bo.getObjectid());
        container.setVersion(bo.getVersion());
        container.setLastUserid(bo.getLastuser());
        container.setObjectTS(bo.getTimestamp());
    }
}
