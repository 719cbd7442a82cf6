/*
 * Checks dialogs, sheets and small views shown from a screen: what they display, what each button
 * hands back to the caller, and when they close. Every test builds its widget on the Host activity
 * and drives it with performClick or direct text input. Dialog fragments commit their show and
 * dismiss through the main looper, so idle() runs after each. The profile test stores a user
 * through UserDataManager and clears it in finally so that later tests start without one.
 */
package com.pelmevex.app73284.wedgit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.EveryButtonData;
import com.cyrofen.base.entity.common.CommonAttachEntity;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.newforum.widget.AddPicNoteDialog;
import com.pelmevex.app73284.newforum.widget.BottomChooseSettingDialog;
import com.pelmevex.app73284.newforum.widget.ChooseCoverStyleRecycleView;
import com.pelmevex.app73284.newforum.widget.ChooseImagesWithDragRecycleView;
import com.pelmevex.app73284.newforum.callback.ChooseImageTouchCallback;
import com.cyrofen.base.entity.forum.newforum.ForumItemEntity;
import com.pelmevex.app73284.wedgit.LikeJet.LikeNumber;
import com.pelmevex.app73284.wedgit.cropscreenshare.CropScreenShareDialog;
import com.pelmevex.app73284.wedgit.custom.EveryButton;
import com.pelmevex.app73284.wedgit.dialog.CcbWhiteConfirmDialog;
import com.pelmevex.app73284.wedgit.dialog.DisplayTextDialog;
import com.pelmevex.app73284.wedgit.dialog.ItemMenuDialog;
import com.pelmevex.app73284.wedgit.dialog.PaySuccessDialog;
import com.pelmevex.app73284.wedgit.dialog.RemoveLBSDialog;
import com.pelmevex.app73284.wedgit.dialog.UmengDialog;
import com.pelmevex.app73284.wedgit.dialog.WhiteConfirmDialog;
import com.wangjing.dbhelper.UserDataManager;
import com.wangjing.utilslibrary.ActivityUtil;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import db.DbHelper;

/** Jobs R2–R5, R8, R12–R15, R17, R19: the widgets and dialogs shown from a screen and their buttons. */
@RunWith(RobolectricTestRunner.class)
public class WidgetJobsTest {

    /**
     * A bare activity whose content is a plain TextView. It hosts the widgets without any app
     * layout.
     */
    public static class Host extends BaseActivity {
        @Override
        protected void setAppTheme() {
        }

        @Override
        protected void init(Bundle savedInstanceState) {
            setContentView(new TextView(this));
        }
    }

    private final Host host = Robolectric.buildActivity(Host.class).setup().get();

