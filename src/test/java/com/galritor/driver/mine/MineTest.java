/*
 * Robolectric tests that open MainActivity on page index 3 and drive the screens reached from it,
 * checking both what they show and what the backend store holds afterwards. Each test starts with
 * mine(), then moves between screens with open and the inherited click and next helpers. It waits
 * for asynchronous loads with await and awaitToast, and finds widgets either by id or by searching
 * the view tree for exact text. The controller field keeps the latest MainActivity so a test can
 * pause and resume it to make the page reload. Dialogs are read through ShadowDialog's latest
 * dialog, and started intents are taken from the shadow activity's queue.
 */
package com.galritor.driver.mine;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.aries.ui.view.title.TitleBarView;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.galritor.driver.AppTestBase;
import com.galritor.driver.R;
import com.galritor.driver.app.App;
import com.galritor.driver.view.entity.mine.MyBankCardEntity;
import com.galritor.driver.view.ui.FastWebViewActivity;
import com.galritor.driver.view.ui.MainActivity;
import com.galritor.driver.view.ui.PhotosDetailActivity;
import com.galritor.driver.view.ui.home.MessageActivity;
import com.galritor.driver.view.ui.login.LoginActivity;
import com.galritor.driver.view.ui.mine.AboutAppActivity;
import com.galritor.driver.view.ui.mine.AddBankCardActivity;
import com.galritor.driver.view.ui.mine.CommentListActivity;
import com.galritor.driver.view.ui.mine.ContractListActivity;
import com.galritor.driver.view.ui.mine.FeedbackActivity;
import com.galritor.driver.view.ui.mine.LookContractActivity;
import com.galritor.driver.view.ui.mine.MyBankCardActivity;
import com.galritor.driver.view.ui.mine.OperationListActivity;
import com.galritor.driver.view.ui.mine.SetActivity;
import com.galritor.driver.view.ui.mine.SubmitCommentActivity;
import com.galritor.driver.view.ui.mine.WithdrawActivity;
import com.galritor.driver.view.ui.mine.WithdrawDetailsListActivity;
import com.galritor.driver.view.ui.mine.WithdrawSuccessActivity;
import com.galritor.driver.view.ui.order.OrderItemDetailActivity;
import com.jalravex.common.utils.SpUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab and its screens (evaluations, wallet, contracts, messages, settings) against the stand-in. */
public class MineTest extends AppTestBase {

    /**
     * Holds the controller of the MainActivity that mine() built most recently. Tests call
     * pause().resume() on it to make the page reload from the backend. A later mine() call
     * overwrites it, so an earlier screen can no longer be cycled through this field.
     */
    private ActivityController<MainActivity> controller;

