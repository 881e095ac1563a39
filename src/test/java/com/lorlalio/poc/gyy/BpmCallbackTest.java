/*
 * Drives the approval callbacks of the purchaseBill, purchaseProcess and softReceiveCheck beans
 * through the application context. It checks what they write to the database and what they pass to
 * IBpmApi.doSubmit. Before each test user 7 is put in InvocationInfoProxy, and the context is
 * cleared after, so callbacks that stamp or look up the current user see that user. A test may
 * switch to user 8 partway to check that another user is refused.
 */
package com.lorlalio.poc.gyy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.verify;

import com.lorlalio.business.gyypoc.vo.PurchaseProcessVO;
import com.lorlalio.foundation.bpm.api.IBpmApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.poc.gyy.bean.PurchaseBillEntity;
import com.lorlalio.poc.gyy.bean.PurchaseProcessEntity;
import com.lorlalio.poc.gyy.bean.SoftReceiveCheckEntity;
import com.lorlalio.poc.gyy.bean.SoftwareNeedsListEntity;
import com.lorlalio.poc.gyy.service.IPurchaseBillService;
import com.lorlalio.poc.gyy.service.IPurchaseProcessService;
import com.lorlalio.poc.gyy.service.ISoftReceiveCheckService;
import com.lorlalio.poc.gyy.service.ISoftwareNeedsListService;

import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.mockito.ArgumentCaptor;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.test.context.bean.override.mockito.MockitoSpyBean;

/**
 * The callbacks as the approval platform reaches them: each bean resolved by its name, the user
 * set through the invocation context.
 */
@SpringBootTest
@ActiveProfiles("test")
class BpmCallbackTest {

    @Autowired
    private ApplicationContext applicationContext;
    @Autowired
    private IPurchaseProcessService purchaseProcessService;
    @Autowired
    private IPurchaseBillService purchaseBillService;
    @Autowired
    private ISoftReceiveCheckService softReceiveCheckService;
    @Autowired
    private ISoftwareNeedsListService softwareNeedsListService;
    /**
     * A spy rather than a mock: doSubmit still runs the real bean, so its refusals reach the
     * callbacks, and its arguments can still be captured.
     */
    @MockitoSpyBean
    private IBpmApi bpmApi;

    @BeforeEach
    void logIn() {
        // User id 7, code u7, name Alice, org 3. The assertions below compare against these
        // values.
        InvocationInfoProxy.set(7L, "u7", "Alice", 3L);
    }

    @AfterEach
    void logOut() {
        // Removes the thread-local values so that a user switched to during a test does not carry
        // into the next test on the same thread.
        InvocationInfoProxy.reset();
    }

    /**
     * Looks the bean up by name and type, so a wrong name or a bean that is not an
     * ICommonBusinessService fails at lookup, not at the call.
     */
    private ICommonBusinessService callback(String beanName) {
        return applicationContext.getBean(beanName, ICommonBusinessService.class);
    }

    /**
     * Saves through the service, so the returned entity carries its new id. processState is left
     * unset.
     */
    private PurchaseProcessEntity process(String name) {
        PurchaseProcessEntity process = new PurchaseProcessEntity();
        process.setName(name);
        purchaseProcessService.saveOrUpdate(process, false);
        return process;
    }

    /**
     * Every bill gets org OrgA, which the init test expects in the approval title.
     */
    private PurchaseBillEntity bill(Long processId, Integer billState) {
        PurchaseBillEntity bill = new PurchaseBillEntity();
        bill.setPurchaseProcessId(processId);
        bill.setBillState(billState);
        bill.setApplyOrgName("OrgA");
        return purchaseBillService.saveOrUpdatePurchaseBill(bill);
    }

    /**
     * atLeastOnce fails the test if no submit happened.
     */
    private Map<String, Object> lastSubmit() {
        @SuppressWarnings("unchecked")
        ArgumentCaptor<Map<String, Object>> params = ArgumentCaptor.forClass(Map.class);
        verify(bpmApi, atLeastOnce()).doSubmit(params.capture());
        // getValue gives the latest capture, so when a test submits more than once, only its last
        // submit is checked.
        return params.getValue();
    }

