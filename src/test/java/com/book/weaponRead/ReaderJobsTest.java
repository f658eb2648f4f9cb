/*
 * Drives the reader plug-in, the reading engine, audio and reading-time reports, walk history and
 * plug-in installation through Robolectric activities the way a user would, then checks the screen
 * and the request bodies the test server recorded. The static helpers press buttons by their
 * label, search the view tree by regex, follow the zyreaderplugin link an activity starts to the
 * activity the manifest routes it to, and open a book from its detail page into FBReader. A
 * @Before step marks the agreement as handled and grants storage permissions, so each test starts
 * past those prompts unless it undoes that itself, as j102 does.
 */
package com.book.weaponRead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.text.Selection;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.dalralia.plug.api.ZYReaderPluginApi;
import com.book.weaponRead.application.MainApplication;
import com.book.weaponRead.application.ZYReaderSdkHelper;
import com.book.weaponRead.audio.AudioPlayActivity;
import com.book.weaponRead.base.BaseContent;
import com.book.weaponRead.base.Contents;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.EbookBean;
import com.book.weaponRead.book.BookDetail2Activity;
import com.book.weaponRead.book.BookUrlActivity;
import com.book.weaponRead.main.StartActivity;
import com.book.weaponRead.main.fragment.NewMineFragment;
import com.book.weaponRead.mine.MyWalkActivity;
import com.book.weaponRead.mine.integral.MyIntegralActivity;
import com.google.gson.JsonObject;
import com.torbedor.plugin.ZYReaderActivity;

import org.geometerplus.android.fbreader.FBReader;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import plugin.base.BasePlugin;
import plugin.base.PluginContextSetup;
import plugin.base.PluginRegistry;

/** §15 Reader plug-in and non-UI entry points (J102-J110). */
public class ReaderJobsTest extends AppTestBase {

