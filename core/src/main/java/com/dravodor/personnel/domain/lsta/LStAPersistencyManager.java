/*
 * Moves LStA objects between the domain layer and the rows behind the lstaDao bean, copying every
 * field through an LstaContainer in both directions. query and load read containers and pass each
 * to fill. save builds a container with fillContainer, inserts or updates it, then writes the
 * stored bookkeeping values back onto the object. delete removes by object id and version. Writes
 * take the user code from the current SessionContext, and RuntimeExceptions from the DAO come out
 * as application exceptions built by ExceptionMapper.
 */
package com.dravodor.personnel.domain.lsta;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.lsta.lstaaccount.LStAAccount;
import com.dravodor.personnel.persistency.lsta.lsta.ILstaDao;
import com.dravodor.personnel.persistency.lsta.lsta.LstaContainer;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Maps {@link LStA} to and from LSTA_T rows (bean {@code lStAPersistencyManager}).
 */
public class LStAPersistencyManager {

	/**
	 * The bean is looked up on every call rather than kept in a field, so each public method asks
	 * UtilitiesManager afresh.
	 */
	private ILstaDao getDao() {
		return UtilitiesManager.getBean("lstaDao", ILstaDao.class);
	}

	/** One filled object per row; no rows gives an empty array. */
	public LStA[] query(Order[] sort, Criterion filters, boolean readOnly) {
		// fill also runs inside the try, so a RuntimeException raised while copying a row is
		// wrapped the same way as one thrown by getRows.
		try {
			LstaContainer[] containers = getDao().getRows(sort, filters);
			LStA[] result = new LStA[containers.length];
			for (int i = 0; i < containers.length; i++) {
				// Each object gets the caller's readOnly flag before fill runs. For example,
				// query(sort, filters, true) over 3 rows gives 3 read-only objects in the DAO's
				// row order.
				result[i] = new LStA(readOnly);
				fill(result[i], containers[i]);
			}
			return result;
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	public void load(LStA bo) {
		LstaContainer container;
		try {
			// Only the DAO call sits inside the try. The not-found check below is outside it, so
			// the data-not-found exception reaches the caller as built instead of being caught and
			// rewrapped as an application exception.
			container = getDao().getRowByObjectID(bo.getObjectid());
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (container == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		// fill writes into the passed object, so load changes bo in place and returns nothing.
		fill(bo, container);
	}

	public void save(LStA bo) {
		// The container starts as the DAO's initialized instance and is then overwritten field by
		// field, including object id, version, last user and timestamp taken from bo.
		LstaContainer container = getDao().getInitializedInstance();
		fillContainer(container, bo);
		try {
			String user = SessionContext.getInstance().getSession().getUserCode();
			// isNew chooses between insert and update. The container the DAO returns replaces the
			// local one, so the lines below read the values the DAO handed back.
			container = bo.isNew() ? getDao().insert(user, container) : getDao().update(user, container);
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// These run only after a successful write; if the DAO call fails, bo keeps its previous
		// id, version, last user and timestamp.
		bo.setObjectid(container.getObjectid());
		bo.setVersion(container.getVersion());
		bo.setLastuser(container.getLastUserid());
		bo.setTimestamp(container.getObjectTS());
	}

	public void delete(LStA bo) {
		try {
			// Sends the version bo currently holds together with its object id; bo itself is left
			// unchanged.
			getDao().delete(SessionContext.getInstance().getSession().getUserCode(), bo.getObjectid(), bo.getVersion());
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private void fill(LStA bo, LstaContainer c) {
		// When StringMapper.isNullString reports the account id as a null string, the account is
		// set to null. Otherwise it becomes a new LStAAccount built from the id with version 0,
		// and no account row is read here.
		bo.setLStAAccount(StringMapper.isNullString(c.oidlstaaccount) ? null : new com.dravodor.personnel.domain.lsta.lstaaccount.LStAAccount(c.oidlstaaccount, 0));
		bo.setEmpfaenger(c.empfaenger);
		bo.setOrdnungsmerkmal(c.ordnungsmerkmal);
		bo.setArbgname(c.arbgname);
		bo.setArbgstra(c.arbgstra);
		bo.setArbgplz(c.arbgplz);
		bo.setArbgort(c.arbgort);
		bo.setErstellungsdatum(c.erstellungsdatum);
		bo.setJahr(c.jahr);
		bo.setZeitraum(c.zeitraum);
		bo.setSteuernummer(c.steuernummer);
		bo.setKz09(c.kz09);
		bo.setKz10(c.kz10);
		bo.setKz23(c.kz23);
		bo.setKz26(c.kz26);
		bo.setKz29(c.kz29);
		bo.setKz86(c.kz86);
		bo.setKz90(c.kz90);
		bo.setKz91(c.kz91);
		bo.setKz92(c.kz92);
		bo.setKz33(c.kz33);
		bo.setKz35(c.kz35);
		bo.setKz41(c.kz41);
		bo.setKz42(c.kz42);
		bo.setKz42vj(c.kz42vj);
		bo.setKz42fj(c.kz42fj);
		bo.setKz43(c.kz43);
		bo.setKz44(c.kz44);
		bo.setKz45(c.kz45);
		bo.setKz46(c.kz46);
		bo.setKz47(c.kz47);
		bo.setKz48(c.kz48);
		bo.setKz49(c.kz49);
		bo.setKz49vj(c.kz49vj);
		bo.setKz49fj(c.kz49fj);
		bo.setKz61(c.kz61);
		bo.setKz61vj(c.kz61vj);
		bo.setKz61fj(c.kz61fj);
		bo.setKz62(c.kz62);
		bo.setKz62vj(c.kz62vj);
		bo.setKz62fj(c.kz62fj);
		bo.setKz63(c.kz63);
		bo.setKz63vj(c.kz63vj);
		bo.setKz63fj(c.kz63fj);
		bo.setKz64(c.kz64);
		bo.setKz64vj(c.kz64vj);
		bo.setKz64fj(c.kz64fj);
		bo.setKz65(c.kz65);
		bo.setKz65vj(c.kz65vj);
		bo.setKz65fj(c.kz65fj);
		bo.setKz66(c.kz66);
		bo.setKz66vj(c.kz66vj);
		bo.setKz66fj(c.kz66fj);
		bo.setKz67(c.kz67);
		bo.setKz67vj(c.kz67vj);
		bo.setKz67fj(c.kz67fj);
		bo.setKz68(c.kz68);
		bo.setKz68vj(c.kz68vj);
		bo.setKz68fj(c.kz68fj);
		bo.setKz72(c.kz72);
		bo.setKz72vj(c.kz72vj);
		bo.setKz72fj(c.kz72fj);
		bo.setKz74(c.kz74);
		bo.setKz74vj(c.kz74vj);
		bo.setKz74fj(c.kz74fj);
		bo.setKz78(c.kz78);
		bo.setKz78vj(c.kz78vj);
		bo.setKz78fj(c.kz78fj);
		bo.setKz70(c.kz70);
		bo.setKz73(c.kz73);
		bo.setKz73vj(c.kz73vj);
		bo.setKz73fl(c.kz73fl);
		bo.setKz76(c.kz76);
		bo.setKz77(c.kz77);
		bo.setKz83(c.kz83);
		// The bookkeeping values are copied as well, so a loaded object carries the version that
		// save and delete later pass back to the DAO.
		bo.setObjectid(c.getObjectid());
		bo.setVersion(c.getVersion());
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
	}

	private void fillContainer(LstaContainer c, LStA bo) {
		// The account reference is stored as its object id through
		// PersistentObjectUtils.getObjectidForContainer, the reverse of the id-only account built
		// in fill.
		c.oidlstaaccount = PersistentObjectUtils.getObjectidForContainer(bo.getLStAAccount());
		c.empfaenger = bo.getEmpfaenger();
		c.ordnungsmerkmal = bo.getOrdnungsmerkmal();
		c.arbgname = bo.getArbgname();
		c.arbgstra = bo.getArbgstra();
		c.arbgplz = bo.getArbgplz();
		c.arbgort = bo.getArbgort();
		c.erstellungsdatum = bo.getErstellungsdatum();
		c.jahr = bo.getJahr();
		c.zeitraum = bo.getZeitraum();
		c.steuernummer = bo.getSteuernummer();
		c.kz09 = bo.getKz09();
		c.kz10 = bo.getKz10();
		c.kz23 = bo.getKz23();
		c.kz26 = bo.getKz26();
		c.kz29 = bo.getKz29();
		c.kz86 = bo.getKz86();
		c.kz90 = bo.getKz90();
		c.kz91 = bo.getKz91();
		c.kz92 = bo.getKz92();
		c.kz33 = bo.getKz33();
		c.kz35 = bo.getKz35();
		c.kz41 = bo.getKz41();
		c.kz42 = bo.getKz42();
		c.kz42vj = bo.getKz42vj();
		c.kz42fj = bo.getKz42fj();
		c.kz43 = bo.getKz43();
		c.kz44 = bo.getKz44();
		c.kz45 = bo.getKz45();
		c.kz46 = bo.getKz46();
		c.kz47 = bo.getKz47();
		c.kz48 = bo.getKz48();
		c.kz49 = bo.getKz49();
		c.kz49vj = bo.getKz49vj();
		c.kz49fj = bo.getKz49fj();
		c.kz61 = bo.getKz61();
		c.kz61vj = bo.getKz61vj();
		c.kz61fj = bo.getKz61fj();
		c.kz62 = bo.getKz62();
		c.kz62vj = bo.getKz62vj();
		c.kz62fj = bo.getKz62fj();
		c.kz63 = bo.getKz63();
		c.kz63vj = bo.getKz63vj();
		c.kz63fj = bo.getKz63fj();
		c.kz64 = bo.getKz64();
		c.kz64vj = bo.getKz64vj();
		c.kz64fj = bo.getKz64fj();
		c.kz65 = bo.getKz65();
		c.kz65vj = bo.getKz65vj();
		c.kz65fj = bo.getKz65fj();
		c.kz66 = bo.getKz66();
		c.kz66vj = bo.getKz66vj();
		c.kz66fj = bo.getKz66fj();
		c.kz67 = bo.getKz67();
		c.kz67vj = bo.getKz67vj();
		c.kz67fj = bo.getKz67fj();
		c.kz68 = bo.getKz68();
		c.kz68vj = bo.getKz68vj();
		c.kz68fj = bo.getKz68fj();
		c.kz72 = bo.getKz72();
		c.kz72vj = bo.getKz72vj();
		c.kz72fj = bo.getKz72fj();
		c.kz74 = bo.getKz74();
		c.kz74vj = bo.getKz74vj();
		c.kz74fj = bo.getKz74fj();
		c.kz78 = bo.getKz78();
		c.kz78vj = bo.getKz78vj();
		c.kz78fj = bo.getKz78fj();
		c.kz70 = bo.getKz70();
		c.kz73 = bo.getKz73();
		c.kz73vj = bo.getKz73vj();
		c.kz73fl = bo.getKz73fl();
		c.kz76 = bo.getKz76();
		c.kz77 = bo.getKz77();
		c.kz83 = bo.getKz83();
		// The bookkeeping fields go into the container too, so update receives the object id and
		// version that fill or an earlier save put on bo.
		c.setObjectid(bo.getObjectid());
		c.setVersion(bo.getVersion());
		c.setLastUserid(bo.getLastuser());
		c.setObjectTS(bo.getTimestamp());
	}
}