    /**
     * A null phone skips login, so the page shows its guest state. The "position" extra of 3
     * selects the page. Only for DRIVER does it wait until money_text equals driver "1"'s
     * bankMoney in the store; other callers must do their own waiting, as dashboard does for
     * NEW_DRIVER.
     */
    private MainActivity mine(String phone) {
        if (phone != null) {
            login(phone);
        }
        controller = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("position", 3)).setup();
        MainActivity main = controller.get();
        if (DRIVER.equals(phone)) {
            await(() -> text(main, R.id.money_text).equals(backend.store.drivers.get("1").getString("bankMoney")));
        }
        return main;
    }

    /**
     * The cast fails with an exception if the id belongs to a view that is not a TextView, and a
     * missing id fails on the null.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first pre-order search that returns the first TextView whose whole text equals the
     * argument. A substring does not match, and hidden views are not skipped. Returns null when
     * nothing matches.
     */
    private static View find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        // The instanceof test sits in the loop condition, so a leaf view runs the loop zero times.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), text);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    private static View find(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text);
    }

    /**
     * Climbs from the matching label through its parents to the enclosing view with id base_ll and
     * clicks that, so the row container receives the click rather than the label. If the text is
     * absent, or no ancestor has that id, it fails with an exception instead of returning.
     */
    private static void clickRow(Activity a, String text) {
        View v = find(a, text);
        while (v.getId() != R.id.base_ll) {
            v = (View) v.getParent();
        }
        click(v);
    }

    /**
     * Asserts that the most recent dialog is still showing and returns its decor view for
     * searching. If no dialog was ever shown, the call fails on the null.
     */
    private static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return d.getWindow().getDecorView();
    }

    /**
     * Consumes the next started intent from the queue. An explicit intent yields its short class
     * name, for example ".view.ui.login.LoginActivity". An implicit intent yields its action, a
     * space and its data, such as a call action followed by a "tel:" URI. Returns null when
     * nothing was started.
     */
    private static String started(Activity a) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        return intent == null ? null : intent.getComponent() == null ? intent.getAction() + " " + intent.getData() : intent.getComponent().getShortClassName();
    }

    /**
     * Clicks the view with the given id on the current screen, then hands over to the inherited
     * next() for the activity of the expected class.
     */
    private <T extends Activity> T open(Activity from, int id, Class<T> cls) {
        click(from.findViewById(id));
        return next(from, cls);
    }

    /**
     * Sends a down, move and up gesture at x=100, starting at y=400 and shifted by dy, with event
     * times of 0, 10 and 20 ms. A negative dy drags upward, which messages() uses to pull for the
     * next page.
     */
    private static void drag(View v, float dy) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 400, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 400 + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, 400 + dy, 0));
    }

    @Test
    public void evaluations() {
        // Seeds one evaluation for order 1007 of driver "1", with scores 5, 4, 3 and 5, so the
        // evaluated tab has content. Anonymous is 0, so the driver's name is expected with it.
        backend.store.evaluations.add(JSON.parseObject("{driverId:'1',ordersId:'1007',serviceAttitude:5,loadingSpeed:4,settlementSpeed:3,"
                + "workStandard:5,evaluateType:0,isAnonymous:0,content:'装货很快',time:'2024-05-01 10:00:00'}"));
        CommentListActivity comments = open(mine(DRIVER), R.id.mine_comment_layout, CommentListActivity.class);
        // Both tab labels carry a count of 1, and order 1008 is listed as not yet evaluated.
        await(() -> find(comments, "未评价1") != null && find(comments, "已评价1") != null && find(comments, "运单号：1008") != null);
        // The "去评价" button must open SubmitCommentActivity for order 1008, which the next two
        // assertions check on the consumed intent.
        click(find(comments, "去评价"));
        Intent submit = shadowOf(comments).getNextStartedActivity();
        assertEquals(SubmitCommentActivity.class.getName(), submit.getComponent().getClassName());
        assertEquals("1008", submit.getStringExtra("ordersId"));
        // Switches to the evaluated tab. The seeded settlementSpeed of 3 must appear as "结款速度：3分".
        click(find(comments, "已评价1"));
        await(() -> find(comments, "服务态度：5分") != null);
        assertNotNull(find(comments, "结款速度：3分"));
        assertNotNull(find(comments, "装货很快"));
        assertNotNull(find(comments, "张三"));
    }

    @Test
    public void dashboard() {
        // Guest state: with no login, both the profile text and the bank card entry must redirect
        // to LoginActivity.
        MainActivity guest = mine(null);
        assertEquals("请登录/注册", text(guest, R.id.license_plate_number_tv));
        click(guest.findViewById(R.id.license_plate_number_tv));
        assertEquals(".view.ui.login.LoginActivity", started(guest));
        click(guest.findViewById(R.id.my_bank_card));
        assertEquals(".view.ui.login.LoginActivity", started(guest));

        MainActivity main = mine(DRIVER);
        assertEquals("张三", text(main, R.id.name_tv));
        // The phone number is shown with its middle four digits masked.
        assertEquals("138****8000", text(main, R.id.license_plate_number_tv));
        assertEquals("2720.00", text(main, R.id.general_income_tv));
        assertEquals("1", text(main, R.id.blanket_order_tv));
        assertEquals(View.GONE, main.findViewById(R.id.li_ziliao).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.all_wallet_ll).getVisibility());
        // Loading the page also caches the driver's bank cards under the "bank_card_list" key, and
        // a single card is expected.
        await(() -> SpUtils.getDataList("bank_card_list", MyBankCardEntity.class).size() == 1);

        // With no contracts and walletOpenShut set to 0, the resumed page must hide the wallet and
        // show the contract prompt instead.
        backend.store.contracts.clear();
        backend.store.drivers.get("1").put("walletOpenShut", 0);
        controller.pause().resume();
        await(() -> main.findViewById(R.id.all_wallet_ll).getVisibility() == View.GONE);
        assertTrue(text(main, R.id.ziliao_tv).startsWith("请您先签署有效期一年的运输合同"));

        // mine() does not wait for NEW_DRIVER, so the test awaits the unverified name text itself.
        MainActivity newcomer = mine(NEW_DRIVER);
        await(() -> text(newcomer, R.id.name_tv).equals("认证后享受更多服务"));
        assertEquals("139****9000", text(newcomer, R.id.license_plate_number_tv));
        assertEquals("请先提交资料，认证通过才能联系货主哦 ！", text(newcomer, R.id.ziliao_tv));
    }

    @Test
    public void settingsAndAvatar() throws Exception {
        MainActivity main = mine(DRIVER);
        ImageView head = main.findViewById(R.id.head_img_iv);
        // Records the placeholder's intrinsic width so the test can later detect that the loaded
        // avatar replaced it.
        int placeholder = head.getDrawable().getIntrinsicWidth();
        SetActivity set = open(main, R.id.set_iv, SetActivity.class);
        assertEquals("真实姓名    张三", text(set, R.id.user_info_tv));
        assertEquals("车  牌  号    沪A12345", text(set, R.id.car_tv));
        click(set.findViewById(R.id.jiashizheng1_tv));
        PhotosDetailActivity photo = next(set, PhotosDetailActivity.class);
        // The first licence field opens the photo viewer with the driver's drivingLicence URL, and
        // the viewer must finish loading that image.
        assertEquals(backend.store.drivers.get("1").getString("drivingLicence"), photo.getIntent().getStringExtra("url"));
        await(((SubsamplingScaleImageView) photo.findViewById(R.id.imageView))::hasImage);

        // Choosing the gallery option starts an activity for a result. The test answers it with
        // the app's launcher icon, wrapped as a LocalMedia by PictureSelector.putIntentResult.
        click(set.findViewById(R.id.update_img_ll));
        click(find(dialog(), "从相册中选择"));
        Intent gallery = shadowOf(set).getNextStartedActivityForResult().intent;
        String png = new File("src/main/res/mipmap-xxhdpi/ic_launcher.png").getAbsolutePath();
        shadowOf(set).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(Collections.singletonList(new LocalMedia(png))));
        awaitToast("头像修改成功");
        String url = backend.store.drivers.get("1").getString("headImg");
        // After upload, the stored headImg is a URL under "/upload/".
        assertTrue(url.contains("/upload/"));
        set.finish();
        // Closing settings and cycling the main screen makes it reload the avatar. The new width
        // differs from the placeholder's, as the inline comment explains.
        controller.pause().resume();
        await(() -> head.getDrawable().getIntrinsicWidth() != placeholder); // the avatar is cropped to the view's size
        assertEquals(url, App.getUserInfo().getHeadImg());
    }

    @Test
    public void bankCards() {
        MyBankCardActivity cards = open(mine(DRIVER), R.id.my_bank_card, MyBankCardActivity.class);
        await(() -> find(cards, "中国工商银行—中国工商银行上海宝山支行") != null);
        // The add-card area stays hidden while a card exists.
        assertEquals(View.GONE, cards.findViewById(R.id.add_bank_card_ll).getVisibility());

        click(find(cards, "修改"));
        AddBankCardActivity edit = next(cards, AddBankCardActivity.class);
        await(() -> text(edit, R.id.opening_bank_et).equals("中国工商银行上海宝山支行"));
        ((TextView) edit.findViewById(R.id.opening_bank_et)).setText("中国工商银行上海浦东支行");
        click(edit.findViewById(R.id.submit_tv));
        awaitToast("修改成功");
        // Returning to the list shows the changed branch name, so the list reloads after an edit.
        await(() -> find(cards, "中国工商银行—中国工商银行上海浦东支行") != null);

        // Deleting asks for confirmation through ok_tv. After that the store is empty and the
        // add-card area reappears.
        click(find(cards, "删除"));
        click(dialog().findViewById(R.id.ok_tv));
        await(() -> cards.findViewById(R.id.add_bank_card_ll).getVisibility() == View.VISIBLE);
        assertTrue(backend.store.cards.isEmpty());

        AddBankCardActivity add = open(cards, R.id.add_banK_card_tv, AddBankCardActivity.class);
        // The click sits inside the poll, so it is retried until a showing dialog contains a
        // pickerView.
        await(() -> {
            click(add.findViewById(R.id.select_bank_rl));
            return ShadowDialog.getLatestDialog().isShowing() && dialog().findViewById(R.id.pickerView) != null;
        });
        ((top.defaults.view.PickerView) dialog().findViewById(R.id.pickerView)).setSelectedItemPosition(1);
        click(dialog().findViewById(R.id.done));
        assertEquals("中国建设银行", text(add, R.id.select_bank_tv));
        ((TextView) add.findViewById(R.id.opening_bank_et)).setText("中国建设银行上海分行");
        ((TextView) add.findViewById(R.id.name_et)).setText("张三");
        ((TextView) add.findViewById(R.id.card_numbers_et)).setText("6227001234567890");
        click(add.findViewById(R.id.submit_tv));
        awaitToast("添加成功");
        await(() -> find(cards, "中国建设银行—中国建设银行上海分行") != null);
        assertEquals(View.GONE, cards.findViewById(R.id.add_bank_card_ll).getVisibility());
    }

    @Test
    public void withdraw() {
        MainActivity main = mine(DRIVER);
        WithdrawActivity withdraw = open(main, R.id.withdraw_ll, WithdrawActivity.class);
        // The card is shown as the bank name followed by the last four digits in brackets.
        await(() -> text(withdraw, R.id.bank_card_num).equals("中国工商银行(4455)"));
        click(withdraw.findViewById(R.id.bank_card_ll));
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.done) != null);
        // The card picker is confirmed with its default selection.
        click(dialog().findViewById(R.id.done));
        ((TextView) withdraw.findViewById(R.id.withdraw_num_edittext)).setText("50");
        click(withdraw.findViewById(R.id.apply_btn));
        // Applying opens an SMS-code dialog that shows the masked phone number.
        View code = dialog();
        assertEquals("138****8000", ((TextView) code.findViewById(R.id.phone_tv)).getText().toString());
        click(code.findViewById(R.id.get_sm_code_tv));
        // backend.code(DRIVER) becomes non-null once the code has been requested, and that value
        // is typed into the dialog.
        await(() -> backend.code(DRIVER) != null);
        ((TextView) code.findViewById(R.id.msm_code_et)).setText(backend.code(DRIVER));
        click(code.findViewById(R.id.ok_tv));
        // Worked balance: 2720.00 minus the 50 withdrawn gives 2670.00.
        await(() -> text(withdraw, R.id.user_money_text).equals("2670.00"));
        WithdrawSuccessActivity result = next(withdraw, WithdrawSuccessActivity.class);
        assertEquals("提现申请已提交，请等待到账", text(result, R.id.state_tv));
        assertEquals("提现金额：50元", text(result, R.id.amount_tv));
        assertEquals("到账银行卡：中国工商银行(4455)", text(result, R.id.bank_card_tv));
        // The main page shows the reduced balance only after a pause and resume makes it reload.
        controller.pause().resume();
        await(() -> text(main, R.id.money_text).equals("2670.00"));
    }

    @Test
    public void withdrawRecords() {
        WithdrawDetailsListActivity records = open(mine(DRIVER), R.id.withdraw_detailed_ll, WithdrawDetailsListActivity.class);
        // The single seeded record is a transfer for the full 2720.00 and is marked as received.
        await(() -> find(records, "物流转账") != null);
        assertNotNull(find(records, "已到账"));
        assertNotNull(find(records, "2720.00"));
    }

    @Test
    public void contracts() {
        ContractListActivity list = open(mine(DRIVER), R.id.mine_contract_layout, ContractListActivity.class);
        await(() -> find(list, "道路货物运输合同") != null);
        assertNotNull(find(list, "合同状态：已签署"));
        // Clicks the enclosing base_ll row, not the title label itself.
        clickRow(list, "道路货物运输合同");
        LookContractActivity look = next(list, LookContractActivity.class);
        SubsamplingScaleImageView image = look.findViewById(R.id.contract_img_iv);
        await(image::hasImage);
        // The contract image allows zooming up to 10 times.
        assertEquals(10f, image.getMaxScale(), 0);
        assertEquals(View.GONE, look.findViewById(R.id.no_contract_layout).getVisibility());

        // NEW_DRIVER has no contracts. isShown() checks that the empty message is actually
        // visible, not merely present in the tree.
        ContractListActivity none = open(mine(NEW_DRIVER), R.id.mine_contract_layout, ContractListActivity.class);
        await(() -> find(none, "暂无消息") != null && find(none, "暂无消息").isShown());
    }

    @Test
    public void feedback() {
        FeedbackActivity feedback = open(mine(DRIVER), R.id.feedback, FeedbackActivity.class);
        ((TextView) feedback.findViewById(R.id.feedback_et)).setText("希望增加夜间模式");
        click(feedback.findViewById(R.id.submit_tv));
        awaitToast("您的反馈意见已提交，感谢您提出的宝贵意见");
        // A successful submit closes the screen, and the text is stored as the first feedback
        // entry.
        assertTrue(feedback.isFinishing());
        assertEquals("希望增加夜间模式", backend.store.feedback.get(0).getString("content"));
    }

    @Test
    public void messages() {
        // Each message is inserted at index 0, so the last one added ("旧消息9") comes first in the
        // store. Together with the seeded messages this gives 12 for driver "1".
        for (int i = 0; i < 10; i++) {
            backend.store.messages.add(0, JSON.parseObject("{driverId:'1',messageType:2,orderId:'1006',type:26,createDate:'2024-01-01 08:00:00',messageContent:'旧消息" + i + "'}"));
        }
        MainActivity main = mine(DRIVER);
        // Fragment 3 is the page opened by mine(). The third child on the right of its title bar
        // opens MessageActivity.
        TitleBarView bar = main.getSupportFragmentManager().getFragments().get(3).getView().findViewById(R.id.title_bar);
        click(bar.getLinearLayout(Gravity.RIGHT).getChildAt(2));
        MessageActivity messages = next(main, MessageActivity.class);
        RecyclerView recycler = messages.findViewById(R.id.recycler_view);
        // The first page holds 10 items, and pulling up from the bottom loads the remaining 2 for
        // a total of 12.
        await(() -> recycler.getAdapter().getItemCount() == 10);
        // The list must be scrolled to its end before the pull-up on spring_view can load more.
        recycler.scrollToPosition(9);
        await(() -> !recycler.canScrollVertically(1));
        drag(messages.findViewById(R.id.spring_view), -300);
        await(() -> recycler.getAdapter().getItemCount() == 12);

        recycler.scrollToPosition(0);
        // Idling the main looper lets the first rows be laid out again before clickRow searches
        // for their text.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // A verification message opens SetActivity. An order message opens the order detail with
        // mOrderId 1007.
        clickRow(messages, "您的实名认证已审核通过");
        assertEquals(".view.ui.mine.SetActivity", started(messages));
        clickRow(messages, "订单1007已装货完成，运输中");
        Intent order = shadowOf(messages).getNextStartedActivity();
        assertEquals(OrderItemDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("1007", order.getStringExtra("mOrderId"));

        // Clearing all messages is confirmed through ok_tv. It must empty the store and show the
        // empty message.
        click(find(messages, "清空"));
        click(dialog().findViewById(R.id.ok_tv));
        await(() -> find(messages, "暂无消息") != null && find(messages, "暂无消息").isShown());
        assertTrue(backend.store.messages.isEmpty());
    }

    @Test
    public void serviceAndAbout() {
        // With CALL_PHONE granted, the number is dialled directly as an ACTION_CALL intent instead
        // of a dial screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        MainActivity main = mine(DRIVER);
        click(main.findViewById(R.id.my_service_ll));
        assertEquals("400-820-6666", ((TextView) dialog().findViewById(R.id.phone_tv)).getText().toString());
        click(dialog().findViewById(R.id.phone_ll));
        assertEquals(Intent.ACTION_CALL + " tel:400-820-6666", started(main));

        AboutAppActivity about = open(main, R.id.about_app, AboutAppActivity.class);
        assertEquals("版本号：1.0", text(about, R.id.version_textview));
        assertEquals("客服电话：400-820-6666", text(about, R.id.call_phone_tv));
        click(about.findViewById(R.id.call_phone_tv));
        assertEquals(Intent.ACTION_CALL + " tel:400-820-6666", started(about));
    }

    @Test
    public void cacheAndWebPages() throws Exception {
        MainActivity main = mine(DRIVER);
        // A 100-byte file in the cache directory gives the clear action something to delete.
        File junk = new File(main.getCacheDir(), "junk.tmp");
        Files.write(junk.toPath(), new byte[100]);
        click(main.findViewById(R.id.clear_cache));
        // The loading dialog is captured first, because the same dialog later shows the finished
        // text.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertNotNull(find(dialog(), "清除缓存中···"));
        // The file is already gone when the click returns, while the dialog closes only later.
        assertFalse(junk.exists());
        await(() -> !loading.isShowing());
        assertNotNull(find(loading.getWindow().getDecorView(), "缓存已清除"));

        FastWebViewActivity legal = open(main, R.id.legal_notice_ll, FastWebViewActivity.class);
        assertNotNull(find(legal, "法律声明"));
        // The legal page loads its fixed URL into the web view.
        assertEquals("https://manage.freight-app.example/file/law/law.html", shadowOf((android.webkit.WebView) legal.findViewById(R.id.web_view)).getLastLoadedUrl());

        OperationListActivity guide = open(main, R.id.caozuoguanli, OperationListActivity.class);
        // The operations guide screen opens a second web page through caozuoRl.
        FastWebViewActivity page = open(guide, R.id.caozuoRl, FastWebViewActivity.class);
        assertNotNull(find(page, "司机操作流程"));
        assertEquals("https://manage.freight-portal.example/file/process/technological.html", shadowOf((android.webkit.WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void errors() {
        MainActivity main = mine(DRIVER);
        FeedbackActivity feedback = open(main, R.id.feedback, FeedbackActivity.class);
        // Submitting empty feedback only shows a toast.
        click(feedback.findViewById(R.id.submit_tv));
        awaitToast("意见不能为空");

        WithdrawActivity withdraw = open(main, R.id.withdraw_ll, WithdrawActivity.class);
        await(() -> text(withdraw, R.id.bank_card_num).equals("中国工商银行(4455)"));
        // Validation order traced: empty amount, then 0, then 3000, which exceeds the 2720.00
        // available. Each one gives its own toast.
        click(withdraw.findViewById(R.id.apply_btn));
        awaitToast("请输入提现金额");
        ((TextView) withdraw.findViewById(R.id.withdraw_num_edittext)).setText("0");
        click(withdraw.findViewById(R.id.apply_btn));
        awaitToast("提现金额必须大于0元");
        ((TextView) withdraw.findViewById(R.id.withdraw_num_edittext)).setText("3000");
        click(withdraw.findViewById(R.id.apply_btn));
        awaitToast("提现金额不能大于可用余额");
        // all_withdraw fills in the whole balance, 2720.00.
        click(withdraw.findViewById(R.id.all_withdraw));
        assertEquals("2720.00", text(withdraw, R.id.withdraw_num_edittext));
        click(withdraw.findViewById(R.id.apply_btn));
        View code = dialog();
        // Confirming without a code shows a toast, and the dialog stays open for the next attempt.
        click(code.findViewById(R.id.ok_tv));
        awaitToast("请输入验证码");
        ((TextView) code.findViewById(R.id.msm_code_et)).setText("1");
        click(code.findViewById(R.id.ok_tv));
        await(() -> shadowOf(withdraw).peekNextStartedActivity() != null);
        assertEquals("提现失败，请稍后重试", text(next(withdraw, WithdrawSuccessActivity.class), R.id.state_tv));
        assertEquals("2720.00", backend.store.drivers.get("1").getString("bankMoney"));

        // A driver without a card is asked on entry whether to add one, and applying anyway shows
        // a toast.
        WithdrawActivity noCard = open(mine(NEW_DRIVER), R.id.withdraw_ll, WithdrawActivity.class);
        await(() -> find(dialog(), "是否去添加银行卡？") != null);
        click(noCard.findViewById(R.id.apply_btn));
        awaitToast("请添加银行卡");
    }
}