    /**
     * The commit date, user code and user name are expected to come from the logged-in user, u7
     * and Alice, not from the bill.
     */
    @Test
    void purchaseBillAfterSubmitStampsTheSessionUser() {
        PurchaseBillEntity bill = bill(1L, 0);

        assertTrue(callback("purchaseBill").afterSubmitProcessor(bill.getId(), 1, null).isSuccess());

        PurchaseBillEntity saved = purchaseBillService.selectById(bill.getId());
        assertNotNull(saved.getCommitDate());
        assertEquals("u7", saved.getCommitUserCode());
        assertEquals("Alice", saved.getCommitUserName());
    }

    @Test
    void purchaseBillAfterApprovalRestampsOnlyInCommittedState() {
        PurchaseBillEntity bill = bill(1L, 0);
        ICommonBusinessService purchaseBill = callback("purchaseBill");

        // A passed state must leave the bill unstamped; the next call shows that the committed
        // state does stamp it.
        assertTrue(purchaseBill.afterApprovalProcessor(bill.getId(), BillStateEnum.PASSED_STATE.getBillStateCode(), null).isSuccess());
        assertNull(purchaseBillService.selectById(bill.getId()).getCommitUserCode());

        assertTrue(purchaseBill.afterApprovalProcessor(bill.getId(), BillStateEnum.COMMITED_STATE.getBillStateCode(), null).isSuccess());
        PurchaseBillEntity saved = purchaseBillService.selectById(bill.getId());
        assertEquals("u7", saved.getCommitUserCode());
        assertNotNull(saved.getCommitDate());
    }

    @Test
    void initSubmitsTheUsersOwnBill() {
        PurchaseProcessEntity process = process("P1");
        PurchaseBillEntity bill = bill(process.getId(), 0);
        ICommonBusinessService purchaseProcess = callback("purchaseProcess");

        // Node init submits the current user's bill in this process. The bill id is the business
        // key, the title is process name and org joined by a hyphen, and userId 7 comes from the
        // context.
        assertTrue(purchaseProcess.beforeInApprovalBack(process.getId(), null, null, "init").isSuccess());
        Map<String, Object> submitted = lastSubmit();
        // A fixed bill type id, different from the one the rec node sends.
        assertEquals("BT210323000000002", submitted.get("billtypeId"));
        assertEquals(bill.getId(), submitted.get("businessKey"));
        assertEquals("P1-OrgA", submitted.get("procInstName"));
        assertEquals(7L, submitted.get("userId"));

        // the platform refuses a bill that is already in approval
        assertFalse(purchaseProcess.beforeInApprovalBack(process.getId(), null, null, "init").isSuccess());

        // another user has no bill in this process
        InvocationInfoProxy.set(8L, "u8", "Bob", 3L);
        assertFalse(purchaseProcess.beforeInApprovalBack(process.getId(), null, null, "init").isSuccess());
    }

    @Test
    void meetingApproveWaitsForEveryBill() {
        PurchaseProcessEntity process = process("P2");
        bill(process.getId(), BillStateEnum.COMMITED_STATE.getBillStateCode());
        bill(process.getId(), BillStateEnum.PASSED_STATE.getBillStateCode());
        ICommonBusinessService purchaseProcess = callback("purchaseProcess");

        // Passes while every bill of the process is committed or passed.
        assertTrue(purchaseProcess.beforeInApprovalBack(process.getId(), null, null, "meetingApprove").isSuccess());

        bill(process.getId(), 0);
        // A third bill in state 0 is enough to make meetingApprove refuse.
        assertFalse(purchaseProcess.beforeInApprovalBack(process.getId(), null, null, "meetingApprove").isSuccess());
    }

