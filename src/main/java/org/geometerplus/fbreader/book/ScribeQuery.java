/*
 * Immutable paging query for scribes: a book (null from the one-argument constructor), a
 * visibility flag that defaults to true, a page size Limit and a Page that starts at 0. next()
 * copies the query with Page advanced, for example from 0 to 1, and leaves Book, Visible and Limit
 * unchanged.
 */
package org.geometerplus.fbreader.book;

public final class ScribeQuery {
    public final AbstractBook Book;
    public final boolean Visible;
    public final int Limit;
    public final int Page;

    public ScribeQuery(int limit) {
        this(null, limit);
    }

    public ScribeQuery(AbstractBook book, int limit) {
        this(book, true, limit);
    }

    public ScribeQuery(AbstractBook book, boolean visible, int limit) {
        this(book, visible, limit, 0);
    }

    ScribeQuery(AbstractBook book, boolean visible, int limit, int page) {
        Book = book;
        Visible = visible;
        Limit = limit;
        Page = page;
    }

    public ScribeQuery next() {
        return new ScribeQuery(Book, Visible, Limit, Page + 1);
    }
}
