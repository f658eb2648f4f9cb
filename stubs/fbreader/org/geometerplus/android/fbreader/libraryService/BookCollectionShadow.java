// Stand-in for the FBReader reading engine, which no registry serves: a plain reader that lets the app run.
// The book collection: books by file, and the scribes saved for them (kept in the app's
// preferences, one line each).
package org.geometerplus.android.fbreader.libraryService;

import android.content.SharedPreferences;

import org.geometerplus.android.fbreader.FBReaderApplication;
import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.book.Scribe;
import org.geometerplus.fbreader.book.ScribeQuery;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BookCollectionShadow {
    public Book getBookByFile(String path) {
        return path != null && new File(path).isFile() ? new Book(path) : null;
    }

    private SharedPreferences prefs() {
        return FBReaderApplication.getApplication().getSharedPreferences("fbreader_scribes", 0);
    }

    public void saveScribe(Scribe scribe) {
        String key = scribe.BookPath;
        String all = prefs().getString(key, "");
        prefs().edit().putString(key, all + scribe.Page + "\t" + scribe.Text.replace('\n', ' ') + "\n").apply();
    }

    /** one page of the query's book's scribes, Limit a page */
    public List<Scribe> scribes(ScribeQuery query) {
        List<Scribe> out = new ArrayList<>();
        if (query.Book == null) return out;
        String[] lines = prefs().getString(query.Book.getPath(), "").split("\n");
        for (int i = query.Page * query.Limit; i < lines.length && out.size() < query.Limit; i++) {
            if (lines[i].isEmpty()) continue;
            String[] parts = lines[i].split("\t", 2);
            out.add(new Scribe(query.Book.getPath(), Integer.parseInt(parts[0]), parts.length > 1 ? parts[1] : ""));
        }
        return out;
    }
}