    /**
     * Runs before every test, so each one starts from the same consent and permission state.
     */
    @Before
    public void consented() {
        // With ISSHOWPRI false, StartActivity has no agreement to show. j102 sets it back to true
        // to get the agreement popup.
        SPUtils.getInstance().put(Contents.ISSHOWPRI, false);
        // Permissions are granted on the shadow application, so the app's permission checks pass
        // without a system dialog.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** taps the button with this text on the screen */
    static void press(Activity a, String text) {
        // The label goes to find as a regular expression and must match the whole text. A label
        // containing characters such as dots or brackets would need escaping.
        Button b = find(a.getWindow().getDecorView(), Button.class, text);
        // Fails with the missing label instead of letting click receive null.
        if (b == null) throw new AssertionError("no button " + text);
        click(b);
    }

    /** the first view of the class under v whose text matches */
    static <T extends View> T find(View v, Class<T> cls, String regex) {
        // Depth-first, checking a view before its children, so the first match in child order
        // wins. matches() needs the whole text to match: "\\d+/\\d+" accepts "2/37" but not "page
        // 2/37".
        if (cls.isInstance(v) && ((TextView) v).getText().toString().matches(regex)) return cls.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), cls, regex);
                if (t != null) return t;
            }
        }
        // Null when nothing under v matches. press turns this into an AssertionError, while
        // pageLabel would throw on the null.
        return null;
    }

    static String screen(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** the plug-in screen the zyreaderplugin:// link the activity opened leads to, by the manifest's routing */
    static ActivityController<ZYReaderActivity> zyReader(Activity from) {
        // getNextStartedActivity removes the intent from the shadow's queue, so the link can be
        // followed only once per start.
        Intent link = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals("zyreaderplugin", link.getScheme());
        // resolveActivity uses the intent filters of the manifest Robolectric loaded. This checks
        // the real routing of the link, not just its scheme.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(ZYReaderActivity.class.getName(), target.activityInfo.name);
        // setup drives the plug-in activity through creation to a resumed, visible state using the
        // link as its intent.
        ActivityController<ZYReaderActivity> c = Robolectric.buildActivity(ZYReaderActivity.class, link).setup();
        // Lets work posted during launch run before callers read the screen or the server.
        settle();
        return c;
    }

    static Activity plain() {
        // A bare Activity as the launching context, so the only started intent queued on its
        // shadow is the one the helper under test starts.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** MainActivity on the 我的 tab: the title of the newest reading record */
    static String lastRead() {
        MainActivity main = start(MainActivity.class, new Intent());
        // Child 4 of the tab widget is the 我的 tab. Switching tabs attaches NewMineFragment, which
        // mine then looks for.
        click(((TabHost) main.findViewById(R.id.tab_host)).getTabWidget().getChildAt(4));
        settle();
        RecyclerView rv = mine(main).findViewById(R.id.lv_last_study);
        // Reading records load asynchronously; item 0 can be read only once the adapter holds at
        // least one.
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        return ((EbookBean) ((BGARecyclerViewAdapter<?>) rv.getAdapter()).getItem(0)).getName();
    }

    static View mine(MainActivity main) {
        // Returns the first NewMineFragment's view. It throws if the tab switch has not yet
        // attached one.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewMineFragment) return f.getView();
        }
        throw new AssertionError("no 我的 page");
    }

    /** 开始阅读 on the book's detail: the EPUB is downloaded and opens in the reading engine */
    static ActivityController<FBReader> readBook(String id) {
        BookDetail2Activity detail = start(BookDetail2Activity.class, new Intent().putExtra("id", id));
        // 开始阅读 first downloads the EPUB. The reader intent appears only after that, hence the
        // wait.
        click(detail.findViewById(R.id.btn_read));
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it
        // with getNextStartedActivity.
        waitFor(() -> Shadows.shadowOf(detail).peekNextStartedActivity() != null);
        ActivityController<FBReader> c = Robolectric.buildActivity(FBReader.class, Shadows.shadowOf(detail).getNextStartedActivity()).setup();
        settle();
        return c;
    }

    static String pageLabel(Activity reader) {
        // The page label is the first text view whose whole text is two numbers around a slash,
        // such as "1/120".
        return find(reader.getWindow().getDecorView(), TextView.class, "\\d+/\\d+").getText().toString();
    }

    // J102: accepting the agreement (priHide) starts the SDKs; the DRM server the video players use listens
    @Test
    public void j102_consentStartsTheSdks() {
        // Stops any DRM server left over from an earlier test in this process, so the port checked
        // below belongs to the server that accepting the agreement starts.
        if (MainApplication.getDRMServer() != null) MainApplication.getDRMServer().stop();
        // True makes StartActivity show the agreement popup, whose tv_yes is then tapped.
        SPUtils.getInstance().put(Contents.ISSHOWPRI, true);
        start(StartActivity.class, new Intent());
        PopupWindow agreement = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(agreement.getContentView().findViewById(R.id.tv_yes));
        // A positive port shows the server has bound. The application's stored port must agree
        // with the server's own.
        assertTrue(MainApplication.getDRMServer().getPort() > 0);
        assertEquals(MainApplication.getDRMServer().getPort(), MainApplication.getDrmServerPort());
    }

    // J103: the listening time up to a pause (over 1 s, the app's clock) reaches the server for the playing book
    @Test
    public void j103_pausedListeningIsReported() throws Exception {
        loginDemoUser();
        // Registers the chapter URL with ShadowMediaPlayer: a duration of 600000 ms (ten minutes)
        // and no preparation delay, so the player can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(BaseContent.baseUrl + "files/chapter.wav"),
                new ShadowMediaPlayer.MediaInfo(600000, 0));
        AudioPlayActivity player = start(AudioPlayActivity.class, new Intent().putExtra("id", "ab9").putExtra("position", 0));
        // Real time passes because the app reads its own clock. 2100 ms gives at least 2 whole
        // seconds, which the assertion on readTimeTotal relies on.
        Thread.sleep(2100);
        click(player.findViewById(R.id.iv_play));
        // lastBody may hold an older report. The wait accepts only a report for ab9 whose total
        // stays under 60 seconds, as this short session's does.
        waitFor(() -> server.lastBody("readCount/save") != null && "ab9".equals(server.lastBody("readCount/save").get("sourceId").getAsString())
                && server.lastBody("readCount/save").get("readTimeTotal").getAsLong() < 60);
        JsonObject report = server.lastBody("readCount/save");
        assertTrue(report.get("readTimeTotal").getAsLong() >= 2);
        assertEquals("ab9", report.get("sourceId").getAsString());
        assertEquals("abook", report.get("sourceType").getAsString());
    }

    // J104: 加入书架 in the plug-in reader reaches MainActivity's follow call; 移出书架 undoes it
    @Test
    public void j104_pluginShelfChangesReachFollow() {
        loginDemoUser();
        MainActivity main = start(MainActivity.class, new Intent());
        // 4104 is a book id of the plug-in. enterVoicePlay starts the zyreaderplugin link that
        // zyReader follows.
        ZYReaderSdkHelper.enterVoicePlay(main, 4104);
        ActivityController<ZYReaderActivity> zy = zyReader(main);
        press(zy.get(), "加入书架");
        // The follow call reaches the server asynchronously, so the wait lasts until the recorded
        // body names 4104.
        waitFor(() -> server.lastBody("act/follow") != null && "4104".equals(server.lastBody("act/follow").get("targetId").getAsString()));
        JsonObject follow = server.lastBody("act/follow");
        assertEquals(ParamContent.ZYABOOK, follow.get("targetType").getAsString());
        // Flag 0 adds to the shelf. Flag 1, awaited after 移出书架 and in j107, removes from it.
        assertEquals(0, follow.get("flag").getAsInt());
        press(zy.get(), "移出书架");
        waitFor(() -> server.lastBody("act/follow").get("flag").getAsInt() == 1);
    }

    // J105: the time on a plug-in e-book page is reported when the page is left
    @Test
    public void j105_pluginReadingTimeIsReported() {
        loginDemoUser();
        Activity from = plain();
        // Opens a local EPUB under bookDownPath with id eb6. The title in the file name is what
        // lastRead expects.
        ZYReaderSdkHelper.enterLocalEpubBookReading(from, "eb6", BaseContent.bookDownPath + "/精密加工技术入门.epub", "0");
        // Pausing the plug-in activity is leaving the page, which sends the reading time. After
        // that, a reading record for the book exists.
        zyReader(from).pause();
        settle();
        assertEquals("精密加工技术入门", lastRead());
    }

    // J105: listening time in a plug-in voice book (an id of the plug-in's own) is stored: it earns the day's 收听有声书 points
    @Test
    public void j105_pluginListeningTimeIsStored() throws Exception {
        MineJobsTest.newUser();
        Activity from = plain();
        ZYReaderSdkHelper.enterVoicePlay(from, 4108);
        ZYReaderActivity zy = zyReader(from).get();
        press(zy, "播放/暂停");
        // 1100 ms between play and pause keeps the listening time above the one-second minimum
        // that the j103 header gives.
        Thread.sleep(1100);
        press(zy, "播放/暂停");
        settle();
        // The account comes fresh from newUser, so the 10 shown is the day's listening award.
        assertEquals("10", text(start(MyIntegralActivity.class, new Intent()), R.id.tv_integral));
    }

    // J105: voice play in the plug-in marks the book as playing; the home page's play icon reopens it
    @Test
    public void j105_pluginVoicePlayShowsResumeIcon() throws Exception {
        loginDemoUser();
        Activity from = plain();
        ZYReaderSdkHelper.enterVoicePlay(from, 4105);
        // Starting playback marks 4105 as playing. The MainActivity started next shows iv_play
        // because of that mark.
        press(zyReader(from).get(), "播放/暂停");
        MainActivity main = start(MainActivity.class, new Intent());
        View play = main.findViewById(R.id.iv_play);
        assertEquals(View.VISIBLE, play.getVisibility());
        click(play);
        // The intent from iv_play must reopen the same plug-in book: id 4105 with source type
        // ZYABOOK.
        Intent book = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(BookUrlActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("4105", book.getStringExtra("id"));
        assertEquals(ParamContent.ZYABOOK, book.getStringExtra("sourceType"));
    }

    // J20: the web reader, opened as the detail opens a ZY e-book, shows the page of the book asked for
    @Test
    public void j20_webReaderShowsTheAskedBook() throws Exception {
        loginDemoUser();
        BookUrlActivity reader = start(BookUrlActivity.class, new Intent().putExtra("id", "eb2").putExtra("type", "ebook")
                .putExtra("sourceType", ParamContent.ZYEBOOK));
        // Reads the URL the X5 WebView was given and fetches that page directly, checking content
        // rather than rendering.
        URL page = new URL(((com.tencent.smtt.sdk.WebView) reader.findViewById(R.id.wb_content)).getUrl());
        try (InputStream in = page.openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("弓弩的演变"));
        }
    }

    // J107: the delete-books link removes the books from the plug-in shelf (follow flag 1) and returns OK
    @Test
    public void j107_deleteBooksLinkRemovesFromShelf() {
        loginDemoUser();
        MainActivity main = start(MainActivity.class, new Intent());
        // deleteBooks starts a link carrying the id list "[4107]". zyReader checks that the link
        // routes to ZYReaderActivity.
        ZYReaderSdkHelper.deleteBooks(main, "[4107]", 7);
        ActivityController<ZYReaderActivity> zy = zyReader(main);
        // Handling the delete link ends the plug-in activity by itself, with RESULT_OK as its
        // result.
        assertTrue(zy.get().isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(zy.get()).getResultCode());
        waitFor(() -> server.lastBody("act/follow") != null && "4107".equals(server.lastBody("act/follow").get("targetId").getAsString()));
        assertEquals(1, server.lastBody("act/follow").get("flag").getAsInt());
    }

    // J108 + X11: the reading engine turns pages, keeps a selected passage as exactly one scribe, and closes the list
    @Test
    public void j108_readerTurnsPagesAndScribesSelectionOnce() {
        loginDemoUser();
        FBReader reader = readBook("eb8").get();
        // A book opened this way starts on page 1. After 下一页, the label's first number must be 2.
        assertTrue(pageLabel(reader).startsWith("1/"));
        press(reader, "下一页");
        assertTrue(pageLabel(reader).startsWith("2/"));
        // (?s) lets "." match line breaks. Requiring 20 or more characters picks the first text
        // view holding body text, not a short label.
        TextView text = find(reader.getWindow().getDecorView(), TextView.class, "(?s).{20,}");
        // Selects the first 8 characters of that text. 划线 then scribes the selection.
        Selection.setSelection((Spannable) text.getText(), 0, 8);
        String passage = text.getText().subSequence(0, 8).toString().trim();
        press(reader, "划线");
        // The scribe list is taken as the last child of the content root's first child.
        ViewGroup root = (ViewGroup) ((ViewGroup) reader.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup scribes = (ViewGroup) root.getChildAt(root.getChildCount() - 1);
        assertEquals(2, scribes.getChildCount());
        assertTrue(texts(scribes.getChildAt(0)).contains(passage));
        press(reader, "关闭");
        // 关闭 must empty the list.
        assertEquals(0, scribes.getChildCount());
    }

    // J108: a bookmark is saved; leaving the reader saves the position, and the book reopens there
    @Test
    public void j108_readerSavesBookmarkAndPosition() {
        loginDemoUser();
        ActivityController<FBReader> reader = readBook("eb9");
        press(reader.get(), "下一页");
        // Recorded after turning the page, so the reopened book must land on page 2, not page 1.
        String page = pageLabel(reader.get());
        press(reader.get(), "书签");
        waitFor(() -> "书签已保存".equals(ShadowToast.getTextOfLatestToast()));
        // Full teardown so the position is saved on leaving, before the book is opened again
        // through its detail page.
        reader.pause().stop().destroy();
        settle();
        assertEquals(page, pageLabel(readBook("eb9").get()));
    }

    // J110: 运动历史 shows this week's steps day by day with their total
    @Test
    public void j110_walkHistoryShowsWeekSteps() {
        loginDemoUser();
        MyWalkActivity walk = start(MyWalkActivity.class, new Intent());
        RecyclerView days = walk.findViewById(R.id.lv_content);
        // Seven rows, one per day of the week.
        assertEquals(7, days.getAdapter().getItemCount());
        int sum = 0;
        for (int i = 0; i < 7; i++) {
            // Each row is a map whose values are counted as steps. All values of all seven rows
            // are added.
            for (String v : ((Map<String, String>) ((BGARecyclerViewAdapter<?>) days.getAdapter()).getItem(i)).values()) {
                // parseInt throws on any value that is not a plain integer, which fails the test.
                sum += Integer.parseInt(v);
            }
        }
        // The total shown must equal the sum of the daily values. For example, 1000 on each day
        // must show "7000".
        assertEquals(String.valueOf(sum), ((TextView) walk.findViewById(R.id.tv_num)).getText().toString());
    }

    // the reader plug-in: an update installs the downloaded file, and uninstalling keeps another plug-in's files
    @Test
    public void pluginInstallTakesTheDownloadAndUninstallKeepsOthers() throws Exception {
        // A temp file stands in for the downloaded update. Its content "v2" identifies it after
        // installation.
        File download = File.createTempFile("plug", ".jar");
        Files.write(download.toPath(), "v2".getBytes(StandardCharsets.UTF_8));
        // installPlugin is reached by reflection. setAccessible keeps its access modifier from
        // blocking the call.
        Method install = BasePlugin.class.getDeclaredMethod("installPlugin", String.class, int.class);
        install.setAccessible(true);
        assertTrue((Boolean) install.invoke(PluginRegistry.getPlugin("plugin_ireader"), download.getPath(), 10203));
        // The update installed with version 10203 is expected under the file name 1_2_3 in
        // plugin_ireader's directory.
        File installed = new File(PluginContextSetup.getPluginDir("plugin_ireader"), "1_2_3");
        assertEquals("v2", new String(Files.readAllBytes(installed.toPath()), StandardCharsets.UTF_8));
        // A file in another plug-in's directory shows how far uninstalling reaches.
        File other = new File(PluginContextSetup.getPluginDir("plugin_other"), "other.jar");
        other.getParentFile().mkdirs();
        assertTrue(other.createNewFile());
        assertTrue(ZYReaderPluginApi.uninstallPlugin());
        // Uninstalling deletes the reader plug-in's installed file but leaves plugin_other's file
        // in place.
        assertFalse(installed.exists());
        assertTrue(other.isFile());
    }
}
