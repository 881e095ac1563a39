/*
 * Checks the purchase services and the needs-list mapper against the test database. It covers four
 * behaviours: saving a process links its needs items and returns them, and a failure partway
 * through rolls the whole save back. Saving a bill twice updates the same row, and
 * delByPurchaseBillId removes only the given bill's items.
 */
package com.lorlalio.poc.gyy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.gyypoc.vo.PurchaseProcessVO;
import com.lorlalio.poc.gyy.bean.PurchaseBillEntity;
import com.lorlalio.poc.gyy.bean.PurchaseProcessEntity;
import com.lorlalio.poc.gyy.bean.SoftwareNeedsListEntity;
import com.lorlalio.poc.gyy.mapper.SoftwareNeedsListMapper;
import com.lorlalio.poc.gyy.service.IPurchaseBillService;
import com.lorlalio.poc.gyy.service.IPurchaseProcessService;
import com.lorlalio.poc.gyy.service.ISoftwareNeedsListService;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.ActiveProfiles;

@SpringBootTest
@ActiveProfiles("test")
class PurchaseServiceTest {

    @Autowired
    private IPurchaseProcessService purchaseProcessService;
    @Autowired
    private IPurchaseBillService purchaseBillService;
    @Autowired
    private ISoftwareNeedsListService softwareNeedsListService;
    @Autowired
    private SoftwareNeedsListMapper softwareNeedsListMapper;

    /**
     * Sets only purchaseBillId and leaves processId for savePurChaseProcess to fill.
     */
    private SoftwareNeedsListEntity needs(Long purchaseBillId) {
        SoftwareNeedsListEntity needs = new SoftwareNeedsListEntity();
        needs.setPurchaseBillId(purchaseBillId);
        return needs;
    }

    /**
     * Filters by raw column name, so callers pass process_id or purchase_bill_id, not the Java
     * field name.
     */
    private long needsCount(String column, Long value) {
        return softwareNeedsListService.count(new QueryWrapper<SoftwareNeedsListEntity>().eq(column, value));
    }

    @Test
    void savePurChaseProcessSavesAndLinksTheNeedsList() {
        PurchaseProcessEntity process = new PurchaseProcessEntity();
        process.setName("P1");

        // Two items go in, so two rows with the new process_id are expected, and the VO returns
        // the same two.
        PurchaseProcessVO vo = purchaseProcessService.savePurChaseProcess(process, Arrays.asList(needs(1L), needs(2L)));

        assertNotNull(vo.getId());
        assertEquals("P1", purchaseProcessService.selectById(vo.getId()).getName());
        assertEquals("P1", vo.getName());
        assertEquals(2, vo.getSoftwareNeedsList().size());
        assertEquals(2, needsCount("process_id", vo.getId()));
    }

    @Test
    void savePurChaseProcessRollsBackTheProcessWhenANeedsItemFails() {
        PurchaseProcessEntity process = new PurchaseProcessEntity();
        // The null second item makes the loop throw after the process and the first item were
        // written inside the transaction.
        List<SoftwareNeedsListEntity> broken = Arrays.asList(needs(1L), null);

        assertThrows(NullPointerException.class, () -> purchaseProcessService.savePurChaseProcess(process, broken));

        // Both lookups use the id the entity holds after the failed save, and expect no process
        // row and no items.
        assertNull(purchaseProcessService.selectById(process.getId()));
        assertEquals(0, needsCount("process_id", process.getId()));
    }

    @Test
    void saveOrUpdatePurchaseBillInsertsThenUpdates() {
        PurchaseBillEntity bill = new PurchaseBillEntity();
        bill.setApplyOrgName("OrgA");

        // With no id set the save inserts, and the id read from the returned bill finds the new
        // row.
        Long id = purchaseBillService.saveOrUpdatePurchaseBill(bill).getId();
        assertEquals("OrgA", purchaseBillService.selectById(id).getApplyOrgName());

        PurchaseBillEntity existing = purchaseBillService.selectById(id);
        existing.setApplyOrgName("OrgB");
        // An entity that already has an id updates its row: the id stays the same, the org
        // changes, and exactly one row has that id.
        assertEquals(id, purchaseBillService.saveOrUpdatePurchaseBill(existing).getId());
        assertEquals("OrgB", purchaseBillService.selectById(id).getApplyOrgName());
        assertEquals(1, purchaseBillService.count(new QueryWrapper<PurchaseBillEntity>().eq("id", id)));
    }

    @Test
    void delByPurchaseBillIdDeletesOnlyThatBillsNeeds() {
        // Two items belong to bill 101 and one to bill 102; only the first two should be deleted.
        softwareNeedsListService.saveBatch(Arrays.asList(needs(101L), needs(101L), needs(102L)));

        softwareNeedsListMapper.delByPurchaseBillId(101L);

        // Zero left for 101 and one still there for 102 shows that the delete matched only
        // purchase_bill_id 101.
        assertEquals(0, needsCount("purchase_bill_id", 101L));
        assertEquals(1, needsCount("purchase_bill_id", 102L));
    }
}