    /**
     * Runs every task queued on the main looper. Fragment show and dismiss, and the views they
     * create, only take effect after this.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void likeNumberIsAsWideAsItsDigitBitmaps() { // R2
        LikeNumber number = new LikeNumber(host);
        // 120 has three digits, so the measured width must be three digit bitmaps wide. This also
        // assumes the digit bitmaps share one width.
        number.setNumber(120);
        number.measure(0, 0);
        assertTrue(number.getDigitBitmaps()[0].getWidth() > 0);
        assertEquals(3 * number.getDigitBitmaps()[0].getWidth(), number.getMeasuredWidth());
    }

    @Test
    public void confirmAndNoteDialogsHandTheirButtonsToTheCaller() { // R3
        ConfirmDialog confirm = new ConfirmDialog(host);
        int[] ok = {0};
        // The caller attaches its own listener to the dialog's ok button, and it must still fire
        // after showWithTwoButtons.
        confirm.getOkButton().setOnClickListener(v -> ok[0]++);
        confirm.showWithTwoButtons("标题", "内容", "好", "取消");
        assertTrue(confirm.isShowing());
        assertEquals("内容", confirm.getContentView().getText().toString());
        confirm.getOkButton().performClick();
        assertEquals(1, ok[0]);
        // The one-button form must hide the cancel button.
        confirm.showWithOneButton("只有一个", "好");
        assertEquals(View.GONE, confirm.getCancelButton().getVisibility());

        AddPicNoteDialog note = new AddPicNoteDialog(host);
        note.showOneBtn("", "完成");
        // Writes a 40-character string. The asserted length of 30 shows the note input is capped
        // at 30 characters.
        note.getEdit().setText("0123456789012345678901234567890123456789");
        assertEquals(30, note.getEdit().getText().length());
        assertEquals(View.GONE, note.getCancelButton().getVisibility());
    }

    @Test
    public void choiceAndInputDialogsReportWhatWasPicked() { // R4, R5
        CustomCashDialog cash = new CustomCashDialog(host);
        String[] picked = {null};
        // The listener receives the clicked TextView itself, so the picked label is read from the
        // view.
        cash.setSecondClickListener(v -> picked[0] = ((TextView) v).getText().toString());
        cash.showTwoTexts("微信", "支付宝");
        cash.show();
        // With two texts given, the third row stays gone.
        assertEquals(View.GONE, cash.getThirdText().getVisibility());
        cash.getSecondText().performClick();
        assertEquals("支付宝", picked[0]);
        // a two-row prompt ends at its second row: no grey bar of the hidden third row under it
        CustomItemDialog tip = new CustomItemDialog(host);
        tip.showTwoTexts("资料审核中，请耐心等待", "确定");
        tip.show();
        assertTrue(tip.getSecondText().isShown() && !tip.findViewById(R.id.divider_2).isShown());

        InputDialog input = new InputDialog(host);
        input.showWithButtons("确定", "取消");
        // Writes straight into inputView, and getInputText must read the same text back.
        input.inputView.setText("备注名");
        assertEquals("备注名", input.getInputText());
    }

    @Test
    public void noticeDialogsCallTheCallerAndClose() { // R8
        UmengDialog dialog = new UmengDialog(host);
        dialog.setTitleAndContent("提示", "内容");
        String[] clicked = {""};
        dialog.setButtons("同意", "拒绝", new UmengDialog.ClickListener() {
            @Override
            public void onCancel(View v) {
                clicked[0] = "cancel";
            }

            @Override
            public void onConfirm(View v) {
                clicked[0] = "confirm";
            }
        });
        dialog.show();
        // Clicking btn_sure must call onConfirm and then dismiss the dialog.
        dialog.findViewById(R.id.btn_sure).performClick();
        assertEquals("confirm", clicked[0]);
        assertFalse(dialog.isShowing());

        RemoveLBSDialog lbs = new RemoveLBSDialog(host);
        int[] sure = {0};
        // The sure button is handed to the caller, so a listener attached before show fires on
        // click.
        lbs.getSureButton().setOnClickListener(v -> sure[0]++);
        lbs.show();
        lbs.getSureButton().performClick();
        assertEquals(1, sure[0]);

        PaySuccessDialog paid = new PaySuccessDialog(host);
        paid.show();
        assertTrue(paid.isShowing());
    }

    @Test
    public void itemMenuOffersOnlyTheActionsThatFit() { // R12
        ItemMenuDialog menu = new ItemMenuDialog(host);
        List<String> calls = new ArrayList<>();
        // With these two flags, the blacklist, report and manage rows are hidden, while delete and
        // copy stay clickable.
        menu.setOptions(true, false, new ItemMenuDialog.ItemActionListener() {
            public void onBlacklist() { calls.add("blacklist"); }
            public void onDelete() { calls.add("delete"); }
            public void onReport() { calls.add("report"); }
            public void onManage() { calls.add("manage"); }
            public void onCopy() { calls.add("copy"); }
        });
        menu.show();
        assertEquals(View.GONE, menu.layBlacklist.getVisibility());
        assertEquals(View.GONE, menu.layReport.getVisibility());
        assertEquals(View.GONE, menu.layManager.getVisibility());
        menu.layDelete.performClick();
        menu.layCopy.performClick();
        // Calls are recorded in click order, which shows that each row reaches its own listener
        // method.
        assertEquals(Arrays.asList("delete", "copy"), calls);
        menu.layCancel.performClick();
        assertFalse(menu.isShowing());
    }

    @Test
    public void textViewerShowsTheTextAndClosesOnTap() { // R13
        // A fragment dialog. Its content view exists only after the fragment transaction runs on
        // the looper.
        DisplayTextDialog viewer = new DisplayTextDialog();
        viewer.setContent("见 https://example.com");
        viewer.show(host.getSupportFragmentManager(), "text");
        idle();
        assertEquals("见 https://example.com", viewer.contentText.getText().toString());
        // Tapping the text dismisses the fragment; isAdded is false once the looper has run the
        // removal.
        viewer.contentText.performClick();
        idle();
        assertFalse(viewer.isAdded());
    }

    @Test
    public void profileAuthorisationSheetShowsTheUserAndTheAgreementTick() { // R14
        ActivityUtil.init(host.getApplication()); // as MyApplication does at start
        DbHelper.init(host.getApplication());
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(7);
        user.setNickname("小明");
        // This user's nickname is what the dialog is expected to show.
        UserDataManager.getInstance().saveUser(user);
        try {
            WhiteConfirmDialog plain = new WhiteConfirmDialog(host);
            plain.setContent("建行生活", "将获取你的头像和昵称");
            plain.show();
            assertEquals("小明", ((TextView) plain.findViewById(R.id.tv_nickname)).getText().toString());
            assertEquals("建行生活", ((TextView) plain.findViewById(R.id.tv_h5_name)).getText().toString());

            CcbWhiteConfirmDialog ccb = new CcbWhiteConfirmDialog(host);
            ccb.show();
            // The agreement tick starts unchecked and toggles on one tap of imv_check.
            assertFalse(ccb.isChecked());
            ccb.findViewById(R.id.imv_check).performClick();
            assertTrue(ccb.isChecked());
        } finally {
            // Removes the saved user so that later tests start logged out.
            UserDataManager.getInstance().clear();
        }
    }

    @Test
    public void screenshotShareSheetListsTargetsAndClosesAfterOne() throws Exception { // R15
        // An empty temporary file serves as the screenshot path for opening the sheet.
        File shot = File.createTempFile("shot", ".png");
        new FileOutputStream(shot).close();
        CropScreenShareDialog dialog = new CropScreenShareDialog();
        dialog.showDialog(host, shot.getPath(), new ShareEntity("1", "帖子", "https://example.com/t/1", "", "", 0, 0, ""));
        idle();
        RecyclerView row = dialog.binding.shareRecyclerView;
        assertEquals(6, row.getAdapter().getItemCount()); // five platforms + save
        // Tapping the first share target must close the sheet.
        row.getChildAt(0).performClick();
        idle();
        assertFalse(dialog.isAdded());
    }

    @Test
    public void bottomBarButtonShowsIconOrInputAndItsBadge() { // R17
        EveryButton button = new EveryButton(host);
        EveryButtonData data = new EveryButtonData();
        data.msg = "点赞";
        data.badge = "0";
        data.icon_url = "";
        // A badge of "0" must hide the badge, and an empty icon_url leaves the message text
        // showing "点赞".
        button.bind(1, 0, data);
        assertEquals(View.GONE, button.badgeText.getVisibility());
        assertEquals("点赞", button.messageText.getText().toString());
        data.badge = "11";
        // Binding again with badge "11" must update the same button to show that count.
        button.bind(1, 0, data);
        assertEquals("11", button.badgeText.getText().toString());
    }

    @Test
    public void publishSettingSheetAndCoverStylesReportTheChoice() { // R19
        BottomChooseSettingDialog sheet = new BottomChooseSettingDialog(host);
        Boolean[] all = {null};
        // The sheet starts on true. Choosing rl_not_all and then confirming must report false
        // through the callback.
        sheet.setData(true, value -> all[0] = value);
        sheet.show();
        sheet.findViewById(R.id.rl_not_all).performClick();
        sheet.findViewById(R.id.tv_confirm).performClick();
        assertEquals(Boolean.FALSE, all[0]);

        ChooseCoverStyleRecycleView styles = new ChooseCoverStyleRecycleView(host);
        CommonAttachEntity image = new CommonAttachEntity();
        image.setType(1);
        int[] chosen = {-1};
        // Only one image is given. The style at index 2 must then refuse the pick, and the style
        // at index 1 reports type 1.
        styles.dealWithData(Arrays.asList(image), 0, type -> chosen[0] = type);
        RecyclerView list = styles.findViewById(R.id.recycleview_choose_style);
        // The RecyclerView creates its child views only after measure and layout, so getChildAt
        // would otherwise return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertNotNull(list.getChildAt(2));
        list.getChildAt(2).performClick(); // three-image style needs three pictures
        assertEquals(-1, chosen[0]);
        list.getChildAt(1).performClick();
        assertEquals(1, chosen[0]);

        ForumItemEntity item = new ForumItemEntity();
        item.attaches = new ArrayList<>();
        for (String url : new String[]{"a.png", "b.png"}) {
            CommonAttachEntity picture = new CommonAttachEntity();
            picture.setUrl(url);
            item.attaches.add(picture);
        }
        ChooseImagesWithDragRecycleView grid = new ChooseImagesWithDragRecycleView(host);
        // With two pictures the adapter shows three cells, the extra one being the pinned add
        // cell.
        grid.dealWithData(item, 4);
        RecyclerView pictures = grid.findViewById(R.id.recyclerView);
        pictures.measure(0, 0);
        pictures.layout(0, 0, 1000, 1000);
        assertEquals(3, pictures.getAdapter().getItemCount()); // two pictures + the pinned add cell
        // Wraps the adapter in the drag callback that the grid uses for reordering.
        ChooseImageTouchCallback drag = new ChooseImageTouchCallback((ChooseImageTouchCallback.ItemTouchAdapter) pictures.getAdapter());
        RecyclerView.ViewHolder first = pictures.findViewHolderForAdapterPosition(0);
        // A drag onto the add cell at position 2 must be refused.
        assertFalse(drag.onMove(pictures, first, pictures.findViewHolderForAdapterPosition(2)));
        // A drag onto the other picture must be accepted and must swap item.attaches itself, so
        // "b.png" moves to index 0.
        assertTrue(drag.onMove(pictures, first, pictures.findViewHolderForAdapterPosition(1)));
        assertEquals("b.png", item.attaches.get(0).getUrl());
    }
}