    @Test
    void recSubmitsTheUsersAcceptanceCheck() {
        PurchaseProcessEntity process = process("P3");
        SoftReceiveCheckEntity check = new SoftReceiveCheckEntity();
        check.setProcessId(process.getId());
        check.setName("S1");
        softReceiveCheckService.saveOrUpdate(check, false);
        ICommonBusinessService purchaseProcess = callback("purchaseProcess");

        // Node rec submits the acceptance check found by processId, with the check's id as the
        // business key.
        assertTrue(purchaseProcess.beforeInApprovalBack(process.getId(), null, null, "rec").isSuccess());
        Map<String, Object> submitted = lastSubmit();
        assertEquals("BT210323000000001", submitted.get("billtypeId"));
        assertEquals(check.getId(), submitted.get("businessKey"));
        // Process name, hyphen, check name and the suffix 验收: P3 and S1 give "P3-S1 验收".
        assertEquals("P3-S1 验收", submitted.get("procInstName"));

        InvocationInfoProxy.set(8L, "u8", "Bob", 3L);
        // The check was saved while Alice was logged in, so rec is expected to fail for user 8.
        assertFalse(purchaseProcess.beforeInApprovalBack(process.getId(), null, null, "rec").isSuccess());
    }

    @Test
    void purchaseProcessAfterApprovalEndsTheProcess() {
        PurchaseProcessEntity process = process("P4");

        // Final approval with state 2 is expected to set processState to PROCESS_STATE_END.
        assertTrue(callback("purchaseProcess").afterApprovalProcessor(process.getId(), 2, null).isSuccess());

        assertEquals(PurchaseProcessVO.PROCESS_STATE_END, purchaseProcessService.selectById(process.getId()).getProcessState());
    }

    @Test
    void afterInApprovalBackMovesTheProcessByNode() {
        Long processId = process("P5").getId();
        ICommonBusinessService purchaseProcess = callback("purchaseProcess");

        // The node name passed as sign picks the new state: init gives APPROVE.
        purchaseProcess.afterInApprovalBack(processId, 1, null, "t1", true, "init", null);
        assertEquals(PurchaseProcessVO.PROCESS_STATE_APPROVE, purchaseProcessService.selectById(processId).getProcessState());

        purchaseProcess.afterInApprovalBack(processId, 1, null, "t2", true, "meetingApprove", null);
        assertEquals(PurchaseProcessVO.PROCESS_STATE_PURCHASE, purchaseProcessService.selectById(processId).getProcessState());

        // Here isEnd is false, yet rec still moves the process to REC, so the state follows the
        // node name.
        purchaseProcess.afterInApprovalBack(processId, 1, null, "t3", false, "rec", null);
        assertEquals(PurchaseProcessVO.PROCESS_STATE_REC, purchaseProcessService.selectById(processId).getProcessState());
    }

    @Test
    void softReceiveCheckSetsAndResetsTheNeedsItem() {
        SoftwareNeedsListEntity needs = new SoftwareNeedsListEntity();
        softwareNeedsListService.saveOrUpdate(needs, false);
        SoftReceiveCheckEntity check = new SoftReceiveCheckEntity();
        check.setNeedId(needs.getId());
        softReceiveCheckService.saveOrUpdate(check, false);
        ICommonBusinessService softReceiveCheck = callback("softReceiveCheck");

        // Approval is expected to find the needs item through the check's needId and set its
        // recState to 1.
        softReceiveCheck.afterApprovalProcessor(check.getId(), 2, null);
        assertEquals(1, softwareNeedsListService.selectById(needs.getId()).getRecState());
        // Abstaining is expected to set recState back to 0.
        softReceiveCheck.afterAbstainingProcessor(check.getId(), 2, null);
        assertEquals(0, softwareNeedsListService.selectById(needs.getId()).getRecState());

        softReceiveCheck.afterApprovalProcessor(check.getId(), 2, null);
        // A process return after a fresh approval is expected to reset recState to 0 as well.
        softReceiveCheck.afterHasBpmBack(check.getId(), 2, null);
        assertEquals(0, softwareNeedsListService.selectById(needs.getId()).getRecState());
    }
}
