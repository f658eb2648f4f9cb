// Stand-in for the FBReader reading engine, which no registry serves: a plain reader that lets the app run.
// The text of an EPUB (its XHTML parts, tags dropped), cut into pages of whole paragraphs; the
// current page, the selection, and the actions the reader screen runs by id.
package org.geometerplus.fbreader.fbreader;

import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.book.Scribe;
import org.geometerplus.fbreader.listener.PageTurnEndListener;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class FBReaderApp {
    private static final int PAGE_CHARS = 600;

    public static class PagePosition {
        public final int Current;
        public final int Total;

        PagePosition(int current, int total) {
            Current = current;
            Total = total;
        }
    }

    public class TextView {
        public PagePosition pagePosition() {
            return new PagePosition(page + 1, pages.size());
        }
    }

    private final Map<String, FBAction> actions = new HashMap<>();
    private final TextView textView = new TextView();
    private final List<String> paragraphs = new ArrayList<>();
    /** index of the first paragraph of each page */
    private final List<Integer> pages = new ArrayList<>();
    private Book book;
    private int page;
    private String selection = "";
    private PageTurnEndListener pageTurnEndListener;

    public void addAction(String id, FBAction action) {
        actions.put(id, action);
    }

    public void runAction(String id, Object... params) {
        FBAction action = actions.get(id);
        if (action != null) action.run(params);
    }

    public void setPageTurnEndListener(PageTurnEndListener listener) {
        pageTurnEndListener = listener;
    }

    public void openBook(Book book, int paragraphIndex) throws Exception {
        this.book = book;
        paragraphs.clear();
        pages.clear();
        try (ZipFile zip = new ZipFile(book.getPath())) {
            for (ZipEntry e : java.util.Collections.list(zip.entries())) {
                if (!e.getName().matches(".*\\.x?html?")) continue;
                try (InputStream in = zip.getInputStream(e)) {
                    String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                    for (String p : html.replaceAll("(?s)<head.*?</head>", "").split("(?i)</p>|<br\\s*/?>|</h\\d>")) {
                        String text = p.replaceAll("<[^>]*>", "").replace("&nbsp;", " ").trim();
                        if (!text.isEmpty()) paragraphs.add(text);
                    }
                }
            }
        }
        int chars = PAGE_CHARS;
        for (int i = 0; i < paragraphs.size(); i++) {
            if (chars >= PAGE_CHARS) {
                pages.add(i);
                chars = 0;
            }
            chars += paragraphs.get(i).length();
        }
        if (pages.isEmpty()) pages.add(0);
        page = 0;
        while (page + 1 < pages.size() && pages.get(page + 1) <= paragraphIndex) page++;
    }

    public Book getBook() {
        return book;
    }

    public TextView getTextView() {
        return textView;
    }

    public String getPageText() {
        int end = page + 1 < pages.size() ? pages.get(page + 1) : paragraphs.size();
        return String.join("\n\n", paragraphs.subList(Math.min(pages.get(page), end), end));
    }

    public int getParagraphIndex() {
        return pages.get(page);
    }

    /** turns by delta pages within the book; false at either end */
    public boolean turnPage(int delta) {
        int next = page + delta;
        if (next < 0 || next >= pages.size()) return false;
        page = next;
        selection = "";
        return true;
    }

    public void changePageIndex(int index) {
        if (pageTurnEndListener != null) pageTurnEndListener.changePageIndex(index);
    }

    public void setSelection(String text) {
        selection = text == null ? "" : text.trim();
    }

    /** the selected passage as a scribe of the current page, which uses up the selection; null when nothing is selected */
    public Scribe addSelectionScribe() {
        if (selection.isEmpty() || book == null) return null;
        Scribe scribe = new Scribe(book.getPath(), page + 1, selection);
        selection = "";
        return scribe;
    }
}
