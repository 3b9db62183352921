/*
 * Tests the work info step. The first test saves the company, working years, phone and a place
 * picked on the map screen, whose search reads a PoiSearch data set loaded by the test. It then
 * checks that reopening shows the saved values and that saving again keeps the years. The second
 * test fills three work photo slots from the gallery and the camera, each followed by a crop.
 * MediaScanner turns camera output paths into media uris and keeps the file behind each one.
 * Screens started for a result are built from their intents and answered by hand.
 */
package com.eldatro.loan.credit;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eldatro.loan.TestSupport;
import com.eldatro.loan.module.user.ui.activity.CreditCenterAct;
import com.eldatro.loan.module.user.ui.activity.CreditWorkAct;
import com.eldatro.loan.module.user.ui.activity.CreditWorkPhotoAct;
import com.eldatro.loan.module.user.ui.activity.GdMapAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static com.eldatro.loan.TestSupport.viewWithText;
import static com.eldatro.loan.TestSupport.startNext;
import static com.eldatro.loan.TestSupport.firstViewOfType;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CreditWorkTest extends CreditStepTestCase {

    @Test
    public void savesWorkInfoWithYearsAndPlaceFromTheMap() {
        loginUser();
        // 20 places: one page of 15 and a second of 5
        List<PoiItem> places = new ArrayList<>();
        // Places are numbered 1 to 20 with slightly different latitudes; with 15 per page, place
        // 17 lands on the second page.
        for (int i = 1; i <= 20; i++) {
            PoiItem place = new PoiItem("B" + i, new LatLonPoint(39.98 + i / 1000.0, 116.30), "软件园" + i + "号楼", "西北旺东路10号");
            place.setProvinceName("北京市");
            place.setCityName("北京市");
            place.setAdName("海淀区");
            places.add(place);
        }
        // Loaded before the map screen opens; every search in this test reads this list.
        PoiSearch.setDataSet(places);
        CreditCenterAct centre = openCreditCentre();
        tapRow(centre, "工作信息");
        CreditWorkAct work = startNext(CreditWorkAct.class);

        // save checks the company name first
        viewWithText(content(work), "保存", false).performClick();
        confirm(waitForDialog("请输入单位名称"));

        // Option index 1 of the years list, which must then show as 1-3年.
        pickYears(work, 1);
        assertTrue(waitForText(work, "1-3年"));

        viewWithText(content(work), "请选择单位地址", false).performClick();
        ShadowActivity.IntentForResult started = waitForResultStart(work);
        // Built from the captured intent, so the test can finish it through its controller and
        // pass the result back with closeAndAnswer.
        ActivityController<GdMapAct> mapScreen = Robolectric.buildActivity(GdMapAct.class, started.intent).setup();
        GdMapAct map = mapScreen.get();
        // a one-page search, then one that finds nothing and shows the placeholder; paging still works after them
        type(map, "搜索地点", "软件园2号楼");
        viewWithText(content(map), "搜索", false).performClick();
        // Only place 2 contains this whole text (place 12 reads 软件园12号楼), so the search gives a
        // single one-page result.
        assertTrue(waitForText(map, "软件园2号楼"));
        type(map, "搜索地点", "火星基地");
        viewWithText(content(map), "搜索", false).performClick();
        assertTrue(waitForText(map, "暂无数据"));
        // This term matches all 20 places: the first page holds 15, and the other 5 wait for a
        // scroll.
        type(map, "搜索地点", "软件园");
        viewWithText(content(map), "搜索", false).performClick();
        final RecyclerView list = (RecyclerView) firstViewOfType(content(map), RecyclerView.class);
        // scrolling to the end loads the second page
        assertTrue(TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                idle();
                // Each poll scrolls to the last loaded item, which makes the adapter load the next
                // page, taking the count from 15 to 20.
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                return ((BaseQuickAdapter) list.getAdapter()).getData().size() == 20;
            }
        }, 5000));
        tapRow(map, "软件园17号楼");
        closeAndAnswer(mapScreen, work, started);
        // The address line joins province, city and district with no separator: 北京市 + 北京市 + 海淀区.
        assertTrue(shows(work, "北京市北京市海淀区"));
        assertTrue(shows(work, "软件园17号楼"));

        type(work, "单位名称", "北京小明科技有限公司");
        type(work, "单位电话", "010-62345678");
        viewWithText(content(work), "保存", false).performClick();
        confirm(waitForDialog("工作信息保存成功"));
        assertTrue(work.isFinishing());

        // opened again, the screen loads what was saved
        tapRow(centre, "工作信息");
        CreditWorkAct again = startNext(CreditWorkAct.class);
        assertTrue(waitForText(again, "北京小明科技有限公司"));
        assertTrue(shows(again, "1-3年"));
        assertTrue(shows(again, "北京市北京市海淀区"));

        // saved again without picking, the working years stay
        viewWithText(content(again), "保存", false).performClick();
        confirm(waitForDialog("工作信息保存成功"));
        tapRow(centre, "工作信息");
        CreditWorkAct third = startNext(CreditWorkAct.class);
        assertTrue(waitForText(third, "北京小明科技有限公司"));
        assertTrue(shows(third, "1-3年"));
    }

    @Test
    public void uploadsThreeWorkPhotosFromGalleryAndCamera() throws IOException {
        loginUser();
        CreditCenterAct centre = openCreditCentre();
        tapRow(centre, "工作信息");
        CreditWorkAct work = startNext(CreditWorkAct.class);
        viewWithText(content(work), "去上传", false).performClick();
        ShadowActivity.IntentForResult started = waitForResultStart(work);
        ActivityController<CreditWorkPhotoAct> photoScreen = Robolectric.buildActivity(CreditWorkPhotoAct.class, started.intent).setup();
        CreditWorkPhotoAct photos = photoScreen.get();
        // the phone's storage and media scanner are there for the camera's picture
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);

        // Slots 0 and 2 come from the gallery and slot 1 from the camera, so both sources and the
        // crop after each are exercised.
        takePhoto(photos, 0, true);
        takePhoto(photos, 1, false);
        takePhoto(photos, 2, true);

        viewWithText(content(photos), "提交", false).performClick();
        confirm(waitForDialog("工作照片上传成功"));
        // 1 equals Activity.RESULT_FIRST_USER, the code the photo screen sets here; closeAndAnswer
        // hands it to the work screen.
        assertEquals(1, shadowOf(photos).getResultCode());
        closeAndAnswer(photoScreen, work, started);
        assertTrue(shows(work, "已上传"));
    }

    // Taps the empty slot, then the camera panel, picks gallery or camera, and crops.
    private static void takePhoto(Activity photos, int slot, boolean gallery) throws IOException {
        RecyclerView grid = (RecyclerView) firstViewOfType(content(photos), RecyclerView.class);
        idle();
        // The slot view is found through the grid's layout manager by adapter position, so that
        // slot must already be laid out.
        TestSupport.tapRow(grid, grid.getLayoutManager().findViewByPosition(slot));
        idle();
        ((View) viewWithText(content(photos), "点击拍照", false).getParent()).performClick();
        idle();
        // The source choice is a PopupWindow, not a dialog, so it is read through the
        // application's shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        viewWithText(popup.getContentView(), gallery ? "从相册选择" : "拍照", false).performClick();
        ShadowActivity.IntentForResult pick = waitForResultStart(photos);
        if (gallery) {
            // The gallery answer is a file uri in the cache directory, written first so the screen
            // has bytes to crop.
            File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery" + slot + ".jpg");
            write(picture, "photo " + slot);
            answer(photos, pick, new Intent().setData(Uri.fromFile(picture)));
        } else {
            // the camera writes where it was told
            Uri output = pick.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // The output uri came from MediaScanner.call, which kept the file behind it; the
            // picture is written there and the result carries no intent, as from a camera that
            // saved to EXTRA_OUTPUT.
            write(MediaScanner.files.get(output), "photo " + slot);
            answer(photos, pick, null);
        }
        ShadowActivity.IntentForResult crop = waitForResultStart(photos);
        // Both sources end in a crop start with this action; its EXTRA_OUTPUT is used as a file
        // path, and the cropped bytes are written there directly.
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        Uri cropped = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        write(new File(cropped.getPath()), "cropped " + slot);
        answer(photos, crop, new Intent());
    }

    private static void write(File file, String text) throws IOException {
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(text.getBytes("UTF-8"));
        } finally {
            out.close();
        }
    }

    // Opens the years picker (once the dictionary is there) and confirms the option.
    private static void pickYears(final Activity work, int option) {
        assertTrue(TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                // Clicks on every poll until a dialog other than SweetAlert shows, since the
                // picker only opens once the years dictionary has loaded.
                viewWithText(content(work), "请选择", false).performClick();
                idle();
                Dialog dialog = TestSupport.latestDialog();
                // SweetAlert dialogs are skipped so a leftover validation dialog is not taken for
                // the picker.
                return dialog != null && dialog.isShowing() && !(dialog instanceof SweetAlertDialog);
            }
        }, 5000));
        View picker = TestSupport.latestDialog().getWindow().getDecorView();
        ((ListView) firstViewOfType(picker, ListView.class)).setItemChecked(option, true);
        // setItemChecked only marks the row; pressing 确定 is what applies the choice to the form.
        viewWithText(picker, "确定", false).performClick();
        idle();
    }

    /**
     * The device's media provider, as far as a camera intent needs it: Android turns the file the
     * app names for the picture into a media uri by scanning it.
     */
    public static class MediaScanner extends TestSupport.EmptyProvider {
        /**
         * Static, so the test can read the map after the provider's call; nothing here clears it,
         * so uri numbers keep growing across calls.
         */
        static final Map<Uri, File> files = new HashMap<>();

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // Uris are numbered by map size plus one: the first call gives
            // .../external/images/media/1, the next one /2.
            Uri uri = Uri.parse("content://" + MediaStore.AUTHORITY + "/external/images/media/" + (files.size() + 1));
            files.put(uri, new File(arg));
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, uri);
            return out;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }
    }
}
