// Stand-in for the FBReader reading engine, which no registry serves: a plain reader screen.
// It shows the book a page at a time from the saved position, turns pages, keeps selected
// passages as scribes, saves a bookmark to the server, and reports reading time and position.
package org.geometerplus.android.fbreader;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.book.weaponRead.base.ParamContent;
import com.fbreader.common.FBReaderHelper;
import com.welveto.reader.network.mvp.BaseModel;
import com.welveto.reader.presenter.EbookTagSavePresenter;
import com.welveto.reader.presenter.TimeSavePresenter;

import org.geometerplus.android.fbreader.bookmark.ScribeColorView;
import org.geometerplus.android.fbreader.libraryService.BookCollectionShadow;
import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.book.HighlightingStyle;
import org.geometerplus.fbreader.book.Scribe;
import org.geometerplus.fbreader.book.ScribeQuery;
import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.fbreader.fbreader.PageTurnEndAction;
import org.geometerplus.fbreader.fbreader.PageTurningAction;
import org.geometerplus.zlibrary.core.util.ZLColor;

public class FBReader extends Activity implements TimeSavePresenter.TimeSaveView, EbookTagSavePresenter.EbookTagSaveView {
    private static final String BOOK_PATH = "fbreader.book";
    private final FBReaderApp app = new FBReaderApp();
    private final BookCollectionShadow collection = new BookCollectionShadow();
    private TimeSavePresenter timePresenter;
    private EbookTagSavePresenter tagPresenter;
    private TextView tv_text;
    private TextView tv_page;
    private LinearLayout ll_markers;
    private long startTime;

    /**
     * The startAt argument is ignored in this stub. The book opens at the paragraph last passed to
     * FBReaderHelper.openBookText, unlike the FBReader engine, which opens at the bookmark it is
     * given.
     */
    public static void openBook(Activity activity, Book book, Scribe startAt) {
        if (book == null) {
            Toast.makeText(activity, "书籍文件不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.startActivity(new Intent(activity, FBReader.class).putExtra(BOOK_PATH, book.getPath()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        timePresenter = new TimeSavePresenter(this);
        tagPresenter = new EbookTagSavePresenter(this);
        // This screen is a TextView showing one page of text at a time, with buttons for turning
        // pages, scribing and bookmarking. The FBReader engine instead draws the book with its own
        // view and handles gestures there.
        app.addAction("pageTurning", new PageTurningAction(app));
        app.addAction("pageTurnEnd", new PageTurnEndAction(app));
        app.addAction("showScribe", new ShowScribeAction(this, app));
        app.addAction("hideBookmarks", new HideBookmarksAction(this, app));
        app.setPageTurnEndListener(index -> tv_page.setText(index + "/" + app.getTextView().pagePosition().Total));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(FBReaderHelper.bookName);
        root.addView(title);
        tv_text = new TextView(this);
        tv_text.setTextIsSelectable(true);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(tv_text);
        root.addView(scroll, new LinearLayout.LayoutParams(-1, 0, 1));
        tv_page = new TextView(this);
        root.addView(tv_page);
        LinearLayout buttons = new LinearLayout(this);
        addButton(buttons, "上一页", () -> turn(-1));
        addButton(buttons, "下一页", () -> turn(1));
        addButton(buttons, "划线", this::scribe);
        addButton(buttons, "书签", this::bookmark);
        root.addView(buttons);
        ll_markers = new LinearLayout(this);
        ll_markers.setOrientation(LinearLayout.VERTICAL);
        root.addView(ll_markers);
        setContentView(root);
        try {
            app.openBook(new Book(getIntent().getStringExtra(BOOK_PATH)), FBReaderHelper.getParagraphIndex());
        } catch (Exception e) {
            Toast.makeText(this, "无法打开书籍", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        showPage();
    }

    private void addButton(LinearLayout parent, String text, Runnable action) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(v -> action.run());
        parent.addView(button);
    }

    private void showPage() {
        tv_text.setText(app.getPageText());
        app.runAction("pageTurnEnd");
    }

    private void turn(int delta) {
        app.runAction("pageTurning");
        if (app.turnPage(delta)) showPage();
    }

    private void scribe() {
        int start = tv_text.getSelectionStart();
        int end = tv_text.getSelectionEnd();
        app.setSelection(start >= 0 && end > start ? tv_text.getText().subSequence(start, end).toString() : "");
        app.runAction("showScribe");
        showMarkersFragment();
    }

    private void bookmark() {
        String text = app.getPageText();
        tagPresenter.saveEbookTag(FBReaderHelper.bookName, FBReaderHelper.bookId, FBReaderHelper.bookName,
                text.substring(0, Math.min(50, text.length())), String.valueOf(app.getTextView().pagePosition().Current),
                String.valueOf(System.currentTimeMillis()));
    }

    /** the scribes saved for this book, each with its colour */
    void showMarkersFragment() {
        ll_markers.removeAllViews();
        HighlightingStyle style = new HighlightingStyle(new ZLColor(Color.YELLOW));
        for (Scribe scribe : collection.scribes(new ScribeQuery(app.getBook(), 20))) {
            LinearLayout row = new LinearLayout(this);
            row.addView(ScribeColorView.create(this, style), new LinearLayout.LayoutParams(24, 24));
            TextView text = new TextView(this);
            text.setText(scribe.Page + "  " + scribe.Text);
            row.addView(text);
            ll_markers.addView(row);
        }
        Button close = new Button(this);
        close.setText("关闭");
        close.setOnClickListener(v -> app.runAction("hideBookmarks"));
        ll_markers.addView(close);
    }

    void hideMarkersFragment() {
        ll_markers.removeAllViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (app.getBook() == null) return;
        timePresenter.readCountSave(FBReaderHelper.bookId, ParamContent.EBOOK, String.valueOf((System.currentTimeMillis() - startTime) / 1000));
        timePresenter.progressSave(FBReaderHelper.bookId, app.getParagraphIndex(), 0, 0);
    }

    @Override
    public void onSaveSuccess() {
        Toast.makeText(this, "书签已保存", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onErrorCode(BaseModel model) {
    }
}
