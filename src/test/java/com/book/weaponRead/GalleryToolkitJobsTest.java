/*
 * Robolectric tests for the gallery screens and the toolkit document list. The gallery tests walk
 * one path: a category tab, its cases, a case's pictures, then one picture full screen. They also
 * check that paging stops at the list's total and that search matches case names. The toolkit test
 * taps a document, waits for the download and checks the started viewer intent and the saved
 * bytes. It then checks that the app's PDF.js viewer page is loaded with restricted WebView
 * settings and can find its scripts.
 */
package com.book.weaponRead;

import static com.book.weaponRead.HomeJobsTest.home;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.book.weaponRead.adapter.ChannelPagerAdapter;
import com.book.weaponRead.base.BaseContent;
import com.book.weaponRead.gallery.GalleryActivity;
import com.book.weaponRead.gallery.GalleryFragment;
import com.book.weaponRead.gallery.PicActivity;
import com.book.weaponRead.gallery.PicListActivity;
import com.book.weaponRead.gallery.SearchGalleryActivity;
import com.book.weaponRead.main.version2.NewHomeFragment;
import com.book.weaponRead.toolkit.FileShowActivity;
import com.book.weaponRead.toolkit.ToolkitListActivity;
import com.book.weaponRead.toolkit.ToolkitListFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** §11 Gallery (J80) and §12 Toolkit (J81). */
public class GalleryToolkitJobsTest extends AppTestBase {

    @Before
    public void setUp() {
        // Static app state outlives a test under Robolectric, so each test resets three values:
        // the agreement flag, the org key and the PDF download path that the toolkit test reads
        // back.
        HomeJobsTest.laterLaunch();
    }

    static String title(Activity a, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if the
        // activity has no such view.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    // J80: a category tab lists its cases; a case lists its pictures; a picture opens full screen
    @Test
    public void j80_galleryOpensCategoryCaseAndPicture() throws Exception {
        GalleryActivity gallery = start(GalleryActivity.class, new Intent());
        ViewPager pages = gallery.findViewById(R.id.vp_content);
        assertEquals("厂区风貌", pages.getAdapter().getPageTitle(1).toString());
        // The page is selected and settled before its fragment's view is read, so that view exists
        // and its list has loaded.
        pages.setCurrentItem(1);
        settle();
        View plant = ((ChannelPagerAdapter) pages.getAdapter()).getItem(1).getView();
        RecyclerView cases = rows(plant, R.id.lv_content);
        assertEquals(5, cases.getAdapter().getItemCount());
        // getChildAt(0) is the first laid-out row, which is adapter position 0 only while the list
        // sits at its top.
        click(cases.getChildAt(0));
        PicListActivity pics = next(gallery);
        assertEquals("一号厂房旧貌", title(pics, R.id.tv_top_title));
        RecyclerView grid = rows(pics.getWindow().getDecorView(), R.id.lv_content);
        assertEquals(10, grid.getAdapter().getItemCount());
        // Child 1 is the second picture, so the full-screen title carries the one-based suffix
        // （2）.
        click(grid.getChildAt(1));
        PicActivity pic = next(pics);
        assertEquals("一号厂房旧貌（2）", title(pic, R.id.tv_title));
    }

    // J80: 全部 shows ten cases and loads the eleventh, then load-more stops
    @Test
    public void j80_galleryLoadsMoreUntilTheTotal() throws Exception {
        GalleryActivity gallery = start(GalleryActivity.class, new Intent());
        View all = frag(gallery, GalleryFragment.class);
        // The first page holds 10 cases; one load-more brings the 11th, which is the total, so
        // load-more is then switched off.
        assertEquals(10, rows(all, R.id.lv_content).getAdapter().getItemCount());
        loadMore(all, R.id.ll_refresh);
        assertEquals(11, rows(all, R.id.lv_content).getAdapter().getItemCount());
        assertFalse(loadMoreOn(all, R.id.ll_refresh));
    }

    // J80: the gallery search lists the cases whose name holds the key
    @Test
    public void j80_gallerySearchFindsCasesByName() throws Exception {
        GalleryActivity gallery = start(GalleryActivity.class, new Intent());
        click(gallery.findViewById(R.id.iv_right));
        SearchGalleryActivity search = next(gallery);
        ((EditText) search.findViewById(R.id.et_search)).setText("厂");
        click(search.findViewById(R.id.tv_search));
        settle();
        // Both listed cases contain the key 厂; texts ends each row's text with a newline.
        assertEquals("一号厂房旧貌\n厂区四季\n", texts(rows(frag(search, GalleryFragment.class), R.id.lv_content)));
    }

    // J81: 工具箱 on the home page lists the documents; a tap downloads one and opens it
    @Test
    public void j81_toolkitDownloadsAndOpensDocument() throws Exception {
        loginDemoUser();
        MainActivity main = home();
        click(frag(main, NewHomeFragment.class).findViewById(R.id.tv_toolkit));
        ToolkitListActivity toolkit = next(main);
        // Storage permissions are granted before the tap so the download can write to external
        // storage.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView docs = rows(frag(toolkit, ToolkitListFragment.class), R.id.lv_content);
        assertEquals(10, docs.getAdapter().getItemCount());
        click(docs.getChildAt(0));
        // The download runs asynchronously; peek leaves the intent queued, and the next line takes
        // it.
        waitFor(() -> Shadows.shadowOf(toolkit).peekNextStartedActivity() != null);
        Intent open = Shadows.shadowOf(toolkit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());
        // The saved name is the document title plus .pdf, under the path that setUp resets.
        File saved = new File(BaseContent.pdfDownPath, "车间安全操作规程.pdf");
        try (InputStream served = getClass().getResourceAsStream("/server/files/toolkit.pdf")) {
            // Comparing the bytes shows the whole file was written, not only that a file exists.
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(saved.toPath()));
        }
        // the document in the app's own viewer page, which loads PDF.js from the app's assets
        String pdf = BaseContent.baseUrl + "files/toolkit.pdf";
        FileShowActivity show = start(FileShowActivity.class, new Intent().putExtra("url", pdf));
        WebView web = show.findViewById(R.id.wb_content);
        // The document URL is appended to the viewer address as the file parameter without
        // encoding.
        assertEquals("file:///android_asset/pdfjs/web/viewer.html?file=" + pdf, Shadows.shadowOf(web).getLastLoadedUrl());
        // the page's scripts may fetch the document but read no other local file
        assertFalse(web.getSettings().getAllowFileAccessFromFileURLs());
        // The WebView may not load insecure content into a secure page.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        try (InputStream viewer = show.getAssets().open("pdfjs/web/viewer.html")) {
            String page = new String(viewer.readAllBytes(), StandardCharsets.UTF_8);
            for (String lib : new String[]{"pdf.min.js", "pdf.worker.min.js"}) {
                // Each script must be referenced by the viewer page and present in the assets;
                // AssetManager.open throws IOException when the asset is missing.
                assertTrue(page.contains("../build/" + lib));
                show.getAssets().open("pdfjs/build/" + lib).close();
            }
        }
    }
}
